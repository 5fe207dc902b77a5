/*
 * Maps stored MusicInfo records to the SongInfo objects the player uses. Ad entries are skipped,
 * and id, location, name, artist, cover and duration are copied, along with two values in an
 * extras map.
 */
package app.media.util;

import android.text.TextUtils;

import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.player.SongInfo;

import app.security.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicInfoConverter {
    public static List<SongInfo> toSongInfoList(List<MusicInfo> mediaList) {
        List<SongInfo> songInfoList = new ArrayList<>();
        // A null list throws NullPointerException at the loop, and an empty list returns an empty
        // result.
        for (MusicInfo music : mediaList) {
            if (music.isADInfo()) {
                continue;
            }
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId(music.getId() + "");
            String songUri = music.getUri();
            // The content Uri is preferred; the plain path is used only when the Uri is null or
            // empty.
            if (TextUtils.isEmpty(songUri)) {
                songUri = music.getPath();
            }
            songInfo.setSongUrl(songUri);
            songInfo.setSongName(music.getName());
            songInfo.setArtist(music.getSinger());
            songInfo.setSongCover(music.getImageArtUri());
            songInfo.setDuration(music.getDuration());
            Map<String, String> extras = new HashMap<String, String>();


            // Both extras go under decoded keys, and each value is turned into text by
            // concatenating with "" so the map stays Map<String, String>.
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getLove() + "");
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getAlbumId() + "");
            songInfo.setExtras(extras);
            songInfoList.add(songInfo);
        }
        return songInfoList;
    }
}
