/*
 * Gson maps the stream-url answer onto a nested data object whose streaming_url holds the url;
 * getData is null when the answer has no data.
 */
package download.player.mp3.music.musicdownloadapi.download.bean;

/**
 * Answer of the song stream-url API (parsed by Gson)
 */
public class NhacMusicInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String streaming_url;

        public String getStreaming_url() {
            return streaming_url;
        }
    }
}
