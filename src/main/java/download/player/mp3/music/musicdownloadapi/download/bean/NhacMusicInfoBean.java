package download.player.mp3.music.musicdownloadapi.download.bean;

/**
 * Answer of the song stream-url API (parsed by Gson)
 */
public class NhacMusicInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String streaming_url;

        public String getStreaming_url() {
            return streaming_url;
        }

        public void setStreaming_url(String streaming_url) {
            this.streaming_url = streaming_url;
        }
    }
}
