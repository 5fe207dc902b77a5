/*
 * Robolectric tests of PlayListViewModel and of the PlayListFragment tab, over a FakeMusicDao. The
 * fake holds two playlists (5 "Road trip" and 9 "Gym") and three favourites, treats song 42 as
 * already in list 5, and records add and delete calls in calls. setUp makes computation-scheduler
 * work run on the calling thread and gives the view-model the application context for its strings
 * and toasts. The last test switches to a real io scheduler and a fragment wired by hand, and
 * checks that destroying the tab while rows are still arriving leaves no undelivered RxJava error.
 */
package download.player.mp3.music.ui.playlist.viewmodel;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.hwangjr.rxbus.RxBus;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.database.FakeMusicDao;
import download.player.mp3.music.bean.PlayListInfo;
import download.player.mp3.music.databinding.FragmentPlayListLayoutBindingImpl;
import download.player.mp3.music.ui.playlist.PlayListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * The Playlists tab's lists (J17), and the tab adding them row by row; a song already in a list (J19) and deleting a
 * playlist (J21). The add dialog: PlayListDialogsTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayListViewModelTest {

    /**
     * Log of addToPlaylist and deletePlayList calls, in the order they reach the fake.
     */
    private final List<String> calls = new ArrayList<>();
    private PlayListViewModel viewModel;

    @Before
    public void setUp() {
        new FakeMusicDao() {
            @Override public List<PlayListInfo> getPlayLists() { return new ArrayList<>(Arrays.asList(list(5, "Road trip"), list(9, "Gym"))); }
            @Override public int getFavouriteCount() { return 3; }
            @Override public boolean isInPlaylist(int listId, int musicId) { return listId == 5 && musicId == 42; }
            @Override public void addToPlaylist(int listId, int musicId) { calls.add("add " + musicId + " to " + listId); }
            @Override public void deletePlayList(int listId) { calls.add("delete " + listId); }
        }.install();
        // Computation-scheduler work runs at once on the calling thread, so results are ready when
        // the call returns.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        viewModel = new PlayListViewModel();
        viewModel.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        FakeMusicDao.uninstall();
    }

    private static PlayListInfo list(int id, String name) {
        PlayListInfo list = new PlayListInfo();
        list.setId(id);
        list.setName(name);
        return list;
    }

    private static List<Integer> ids(List<PlayListInfo> lists) {
        List<Integer> ids = new ArrayList<>();
        for (PlayListInfo list : lists) {
            ids.add(list.getId());
        }
        return ids;
    }

    @Test
    public void tabShowsFavouritesBeforeOwnLists() {
        viewModel.loadDiyPlayList();
        FakeMusicDao.idle();
        List<PlayListInfo> tab = viewModel.diyPlayLiveData.getValue();
        // The favourites row, id -3, comes first, followed by the playlists in the DAO's order.
        assertEquals(Arrays.asList(-3, 5, 9), ids(tab));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.favourite), tab.get(0).getName());
        // The favourites row takes its name from the favourite string and its count from
        // getFavouriteCount's 3.
        assertEquals(3, tab.get(0).getCount());
    }

    @Test
    public void songAlreadyInTheListIsNotAddedAgainAndDeleteRemovesThatList() {
        // Song 42 is already in list 5, so the view-model shows the fail toast.
        viewModel.addToPlaylist(5, 42);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fail), ShadowToast.getTextOfLatestToast());
        viewModel.deletePlayListById(9);   // the delete dialog's OK (PlayListFragment)
        // The log holds only the delete, which also proves the add of song 42 never reached
        // addToPlaylist.
        assertEquals(Arrays.asList("delete 9"), calls);
    }

    @Test
    public void leavingTheTabWhileItsListsAreStillBeingAddedRaisesNoError() throws Exception {
        List<Throwable> undelivered = new ArrayList<>();
        // Errors RxJava cannot deliver to a subscriber go into this list instead of to the default
        // handler.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        // A null handler removes the io override, so the rows come from a real background thread.
        RxJavaPlugins.setIoSchedulerHandler(null);   // the rows come from a real io thread, 40 ms apart
        PlayListFragment tab = new PlayListFragment();
        tab.viewModel = viewModel;
        tab.binding = new FragmentPlayListLayoutBindingImpl(null, LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme)).inflate(R.layout.fragment_play_list_layout, null));
        // initView joins the list, then stops at its popup: a fragment the app has not attached has no inflater
        assertThrows(IllegalStateException.class, () -> tab.initView(null));
        RxBus.get().unregister(tab);
        ((LifecycleRegistry) tab.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
        List<PlayListInfo> lists = new ArrayList<>();
        // At 40 ms a row, 50 rows take about 2 s, far longer than the 100 ms before the tab is
        // destroyed, so destruction lands mid-stream.
        for (int i = 0; i < 50; i++) {
            lists.add(list(i, "List " + i));
        }
        // Setting the list on the LiveData that initView joined starts the row-by-row adding.
        viewModel.diyPlayLiveData.setValue(lists);
        Thread.sleep(100);
        // The second pause gives the io thread time to emit again after destruction, which is when
        // an undisposed stream would fail.
        tab.onDestroy();
        Thread.sleep(100);
        assertEquals(Collections.emptyList(), undelivered);
    }
}
