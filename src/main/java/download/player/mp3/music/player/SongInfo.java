/*
 * Mutable queue entry for MusicService: songUrl is handed to MediaPlayer as data source, songName
 * and artist fill the notification, and songId finds the song in playSong and removeSong. equals
 * is not overridden, so the service's contains, indexOf and remove match the same object, not an
 * equal copy.
 */
package download.player.mp3.music.player;

import java.util.Map;

/**
 * 播放队列中的一首歌
 */
public class SongInfo {
    /**
     * getPlayingId turns it into a number only when it is all digits.
     */
    private String songId;
    private String songUrl;
    private String songName;
    private String artist;
    private String songCover;
    private long duration;
    private Map<String, String> extras;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }
}
