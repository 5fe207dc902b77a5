/*
 * Tests MusicListViewModel.loadSelectedSongs. It asks the library for the songs under a folder
 * path and keeps those whose paths appear in the given file listing, ordered as the listing is.
 * Listed files the library does not know are dropped, and an empty listing selects every song the
 * library returned, in the library's order.
 */
package ui.library.viewmodel;

import app.database.FakeMusicDao;

import download.player.mp3.music.bean.MusicInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static app.database.FakeMusicDao.librarySong;
import static org.junit.Assert.assertEquals;

/**
 * Directory browser (J09): a click on a file (or "play" on a folder) asks the library for the songs under
 * the folder and plays those the listing shows, in the listing's order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MusicListViewModelTest {

    @After
    public void tearDown() {
        FakeMusicDao.uninstall();
    }

    @Test
    public void playsTheLibrarySongsOfTheListedFilesInListingOrder() {
        MusicInfo a = librarySong(1, "a", "s", "l", "/sdcard/Music/a.mp3", "1");
        MusicInfo b = librarySong(2, "b", "s", "l", "/sdcard/Music/b.mp3", "1");
        MusicInfo c = librarySong(3, "c", "s", "l", "/sdcard/Music/c.mp3", "1");
        List<String> asked = new ArrayList<>();
        new FakeMusicDao() {
            @Override
            public List<MusicInfo> getMusicByPathSuffix(String suffix) {
                asked.add(suffix);
                // The same three songs come back on every call, so any filtering seen in the
                // result is the view-model's own.
                return new ArrayList<>(Arrays.asList(a, b, c));
            }
        }.install();
        MusicListViewModel viewModel = new MusicListViewModel();

        // files of the listing: one the library does not know, and no b.mp3
        viewModel.loadSelectedSongs("/sdcard/Music", Arrays.asList(
                "/sdcard/Music/c.mp3", "/sdcard/Music/cover.jpg", "/sdcard/Music/a.mp3"));
        FakeMusicDao.idle();
        // The folder path is passed through as the suffix, unchanged.
        assertEquals(Collections.singletonList("/sdcard/Music"), asked);
        // c comes before a because the listing has them in that order. cover.jpg is unknown to the
        // library, and b.mp3 is not listed.
        assertEquals(Arrays.asList(c, a), viewModel.selectedSongs.getValue());

        // a listing without files plays every library song under the folder
        viewModel.loadSelectedSongs("/sdcard/Music", Collections.emptyList());
        FakeMusicDao.idle();
        // With no files listed, the view-model falls back to the library's own order a, b, c.
        assertEquals(Arrays.asList(a, b, c), viewModel.selectedSongs.getValue());
    }
}
