package download.player.mp3.music.ui.main.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Update prompt (J34): the prompt's button (MainActivity.showUpdateDialog → gotoGoogePlayStore). The prompt itself needs a
 * MainActivity, which cannot be built (its fields open the database, whose name is hidden), and a remote
 * config newer than the app, which never arrives (its base URL is hidden).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdatePromptTest {

    @Test
    public void storeLinkNeedsAPackageAndFindsNoStoreApp() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainActivity.gotoGoogePlayStore(screen, "");
        assertNull(shadowOf(screen).getNextStartedActivity());

        MainActivity.gotoGoogePlayStore(screen, "play.music.songs.dl");
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("play.music.songs.dl"));
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // as on a device: no app answers the hidden store action, nor the hidden fallback; nothing opens, nothing crashes
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity.gotoGoogePlayStore(screen, "play.music.songs.dl");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
