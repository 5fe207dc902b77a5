package app.analytics;

import download.player.mp3.music.AppStartTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;

/**
 * Analytics: MusicApplication.onCreate:235 sets up Firebase before the start stops at Flurry's hidden key
 * (:247), so Flurry is never built; every event name is hidden. Events are sent from every job's path and
 * must never disturb it, whether Firebase is set up or not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class EventLoggerTest {

    @After
    public void restore() {
        EventLogger.initFirebase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eventsNeverDisturbTheJobThatSendsThem() {
        assertNotNull(EventLogger.firebaseAnalytics);
        send();
        EventLogger.firebaseAnalytics = null;   // an event sent before the start reached Firebase
        send();
    }

    private static void send() {
        EventLogger.logDownloadStart();
        EventLogger.logEventWithValue("key", "value");
        EventLogger.logPrefixedEventWithThreeParams("source", "title", "artist");
        EventLogger.logEventWithFallback("", "param");
        EventLogger.logRatingSubmit("4.0");
    }
}
