package download.player.mp3.music.ui.song.viewmodel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.database.FakeMusicDao;
import app.music.service.PlaybackManager;
import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.player.SongInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Delete song (J26), as the song popups run it from Android 10 on: the screen deletes the media-store
 * row, then the view-model drops the song from the library, recounts its artist and album, has the
 * file rescanned and takes it out of the play queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class DeleteSongTest {

    @After
    public void tearDown() {
        FakeMusicDao.uninstall();
    }

    @Test
    public void deletedSongLeavesLibraryCountsAndQueue() {
        List<String> calls = new ArrayList<>();
        new FakeMusicDao() {
            @Override public void deleteMusic(int musicId) { calls.add("delete " + musicId); }
            @Override public int getMusicCountBySinger(String singer) { return singer.equals("Adele") ? 2 : -1; }
            @Override public void setSingerCount(String singer, int count) { calls.add(singer + "=" + count); }
            @Override public int getCountByName(String album) { return album.equals("25") ? 0 : -1; }
            @Override public void setAlbumCount(String album, int count) { calls.add(album + "=" + count); }
        }.install();
        FakeMusicDao.idle();   // the application's start binds the player
        // one-digit ids: the queue ids' marker is a hidden string (AppConfig.namePrefix), and
        // id.split("")[0] keeps only an id's first digit, so longer ids never match
        List<SongInfo> queue = new ArrayList<>();
        for (String id : Arrays.asList("6", "7", "8")) {
            SongInfo song = new SongInfo();
            song.setSongId(id);
            queue.add(song);
        }
        PlaybackManager.getInstance().setPlayList(queue);

        new SongViewModel().deleteMusicByQ(7, "Adele", "25", "/sdcard/Music/hello.mp3");

        assertEquals(Arrays.asList("delete 7", "Adele=2", "25=0"), calls);
        assertEquals(Collections.singleton("/sdcard/Music/hello.mp3"), ShadowMediaScannerConnection.getSavedPaths());
        List<String> left = new ArrayList<>();
        for (SongInfo song : PlaybackManager.getInstance().getPlayList()) {
            left.add(song.getSongId());
        }
        assertEquals(Arrays.asList("6", "8"), left);
    }
}
