/*
 * Wraps one shared Gson instance for turning objects into JSON strings and back, converting
 * failures into a printed stack trace and a null result.
 */
package app.media.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {

    public static Gson gson;

    static {

        if (gson == null) {
            gson = new Gson();

        }
    }

    public static String toJson(Object mediaList) {

        Gson gson = JsonUtils.gson;
        if (gson != null) {
            try {
                return gson.toJson(mediaList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    public static <T> T fromJson(String json, Class<T> clazz) {
        Gson gson = JsonUtils.gson;
        if (gson != null) {
            try {
                return gson.fromJson(json, clazz);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


}
