/*
 * Mutable holder for one folder's name, path and song count, compared by value over all three
 * fields.
 */
package download.player.mp3.music.bean;

import download.player.mp3.music.base.BaseInfo;

import java.util.Objects;

/**
 * A folder that holds songs: its name, path and number of songs
 */
public class FolderInfo extends BaseInfo {
    private String name;
    private String path;
    private int count;

    public FolderInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FolderInfo that = (FolderInfo) o;
        // Equality uses the raw fields, so a null name and an empty name differ here even though
        // getName returns an empty string for both.
        return count == that.count &&
                Objects.equals(name, that.name) &&
                Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals; changing any of them after the object is stored
        // in a hash-based collection changes its hash.
        return Objects.hash(name, path, count);
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
