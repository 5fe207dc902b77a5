/*
 * Checks when RatingDialog's static show methods record a prompt, using the counters AppSettings
 * keeps in SPUtils under AppSettings.storeName. The store is cleared before and after each test so
 * counts never leak between tests. A dialog that is actually shown stops at its layout lookup on
 * the next looper run, so the shown case is detected by that exception. The last test drives a
 * dialog built through DialogHost.
 */
package download.player.mp3.music.dialog;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;

import app.analytics.AppSettings;

import download.player.mp3.music.databinding.DialogRatingLayoutBinding;
import download.player.mp3.music.databinding.DialogRatingLayoutBindingImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The rating prompt (J33): after a download, on leaving the theme/equalizer screens, after tab switches or ten minutes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RatingDialogTest {

    @Before
    @After
    public void freshStore() {
        // Annotated both @Before and @After, so every test starts and ends with an empty store.
        SPUtils.getInstance(AppSettings.storeName).clear();
    }

    @Test
    public void downloadPromptIsShownAtMostThreeTimes() {
        FragmentManager manager = DialogHost.screen().getSupportFragmentManager();
        // Four calls on one manager; the count goes 1, 2, 3 and stays 3 on the fourth, so the
        // limit is three. The count is updated synchronously while the show transactions wait for
        // the looper.
        for (int expected : new int[]{1, 2, 3, 3}) {
            RatingDialog.showDownloadRatingDialog(manager);
            assertEquals(expected, AppSettings.getDownloadRatingCount());
        }
        // shown: BaseDialog.onCreateView stops at the dialog's hidden layout tag (DataBinderMapperImpl)
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, DialogHost::idle);
        assertEquals("layout/dialog_rating_layout_0", stop.getMessage());
    }

    @Test
    public void promptIsSkippedAfterThreeAndStopsAtItsSharedCounterKey() {
        FragmentManager manager = DialogHost.screen().getSupportFragmentManager();
        // A count of 3 means the prompt has already been asked three times.
        AppSettings.setRatingCount(3);
        // True lets the caller go ahead with back; executing pending transactions and finding no
        // fragments shows nothing was queued.
        assertTrue(RatingDialog.showRatingDialog(manager));   // asked three times already: back goes on
        manager.executePendingTransactions();
        assertTrue(manager.getFragments().isEmpty());

        // Clearing the store resets the count to zero, so the show path is taken this time.
        SPUtils.getInstance(AppSettings.storeName).clear();
        // shown, then the time (a long) and the count (an int) are saved under one hidden key
        ClassCastException stop = assertThrows(ClassCastException.class, () -> RatingDialog.showRatingDialog(manager));
        // The first AppSettings frame in the trace pins the exception to getRatingCount rather
        // than to some other settings read.
        assertEquals("getRatingCount", Arrays.stream(stop.getStackTrace())
                .filter(e -> e.getClassName().equals(AppSettings.class.getName())).findFirst().get().getMethodName());
    }

    @Test
    public void submitNeedsStarsAndAStarStopsAtItsHiddenColour() throws Exception {
        FragmentActivity screen = DialogHost.screen();
        RatingDialog dialog = new RatingDialog();
        DialogRatingLayoutBinding binding = DialogHost.open(screen, dialog, DialogRatingLayoutBindingImpl.class);
        // Submit with no stars leaves the app unrated and the dialog open.
        DialogHost.click(binding.submitText);   // no stars yet: nothing happens
        assertFalse(AppSettings.isRated());
        assertTrue(dialog.isAdded());
        assertThrows(StringIndexOutOfBoundsException.class,   // Color.parseColor of a hidden colour
                () -> binding.ratingBar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1000, 10, 0)));
        // The close image dismisses the dialog without rating.
        DialogHost.click(binding.closeImage);
        assertFalse(dialog.isAdded());
    }
}
