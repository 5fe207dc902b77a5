/*
 * Describes one local song: identity, tags, file paths, duration, favourite flag, play count and
 * album art, plus a letter group with first and last flags for grouped lists. Setting the name
 * rederives the group and clears both flags, and reading the art URI fills in a random cover when
 * none is set. equals and hashCode cover twelve fields and leave out songId, albumId, uri, group
 * and the group flags.
 */
package download.player.mp3.music.bean;

import android.text.TextUtils;

import download.player.mp3.music.base.BaseInfo;

import app.security.StringDecoder;
import app.media.util.AlbumArtHelper;

import java.util.Objects;

public class MusicInfo extends BaseInfo {
    private int id;
    private String name = "";
    private String singer = "";
    private String album = "";
    /**
     * Kept as text; getDuration parses it into a long.
     */
    private String duration = "";
    private String path = "";
    private String parentPath = "";
    private int love;
    private String firstLetter = "";
    private String imageArtUri = "";    // 专辑封面图URI
    private long addTime = 0;
    private int playNumberOfTimes = 0;  // 播放次数
    private long songId = -1;
    private int albumId = 0;
    private String uri;
    private String group;

    private boolean isFirstInGroup;

    private boolean isLastInGroup;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MusicInfo musicInfo = (MusicInfo) o;
        // Compares the fields directly rather than through the getters, so a null name and an
        // empty name count as different.
        return id == musicInfo.id &&
                love == musicInfo.love &&
                addTime == musicInfo.addTime &&
                playNumberOfTimes == musicInfo.playNumberOfTimes &&
                Objects.equals(name, musicInfo.name) &&
                Objects.equals(singer, musicInfo.singer) &&
                Objects.equals(album, musicInfo.album) &&
                Objects.equals(duration, musicInfo.duration) &&
                Objects.equals(path, musicInfo.path) &&
                Objects.equals(parentPath, musicInfo.parentPath) &&
                Objects.equals(firstLetter, musicInfo.firstLetter) &&
                Objects.equals(imageArtUri, musicInfo.imageArtUri);

    }
    @Override
    public int hashCode() {
        // Hashes the same twelve fields equals compares, so equal instances get equal hashes.
        return Objects.hash(id, name, singer, album, duration, path, parentPath, love, firstLetter,
                imageArtUri, addTime, playNumberOfTimes);
    }

    public MusicInfo() {
    }

    public long getAddTime() {
        return addTime;
    }

    public String getAlbum() {
        return album == null ? "" : album;
    }
    
    /**
     * Returns the int id as text, e.g. the default 0 gives "0"; the result is never empty.
     */
    public String getAlbumId() {
        return albumId + "";
    }

    public long getDuration() {
        // Null or empty text gives 0; otherwise the text must be a plain integer, e.g. "215000"
        // gives 215000, or Long.parseLong throws NumberFormatException.
        return TextUtils.isEmpty(duration) ?
                0 :
                Long.parseLong(duration) ;
    }

    public String getFirstLetter() {
        return firstLetter == null ? "" : firstLetter;
    }


    public String getGroup() {
        return group;
    }

    public int getId() {
        return id;
    }

    public String getImageArtUri() {
        // A random cover from AlbumArtHelper is chosen once and stored, so later calls return the
        // same URI; since equals and hashCode read this field, the first call can change how the
        // instance compares and hashes.
        if (TextUtils.isEmpty(imageArtUri))
            imageArtUri = AlbumArtHelper.nextRandomAlbumArt();
        return imageArtUri;
    }

    public int getLove() {
        return love;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getParentPath() {
        return parentPath == null ? "" : parentPath;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public int getPlayNumberOfTimes() {
        return playNumberOfTimes;
    }

    public String getSinger() {
        return singer == null ? "" : singer;
    }

    public long getSongId() {
        return songId;
    }

    public String getUri() {
        return this.uri == null ? "" : this.uri;
    }

    public boolean isFirstInGroup() {
        return isFirstInGroup;
    }

    public boolean isLastInGroup() {
        return isLastInGroup;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFirstInGroup(boolean firstInGroup) {
        isFirstInGroup = firstInGroup;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }


    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageArtUri(String imageArtUri) {
        this.imageArtUri = imageArtUri;
    }

    public void setLastInGroup(boolean lastInGroup) {
        isLastInGroup = lastInGroup;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public void setName(String name) {
        this.name = name;
        // The group is the upper-cased first character of the name, e.g. "hello" gives "H", and a
        // null or empty name gives "". Both group flags are reset to false, so they have to be set
        // again after every rename.
        setGroup(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase());
        setFirstInGroup(false);
        setLastInGroup(false);
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlayNumberOfTimes(int playNumberOfTimes) {
        this.playNumberOfTimes = playNumberOfTimes;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        // Builds debug text from id, name, singer, album, duration, path, parentPath, love,
        // firstLetter and imageArtUri, with label pieces from StringDecoder.decode, a quote after
        // each string value and a closing brace. It reads imageArtUri directly, so it never
        // triggers the random cover.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + singer + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + album + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + path + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + parentPath + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + love + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLetter + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + imageArtUri + '\'' +
                '}';
    }
}
