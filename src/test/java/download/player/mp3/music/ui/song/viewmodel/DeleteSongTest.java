/*
 * Tests song deletion as it runs from Android 10 on, under a started application whose player is
 * bound. The first test calls SongViewModel.deleteMusicByQ directly. It checks the order of the
 * library delete and the artist and album count writes, then the rescanned path and the play queue
 * left after removal. The second test shows the directory browser's delete click leaves the file
 * on disk. The third drives SearchActivity's delete through the DeleteDialog listener against
 * AsksConsentOnce, and checks the store delete is retried and the library row removed once the
 * consent result arrives.
 */
package download.player.mp3.music.ui.song.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.zyyoona7.popup.EasyPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

import app.database.FakeMusicDao;
import app.music.service.PlaybackManager;
import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.ActivitySearchBindingImpl;
import download.player.mp3.music.dialog.DeleteDialog;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.ui.folder.DirectoryFragment;
import download.player.mp3.music.ui.search.activity.SearchActivity;
import download.player.mp3.music.ui.search.viewmodel.SearchViewModel;
import ui.library.viewmodel.MusicListViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Delete song (J26), as the song popups run it from Android 10 on: the screen deletes the media-store
 * row, then the view-model drops the song from the library, recounts its artist and album, has the
 * file rescanned and takes it out of the play queue; when the store first asks for the user's consent, that
 * happens once it is given. The directory browser's delete leaves the file to the confirmation.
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
            // Each override appends to calls, so one list equality checks both which writes happen
            // and in what order.
            @Override public void deleteMusic(int musicId) { calls.add("delete " + musicId); }
            // Only "Adele" counts as 2, and any other name would write -1. The expected "Adele=2"
            // therefore proves the recount writes back exactly what the DAO counted for this
            // artist.
            @Override public int getMusicCountBySinger(String singer) { return singer.equals("Adele") ? 2 : -1; }
            @Override public void setSingerCount(String singer, int count) { calls.add(singer + "=" + count); }
            // The album "25" counts 0 after the delete. The expected "25=0" shows a zero count is
            // still written rather than skipped.
            @Override public int getCountByName(String album) { return album.equals("25") ? 0 : -1; }
            @Override public void setAlbumCount(String album, int count) { calls.add(album + "=" + count); }
        }.install();
        FakeMusicDao.idle();   // the application's start binds the player
        // one-digit ids: the queue ids' marker is a hidden string (AppConfig.queueIdMarker), and
        // id.split("")[0] keeps only an id's first digit, so longer ids never match
        List<SongInfo> queue = new ArrayList<>();
        for (String id : Arrays.asList("6", "7", "8")) {
            SongInfo song = new SongInfo();
            song.setSongId(id);
            queue.add(song);
        }
        // The queue is 6, 7, 8, so deleting id 7 must remove just the middle entry and keep the
        // others in order.
        PlaybackManager.getInstance().setPlayList(queue);

        // The arguments are the library id, artist, album and file path. The id picks the queue
        // entry, the names pick the counts, and the path is rescanned.
        new SongViewModel().deleteMusicByQ(7, "Adele", "25", "/sdcard/Music/hello.mp3");

        assertEquals(Arrays.asList("delete 7", "Adele=2", "25=0"), calls);
        // The scanner receives exactly the path passed to deleteMusicByQ, and nothing else.
        assertEquals(Collections.singleton("/sdcard/Music/hello.mp3"), ShadowMediaScannerConnection.getSavedPaths());
        List<String> left = new ArrayList<>();
        for (SongInfo song : PlaybackManager.getInstance().getPlayList()) {
            left.add(song.getSongId());
        }
        assertEquals(Arrays.asList("6", "8"), left);
    }

    @Test
    public void theDirectoryBrowsersDeleteLeavesTheFileUntilTheDialogIsConfirmed() throws Exception {
        new FakeMusicDao().install();
        Application app = RuntimeEnvironment.getApplication();
        // A real empty file in the cache dir lets the test check that it still exists after the
        // click.
        File song = new File(app.getCacheDir(), "hello.mp3");
        assertTrue(song.createNewFile());
        // the browser's views and song menu are data-bound through hidden layout tags: its fields are set by hand
        DirectoryFragment browser = new DirectoryFragment();
        ReflectionHelpers.setField(browser, "mCurrFile", song);
        ReflectionHelpers.setField(browser, "mDirectoryViewModel", new MusicListViewModel());
        ReflectionHelpers.setField(browser, "mMusicRvPop", EasyPopup.create().setContentView(new View(app)).apply());
        // onClick gets a bare view carrying the delete row's id, as a tap on that menu row would.
        View delete = new View(app);
        delete.setId(R.id.deleteLayout);
        browser.onClick(delete);
        assertTrue(song.exists());
    }

    /** A media store whose first delete asks for the user's consent, as Android 10 on does for another app's file. */
    public static class AsksConsentOnce extends ContentProvider {
        /**
         * This is static so the test can read how many deletes reached the provider instance
         * Robolectric builds.
         */
        static int deletes;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri uri, String s, String[] a) {
            // The post-increment compares the old value, so only the first delete throws. Every
            // later one reports one row deleted.
            if (deletes++ == 0) {
                // The PendingIntent and RemoteAction exist only because the
                // RecoverableSecurityException constructor needs a user action to carry.
                PendingIntent ask = PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
                throw new RecoverableSecurityException(new SecurityException(), "consent",
                        new RemoteAction(Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), "Allow", "Allow", ask));
            }
            return 1;
        }
    }

    @Test
    public void aSongDeletedFromSearchLeavesTheLibraryOnceTheUserConsents() throws Exception {
        List<String> calls = new ArrayList<>();
        new FakeMusicDao() {
            @Override public void deleteMusic(int musicId) { calls.add("delete " + musicId); }
            @Override public int getMusicCountBySinger(String singer) { return 0; }
            @Override public void setSingerCount(String singer, int count) { }
            @Override public int getCountByName(String album) { return 0; }
            @Override public void setAlbumCount(String album, int count) { }
        }.install();
        FakeMusicDao.idle();   // the application's start binds the player
        Robolectric.buildContentProvider(AsksConsentOnce.class).create(MediaStore.AUTHORITY);
        // SearchActivity stops at its hidden layout tag; it gets the binding, view-models and popup it would have made
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class);
        assertThrows(IllegalArgumentException.class, controller::create);
        // The activity instance survives the failed create, and its fields are then filled in by
        // hand.
        SearchActivity search = controller.get();
        search.mBinding = new ActivitySearchBindingImpl(null, search.getLayoutInflater().inflate(R.layout.activity_search, null));
        search.mViewModel = new SearchViewModel();
        MusicInfo song = FakeMusicDao.librarySong(7, "Hello", "Adele", "25", "/sdcard/Music/hello.mp3", "295000");
        // This URI is under the media authority, so the store delete for this song reaches the
        // provider registered above.
        song.setUri("content://media/external/audio/media/7");
        ReflectionHelpers.setField(search, "mClickMusicInfo", song);
        ReflectionHelpers.setField(search, "mSongViewModel", new SongViewModel());
        ReflectionHelpers.setField(search, "mMusicInfoRvPop", EasyPopup.create().setContentView(new View(search)).apply());
        View delete = new View(search);
        delete.setId(R.id.deleteLayout);
        search.onClick(delete);
        // This makes the dialog fragment added by onClick findable now under its class-name tag.
        search.getSupportFragmentManager().executePendingTransactions();
        DeleteDialog confirm = (DeleteDialog) search.getSupportFragmentManager().findFragmentByTag(DeleteDialog.class.getName());
        ((DeleteDialog.ConfirmListener) ReflectionHelpers.getField(confirm, "mListener")).onConfirm();
        search.onActivityResult(0x39, Activity.RESULT_OK, null);   // the user consents
        // There are two deletes: the refused first one and the retry after consent. "delete 7"
        // shows the library row was removed for the song clicked.
        assertEquals(2, AsksConsentOnce.deletes);
        assertTrue(calls.contains("delete 7"));
    }
}
