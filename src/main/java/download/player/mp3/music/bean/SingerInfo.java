/*
 * Holds a singer's id, name, song count and cover URI; a null name or cover reads back as an empty
 * string.
 */
package download.player.mp3.music.bean;

import download.player.mp3.music.base.BaseInfo;

import java.util.Objects;

public class SingerInfo extends BaseInfo {
    private int id;
    private String name;
    private int count;
    private String imageArtUri;     // 专辑封面图URI

    public SingerInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SingerInfo that = (SingerInfo) o;
        // Identity is id, name and cover only; count is left out, so the same singer with
        // different counts compares equal.
        return id == that.id &&
                Objects.equals(name, that.name) &&
                Objects.equals(imageArtUri, that.imageArtUri);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares.
        return Objects.hash(id, name, imageArtUri);
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getImageArtUri() {
        return imageArtUri == null ? "" : imageArtUri;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageArtUri(String imageArtUri) {
        this.imageArtUri = imageArtUri;
    }

    public void setName(String name) {
        this.name = name;
    }
}
