/*
 * Robolectric tests of DownloadManager with the real FileDownloader engine. One test queues tracks
 * through addToQueue; the other calls the manager's DownloadListener directly with a task built by
 * hand. DownloadManager keeps its singleton, saved list and task map in statics. freshManager
 * clears them and sets the engine up before each test, and stopTasks pauses all tasks and resets
 * the AppConfig counters the listener changes.
 */
package app.download.notify;

import android.app.Application;
import android.os.Looper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.bean.MusicDownBean;

import app.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Download a track (J29): a track handed to DownloadManager (SearchOnLineMusicActivity.doDownloadMusic, MusicPlayActivity) and its download task's events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class DownloadManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshManager() {
        DownloadManager.instance = null;
        DownloadManager.savedList.clear();
        DownloadManager.taskMap.clear();
        FileDownloader.setup(app);   // MusicApplication.onCreate:251, after its stop at the Flurry key
    }

    @After
    public void stopTasks() {
        FileDownloader.getImpl().pauseAll();
        AppConfig.downloadActive = false;
        AppConfig.rewardPopRemaining = 0;
    }

    private static MusicDownBean track(String url) {
        MusicDownBean bean = new MusicDownBean();
        // A slash in the title and a backslash in the artist exercise how the file name is
        // cleaned.
        bean.title = "AC/DC";
        bean.artistName = "Back\\In";
        bean.downloadUrl = url;
        return bean;
    }

    @Test
    public void queuedTrackIsListedAndHandedToTheDownloadService() throws InterruptedException {
        DownloadManager manager = DownloadManager.getInstance();
        assertEquals(0, manager.addToQueue(app, track("")));   // no URL: nothing queued
        assertTrue(DownloadManager.taskMap.isEmpty());

        MusicDownBean bean = track("http://127.0.0.1:9/track.mp3");   // loopback: no network
        // Lets Robolectric bind the engine's real service for this test only; the finally block
        // clears it so other tests keep the default.
        System.setProperty("robolectric.bindRealServices", "true");
        int id;
        try {
            id = manager.addToQueue(app, bean);
            // Polls up to 250 times at 20 ms, about 5 s, idling the main looper each time so the
            // bind callback is delivered.
            for (int i = 0; i < 250 && !FileDownloader.getImpl().isServiceConnected(); i++) {
                Thread.sleep(20);   // the engine binds its service from its launcher thread
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
        assertSame(bean, DownloadManager.taskMap.get(id));
        assertEquals(1, manager.getReversedSavedList().size());
        // addToQueue fills in location and fileName on the bean it was given.
        assertEquals(manager.getDownloadDir(), bean.location);
        assertTrue(bean.fileName, bean.fileName.startsWith("AC_DC") && bean.fileName.contains("Back_In"));   // no path separators
        // The toast is the title followed by the add_queue string.
        assertEquals("AC/DC" + app.getString(R.string.add_queue), ShadowToast.getTextOfLatestToast());
        assertTrue(FileDownloader.getImpl().isServiceConnected());   // the engine's service (manifest) took the task
    }

    @Test
    public void taskEventsUpdateTheTrackAndTheSavedList() {
        DownloadManager manager = DownloadManager.getInstance();
        MusicDownBean bean = track("http://example.invalid/a.mp3");
        // Builds the task the way the listener will look it up: the bean as its tag, and the same
        // bean in taskMap under the task id.
        BaseDownloadTask task = FileDownloader.getImpl().create(bean.downloadUrl).setPath(manager.getDownloadDir() + "/a").setTag(bean);
        DownloadManager.taskMap.put(task.getId(), bean);
        DownloadManager.DownloadListener listener = manager.new DownloadListener(new FileDownloadNotificationHelper<>());

        // 50 of 200 bytes gives 25 percent, and downloadStats becomes 1.
        listener.progress(task, 50, 200);
        assertEquals(1, bean.downloadStats);
        assertEquals(25, bean.progress);
        assertEquals(50, bean.soFarBytes);
        // Past about 21.47 million bytes, a byte count times 100 exceeds int range. This case
        // checks that 30,000,000 of 60,000,000 still comes out as 50.
        listener.progress(task, 30_000_000, 60_000_000);   // past 21 MB
        assertEquals(50, bean.progress);
        // A total of -1 gives 0, not a negative value or a division error.
        listener.progress(task, 4096, -1);   // no content length
        assertEquals(0, bean.progress);

        // An error stores the bean in the saved list with downloadStats 3.
        listener.error(task, new IOException("offline"));
        List<MusicDownBean> saved = DownloadManager.loadSavedBeans();
        assertEquals(1, saved.size());
        assertEquals(3, saved.get(0).downloadStats);

        AppConfig.downloadActive = true;
        // Sets the flags that completion is expected to change: downloadActive is cleared and the
        // count of free downloads drops from 3 to 2.
        AppConfig.rewardPopRemaining = 3;
        listener.completed(task);   // Android 10+: the MediaStore copy fails on its hidden volume name, the task still finishes
        // Completion sets downloadStats 2 on the bean and on its saved copy.
        assertEquals(2, bean.downloadStats);
        assertEquals(2, DownloadManager.loadSavedBeans().get(0).downloadStats);
        assertFalse(AppConfig.downloadActive);
        assertEquals(2, AppConfig.rewardPopRemaining);
    }
}
