/*
 * Gson maps the search answer's data array onto DataBean songs; the song search tab copies id,
 * title, artist and thumbnail into results and turns the duration into milliseconds for
 * formatting.
 */
package download.player.mp3.music.musicdownloadapi.download.bean;

import java.util.List;

/**
 * Answer of the song search API (parsed by Gson)
 */
public class NhacMusicListBean {
    /**
     * Null when the answer has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String artist;
        private String thumbnail;
        // length in seconds
        private int duration;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getDuration() {
            return duration;
        }
    }
}
