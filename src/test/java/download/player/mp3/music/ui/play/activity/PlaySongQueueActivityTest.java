/*
 * Robolectric test of the play queue screen editing PlaybackManager's list. Once the start has
 * bound the player, the test plays four songs, a to d, from index 1 and marks the session ready.
 * It then gives a get()-built activity its binding and runs initView, so the adapter shows the
 * player's list. Removing, dragging and tapping rows are each checked against the player's list
 * and current song. A drag reaches the player only when the ItemTouchHelper callback reports the
 * idle state. tearDown resets sessionReady for the tests that follow.
 */
package download.player.mp3.music.ui.play.activity;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.PlaySongQueueAdapter;
import download.player.mp3.music.databinding.ActivityPlaySongListBindingImpl;
import download.player.mp3.music.player.SongInfo;

import app.music.service.PlaybackManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The play queue (J13): remove, drag to reorder and play a row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class PlaySongQueueActivityTest {

    @After
    public void tearDown() {
        // Clears the shared flag that the test sets to true.
        MusicApplication.sessionReady.setValue(false);
    }

    @Test
    public void queueEditsReachThePlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        shadowOf(Looper.getMainLooper()).idle();   // the application's start binds the player
        PlaybackManager manager = PlaybackManager.getInstance();
        List<SongInfo> songs = new ArrayList<>();
        for (String id : new String[]{"a", "b", "c", "d"}) {
            SongInfo song = new SongInfo();
            song.setSongId(id);
            song.setSongUrl("/music/" + id + ".mp3");
            // Each song gets its own empty extras map rather than none.
            song.setExtras(new HashMap<String, String>());
            songs.add(song);
        }
        // Starts playing from index 1, so "b" is the current song.
        manager.playList(songs, 1);
        MusicApplication.sessionReady.setValue(true);
        // BaseFrameworkActivity.onCreate:50 stops at the hidden layout tag, so the test gives the screen its binding
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(PlaySongQueueActivity.class).setup());
        PlaySongQueueActivity activity = Robolectric.buildActivity(PlaySongQueueActivity.class).get();
        View root = activity.getLayoutInflater().inflate(R.layout.activity_play_song_list, null);
        activity.mBinding = new ActivityPlaySongListBindingImpl(null, root);
        activity.initView(null);
        PlaySongQueueAdapter adapter = (PlaySongQueueAdapter) activity.mBinding.list.getAdapter();
        // The adapter holds the player's own song objects, in the same order.
        assertEquals(songs, adapter.getData());

        // The tap on row 1, the song now playing, leaves it in place; the tap on row 3 removes
        // "d", so the adapter and the player both end as [a, b, c].
        activity.onItemChildClick(adapter, null, 1);
        activity.onItemChildClick(adapter, null, 3);
        assertEquals(ids(adapter.getData()), ids(manager.getPlayList()));
        assertEquals("[a, b, c]", ids(manager.getPlayList()));

        // [a, b, c] becomes [a, c, b], then [c, a, b], in the adapter only; the player's list is
        // unchanged until the drag ends.
        adapter.onItemMove(1, 2);
        adapter.onItemMove(0, 1);
        // The drag callback is the ItemTouchHelper that initView attached as the list's first item
        // decoration.
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(activity.mBinding.list.getItemDecorationAt(0), "mCallback");
        // Reporting the idle state ends the drag and hands the adapter's order to the player.
        // After idling, the player holds [c, a, b] and "b" is still current and playing.
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[c, a, b]", ids(manager.getPlayList()));
        assertEquals("b", manager.getCurrentSongId());
        assertTrue(manager.isPlaying());

        // Tapping row 0 plays "c".
        activity.onItemClick(adapter, null, 0);
        assertEquals("c", manager.getCurrentSongId());

        shadowOf(Looper.getMainLooper()).idle();
        manager.pause();   // a drag while paused leaves the player paused
        // Moving [c, a, b] to [a, c, b] while paused reorders the player's list but does not
        // resume playback.
        adapter.onItemMove(0, 1);
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[a, c, b]", ids(manager.getPlayList()));
        assertFalse(manager.isPlaying());
    }

    /**
     * Joins ids through List.toString, which gives text such as "[a, b, c]".
     */
    private static String ids(List<SongInfo> songs) {
        List<String> ids = new ArrayList<>();
        for (SongInfo song : songs) {
            ids.add(song.getSongId());
        }
        return ids.toString();
    }
}
