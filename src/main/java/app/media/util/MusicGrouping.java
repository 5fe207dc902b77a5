/*
 * Turns a flat list of MusicInfo into album, folder and singer summaries, and formats track
 * durations. Each grouping method first buckets the tracks in a HashMap keyed by album name,
 * parent path or singer. It then builds one summary per bucket from the bucket's size and from its
 * first or chosen track. HashMap iteration order is unspecified, so the returned lists have no
 * defined order and callers that need sorting must do it themselves. The methods keep no state
 * between calls.
 */
package app.media.util;

import download.player.mp3.music.bean.AlbumInfo;
import download.player.mp3.music.bean.FolderInfo;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SingerInfo;

import app.security.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MusicGrouping {

    /**
     * Splits milliseconds into whole minutes and leftover whole seconds; for example, 125500 ms
     * gives 2 and 5. Seconds below 10 get a decoded prefix, and a decoded separator joins the two
     * parts. Minutes are not capped, so a long track can show more than 59.
     */
    public static String formatDuration(long duration) {
        long minute = TimeUnit.MILLISECONDS.toMinutes(duration);
        // Whole minutes are subtracted first so that seconds run from 0 to 59: 125500 - 120000 =
        // 5500 ms, which truncates to 5 seconds.
        long second = TimeUnit.MILLISECONDS.toSeconds(duration - minute * 60 * 1000);
        String secondStr = second + "";
        if (second < 10) {
            secondStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        }
        return minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondStr;
    }

    /**
     * Albums are keyed by name alone, so two albums that share a name merge into one entry, taking
     * their singer, id and art from whichever of their tracks came first in the input. HashMap
     * accepts a null key, so tracks with a null album form one bucket.
     */
    public static ArrayList<AlbumInfo> groupByAlbum(List<MusicInfo> musicInfos) {
        Map<String, List<MusicInfo>> map = new HashMap<>();
        ArrayList<AlbumInfo> result = new ArrayList<>();
        for (int i = 0; i < musicInfos.size(); i++) {
            MusicInfo musicInfo = musicInfos.get(i);
            if (map.containsKey(musicInfo.getAlbum())) {
                map.get(musicInfo.getAlbum()).add(musicInfo);
            } else {
                ArrayList<MusicInfo> list = new ArrayList<>();
                list.add(musicInfo);
                map.put(musicInfo.getAlbum(), list);
            }
        }

        for (Map.Entry<String, List<MusicInfo>> entry : map.entrySet()) {
            AlbumInfo albumInfo = new AlbumInfo();
            albumInfo.setName(entry.getKey());
            List<MusicInfo> musicInfoList = entry.getValue();
            // A bucket list is only created together with its first track, so get(0) cannot fail.
            MusicInfo info = musicInfoList.get(0);
            albumInfo.setSinger(info.getSinger());
            albumInfo.setCount(musicInfoList.size());
            albumInfo.setAlbumId(info.getAlbumId());
            albumInfo.setImageArtUri(info.getImageArtUri());
            result.add(albumInfo);
        }
        return result;
    }

    public static List<FolderInfo> groupByFolder(List<MusicInfo> musicInfos) {
        Map<String, List<MusicInfo>> map = new HashMap<>();
        ArrayList<FolderInfo> result = new ArrayList<>();
        for (int i = 0; i < musicInfos.size(); i++) {
            MusicInfo musicInfo = musicInfos.get(i);
            if (map.containsKey(musicInfo.getParentPath())) {
                map.get(musicInfo.getParentPath()).add(musicInfo);
            } else {
                List list = new ArrayList<MusicInfo>();
                list.add(musicInfo);
                map.put(musicInfo.getParentPath(), list);
            }
        }

        for (Map.Entry<String, List<MusicInfo>> entry : map.entrySet()) {
            // Prints each bucket to standard output, with decoded labels, before its summary is
            // built.
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue());
            FolderInfo folderInfo = new FolderInfo();
            // File.getName keeps only the last path element, so "/sdcard/Music/Rock" is named
            // "Rock" while the full path is kept separately.
            folderInfo.setName(new File(entry.getKey()).getName());
            folderInfo.setPath(entry.getKey());
            folderInfo.setCount(entry.getValue().size());
            result.add(folderInfo);
        }
        return result;
    }

    /**
     * Buckets tracks exactly as groupByFolder does, but keeps only the folders whose last path
     * element matches searchText. The pattern is compiled again for each folder inside the loop.
     */
    public static List<FolderInfo> searchFolders(List<MusicInfo> musicInfos, String searchText) {
        Map<String, List<MusicInfo>> map = new HashMap<>();
        ArrayList<FolderInfo> result = new ArrayList<>();
        for (int i = 0; i < musicInfos.size(); i++) {
            MusicInfo musicInfo = musicInfos.get(i);
            if (map.containsKey(musicInfo.getParentPath())) {
                map.get(musicInfo.getParentPath()).add(musicInfo);
            } else {
                List list = new ArrayList<MusicInfo>();
                list.add(musicInfo);
                map.put(musicInfo.getParentPath(), list);
            }
        }

        for (Map.Entry<String, List<MusicInfo>> entry : map.entrySet()) {
            String key = entry.getKey();
            File file = new File(key);
            String folderName = file.getName();
            // the search text is matched literally, not as a regular expression
            Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Pattern.quote(String.valueOf(searchText)));
            Matcher m = p.matcher(folderName);
            // find() succeeds on a match anywhere inside the folder name, not only on the whole
            // name.
            if (m.find()) {
                FolderInfo folderInfo = new FolderInfo();
                folderInfo.setName(file.getName());
                folderInfo.setPath(entry.getKey());
                folderInfo.setCount(entry.getValue().size());
                result.add(folderInfo);
            }
        }
        return result;
    }

    public static List<SingerInfo> groupBySinger(List<MusicInfo> musicInfos) {
        Map<String, List<MusicInfo>> map = new HashMap<>();
        ArrayList<SingerInfo> result = new ArrayList<>();
        for (int i = 0; i < musicInfos.size(); i++) {
            MusicInfo musicInfo = musicInfos.get(i);
            if (map.containsKey(musicInfo.getSinger())) {
                map.get(musicInfo.getSinger()).add(musicInfo);
            } else {
                ArrayList<MusicInfo> mapMusicInfos = new ArrayList<>();
                mapMusicInfos.add(musicInfo);
                map.put(musicInfo.getSinger(), mapMusicInfos);
            }
        }

        for (Map.Entry<String, List<MusicInfo>> entry : map.entrySet()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue());
            SingerInfo singerInfo = new SingerInfo();
            singerInfo.setName(entry.getKey());
            singerInfo.setCount(entry.getValue().size());
            List<MusicInfo> musicInfoList = entry.getValue();
            // Each bucket built above starts with one track, so this branch does not fire for
            // them.
            if (musicInfoList == null || musicInfoList.isEmpty()) {
                continue;
            }
            // Sets the same count that was already set just above.
            singerInfo.setCount(musicInfoList.size());
            // Starts from the first track's art, then switches to the first track whose art URI
            // does not start with a decoded prefix. If every track starts with that prefix, the
            // first track's URI stays. getImageArtUri must not return null here, or startsWith
            // throws.
            String imageArtUri = musicInfoList.get(0).getImageArtUri();
            for (MusicInfo musicInfo : musicInfoList) {
                if (!musicInfo.getImageArtUri().startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    imageArtUri = musicInfo.getImageArtUri();
                    break;
                }
            }
            singerInfo.setImageArtUri(imageArtUri);
            result.add(singerInfo);
        }
        return result;
    }
}
