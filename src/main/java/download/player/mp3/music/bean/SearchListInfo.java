/*
 * Pairs a section name with a list of results of any element type.
 */
package download.player.mp3.music.bean;

import download.player.mp3.music.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class SearchListInfo extends BaseInfo {
    private String name;
    private List<?> list;

    public SearchListInfo(String name, List<?> list) {
        this.name = name;
        this.list = list;
    }

    public List<?> getList() {
        // A null list yields a new empty ArrayList on each call, so anything added to it is not
        // kept.
        return list == null ? new ArrayList<>() : list;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
