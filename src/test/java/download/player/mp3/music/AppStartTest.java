/*
 * Checks the real application start under Robolectric with real service binding switched on.
 * StartedApplication clears the settings store, runs MusicApplication.onCreate, and keeps the
 * exception that ends it so the test setup does not fail. The tests then pump the main looper
 * until the player service has connected and both ready flags are true. tearDown clears the store
 * and resets the static ready flags so each test starts from the same state.
 */
package download.player.mp3.music;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics.AppSettings;
import app.analytics.EventLogger;
import app.config.AppConfig;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * App start (J01): the manifest's MusicApplication starts as on a device until its hidden Flurry key; the
 * player service it binds connects (J39, playing: PlaybackManagerTest) and restores the repeat mode (J12).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class AppStartTest {

    /** MusicApplication run as it is; keeps what stops its onCreate. Also the host of screen tests. */
    public static class StartedApplication extends MusicApplication {
        /**
         * Null when onCreate returned normally; the first test expects an IllegalArgumentException
         * thrown from com.flurry code.
         */
        public Throwable stop;

        @Override
        public void onCreate() {
            SPUtils.getInstance(AppSettings.storeName).clear();   // a fresh install (the store object outlives a test)
            // Robolectric binds the app's real services only while this property is set; clearing
            // it in finally limits that to this onCreate.
            System.setProperty("robolectric.bindRealServices", "true");
            try {
                super.onCreate();
            } catch (Throwable t) {
                stop = t;
            } finally {
                System.clearProperty("robolectric.bindRealServices");
            }
        }
    }

    private final StartedApplication app = (StartedApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        SPUtils.getInstance(AppSettings.storeName).clear();
        // The ready flags are static, so they are reset to let the next test's connect loop wait
        // for fresh values.
        MusicApplication.playerReady.setValue(false);
        MusicApplication.sessionReady.setValue(false);
    }

    @Test
    public void startBindsThePlayerThenStopsAtTheFlurryKey() throws Exception {
        assertTrue(app.stop instanceof IllegalArgumentException);
        assertTrue(Arrays.stream(app.stop.getStackTrace()).anyMatch(e -> e.getClassName().startsWith("com.flurry.")));
        // getInstance was already set before onCreate stopped, so it returns this application.
        assertSame(app, MusicApplication.getInstance());
        connect();   // the player service connects: listener, repeat state restored, player then session ready
        assertTrue(MusicApplication.playerReady.getValue());
        assertTrue(MusicApplication.sessionReady.getValue());
        assertEquals(2, AppConfig.loopMode);   // nothing saved: the player's looping in-order mode
        assertNotNull(EventLogger.firebaseAnalytics);   // analytics (J36): Firebase is set up before the stop, Flurry never
    }

    @Test
    public void aSavedRepeatModeStopsTheNextConnectionBeforeItsRestore() throws Exception {
        // First let the binding made by onCreate connect; then save repeat one and bind again with
        // real services.
        connect();
        AppSettings.setLoopMode(3);   // what the now-playing screen saves for "repeat one"
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            app.initPlayer();
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
        // equalizerEnabled (a boolean) and loopMode share one hidden key: MusicApplication.onConnected, getEqualizerEnabled
        ClassCastException stop = assertThrows(ClassCastException.class, AppStartTest::idle);
        // The first AppSettings frame on the stack names the failing method, which ties the bad
        // cast to the equalizer read rather than to the loop-mode read.
        assertEquals("getEqualizerEnabled", Arrays.stream(stop.getStackTrace())
                .filter(e -> e.getClassName().equals(AppSettings.class.getName())).findFirst().get().getMethodName());
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about five seconds, running the main looper each
     * time until sessionReady is true. It returns either way, so the caller's assertions decide
     * the outcome.
     */
    private static void connect() throws InterruptedException {
        idle();
        for (int i = 0; i < 250 && !MusicApplication.sessionReady.getValue(); i++) {
            Thread.sleep(20);   // sessionReady follows playerReady after a 500 ms timer
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
