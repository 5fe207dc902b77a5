/*
 * Tests the local media scan against a FakeMusicDao that logs each write into done and serves
 * library and singerRows from fields. One test runs startScanLocalMusic twice: first with an empty
 * media store, then with OneSong registered as the media store provider, where the scan ends in
 * errorLiveData. The other test calls the private locationMusicInfoDiffScan by reflection, then
 * syncSingers, and last PinyinUtils.toPinyin. JUnit makes a new instance for each test, so the
 * logs and lists start empty every time.
 */
package download.player.mp3.music.ui.main.viewmodel;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.database.FakeMusicDao;
import app.media.util.PinyinUtils;

import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SingerInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.database.FakeMusicDao.librarySong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Local media scan (J10): what it does with the media store, and its library diff and sync rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScanLocationMediaViewModelTest {

    /**
     * Ordered log of the writes the code under test makes; each check compares the whole list.
     */
    private final List<String> done = new ArrayList<>();
    /**
     * Returned as-is by getAllSingers, so the test can fill it after installing the DAO.
     */
    private final List<SingerInfo> singerRows = new ArrayList<>();
    /**
     * Copied by getSortedMusic on every call, so the answer follows later additions to this list.
     */
    private final List<MusicInfo> library = new ArrayList<>();

    @After
    public void tearDown() {
        FakeMusicDao.uninstall();
    }

    /** A media store holding one song, with the store's own column names. */
    public static class OneSong extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores every argument and returns a new one-row cursor each time, so every query sees
         * the same song.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "artist", "album", "_data", "duration", "album_id"});
            cursor.addRow(new Object[]{1, "Hello", "Adele", "25", "/sdcard/Music/hello.mp3", 295000, 7});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes are no-ops, so the scan can read from this provider but nothing it writes is
         * kept.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Installs and returns the fake. Writes are logged as "delete id", "singer=count" and
     * "album=count", so their order can be asserted. getMusicCountBySinger is fixed at 0 and
     * getCountByName at 4, which is where "Bee=0" and "Hive=4" come from below.
     */
    private FakeMusicDao dao() {
        return new FakeMusicDao() {
            @Override public void cleanupOrphans() { done.add("cleanup"); }
            @Override public List<MusicInfo> getSortedMusic() { return new ArrayList<>(library); }
            @Override public void deleteMusic(int musicId) { done.add("delete " + musicId); }
            @Override public int getMusicCountBySinger(String singer) { return 0; }
            @Override public void setSingerCount(String singer, int count) { done.add(singer + "=" + count); }
            @Override public int getCountByName(String album) { return 4; }
            @Override public void setAlbumCount(String album, int count) { done.add(album + "=" + count); }
            @Override public List<SingerInfo> getAllSingers() { return singerRows; }
        }.install();
    }

    @Test
    public void emptyMediaStoreEmptiesTheLibraryAndSongsStopAtTheHiddenColumnNames() {
        // The returned DAO is not needed here; installing it is enough for the scan to use it.
        dao();
        ScanLocationMediaViewModel scan = new ScanLocationMediaViewModel();
        scan.startScanLocalMusic();
        FakeMusicDao.idle();
        // With no provider behind the media store, the scan finds no songs. It only cleans up
        // orphans, reports empty and complete, and stops scanning.
        assertEquals(Collections.singletonList("cleanup"), done);
        assertTrue(scan.emptyLiveData.getValue());
        assertTrue(scan.completeLiveData.getValue());
        assertFalse(scan.isScanning());

        // ScanLocationMediaViewModel.java:157 reads the store's columns under hidden names
        Robolectric.buildContentProvider(OneSong.class).create(MediaStore.AUTHORITY);
        // A new view-model, so the state left by the first scan cannot affect this one.
        scan = new ScanLocationMediaViewModel();
        scan.startScanLocalMusic();
        FakeMusicDao.idle();
        assertTrue(scan.errorLiveData.getValue());
    }

    @Test
    public void vanishedSongsLeaveTheLibraryAndSingerCountsFollowTheScan() throws Exception {
        FakeMusicDao dao = dao();
        library.add(librarySong(1, "Hello", "Adele", "25", "/m/hello.mp3", "1"));
        library.add(librarySong(2, "Gone", "Bee", "Hive", "/m/gone.mp3", "1"));
        // Maps path to song; only hello.mp3 is found, so song 2 has vanished.
        Map<String, MusicInfo> found = new HashMap<>();
        found.put("/m/hello.mp3", library.get(0));
        Method diff = ScanLocationMediaViewModel.class.getDeclaredMethod("locationMusicInfoDiffScan", Map.class);
        diff.setAccessible(true);
        // Song 2's path is missing from the map, so it is deleted first. Its singer and album
        // counts are then rewritten from the DAO counts: 0 for Bee and 4 for Hive. Song 1 was
        // found and causes no write.
        diff.invoke(new ScanLocationMediaViewModel(), found);
        assertEquals(Arrays.asList("delete 2", "Bee=0", "Hive=4"), done);

        // Cleared so the next check sees only what syncSingers writes.
        done.clear();
        singerRows.addAll(Arrays.asList(singer("Adele", 2), singer("Cher", 1)));
        // Stored Adele 2 against scanned 3 differs and is written; Cher is 1 on both sides and is
        // not written.
        dao.syncSingers(Arrays.asList(singer("Adele", 3), singer("Cher", 1)));
        // only a changed count is written (dropping a singer, final deleteSinger, runs hidden SQL)
        assertEquals(Collections.singletonList("Adele=3"), done);

        // the letter a scanned song is filed under
        assertEquals("zhoujielun", PinyinUtils.toPinyin("周杰伦"));
        assertEquals("Hello", PinyinUtils.toPinyin("Hello"));
        // a song without a title is filed with the names that start with no letter
        assertEquals(PinyinUtils.toPinyin("1"), PinyinUtils.toPinyin(""));
    }

    private static SingerInfo singer(String name, int count) {
        SingerInfo singer = new SingerInfo();
        singer.setName(name);
        singer.setCount(count);
        return singer;
    }
}
