package app.media.util;

import d.f.e.f_2;
import d.f.e.u;

public class JsonUtils {

    public static f_2 gson;

    static {

        if (gson == null) {
            gson = new f_2();

        }
    }

    public static String toJson(Object mediaList) {

        f_2 gson = JsonUtils.gson;
        if (gson != null) {
            try {
                return gson.t(mediaList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    public static <T> T fromJson(String json, Class<T> clazz) {
        f_2 gson = JsonUtils.gson;
        if (gson != null) {
            try {
                return gson.k(json, clazz);
            } catch (u e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
