/*
 * Robolectric tests of PlayListDetailViewModel against a FakeMusicDao that returns fixed answers
 * for each query. setUp installs the fake with the played, library, favourite and per-playlist
 * lists and a map of play records; tearDown uninstalls it. Loads finish off the calling thread, so
 * shown() runs FakeMusicDao.idle before it reads musicList, and totalTimeLiveData is checked only
 * after that. Negative ids pick the built-in lists through loadDetailPlayList, and positive ids go
 * through getMusicByPlaylist.
 */
package download.player.mp3.music.ui.playlist.viewmodel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.database.FakeMusicDao;
import app.music.player.core.playback.event.PlaybackEvent;
import app.security.StringDecoder;
import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.player.SongInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A playlist's songs and total time (J17); play history and most played (J40). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayListDetailViewModelTest {

    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * One timestamp per test, so every add time and play time is relative to the same moment.
     */
    private final long now = System.currentTimeMillis();
    /**
     * Collects each recordPlayed call that reaches the fake.
     */
    private final List<String> recorded = new ArrayList<>();
    private PlayListDetailViewModel viewModel;

    @Before
    public void setUp() {
        new FakeMusicDao() {
            // The played list holds only song 1, which is 61 s long: 1 min 1 s, shown as "1",
            // separator, "1".
            @Override public List<MusicInfo> getPlayedMusicList() { return songs(track(1, 61_000)); }
            // Add times: song 8 now, song 7 one day ago, song 9 two days ago, so newest first
            // gives 8, 7, 9.
            @Override public List<MusicInfo> getAllMusic() { return songs(added(7, now - DAY), added(8, now), added(9, now - 2 * DAY)); }
            @Override public List<MusicInfo> getFavouriteMusicList() { return songs(track(3, 1_000)); }
            @Override public List<MusicInfo> getMusicByPlaylist(int id) {
                // Playlist 5 totals 86,400,000 + 7,200,000 + 180,000 + 4,500 = 93,784,500 ms,
                // which is 1 day 2 h 3 min 4 s with the half second dropped. Playlist 6 is one 59
                // s track, and any other id is empty.
                return id == 5 ? songs(track(4, DAY + 2 * 3600_000), track(5, 3 * 60_000 + 4_500))
                        : id == 6 ? songs(track(6, 59_000)) : songs();
            }
            // Last played: song 2 now, song 3 one day ago, song 1 forty days ago.
            @Override public Map<Integer, Long> getPlayRecords() {
                Map<Integer, Long> played = new HashMap<>();
                played.put(1, now - 40 * DAY);
                played.put(2, now);
                played.put(3, now - DAY);
                return played;
            }
            // Copies each song's last play time into its addTime, the value the history list is
            // ordered by.
            @Override public List<MusicInfo> getMusicListByRecords(Map<Integer, Long> played) {
                List<MusicInfo> list = songs(track(1, 0), track(2, 0), track(3, 0));
                for (MusicInfo song : list) {
                    song.setAddTime(played.get(song.getId()));
                }
                return list;
            }
            @Override public void recordPlayed(int musicId) { recorded.add("played " + musicId); }
        }.install();
        viewModel = new PlayListDetailViewModel();
    }

    @After
    public void tearDown() {
        FakeMusicDao.uninstall();
    }

    private static MusicInfo track(int id, long millis) {
        // The duration is passed as the text of its milliseconds, for example "61000".
        return FakeMusicDao.librarySong(id, "Song " + id, "Singer", "Album", "/music/" + id + ".mp3", millis + "");
    }

    private static MusicInfo added(int id, long addTime) {
        MusicInfo song = track(id, 1_000);
        song.setAddTime(addTime);
        return song;
    }

    private static List<MusicInfo> songs(MusicInfo... songs) {
        return new ArrayList<>(Arrays.asList(songs));
    }

    /**
     * Lets the fake finish its pending work, then lists the ids the view-model published.
     */
    private List<Integer> shown() {
        FakeMusicDao.idle();
        List<Integer> ids = new ArrayList<>();
        for (MusicInfo song : viewModel.musicList.getValue()) {
            ids.add(song.getId());
        }
        return ids;
    }

    @Test
    public void builtInListsAndPlaylistShowTheirSongsWithTotalTime() {
        String sep = StringDecoder.decode(new byte[]{}, new byte[]{}); // the unit texts are hidden strings
        // Id -1 loads the played list, -2 recently added, -3 favourites.
        viewModel.loadDetailPlayList(-1);
        assertEquals(Collections.singletonList(1), shown());
        assertEquals("1" + sep + "1", viewModel.totalTimeLiveData.getValue());
        viewModel.loadDetailPlayList(-2); // recently added: newest first
        assertEquals(Arrays.asList(8, 7, 9), shown());
        viewModel.loadDetailPlayList(-3);
        assertEquals(Collections.singletonList(3), shown());

        viewModel.getMusicListByPlaylist(5); // 1 day 2 h + 3 min 4.5 s
        assertEquals(Arrays.asList(4, 5), shown());
        assertEquals("1" + sep + "2" + sep + "3" + sep + "4", viewModel.totalTimeLiveData.getValue());
        viewModel.getMusicListByPlaylist(6);
        shown();
        // Under a minute, only the seconds number appears, after a single separator.
        assertEquals(sep + "59", viewModel.totalTimeLiveData.getValue());
        viewModel.getMusicListByPlaylist(7);
        assertTrue(shown().isEmpty());
        // An empty playlist shows no songs and an empty time text.
        assertEquals("", viewModel.totalTimeLiveData.getValue());
    }

    @Test
    public void historyShowsLastPlayedFirstButPlaysAreNotRecorded() {
        viewModel.loadDetailPlayList(-4);
        // History orders by last play, newest first; song 1 is still listed after forty days.
        assertEquals(Arrays.asList(2, 3, 1), shown());

        // the player tells the app of every song switch; every song id contains the hidden marker
        // (MusicApplication.java:93 contains("")), so the listener returns before recordPlayed
        SongInfo song = new SongInfo();
        song.setSongId("2");
        // A bare MusicApplication instance is enough to reach its song-change listener; the switch
        // event names song 2.
        new MusicApplication().songChangeListener.onPlaybackStageChange(new PlaybackEvent(PlaybackEvent.SWITCH, song));
        assertTrue(recorded.isEmpty());
    }
}
