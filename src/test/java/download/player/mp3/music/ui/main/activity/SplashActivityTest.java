/*
 * Confirms that the package's launch intent points at SplashActivity. It then checks that creating
 * the activity with that intent throws IllegalArgumentException from DataBinderMapperImpl, with
 * the layout tag as the message.
 */
package download.player.mp3.music.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import download.player.mp3.music.DataBinderMapperImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** Splash (J03): the launcher opens the splash screen, whose data-bound layout the mapper refuses: its tag is compared with a hidden string. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashActivityTest {

    @Test
    public void launcherOpensSplashWhichStopsAtItsLayoutTag() {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the package's main launcher activity from the
        // manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(SplashActivity.class, launch).setup());
        assertEquals("layout/activity_splash_actrivity_0", stop.getMessage());
        // Frame 0 is where the exception was thrown, so the mapper itself threw it.
        assertEquals(DataBinderMapperImpl.class.getName(), stop.getStackTrace()[0].getClassName());
    }
}
