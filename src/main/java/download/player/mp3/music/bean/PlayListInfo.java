/*
 * Holds one playlist's id, name, cover URI and song count, and is Parcelable so it can be passed
 * between Android components. The parcel order is id, name, count, then cover, and CREATOR
 * rebuilds instances through the Parcel constructor, which reads in that same order. The name and
 * cover getters map null to an empty string.
 */
package download.player.mp3.music.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayListInfo implements Parcelable {
    private int id;
    private String name;
    private String imageArtUri;
    private int count;   // 该分类中歌曲的数量

    public PlayListInfo() {
    }

    /**
     * Creating the mapping
     * between the Java object
     * and the serialized object
     */
    public static final Creator<PlayListInfo> CREATOR = new Creator<PlayListInfo>() {
        public PlayListInfo createFromParcel(Parcel in) {
            return new PlayListInfo(in);
        }

        public PlayListInfo[] newArray(int size) {
            return new PlayListInfo[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeString(imageArtUri);
    }

    /**
     * Must read int, string, int, string in the order writeToParcel wrote them; reordering either
     * side puts values into the wrong fields, such as the count landing in the wrong place.
     */
    public PlayListInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        count = in.readInt();
        imageArtUri = in.readString();

    }
}
