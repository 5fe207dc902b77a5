/*
 * Tests how MusicApplication fetches and applies the remote configuration, using the static
 * MusicApplication.config and adsEnabled that tearDown restores. The first test saves a config and
 * lets fetchConfig apply it before ending in an exception from Retrofit's baseUrl. The second
 * drives applyConfig across the ov and level thresholds.
 */
package app.config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.MusicApplication;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The remote configuration (J02) as the start fetches it (MusicApplication.onCreate, fetchConfig). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class ConfigStoreTest {

    /**
     * The application Robolectric created, cast so fetchConfig and applyConfig run on that
     * instance.
     */
    private final MusicApplication app = (MusicApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        MusicApplication.config = new download.player.mp3.music.constants.Config();
        MusicApplication.adsEnabled = true;
    }

    @Test
    public void fetchAppliesTheSavedConfigThenStopsAtTheHiddenBaseUrl() {
        download.player.mp3.music.constants.Config saved = new download.player.mp3.music.constants.Config();
        saved.version = "9.0";
        saved.showAd = true;
        saved.openDownload = false;
        ConfigStore.saveConfig(saved);

        // The exception is recognised by the Retrofit frame in its stack trace, not by its
        // message. The asserts below show the saved config was already applied before that network
        // step.
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, app::fetchConfig);
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e -> e.getClassName().equals("retrofit2.Retrofit$Builder")
                && e.getMethodName().equals("baseUrl")));
        assertEquals("9.0", MusicApplication.config.version);
        assertTrue(MusicApplication.config.showAd);
        assertFalse(MusicApplication.config.openDownload);
    }

    @Test
    public void regionCheckRunsFromConfigVersion110() {
        download.player.mp3.music.constants.Config config = new download.player.mp3.music.constants.Config();
        config.specialcountry = "us,gb";
        MusicApplication.adsEnabled = false;
        // 109 is just below the threshold, so adsEnabled keeps the false set above.
        config.ov = 109;
        app.applyConfig(config);
        assertFalse(MusicApplication.adsEnabled);   // older configs leave it alone

        config.ov = 110;
        config.level = 0;
        app.applyConfig(config);
        assertFalse(MusicApplication.adsEnabled);   // no region signal checked

        config.level = 1;
        app.applyConfig(config);
        assertTrue(MusicApplication.adsEnabled);    // the network country is unknown: its service name is hidden
    }
}
