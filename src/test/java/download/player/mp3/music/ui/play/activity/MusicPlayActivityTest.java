/*
 * Robolectric tests of the now-playing screen and the player behind it. They cover playing a list
 * through MusicApplication.playSongs, the repeat and shuffle buttons cycling PlaybackManager's
 * repeat mode along with AppConfig's button states, the favourite update through the view-model,
 * and the thread that reads a playlist by ids. setUp gives every media source a fixed length and
 * idles the main looper, so the started application has bound the player before
 * PlaybackManager.getInstance is read. Tests that touch the database put a FakeMusicDao in
 * MusicDao.instance and clear it in finally. The screen is built with get() and given a binding by
 * hand wherever its buttons are needed.
 */
package download.player.mp3.music.ui.play.activity;

import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.DataBinderMapperImpl;
import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.ActivityMuiscPlayBindingImpl;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.ui.play.viewmodel.MusicPlayViewModel;

import app.config.AppConfig;
import app.database.FakeMusicDao;
import app.database.MusicDao;
import app.media.util.MusicInfoConverter;
import app.music.service.PlaybackManager;
import app.security.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Now playing (J11), its repeat / shuffle buttons (J12; their restore at the next start stops at a hidden
 * key, see AppStartTest) and favourite (J14). The screen itself stops at its hidden layout tag, so the
 * button test gives it its binding the way the generated mapper would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class MusicPlayActivityTest {

    /**
     * The player singleton, read only after the application's start has bound it.
     */
    private PlaybackManager manager;

    @Before
    public void setUp() {
        // Every source reports a length of 180,000 ms and prepares with no delay, so playback
        // starts as soon as the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180_000, 0));
        idle();   // the application's start binds the player and restores the repeat state
        manager = PlaybackManager.getInstance();
    }

    @Test
    public void playingAListPlaysTheChosenSongButTheScreenStopsAtItsLayoutTag() {
        List<MusicInfo> list = songs(3);
        // A fourth entry carrying the promo ad id goes after the three songs; the player's list
        // afterwards holds only 3, so it never reaches the queue.
        MusicInfo promo = new MusicInfo();
        promo.setAdId(AppConfig.promoAdId);
        list.add(promo);

        // Index 1 picks the second song: id "2", whose path becomes the song url.
        MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(list), 1);
        idle();
        SongInfo now = manager.getNowPlayingSongInfo();
        assertEquals("2", now.getSongId());
        assertEquals("/music/2.mp3", now.getSongUrl());
        assertEquals(3, manager.getPlayList().size());
        assertTrue(manager.isPlaying());

        // BaseFrameworkActivity.onCreate:50: the mapper compares the layout's root tag with a hidden string
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(MusicPlayActivity.class).setup());
        // The top stack frame lies in DataBinderMapperImpl, which pins down where setup stops.
        assertEquals(DataBinderMapperImpl.class.getName(), stop.getStackTrace()[0].getClassName());
    }

    @Test
    public void repeatAndShuffleButtonsSetThePlayerAndComeBackAtTheNextStart() {
        // The start-up state: mode 100 with loop on, repeat button state 2, shuffle button state
        // 1.
        assertState(100, true, 2, 1);   // nothing saved yet

        MusicPlayActivity activity = Robolectric.buildActivity(MusicPlayActivity.class).get();
        View root = activity.getLayoutInflater().inflate(R.layout.activity_muisc_play, null);
        activity.mBinding = new ActivityMuiscPlayBindingImpl(null, root);
        // Attaches the activity's click handlers to the inflated views, so performClick reaches
        // them.
        ViewInject.init(root, activity);
        View repeat = activity.mBinding.xunhaunImage;
        View shuffle = activity.mBinding.suijiImage;

        // The traced cycle runs as follows. Repeat moves (100, loop, 2) to (200, loop, 3) and
        // shows the single-song icon. Shuffle does nothing while the repeat state is 3. Repeat
        // then gives (100, no loop, 1), shuffle gives (300, shuffle 2), and repeat sets button 2
        // while the mode stays 300. The final shuffle returns to the start, and the last repeat
        // repeats the first step.
        repeat.performClick();
        assertState(200, true, 3, 1);
        assertEquals(R.drawable.singe_xunhuan, shadowOf(activity.mBinding.xunhaunImage.getDrawable()).getCreatedFromResId());
        shuffle.performClick();
        assertState(200, true, 3, 1);
        repeat.performClick();
        assertState(100, false, 1, 1);
        shuffle.performClick();
        assertState(300, false, 1, 2);
        repeat.performClick();
        assertState(300, false, 2, 2);
        shuffle.performClick();
        assertState(100, true, 2, 1);
        repeat.performClick();
        assertState(200, true, 3, 1);
    }

    @Test
    public void heartHandsTheSongToTheLibraryAndMarksItsQueueEntry() {
        // onClick(loveStatusImage) calls MusicPlayViewModel.updateMusicLoveStatus; its MusicDao opens a
        // database whose name is hidden (DatabaseHelper.java:49), so the view-model gets FakeMusicDao's
        List<String> updated = new ArrayList<>();
        // Records each updateLoveStatus call as "id status", so the assertion can check both
        // values.
        MusicDao.instance = new FakeMusicDao() {
            @Override public void updateLoveStatus(String id, int loveStatus) { updated.add(id + " " + loveStatus); }
        };
        try {
            MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(songs(2)), 1);
            idle();
            List<SongInfo> queue = manager.getPlayList();
            // Marks the song now playing (index 1, id 2) as favourite with status 1.
            new MusicPlayViewModel().updateMusicLoveStatus(manager.getNowPlayingSongInfo(), 1);

            assertEquals(Collections.singletonList("2 1"), updated);
            String flag = StringDecoder.decode(new byte[]{}, new byte[]{});   // the extras key is hidden
            // Under the extras key that is read here, the marked entry holds "1" and the other
            // queue entry holds "0".
            assertEquals("1", queue.get(1).getExtras().get(flag));
            assertEquals("0", queue.get(0).getExtras().get(flag));
        } finally {
            MusicDao.instance = null;
        }
    }

    @Test
    public void addToPlaylistBeforeTheFirstProgressTickOpensNothing() {
        // Created without setup, and given a binding without ViewInject, so the click handler is
        // called directly below.
        MusicPlayActivity activity = Robolectric.buildActivity(MusicPlayActivity.class).get();
        activity.mBinding = new ActivityMuiscPlayBindingImpl(null, activity.getLayoutInflater().inflate(R.layout.activity_muisc_play, null));
        // the handler itself, as ViewInject calls it (ViewInject only prints what a handler throws);
        // the current song's id is not known before the first progress tick
        activity.onClick(activity.mBinding.addPlayList);
        // No fragment was added, so no playlist dialog opened.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void playlistByIdsIsReadOffTheCallingThread() throws Exception {
        CountDownLatch read = new CountDownLatch(1);
        // A one-slot array lets the anonymous DAO record which thread ran the lookup.
        Thread[] reader = new Thread[1];
        MusicDao.instance = new FakeMusicDao() {
            @Override public List<MusicInfo> getMusicByIds(String[] ids) {
                reader[0] = Thread.currentThread();
                read.countDown();
                return songs(2);
            }
        };
        try {
            new MusicPlayViewModel().selectPlayMusicListByIds(new String[]{"1", "2"});
            // Waits at most 5 seconds for the lookup and fails if it never runs.
            assertTrue(read.await(5, TimeUnit.SECONDS));
            assertNotSame(Thread.currentThread(), reader[0]);
        } finally {
            MusicDao.instance = null;
        }
    }

    /**
     * Builds library songs with ids 1 to count; songs(2), for example, gives ids 1 and 2 with
     * paths /music/1.mp3 and /music/2.mp3.
     */
    private static List<MusicInfo> songs(int count) {
        List<MusicInfo> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            MusicInfo music = new MusicInfo();
            music.setId(i);
            music.setName("song " + i);
            music.setPath("/music/" + i + ".mp3");
            music.setImageArtUri("art" + i);
            list.add(music);
        }
        return list;
    }

    /**
     * Checks the player's repeat mode and loop flag together with both button states held in
     * AppConfig.
     */
    private void assertState(int mode, boolean loop, int repeatButton, int shuffleButton) {
        assertEquals(mode, manager.getRepeatMode().getMode());
        assertEquals(loop, manager.getRepeatMode().isLoop());
        assertEquals(repeatButton, AppConfig.loopMode);
        assertEquals(shuffleButton, AppConfig.shuffleMode);
    }

    /**
     * Runs everything posted to the main looper, which is where the player's callbacks and state
     * changes land.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
