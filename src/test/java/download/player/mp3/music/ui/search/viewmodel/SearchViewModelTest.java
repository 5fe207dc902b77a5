/*
 * Tests the local search view-model and the adapter that draws its result groups, under
 * Robolectric. setUp installs a FakeMusicDao that returns three library songs, one singer and one
 * album, and it records the thread that loaded the songs. The groups helper runs a search, drains
 * the fake DAO's queued work with FakeMusicDao.idle() and flattens the posted LiveData into "name
 * count" strings. The tests check which groups a key yields, that the song query runs off the
 * calling thread, and how the adapter binds a group row and a promo row.
 */
package download.player.mp3.music.ui.search.viewmodel;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.config.AppConfig;
import app.database.FakeMusicDao;
import download.player.mp3.music.adapter.SearchListAdapter;
import download.player.mp3.music.adapter.SongListAdapter;
import download.player.mp3.music.bean.AlbumInfo;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SearchListInfo;
import download.player.mp3.music.bean.SingerInfo;
import download.player.mp3.music.databinding.ItemSearchListLayoutBinding;
import download.player.mp3.music.databinding.ItemSearchListLayoutBindingImpl;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import play.music.songs.dl.R;

import static app.database.FakeMusicDao.librarySong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Local search (J27): results grouped as songs, artists, albums and folders, and how a group is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchViewModelTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * hello and skylark share the /m/pop folder and skyfall sits in /m/skyline, so the empty key
     * finds two folders. The key "sky" matches the titles Skyfall and Skylark, and only the
     * /m/skyline folder, which gives "songs 2, folders 1".
     */
    private final MusicInfo hello = librarySong(1, "Hello", "Adele", "25", "/m/pop/hello.mp3", "295000");
    private final MusicInfo skyfall = librarySong(2, "Skyfall", "Adele", "Skyfall", "/m/skyline/skyfall.mp3", "286000");
    private final MusicInfo skylark = librarySong(3, "Skylark", "Aretha", "Skylark", "/m/pop/skylark.mp3", "180000");
    private SearchViewModel viewModel;
    /**
     * This is volatile because the DAO writes it on whatever thread runs the query, and the test
     * thread reads it afterwards.
     */
    private volatile Thread queried;

    @Before
    public void setUp() {
        // Only the three reads the search needs are overridden. The fake is installed before the
        // view-model is made, and tearDown uninstalls it so it cannot carry over into the next
        // test.
        new FakeMusicDao() {
            @Override public List<MusicInfo> getAllMusic() {
                queried = Thread.currentThread();
                // A fresh mutable list is returned on every call, so each of the several searches
                // in one test starts from the same three songs.
                return new ArrayList<>(Arrays.asList(hello, skyfall, skylark));
            }
            @Override public List<SingerInfo> getAllSingers() { return new ArrayList<>(Collections.singletonList(new SingerInfo())); }
            @Override public List<AlbumInfo> getAllAlbums() { return new ArrayList<>(Collections.singletonList(new AlbumInfo())); }
        }.install();
        viewModel = new SearchViewModel();
        viewModel.setContext(app);
    }

    @After
    public void tearDown() {
        FakeMusicDao.uninstall();
    }

    /**
     * Runs one search and reduces each group to its name and item count, so a whole result can be
     * compared with a single assertEquals.
     */
    private List<String> groups(String key) {
        viewModel.search(key);
        // This runs the DAO's pending work so the LiveData holds the result before it is read.
        // Without it, getValue could still be null.
        FakeMusicDao.idle();
        List<String> groups = new ArrayList<>();
        for (SearchListInfo group : viewModel.listMutableLiveData.getValue()) {
            groups.add(group.getName() + " " + group.getList().size());
        }
        return groups;
    }

    @Test
    public void emptyKeyShowsEverythingAndAKeyOnlyTheGroupsItMatches() {
        // The empty key lists every song, the single singer and album, and both folders, in the
        // order songs, artists, albums, folders.
        assertEquals(Arrays.asList(app.getString(R.string.songs) + " 3", app.getString(R.string.artists) + " 1",
                app.getString(R.string.albums) + " 1", app.getString(R.string.folders) + " 2"), groups(""));
        // Groups with no match are left out entirely rather than shown with a count of 0.
        assertEquals(Arrays.asList(app.getString(R.string.songs) + " 2", app.getString(R.string.folders) + " 1"), groups("sky"));
        // A key that matches nothing posts an empty list rather than null, since the loop in
        // groups would fail on null.
        assertTrue(groups("zzz").isEmpty());
    }

    @Test
    public void theLibraryIsSearchedOffTheCallingThread() throws Exception {
        // Clearing the io scheduler handler makes Schedulers.io() use real background threads
        // again for this test.
        RxJavaPlugins.setIoSchedulerHandler(null);   // a real io thread, not FakeMusicDao's trampoline
        viewModel.search("sky");
        // Polls up to 200 times at 10 ms, about two seconds, and idles each time so the result
        // posted back from the io thread gets delivered.
        for (int i = 0; i < 200 && viewModel.listMutableLiveData.getValue() == null; i++) {
            Thread.sleep(10);
            FakeMusicDao.idle();
        }
        assertEquals(2, viewModel.listMutableLiveData.getValue().size());
        // queried was set by getAllMusic on the thread that ran it, so it differs from the test
        // thread only if the query left the caller.
        assertNotSame(Thread.currentThread(), queried);
    }

    @Test
    public void aGroupRowListsItsItemsAndAPromoRowReportsItsClick() {
        SearchListAdapter adapter = new SearchListAdapter();
        List<SearchListInfo> clicked = new ArrayList<>();
        // The listener collects every SearchListInfo whose promo area is clicked.
        adapter.setAdViewClickListener(clicked::add);
        SearchListInfo songs = new SearchListInfo(app.getString(R.string.songs), Collections.singletonList(skyfall));
        // A promo row is a group with an empty name and no items, marked only by its ad id.
        SearchListInfo promo = new SearchListInfo("", new ArrayList<>());
        promo.setAdId(AppConfig.promoAdId);
        adapter.setNewData(new ArrayList<>(Arrays.asList(songs, promo)));
        // each row gets the binding the mapper would make (its layout tag is a hidden string)
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // The binding wraps row.itemView, so its views are the same ones the adapter fills in
        // onBindViewHolder.
        ItemSearchListLayoutBinding binding = new ItemSearchListLayoutBindingImpl(null, row.itemView);

        // Position 0 is the songs group. It shows its title and info layout, and its nested list
        // gets a SongListAdapter holding the group's songs.
        adapter.onBindViewHolder(row, 0);
        assertEquals(app.getString(R.string.songs), binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.searchInfoLayout.getVisibility());
        SongListAdapter songRows = (SongListAdapter) binding.list.getAdapter();
        assertEquals(Collections.singletonList(skyfall), songRows.getData());

        // Rebinding the same holder to the promo row must hide the info layout again. A click on
        // the ad layout then reports that row.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, binding.searchInfoLayout.getVisibility());
        binding.searchAdLayout.performClick();
        assertEquals(Collections.singletonList(promo), clicked);
    }
}
