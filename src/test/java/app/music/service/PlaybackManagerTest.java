/*
 * Drives the PlaybackManager through the player service that the application's start binds.
 * Robolectric's shadow media player gives every song a three-minute duration. setUp runs the main
 * looper so the binding finishes, records every playback event stage in a list, and builds three
 * songs a, b and c. The tests then queue songs and advance the main looper clock by one song's
 * length so the shadow player completes. They check the current song, the playing state, the event
 * stages and the notification. The test names show repeat mode 100 as in order, 200 as repeat one
 * and 300 as shuffle.
 */
package app.music.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.ui.main.activity.MainActivity;

import app.music.player.core.playback.event.PlaybackEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Play songs (J11) through the MusicService the start binds, with its media notification (J39);
 * skips and repeat modes pick the right song.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class PlaybackManagerTest {

    /**
     * Three minutes in milliseconds: the duration the shadow player reports for every song, and
     * the step by which finishSong advances the clock.
     */
    private static final int SONG_MILLIS = 3 * 60 * 1000;

    private final List<SongInfo> songs = new ArrayList<>();
    /**
     * Every stage the manager reports, in order; one start from the queue test must produce
     * exactly SWITCH, BUFFERING, PLAYING.
     */
    private final List<String> stages = new ArrayList<>();
    private PlaybackManager manager;

    @Before
    public void setUp() {
        // Gives every data source a duration of SONG_MILLIS and a preparation delay of zero, so
        // preparing completes on the next looper idle.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(SONG_MILLIS, 0));
        idle();   // the application's start binds the player
        manager = PlaybackManager.getInstance();
        manager.addPlayerEventListener(event -> stages.add(event.getStage()));
        // Each song's id and name are its letter and its URL is /music/<letter>.mp3; the
        // queue-edit test removes a song by the id "a".
        for (String name : Arrays.asList("a", "b", "c")) {
            SongInfo song = new SongInfo();
            song.setSongId(name);
            song.setSongName(name);
            song.setSongUrl("/music/" + name + ".mp3");
            songs.add(song);
        }
    }

    @Test
    public void queueHandedToPlaySongsPlaysThroughTheService() {
        // Starting index 1 makes b the expected song; idle lets the service prepare and start the
        // shadow player.
        MusicApplication.playSongs(songs, 1);
        idle();

        assertTrue(manager.isPlaying());
        assertSame(songs.get(1), manager.getNowPlayingSongInfo());
        assertEquals(Arrays.asList(PlaybackEvent.SWITCH, PlaybackEvent.BUFFERING, PlaybackEvent.PLAYING), stages);
        assertEquals(PlaybackEvent.PLAYING, manager.getPlayStateLiveData().getValue().getStage());
        assertEquals(SONG_MILLIS, manager.getDuration());

        // The first posted notification must carry the song's title and open MainActivity when
        // tapped.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("b", shadowOf(notification).getContentTitle().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // pause and play take effect at once, and isPlaying changes without a looper run.
        manager.pause();
        assertFalse(manager.isPlaying());
        manager.play();
        assertTrue(manager.isPlaying());
    }

    @Test
    public void nextAndPreviousFollowTheQueue() {
        // Starting at a, three nexts go b, c and then wrap to a; previous from a wraps back to c.
        manager.playList(songs, 0);
        idle();
        manager.playNext();
        assertSame(songs.get(1), manager.getNowPlayingSongInfo());
        manager.playNext();
        manager.playNext();
        assertSame(songs.get(0), manager.getNowPlayingSongInfo());
        manager.playPrevious();
        assertSame(songs.get(2), manager.getNowPlayingSongInfo());
        // The skips switch songs without looper runs; idle lets the last song prepare before the
        // playing check.
        idle();
        assertTrue(manager.isPlaying());
    }

    @Test
    public void inOrderStopsAfterTheLastSongUnlessLooping() {
        // In order without looping: when the last song completes, nothing follows, the manager
        // stays on c and reports STOP as its final stage.
        manager.setRepeatMode(100, false);
        manager.playList(songs, 2);
        finishSong();
        assertFalse(manager.isPlaying());
        assertSame(songs.get(2), manager.getNowPlayingSongInfo());
        assertEquals(PlaybackEvent.STOP, stages.get(stages.size() - 1));

        // Same mode with looping on: play restarts c, and its completion wraps to a.
        manager.setRepeatMode(100, true);
        manager.play();
        finishSong();
        assertTrue(manager.isPlaying());
        assertSame(songs.get(0), manager.getNowPlayingSongInfo());
    }

    @Test
    public void repeatOneReplaysTheSong() {
        // Repeat one: two completions in a row both replay b, and the mode reads back as 200.
        manager.setRepeatMode(200, true);
        manager.playList(songs, 1);
        finishSong();
        finishSong();
        assertTrue(manager.isPlaying());
        assertSame(songs.get(1), manager.getNowPlayingSongInfo());
        assertEquals(200, manager.getRepeatMode().getMode());
    }

    @Test
    public void shufflePlaysEverySongOnceARoundThenANewRound() {
        manager.setRepeatMode(300, false);   // as the now-playing buttons set shuffle
        manager.playList(songs, 0);
        idle();
        // Round 0 counts the starting song as its first pick and finishes only two songs, while
        // round 1 finishes three. Each round must cover all three songs, so no song may repeat
        // within a round.
        for (int round = 0; round < 2; round++) {
            Set<SongInfo> played = new HashSet<>();
            for (int i = 0; i < songs.size(); i++) {
                if (round > 0 || i > 0) {
                    finishSong();
                }
                played.add(manager.getNowPlayingSongInfo());
            }
            assertEquals(new HashSet<>(songs), played);
            assertTrue(manager.isPlaying());
        }
    }

    @Test
    public void queueEditsKeepTheCurrentSong() {
        // Trace: the queue is a,b with b current at index 1. Inserting n after it gives a,b,n, and
        // inserting c at 0 gives c,a,b,n, which moves b to index 2. Removing a leaves c,b,n with b
        // still current, so next plays n.
        manager.playList(songs.subList(0, 2), 1);
        SongInfo next = new SongInfo();
        next.setSongId("n");
        next.setSongUrl("/music/n.mp3");
        manager.insertSong(manager.getCurrentIndex() + 1, next);
        manager.insertSong(0, songs.get(2));
        assertEquals(2, manager.getCurrentIndex());
        manager.removeSong("a");
        assertEquals("b", manager.getCurrentSongId());
        manager.playNext();
        assertSame(next, manager.getNowPlayingSongInfo());
    }

    /**
     * Idle first so a pending prepare runs and the song starts, then advance the clock by one song
     * length so the shadow player completes, then idle again so the completion is handled.
     */
    private void finishSong() {
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SONG_MILLIS));
        idle();
    }

    /**
     * Runs every task already due on the main looper without moving the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
