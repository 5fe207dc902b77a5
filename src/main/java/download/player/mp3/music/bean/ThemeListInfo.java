/*
 * Holds a theme type string and a list of ThemeInfoBean items, with getters that never return
 * null.
 */
package download.player.mp3.music.bean;

import java.util.ArrayList;
import java.util.List;

public class ThemeListInfo {
    public String type = "";
    public List<ThemeInfoBean> list;

    public List<ThemeInfoBean> getList() {
        // A null list gives back a new empty list that is not stored, so anything added to it is
        // lost.
        return list == null ? new ArrayList<ThemeInfoBean>() : list;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setList(List<ThemeInfoBean> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }
}
