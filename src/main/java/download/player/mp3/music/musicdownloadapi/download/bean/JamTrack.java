/*
 * Gson-filled track of the search API; the cover and stream url come straight from image and
 * audio, and a null or empty audio makes the track unavailable.
 */
package download.player.mp3.music.musicdownloadapi.download.bean;

import android.text.TextUtils;

/**
 * A track of the search API (parsed by Gson)
 */
public class JamTrack {
    public long id;
    public String name;
    // length in seconds
    public int duration;
    public String image;
    public String audio;

    public boolean isUnavailable() {
        return TextUtils.isEmpty(audio);
    }

    public String getCover() {
        return image;
    }

    public String getStreamUrl() {
        return audio;
    }
}
