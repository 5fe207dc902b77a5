/*
 * Tests SleepTimerManager against the real PlaybackManager singleton under a started application,
 * with time advanced by idling the main looper. setUp makes every media source 20 minutes long,
 * queues two songs and starts the first. The tests then check that a 15 minute timer stops
 * playback on time, that full-song mode waits for the song to end, and that cancel leaves playback
 * running into the second song.
 */
package mp3.app.common.lib.playback.timer;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.player.SongInfo;

import app.music.service.PlaybackManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sleep timer (J15) stops playback when due, or at the end of the song with "full song". */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class PlaybackSleepTimerTest {

    /**
     * At 20 minutes, a 15 minute full-song timer still has 5 minutes of the song to wait out.
     */
    private static final int SONG_MILLIS = 20 * 60 * 1000;

    private final List<SongInfo> songs = new ArrayList<>();
    private PlaybackManager manager;
    private SleepTimerManager timer;

    @Before
    public void setUp() {
        // Every data source reports this duration and becomes ready with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SONG_MILLIS, 0));
        idleFor(0);   // the application's start binds the player
        manager = PlaybackManager.getInstance();
        for (int i = 0; i < 2; i++) {
            SongInfo song = new SongInfo();
            song.setSongId(String.valueOf(i));
            song.setSongUrl("/music/" + i + ".mp3");
            songs.add(song);
        }
        timer = SleepTimerManager.getInstance();
        // Playback starts at the first of the two songs, and idling lets the player actually
        // start.
        manager.playList(songs, 0);
        idleFor(0);
    }

    @Test
    public void stopsWhenDue() {
        List<String> ticks = new ArrayList<>();
        timer.setFullSong(false);
        timer.setTickListener(ticks::add);
        timer.setMinutes(15);
        // The preset 15 selects index 1. An expired or cancelled timer returns to -1, and a custom
        // time reads as -2.
        assertEquals(1, timer.getSelectedIndex());
        idleFor(14 * 60 * 1000);
        assertTrue(manager.isPlaying());
        // After 14 of the 15 minutes playback continues, and the last tick shows one minute left
        // as mm:ss.
        assertEquals("01:00", ticks.get(ticks.size() - 1));
        idleFor(60 * 1000);
        assertFalse(manager.isPlaying());
        assertEquals(-1, timer.getSelectedIndex());
    }

    @Test
    public void fullSongStopsAtTheEndOfTheSong() {
        timer.setFullSong(true);
        timer.setCustomTime(0, 15);
        timer.startTimer();
        assertEquals(-2, timer.getSelectedIndex());
        // At 15 minutes the timer is due, but 5 minutes of the song remain, so playback goes on.
        idleFor(15 * 60 * 1000);
        assertTrue(manager.isPlaying());
        idleFor(5 * 60 * 1000);
        assertFalse(manager.isPlaying());
        // The song end stopped playback instead of advancing, so the first song is still the
        // current one.
        assertSame(songs.get(0), manager.getNowPlayingSongInfo());
    }

    @Test
    public void cancelKeepsPlaying() {
        timer.setMinutes(30);
        timer.cancel();
        idleFor(31 * 60 * 1000);
        assertEquals(-1, timer.getSelectedIndex());
        // After 31 minutes the 20 minute first song has ended and the queue moved on to the
        // second, still playing.
        assertSame(songs.get(1), manager.getNowPlayingSongInfo());
        assertTrue(manager.isPlaying());
    }

    private static void idleFor(long millis) {
        // This advances the main looper's clock by the given time and runs everything that falls
        // due, so timer ticks and song completions fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
