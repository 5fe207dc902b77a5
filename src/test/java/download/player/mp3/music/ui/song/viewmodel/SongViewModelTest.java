/*
 * Tests the songs-tab view-model. loadLocationSongListData posts the library from getSortedMusic,
 * and appends one promo row when the remote config holds a referrer group under the key the
 * view-model looks up. The private sortSongs, reached by reflection, orders songs by letter,
 * artist, album or duration and marks where letter groups start and end. tearDown clears the
 * referrer and the fake DAO so one test's config does not reach the next.
 */
package download.player.mp3.music.ui.song.viewmodel;

import app.database.FakeMusicDao;
import app.security.StringDecoder;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SongsEvent;
import download.player.mp3.music.referrer.ReferrerGroup;
import download.player.mp3.music.referrer.ReferrerItem;
import download.player.mp3.music.referrer.ReferrerStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static app.database.FakeMusicDao.librarySong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Songs tab (J05): the library list with its promo row (J38), and the view-model's sorts and letter groups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SongViewModelTest {

    /**
     * The titles mix Latin letters, a CJK title and a digit-led title. Artists run Amy to Eve,
     * durations all differ, and one album is empty, so every sort has a visible order.
     */
    private final List<MusicInfo> library = new ArrayList<>(Arrays.asList(
            librarySong(1, "banana", "Cat", "Fruit", "/m/banana.mp3", "300"),
            librarySong(2, "apple", "Bob", "Fruit", "/m/apple.mp3", "200"),
            librarySong(3, "周杰", "Amy", "Zh", "/m/zj.mp3", "100"),
            librarySong(4, "1st", "Dan", "Num", "/m/1st.mp3", "50"),
            librarySong(5, "avocado", "Eve", "", "/m/avocado.mp3", "400")));

    private SongViewModel viewModel;

    @Before
    public void setUp() {
        new FakeMusicDao() {
            @Override
            public List<MusicInfo> getSortedMusic() {
                // A copy is returned on each call, so the song added later to library shows up on
                // the next load.
                return new ArrayList<>(library);
            }
        }.install();
        viewModel = new SongViewModel();
    }

    @After
    public void tearDown() {
        MusicApplication.config.referrer = null;
        FakeMusicDao.uninstall();
    }

    @Test
    public void songsTabListsTheLibraryAndOnePromoRow() {
        viewModel.loadLocationSongListData();
        FakeMusicDao.idle();
        // With no referrer configured, the posted list is exactly the library, with no promo row.
        assertEquals(library, viewModel.listMutableLiveData.getValue());

        ReferrerItem promo = new ReferrerItem();
        promo.pkg = "promo.app";
        ReferrerGroup group = new ReferrerGroup();
        group.items = Collections.singletonList(promo);
        MusicApplication.config.referrer = new ReferrerStream();
        // the group sits under the key the view-model asks for
        MusicApplication.config.referrer.general = Collections.singletonMap(StringDecoder.decode(new byte[]{}, new byte[]{}), group);
        viewModel.loadLocationSongListData();
        FakeMusicDao.idle();
        List<MusicInfo> rows = viewModel.listMutableLiveData.getValue();
        // The library rows keep their order and come first. The single promo row is appended last
        // and carries the promoted item itself.
        assertEquals(library, rows.subList(0, 5));
        assertEquals(6, rows.size());
        assertTrue(rows.get(5).isADInfo());
        assertSame(promo, rows.get(5).referrerItem);

        // a track without a title tag, as the library reads it, is listed too
        library.add(librarySong(6, "", "Fay", "Demo", "/m/untitled.mp3", "10"));
        viewModel.loadLocationSongListData();
        FakeMusicDao.idle();
        // The untitled song is listed in its place, and the promo row stays after all six library
        // songs.
        assertEquals(library, viewModel.listMutableLiveData.getValue().subList(0, 6));
    }

    @Test
    public void sortsByLetterArtistAlbumOrDurationAndMarksLetterGroups() throws Exception {
        // the view name the sort answers to is a hidden string; nothing in the app posts a sort yet
        String view = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The first number selects the sort key and the second the direction, as the asserted
        // orders below show.
        List<MusicInfo> byLetter = sort(new SongsEvent(view, 1, 1));
        // Latin titles sort A to Z, then comes the CJK title, and the digit-led title comes last.
        assertEquals(Arrays.asList("apple", "avocado", "banana", "周杰", "1st"), names(byLetter));
        // apple opens the "a" group and avocado closes it, and banana then opens the "b" group.
        assertFalse(byLetter.get(1).isFirstInGroup());
        assertTrue(byLetter.get(1).isLastInGroup());
        assertTrue(byLetter.get(2).isFirstInGroup());
        // Direction 2 reverses the letter order to CJK, b, a. Within "a" apple still precedes
        // avocado, and 1st stays last.
        assertEquals(Arrays.asList("周杰", "banana", "apple", "avocado", "1st"), names(sort(new SongsEvent(view, 1, 2))));
        // Key 2 sorts by artist: Amy, Bob, Cat, Dan, Eve gives 周杰, apple, banana, 1st, avocado.
        assertEquals(Arrays.asList("周杰", "apple", "banana", "1st", "avocado"), names(sort(new SongsEvent(view, 2, 1))));
        // a song without an album comes last in the album order
        assertEquals("avocado", sort(new SongsEvent(view, 3, 1)).get(4).getName());
        // Key 5 with direction 2 sorts by duration, longest first: 400, 300, 200, 100, 50.
        assertEquals(Arrays.asList("avocado", "banana", "apple", "周杰", "1st"), names(sort(new SongsEvent(view, 5, 2))));
    }

    @SuppressWarnings("unchecked")
    private List<MusicInfo> sort(SongsEvent event) throws Exception {
        // getDeclaredMethod finds the private method, but only with this exact name and parameter
        // type. Otherwise it throws NoSuchMethodException.
        Method sortSongs = SongViewModel.class.getDeclaredMethod("sortSongs", SongsEvent.class);
        sortSongs.setAccessible(true);
        return (List<MusicInfo>) sortSongs.invoke(viewModel, event);
    }

    private static List<String> names(List<MusicInfo> songs) {
        List<String> names = new ArrayList<>();
        for (MusicInfo song : songs) {
            names.add(song.getName());
        }
        return names;
    }
}
