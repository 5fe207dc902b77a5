/*
 * Checks that creating MusicPlayerService registers one MediaStoreObserver on the external audio
 * URI, and that a change notification leads to a rescan and then a queue reload. A FakeMusicDao
 * subclass logs the two DAO calls in order. A MusicService binder is handed to PlaybackManager so
 * the rescan has a player whose queue it refills. FakeMusicDao.idle runs the pending DAO work
 * before the log is read. Destroying the service must remove the observer, and tearDown clears the
 * binder and the fake DAO so neither singleton carries into other tests.
 */
package download.player.mp3.music.service;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.MediaStore;

import app.database.FakeMusicDao;
import app.music.service.PlaybackManager;
import app.player.music.core.playback.binder.PlaybackBinder;

import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.player.service.MusicService;

import media.scan.observer.MediaStoreObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Automatic scan (J10): while the service the application binds runs, a media store change rescans the library. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MusicPlayerServiceTest {

    @After
    public void tearDown() {
        // PlaybackManager is a singleton, so the binder this test set would otherwise remain for
        // later tests.
        PlaybackManager.getInstance().setBinder(null);
        FakeMusicDao.uninstall();
    }

    @Test
    public void mediaStoreChangeRescansTheLibraryAndRefillsTheQueue() {
        List<String> done = new ArrayList<>();
        // The scan is observed through cleanupOrphans and the queue refill through getAllMusic,
        // which gives the expected order "scan" then "queue".
        new FakeMusicDao() {
            @Override
            public void cleanupOrphans() {
                done.add("scan");
            }

            @Override
            public List<MusicInfo> getAllMusic() {
                done.add("queue");
                // An empty library keeps the refill trivial; only the fact of the call is checked.
                return new ArrayList<>();
            }
        }.install();
        // the player session the app binds at start, whose empty queue the rescan refills
        MusicService player = Robolectric.buildService(MusicService.class).create().get();
        // Set before the change notification, so the rescan finds a bound player.
        PlaybackManager.getInstance().setBinder((PlaybackBinder) player.onBind(new Intent()));

        ServiceController<MusicPlayerService> service = Robolectric.buildService(MusicPlayerService.class).create();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Collection<ContentObserver> observers = shadowOf(resolver).getContentObservers(audio);
        // Exactly one observer proves that create registered it once, on this URI.
        assertEquals(1, observers.size());
        MediaStoreObserver observer = (MediaStoreObserver) observers.iterator().next();

        // Notifying this URI makes Robolectric call the registered observer.
        resolver.notifyChange(audio, null);
        // Runs the work queued through FakeMusicDao, so both logged calls have happened before the
        // check.
        FakeMusicDao.idle();
        assertEquals(Arrays.asList("scan", "queue"), done);
        assertTrue(observer.scanViewModel.completeLiveData.getValue());

        service.destroy();
        // After destroy, no observer may stay registered on the URI.
        assertTrue(shadowOf(resolver).getContentObservers(audio).isEmpty());
    }
}
