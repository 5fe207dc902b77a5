/*
 * Holds one album's name, singer, track count, art URI, numeric id and string album id, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order, and CREATOR rebuilds instances through that constructor. Two keys are
 * offered: code() hashes name plus singer only, while equals and hashCode also take the art URI
 * into account.
 */
package download.player.mp3.music.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumInfo implements Parcelable {
    private String name = "";
    private String singer = "";
    private int count;
    private String imageArtUri = "";
    private int id;
    private String mAlbumId = "";

    public AlbumInfo() {
    }

    /**
     * Creating the mapping
     * between the Java object
     * and the serialized object
     */
    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        public AlbumInfo createFromParcel(Parcel in) {
            return new AlbumInfo(in);
        }

        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };

    /**
     * Hashes the name concatenated with the singer and ignores the art URI, so two albums
     * differing only in cover share a code. Example: name "Blue" and singer "Kay" hash the string
     * "BlueKay".
     */
    public int code() {
        return (name + singer).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // obj must be a non-null AlbumInfo, since it is cast and dereferenced with no check; its
        // getters turn null fields into "" before each comparison.
        AlbumInfo albumInfo = (AlbumInfo) obj;
        return albumInfo.getName().equals(name) && albumInfo.getSinger().equals(singer) && albumInfo.getImageArtUri().equals(imageArtUri);
    }

    public String getAlbumId() {
        return mAlbumId;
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

    public String getSinger() {
        return singer == null ? "" : singer;
    }

    @Override
    public int hashCode() {
        return (name + singer + imageArtUri).hashCode();
    }

    public void setAlbumId(String mAlbumId) {
        this.mAlbumId = mAlbumId;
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

    public void setSinger(String singer) {
        this.singer = singer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(singer);
        dest.writeInt(count);
        dest.writeString(imageArtUri);
        dest.writeInt(id);
        dest.writeString(mAlbumId);
    }

    /**
     * Reads string, string, int, string, int, string in the order writeToParcel wrote them;
     * changing one side without the other shifts every later field.
     */
    public AlbumInfo(Parcel in) {
        this.name = in.readString();
        this.singer = in.readString();
        this.count = in.readInt();
        this.imageArtUri = in.readString();
        this.id = in.readInt();
        this.mAlbumId = in.readString();
    }
}
