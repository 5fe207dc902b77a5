/*
 * Checks that ReferrerBannerLayout is GONE as soon as it is built. This holds with the default
 * config and also with a config parsed by Gson that holds one valid item under the group "banner".
 * tearDown puts back a fresh Config so the parsed one cannot reach other tests.
 */
package download.player.mp3.music.widget;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import download.player.mp3.music.MusicApplication;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;

/**
 * Cross-promotion (J38): the promotion banner hides itself: without a remote config (its fetch stops at the hidden base URL)
 * and with one, as its group of promoted apps is looked up under a hidden key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReferrerTest {

    @After
    public void tearDown() {
        MusicApplication.config = new download.player.mp3.music.constants.Config();
    }

    @Test
    public void bannerHidesWithoutAGroupUnderItsHiddenKey() {
        // A themed wrapper gives the layout the app theme's attributes when it is constructed.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertEquals(View.GONE, new ReferrerBannerLayout(context).getVisibility());

        MusicApplication.config = new Gson().fromJson("{\"referrer\":{\"general\":{\"banner\":{\"items\":["
                + "{\"title\":\"App\",\"pkg\":\"com.example.app\",\"webappurl\":\"https://example.com/app\"}]}}}}",
                download.player.mp3.music.constants.Config.class);
        // This confirms the parsed "banner" group has a valid item, so the banner staying hidden
        // does not come from a bad item.
        assertEquals(1, MusicApplication.config.getUseReferrer().getGeneral("banner").getValidItems().size());
        assertEquals(View.GONE, new ReferrerBannerLayout(context).getVisibility());
    }
}
