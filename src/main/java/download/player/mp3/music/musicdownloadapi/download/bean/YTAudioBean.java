/*
 * The video tab labels each download choice as format, quality and size.
 */
package download.player.mp3.music.musicdownloadapi.download.bean;

/**
 * One audio stream of a video: url, quality, size and format
 */
public class YTAudioBean {
    public String url;
    public String quality;
    public String size;
    public String format;
}
