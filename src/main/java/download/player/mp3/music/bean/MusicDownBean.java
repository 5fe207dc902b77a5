/*
 * Public-field record for one downloadable track: display data, download and listen URLs, target
 * file name and location, plus progress, byte counters and a download status.
 */
package download.player.mp3.music.bean;

public class MusicDownBean {
    public String artistName;
    public String downloadUrl;
    public String fileName;
    public String image;
    public String title;
    public String durationstr;
    public String listenUrl;
    public String id;
    public String location;
    public int progress;
    public int soFarBytes;
    public int totalBytes;
    public int downloadStats;
}
