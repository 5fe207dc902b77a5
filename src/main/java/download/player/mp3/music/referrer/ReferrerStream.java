/*
 * Maps place keys to groups of promoted apps, plus one app for the drawer entry.
 */
package download.player.mp3.music.referrer;

import java.io.Serializable;
import java.util.Map;

/**
 * The promotion part of the remote config (parsed by Gson): groups of promoted apps by place,
 * and the app of the drawer entry
 */
public class ReferrerStream implements Serializable {
    public Map<String, ReferrerGroup> general;
    public SpecialReferrer side_down;

    public ReferrerGroup getGeneral(String key) {
        // Null when the map is absent or has no group under that key.
        return general == null ? null : general.get(key);
    }
}
