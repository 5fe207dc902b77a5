/*
 * Result record each search tab fills from its source; the base fragment filters, lists and
 * resolves it.
 */
package download.player.mp3.music.musicdownloadapi.download.bean;

/**
 * One online search result (shared by all search sources)
 */
public class MDA_MusicBean {
    public String id;
    public String title;
    public String artistName;
    public String image;
    public String durationstr;
    public String listenUrl;
    public String downloadUrl;
    // the search source it came from
    public int channel;
}
