/*
 * Checks the saved download list across a simulated restart. Tasks are saved, then the
 * DownloadManager singleton and its static collections are cleared, and getInstance reads them
 * back from storage. getReversedSavedList puts the newest first. Removing one task and saving
 * getSavedBeans makes the delete persist. The screen and its adapter are then shown to fail on
 * construction with the exceptions asserted.
 */
package download.player.mp3.music.ui.downloader;

import app.download.notify.DownloadManager;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.adapter.DownloadTaskAdapter;
import download.player.mp3.music.bean.MusicDownBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** The download list (J30, drawer → Downloads): the saved tasks, newest first, and a delete that is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class DownloadTaskListActivityTest {

    /**
     * Every task has downloadStats 2 and a URL made from its title, so the tasks differ only by
     * title.
     */
    private static MusicDownBean task(String title) {
        MusicDownBean bean = new MusicDownBean();
        bean.title = title;
        bean.downloadUrl = "http://example.invalid/" + title;
        bean.downloadStats = 2;
        return bean;
    }

    /**
     * Reduces beans to their titles, so order can be compared as a list of plain strings.
     */
    private static List<String> titles(List<MusicDownBean> beans) {
        List<String> titles = new ArrayList<>();
        for (MusicDownBean bean : beans) {
            titles.add(bean.title);
        }
        return titles;
    }

    @Test
    public void savedTasksAreListedNewestFirstAndADeleteIsKeptButTheScreenStopsAtHiddenStrings() {
        // Saved in the order first, second, third; this is the order that loadSavedBeans returns
        // and that the reversed list turns round.
        DownloadManager.saveBeans(Arrays.asList(task("first"), task("second"), task("third")));   // an earlier session
        // Clearing the instance and both static collections makes getInstance start as it would at
        // a fresh launch, so the tasks can only come from storage.
        DownloadManager.instance = null;
        DownloadManager.savedList.clear();
        DownloadManager.taskMap.clear();
        DownloadManager manager = DownloadManager.getInstance();   // the next start reads them back

        List<MusicDownBean> shown = manager.getReversedSavedList();   // what initView hands the adapter
        assertEquals(Arrays.asList("third", "second", "first"), titles(shown));

        // Index 1 of the reversed list is "second".
        manager.removeTask(shown.get(1));   // the delete dialog's OK (onDeleteTask)
        // Writing getSavedBeans back makes the removal last; loadSavedBeans then reads from
        // storage again.
        DownloadManager.saveBeans(manager.getSavedBeans());
        // Storage keeps oldest first, so the two remaining tasks read back as first, third.
        assertEquals(Arrays.asList("first", "third"), titles(DownloadManager.loadSavedBeans()));

        // the screen: its layout tag is checked against a hidden string (DataBinderMapperImpl), its rows' colours are Color.parseColor of hidden strings
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(DownloadTaskListActivity.class).setup());
        assertEquals("layout/activity_download_task_list_0", stop.getMessage());
        // Building the adapter on its own also fails, without the activity.
        assertThrows(StringIndexOutOfBoundsException.class, DownloadTaskAdapter::new);
    }
}
