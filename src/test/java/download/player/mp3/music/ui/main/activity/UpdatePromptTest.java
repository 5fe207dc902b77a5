/*
 * Drives MainActivity.showUpdateDialog directly, on an activity that is constructed but never
 * created, with FakeMusicDao installed before construction. The prompt helper writes the remote
 * version and force flag into the static MusicApplication.config, clears ShadowDialog, and returns
 * the latest dialog, or null if none was shown. tearDown puts a new Config in place, so values set
 * by one test do not reach another.
 */
package download.player.mp3.music.ui.main.activity;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.database.FakeMusicDao;
import download.player.mp3.music.MusicApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Update prompt (J34): MainActivity.showUpdateDialog compares the remote version with the app's (1.0 in the
 * manifest). The main screen stops earlier (its fields open the database, whose name is hidden, and its layout
 * tag is hidden), so the screen is built over FakeMusicDao and not created; the remote config that would bring
 * the version never arrives (its base URL is hidden), so the test sets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdatePromptTest {

    /**
     * Built fresh in setUp for each test and shared with the prompt helper.
     */
    private MainActivity screen;

    @Before
    public void setUp() {
        // Installed before construction, so the screen's fields use the fake DAO instead of
        // opening the database.
        new FakeMusicDao().install();
        screen = Robolectric.buildActivity(MainActivity.class).get();
    }

    @After
    public void tearDown() {
        MusicApplication.config = new download.player.mp3.music.constants.Config();
        FakeMusicDao.uninstall();
    }

    private MaterialDialog prompt(String remoteVersion, boolean force) {
        MusicApplication.config.version = remoteVersion;
        MusicApplication.config.force = force;
        // Without the reset, getLatestDialog could return a dialog from the previous call, and the
        // "0.9" case could not come back null.
        ShadowDialog.reset();
        screen.showUpdateDialog();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerRemoteVersionPromptsAndLeadsToTheStoreAnOlderOneDoesNot() {
        MaterialDialog optional = prompt("1.1", false);
        assertTrue(optional.isShowing());
        // An optional update keeps the negative button visible.
        assertEquals(View.VISIBLE, optional.getActionButton(DialogAction.NEGATIVE).getVisibility());
        // The positive button must start the store page for this package, in a new task.
        optional.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertTrue(store.getDataString().endsWith("play.music.songs.dl"));
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With force set, the negative button is GONE, so only the positive action is offered.
        assertEquals(View.GONE, prompt("1.1", true).getActionButton(DialogAction.NEGATIVE).getVisibility());
        // 0.9 is older than the app's 1.0, so no dialog is shown and the result is null.
        assertNull(prompt("0.9", false));
    }

    @Test
    public void versionsCompareByTheirNumbers() {
        // Changes the installed version to "1.9" through the shadow package manager, without
        // rebuilding the screen.
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).versionName = "1.9";
        // Versions compare number by number: 10 is greater than 9, so 1.10 is newer, although as
        // text "1.10" sorts before "1.9".
        assertTrue(prompt("1.10", false).isShowing());
        // 1.8 is older than 1.9, so no dialog is shown.
        assertNull(prompt("1.8", false));
    }
}
