/*
 * Supplies the local song list screen. loadLocationSongListData reads songs from the shared
 * MusicDao on the io scheduler, appends at most one promotional MusicInfo, and posts the result to
 * listMutableLiveData. Private sort helpers each re-read getSortedMusic and reorder it in place
 * with selection sort by title, artist, album, add time or duration. sortSongs picks one helper
 * from a SongsEvent and then flags group boundaries. The delete methods remove a track's row,
 * recount its singer and album, rescan the file path, post RxBus events and drop matching entries
 * from the PlaybackManager queue.
 */
package download.player.mp3.music.ui.song.viewmodel;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.hwangjr.rxbus.RxBus;
import com.github.promeg.pinyinhelper.Pinyin;

import download.player.mp3.music.MusicApplication;
import app.security.StringDecoder;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SongsEvent;
import app.config.AppConfig;
import app.database.MusicDao;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.referrer.ReferrerItem;
import download.player.mp3.music.referrer.ReferrerStream;
import app.music.service.PlaybackManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SongViewModel extends BaseViewModel {

    /**
     * Written here by loadLocationSongListData via postValue from an io thread.
     */
    public MutableLiveData<List<MusicInfo>> listMutableLiveData = new MutableLiveData<>();
    private MusicDao dbManager;

    public SongViewModel() {
        dbManager = MusicDao.getInstance();
    }

    /**
     * 字母 升序 排列
     */
    private List<MusicInfo> letterAscSort() {
        // Each call takes a fresh list from the DAO. Songs are bucketed by the uppercased first
        // character of the pinyin of the title's first character. Titles whose key falls in A–Z go
        // to list1; every other key, such as a digit or symbol, goes to list2.
        List<MusicInfo> arrayList = MusicDao.getInstance().getSortedMusic();
        List<MusicInfo> list1 = new ArrayList<>();//正常
        List<MusicInfo> list2 = new ArrayList<>();//开头为特殊
        for (int i = 0; i < arrayList.size(); i++) {
            char cur = Pinyin.toPinyin(arrayList.get(i).getName().charAt(0)).toUpperCase().charAt(0);
            if (cur >= 'A' && cur <= 'Z') {
                list1.add(arrayList.get(i));
            } else {
                list2.add(arrayList.get(i));
            }
        }
        // The letter bucket is sorted and placed first, and the non-letter bucket is sorted and
        // appended after it. Example: titles "banana", "3 Doors" and "爱" give keys B, 3 and A.
        // That yields list1 [爱, banana] and list2 [3 Doors], so the result is 爱, banana, 3 Doors.
        list1 = baseAscSort(list1, 1);
        list1.addAll(baseAscSort(list2, 1));
        return list1;
    }

    /**
     * In-place selection sort that compares only one key character per song. Flag 1 uses the
     * title, 2 the singer, 3 the album, and any other value falls back to the title. Pinyin
     * conversion is redone on every comparison, so cost grows quadratically with list size. The
     * returned list is the same object that was passed in.
     */
    private List<MusicInfo> baseAscSort(List<MusicInfo> list, int flag) {
        char cur, cur1;
        for (int i = 0; i < list.size() - 1; i++) {
            int iMin = i;
            for (int j = i + 1; j < list.size(); j++) {
                switch (flag) {//1 letter, 2 artist, 3 album
                    case 1:
                        cur = Pinyin.toPinyin(list.get(iMin).getName().charAt(0)).toUpperCase().charAt(0);
                        cur1 = Pinyin.toPinyin(list.get(j).getName().charAt(0)).toUpperCase().charAt(0);
                        break;
                    case 2:
                        cur = Pinyin.toPinyin(list.get(iMin).getSinger().charAt(0)).toUpperCase().charAt(0);
                        cur1 = Pinyin.toPinyin(list.get(j).getSinger().charAt(0)).toUpperCase().charAt(0);
                        break;
                    case 3:
                        cur = Pinyin.toPinyin(list.get(iMin).getAlbum().charAt(0)).toUpperCase().charAt(0);
                        cur1 = Pinyin.toPinyin(list.get(j).getAlbum().charAt(0)).toUpperCase().charAt(0);
                        break;
                    default:
                        cur = Pinyin.toPinyin(list.get(iMin).getName().charAt(0)).toUpperCase().charAt(0);
                        cur1 = Pinyin.toPinyin(list.get(j).getName().charAt(0)).toUpperCase().charAt(0);
                        break;
                }
                // The strict comparison keeps the earliest-seen minimum on ties. Example with keys
                // [C, A, B]: at i=0 index 1 (A) wins, giving [A, C, B]; at i=1 index 2 (B) wins,
                // giving [A, B, C].
                if (cur > cur1) {
                    iMin = j;
                }
            }
            // The swap happens only when a smaller key turned up later in the unsorted tail.
            if (iMin != i) {
                MusicInfo temp = list.get(iMin);
                list.set(iMin, list.get(i));
                list.set(i, temp);
            }
        }
        return list;
    }

    /**
     * 字母 降序 排列
     */
    private List<MusicInfo> letterDescSort() {
        // Uses the same two-bucket split as letterAscSort, but each bucket is sorted descending.
        // Titles starting with a letter still come before all others.
        List<MusicInfo> arrayList = MusicDao.getInstance().getSortedMusic();
        List<MusicInfo> list1 = new ArrayList<>();//正常
        List<MusicInfo> list2 = new ArrayList<>();//开头为特殊
        for (int i = 0; i < arrayList.size(); i++) {
            char cur = Pinyin.toPinyin(arrayList.get(i).getName().charAt(0)).toUpperCase().charAt(0);
            if (cur >= 'A' && cur <= 'Z') {
                list1.add(arrayList.get(i));
            } else {
                list2.add(arrayList.get(i));
            }
        }
        list1 = baseDescSort(list1, 1);
        list1.addAll(baseDescSort(list2, 1));
        return list1;
    }

    /**
     * Mirror of baseAscSort with the comparison reversed, so each pass moves the largest remaining
     * key to position i.
     */
    private List<MusicInfo> baseDescSort(List<MusicInfo> list, int flag) {
        char cur, cur1;
        for (int i = 0; i < list.size() - 1; i++) {
            int iMax = i;
            for (int j = i + 1; j < list.size(); j++) {
                switch (flag) {//1 letter, 2 artist, 3 album
                    case 1:
                        cur = Pinyin.toPinyin(list.get(iMax).getName().charAt(0)).toUpperCase().charAt(0);
                        cur1 = Pinyin.toPinyin(list.get(j).getName().charAt(0)).toUpperCase().charAt(0);
                        break;
                    case 2:
                        cur = Pinyin.toPinyin(list.get(iMax).getSinger().charAt(0)).toUpperCase().charAt(0);
                        cur1 = Pinyin.toPinyin(list.get(j).getSinger().charAt(0)).toUpperCase().charAt(0);
                        break;
                    case 3:
                        cur = Pinyin.toPinyin(list.get(iMax).getAlbum().charAt(0)).toUpperCase().charAt(0);
                        cur1 = Pinyin.toPinyin(list.get(j).getAlbum().charAt(0)).toUpperCase().charAt(0);
                        break;
                    default:
                        cur = Pinyin.toPinyin(list.get(iMax).getName().charAt(0)).toUpperCase().charAt(0);
                        cur1 = Pinyin.toPinyin(list.get(j).getName().charAt(0)).toUpperCase().charAt(0);
                        break;
                }
                // Example with keys [A, C, B]: at i=0 index 1 (C) wins, giving [C, A, B]; at i=1
                // index 2 (B) wins, giving [C, B, A].
                if (cur < cur1) {
                    iMax = j;
                }
            }
            if (iMax != i) {
                MusicInfo temp = list.get(iMax);
                list.set(iMax, list.get(i));
                list.set(i, temp);
            }
        }
        return list;
    }

    /**
     * 时长排序 升序
     */
    private List<MusicInfo> durationAscSort() {
        // Selection sort on getDuration over the fresh DAO list, shortest first. There is no
        // letter bucketing, and ties keep the earliest-seen song as the minimum.
        List<MusicInfo> arrayList = MusicDao.getInstance().getSortedMusic();
        for (int i = 0; i < arrayList.size() - 1; i++) {
            int iMin = i;
            for (int j = i + 1; j < arrayList.size(); j++) {
                if (arrayList.get(iMin).getDuration() > arrayList.get(j).getDuration()) {
                    iMin = j;
                }
            }
            if (iMin != i) {
                MusicInfo temp = arrayList.get(iMin);
                arrayList.set(iMin, arrayList.get(i));
                arrayList.set(i, temp);
            }
        }
        return arrayList;
    }

    /**
     * 时长排序 降序
     */
    private List<MusicInfo> durationDescSort() {
        // Same pass as durationAscSort with the comparison flipped, so the longest track ends up
        // first.
        List<MusicInfo> arrayList = MusicDao.getInstance().getSortedMusic();
        for (int i = 0; i < arrayList.size() - 1; i++) {
            int iMax = i;
            for (int j = i + 1; j < arrayList.size(); j++) {
                if (arrayList.get(iMax).getDuration() < arrayList.get(j).getDuration()) {
                    iMax = j;
                }
            }
            if (iMax != i) {
                MusicInfo temp = arrayList.get(iMax);
                arrayList.set(iMax, arrayList.get(i));
                arrayList.set(i, temp);
            }
        }
        return arrayList;
    }

    /**
     * 时间排序 升序
     */
    private List<MusicInfo> dateAscSort() {
        // Orders by getAddTime ascending, so the oldest addition comes first, using the same
        // selection-sort pattern.
        List<MusicInfo> arrayList = MusicDao.getInstance().getSortedMusic();
        for (int i = 0; i < arrayList.size() - 1; i++) {
            int iMin = i;
            for (int j = i + 1; j < arrayList.size(); j++) {
                if (arrayList.get(iMin).getAddTime() > arrayList.get(j).getAddTime()) {
                    iMin = j;
                }
            }
            if (iMin != i) {
                MusicInfo temp = arrayList.get(iMin);
                arrayList.set(iMin, arrayList.get(i));
                arrayList.set(i, temp);
            }
        }

        return arrayList;
    }

    /**
     * 时间排序 降序
     */
    private List<MusicInfo> dateDescSort() {
        // Newest addition first; the comparison is the reverse of dateAscSort.
        List<MusicInfo> arrayList = MusicDao.getInstance().getSortedMusic();
        for (int i = 0; i < arrayList.size() - 1; i++) {
            int iMax = i;
            for (int j = i + 1; j < arrayList.size(); j++) {
                if (arrayList.get(iMax).getAddTime() < arrayList.get(j).getAddTime()) {
                    iMax = j;
                }
            }
            if (iMax != i) {
                MusicInfo temp = arrayList.get(iMax);
                arrayList.set(iMax, arrayList.get(i));
                arrayList.set(i, temp);
            }
        }
        return arrayList;
    }

    /**
     * 歌手排序 升序
     */
    private List<MusicInfo> artistAscSort() {
        // Buckets by the first pinyin letter of the singer instead of the title, then sorts both
        // buckets with flag 2.
        List<MusicInfo> arrayList = MusicDao.getInstance().getSortedMusic();
        List<MusicInfo> list1 = new ArrayList<>();//正常
        List<MusicInfo> list2 = new ArrayList<>();//开头为特殊
        for (int i = 0; i < arrayList.size(); i++) {
            char cur2 = Pinyin.toPinyin(arrayList.get(i).getSinger().charAt(0)).toUpperCase().charAt(0);
            if (cur2 >= 'A' && cur2 <= 'Z') {
                list1.add(arrayList.get(i));
            } else {
                list2.add(arrayList.get(i));
            }
        }
        list1 = baseAscSort(list1, 2);
        list1.addAll(baseAscSort(list2, 2));
        return list1;
    }

    /**
     * 歌手排序 降序
     */
    private List<MusicInfo> artistDescSort() {
        // Same singer-based buckets as artistAscSort, sorted descending with flag 2.
        List<MusicInfo> arrayList = MusicDao.getInstance().getSortedMusic();
        List<MusicInfo> list1 = new ArrayList<>();//正常
        List<MusicInfo> list2 = new ArrayList<>();//开头为特殊
        for (int i = 0; i < arrayList.size(); i++) {
            char cur2 = Pinyin.toPinyin(arrayList.get(i).getSinger().charAt(0)).toUpperCase().charAt(0);
            if (cur2 >= 'A' && cur2 <= 'Z') {
                list1.add(arrayList.get(i));
            } else {
                list2.add(arrayList.get(i));
            }
        }
        list1 = baseDescSort(list1, 2);
        list1.addAll(baseDescSort(list2, 2));
        return list1;
    }

    /**
     * 专辑排序 升序
     */
    private List<MusicInfo> albumAscSort() {
        // Uses three buckets, so albums that yield no usable key never reach charAt(0) in the
        // sort. Order in the result is letter albums, then other albums, then list3 in DAO order
        // without sorting.
        List<MusicInfo> arrayList = MusicDao.getInstance().getSortedMusic();

        List<MusicInfo> list1 = new ArrayList<>();//正常
        List<MusicInfo> list2 = new ArrayList<>();//开头为特殊
        List<MusicInfo> list3 = new ArrayList<>();//无专辑名, 排在最后
        for (int i = 0; i < arrayList.size(); i++) {
            String name = arrayList.get(i).getAlbum();
            // TextUtils.isEmpty treats both null and "" as empty, so songs with no album name go
            // straight to the final bucket.
            if (TextUtils.isEmpty(name)) {
                list3.add(arrayList.get(i));
                continue;
            }
            char firstChar = name.charAt(0);
            // An empty pinyin result would make charAt(0) below throw, so such songs are parked in
            // list3 as well.
            if (TextUtils.isEmpty(Pinyin.toPinyin(firstChar).toUpperCase())) {
                list3.add(arrayList.get(i));
                continue;
            }
            char cur2 = Pinyin.toPinyin(firstChar).toUpperCase().charAt(0);
            if (cur2 >= 'A' && cur2 <= 'Z') {
                list1.add(arrayList.get(i));
            } else {
                list2.add(arrayList.get(i));
            }
        }

        list1 = baseAscSort(list1, 3);
        list1.addAll(baseAscSort(list2, 3));
        list1.addAll(list3);
        return list1;
    }

    /**
     * 专辑排序 降序
     */
    private List<MusicInfo> albumDescSort() {
        // Two buckets by the album's first pinyin letter, each sorted descending with flag 3.
        // Letter albums come first.
        List<MusicInfo> arrayList = MusicDao.getInstance().getSortedMusic();

        List<MusicInfo> list1 = new ArrayList<>();//正常
        List<MusicInfo> list2 = new ArrayList<>();//开头为特殊
        for (int i = 0; i < arrayList.size(); i++) {
            char cur2 = Pinyin.toPinyin(arrayList.get(i).getAlbum().charAt(0)).toUpperCase().charAt(0);
            if (cur2 >= 'A' && cur2 <= 'Z') {
                list1.add(arrayList.get(i));
            } else {
                list2.add(arrayList.get(i));
            }
        }
        list1 = baseDescSort(list1, 3);
        list1.addAll(baseDescSort(list2, 3));
        return list1;
    }

    /**
     * Same rule as the singer screen: a random valid referrer item is returned only when the
     * referrer stream and its general entry exist and are not invalid; otherwise it returns null.
     */
    public MusicInfo getAdMusicInfo() {
        ReferrerStream referrerInfo = MusicApplication.config.getUseReferrer();
        if (referrerInfo != null && referrerInfo.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})) != null && !referrerInfo.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).isInvalid()){
            List<ReferrerItem> referrerItems = referrerInfo.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).getValidItems();
            ReferrerItem referrerItem = referrerItems.get(new Random().nextInt(referrerItems.size()));
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.setAdId(AppConfig.promoAdId);
            musicInfo.referrerItem = referrerItem;
            return musicInfo;
        }
        return null;
    }

    public void loadLocationSongListData() {
        compositeDisposable.add(Observable.create(e -> {
            // The DAO order is posted as is; none of the sort helpers are applied here.
            List<MusicInfo> list = dbManager.getSortedMusic();
            MusicInfo adMusicInfo = getAdMusicInfo();
            // The promotional row is appended only when one was built and no equal entry, as
            // judged by MusicInfo.equals, is already in the list.
            if (!list.contains(adMusicInfo) && adMusicInfo != null) list.add(adMusicInfo);
            listMutableLiveData.postValue(list);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
    }

    public int getMusicCount() {
        return dbManager.getSongCount();
    }

    /**
     * Removes only the link between the song and the playlist. The song id comes first, then the
     * playlist id.
     */
    public void removeMusicById(int musicId, int playListId) {
        dbManager.deletePlaylistEntry(musicId, playListId);
    }

    public void updateMusicAlbum() {
        dbManager.refreshAlbums();
    }

    public void updateMusicSinger() {
        dbManager.refreshSingers();
    }

    /**
     * 根据sortWay 进行排列
     */
    private List<MusicInfo> sortSongs(SongsEvent songsEvent) {
        List<MusicInfo> newSong = new ArrayList<>();
        int sortWay = 0;
        try {
            sortWay = songsEvent.getSortWay();
        } catch (NullPointerException e) {

        }
        List<MusicInfo> readySongs = null;
        if (songsEvent.getViewName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            switch (sortWay) {
                default://字母
                    if (songsEvent.getSortFlag() == 1) {
                        readySongs = letterAscSort();
                    } else {
                        readySongs = letterDescSort();
                    }
                    break;
                case 2://歌手
                    if (songsEvent.getSortFlag() == 1) {
                        readySongs = artistAscSort();
                    } else {
                        readySongs = artistDescSort();
                    }
                    break;
                case 3://专辑
                    if (songsEvent.getSortFlag() == 1) {
                        readySongs = albumAscSort();
                    } else {
                        readySongs = albumDescSort();
                    }
                    break;
                case 4://添加时间
                    if (songsEvent.getSortFlag() == 1) {
                        readySongs = dateAscSort();
                    } else {
                        readySongs = dateDescSort();
                    }
                    break;
                case 5://时长
                    if (songsEvent.getSortFlag() == 1) {
                        readySongs = durationAscSort();
                    } else {
                        readySongs = durationDescSort();
                    }
                    break;
            }
        }


        if (readySongs == null) {
            readySongs = MusicDao.getInstance().getSortedMusic();
        }

        // One pass over the ordered songs flags group boundaries by comparing each song's getGroup
        // with the group of the previous run. Example: if songs 1 and 2 are in group A and song 3
        // is in group B, song 3 is flagged first in its group and song 2 last in group A.
        String currentGroup = StringDecoder.decode(new byte[]{}, new byte[]{});
        List<String> groups = new ArrayList<>();
        for (int i = 0; i < readySongs.size(); i++) {
            MusicInfo song = readySongs.get(i);
            if (song.getGroup().equals(currentGroup)) {
            } else {
                song.setFirstInGroup(true);
                groups.add(song.getGroup());
                // The i > 0 guard keeps the first song from reading the last element of an empty
                // newSong.
                if (i > 0) {
                    // Setting the previous song as last item in the group
                    MusicInfo lastSong = newSong.get(newSong.size() - 1);
                    lastSong.setLastInGroup(true);
                }
                currentGroup = song.getGroup();
            }
            newSong.add(song);
        }
        return newSong;
    }

    private void updateAlbumsNumberByName(String name) {
        // Stores the DAO's current count of songs for this album name, so it must run after the
        // row is deleted.
        int number = dbManager.getCountByName(name);
        dbManager.setAlbumCount(name, number);
    }

    private void updateSingerNumberByName(String name) {
        // Same recount as for albums, applied to the singer's song total.
        int number = dbManager.getMusicCountBySinger(name);
        dbManager.setSingerCount(name, number);
    }

    /**
     * The row is deleted before the recounts so that neither total still includes this song. The
     * file, the media scan, event listeners and the playback queue are left untouched here.
     */
    public void deleteMusic(int musicId, String singer, String album) {
        dbManager.deleteMusic(musicId);
        updateSingerNumberByName(singer);
        updateAlbumsNumberByName(album);
    }

    /**
     * Removes only the database row and keeps the file on disk. It then rescans the path, posts
     * five RxBus events with decoded tags and empty payloads, and removes the song from the active
     * playback queue.
     */
    public void deleteMusicByQ(int musicId, String singer, String album, String filePath) {//不予删除文件。
        dbManager.deleteMusic(musicId);
        updateSingerNumberByName(singer);
        updateAlbumsNumberByName(album);

        MediaScannerConnection.scanFile(MusicApplication.getInstance(), new String[]{
                filePath
        }, null, null);
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        PlaybackManager.ensureInitialized();
        List<SongInfo> songList = PlaybackManager.getInstance().getPlayList();
        for (SongInfo info : songList) {
            String id = info.getSongId();
            // Queue ids may carry a suffix after AppConfig.queueIdMarker. Only the text before the
            // first marker is compared with musicId. Example: an id of "42" followed by the marker
            // and more text becomes "42" and matches musicId 42.
            if (id.contains(AppConfig.queueIdMarker)) {
                id = id.split(AppConfig.queueIdMarker)[0];
            }

            // The comparison is done on strings, so musicId is turned into its decimal text first.
            if (TextUtils.equals(id, musicId + "")) {
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().removeSong(id);
            }
        }
    }

    /**
     * Same flow as deleteMusicByQ, but before Android Q the file itself is also deleted. On Q and
     * above only the database row is removed and the file stays.
     */
    public void deleteMusicAndNotice(int musicId, String singer, String album, String filePath, String audioUri) {
        dbManager.deleteMusic(musicId);
        updateSingerNumberByName(singer);
        updateAlbumsNumberByName(album);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File file = new File(filePath);
            if (file.exists()) {
                // The content resolver row for audioUri is deleted only if the file deletion
                // succeeded, using the decoded selection with filePath as its argument.
                if (file.delete()) {
                    MusicApplication.getInstance().getContentResolver().delete(
                            Uri.parse(audioUri),
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new String[]{
                                    filePath
                            }
                    );
                }
            }
        }
        // The rescan runs on every SDK version, so the media index reflects whether the file still
        // exists.
        MediaScannerConnection.scanFile(MusicApplication.getInstance(), new String[]{
                filePath
        }, null, null);
        RxBus.get().post(StringDecoder.decode(new byte[]{},new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        PlaybackManager.ensureInitialized();
        List<SongInfo> songList = PlaybackManager.getInstance().getPlayList();
        for (SongInfo info : songList) {
            String id = info.getSongId();
            if (id.contains(AppConfig.queueIdMarker)) {
                id = id.split(AppConfig.queueIdMarker)[0];
            }

            // Each queued entry whose base id equals musicId is removed by that base id.
            if (TextUtils.equals(id, musicId + "")) {
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().removeSong(id);
            }
        }
    }
}
