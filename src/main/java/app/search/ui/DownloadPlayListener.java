package app.search.ui;

/**
 * What an online search result asks its screen to do. {@code source} names the search source.
 */
public interface DownloadPlayListener {

    // download the track
    void onDownloadRequested(String source, String title, String artistName, String downloadUrl, String image, String durationstr);

    // the user chose to play the track (its stream url is being looked up)
    void onPlayRequested(String source, String title, String artist);

    // the stream url is known: play the track
    void onPlayUrlReady(String source, String title, String artist, String playUrl, String image);
}
