/*
 * SleepTimerManager is one process-wide instance, so each test cancels or resets it at the start
 * or end to keep state from crossing tests. Clicking an option sets the manager's selection and
 * start time. The dialog's countdown text refreshes as the main looper's clock is moved forward
 * with idleFor. Opening a new dialog on a new screen checks that it reads the running timer back
 * from the manager instead of resetting it.
 */
package download.player.mp3.music.dialog;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import download.player.mp3.music.databinding.DialogSleepTimerLayoutBinding;
import download.player.mp3.music.databinding.DialogSleepTimerLayoutBindingImpl;

import mp3.app.common.lib.playback.timer.SleepTimerManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sleep timer dialog (J15): its options drive the SleepTimerManager and show its countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SleepTimerDialogTest {

    @Test
    public void optionsSetTheTimerAndTheDialogShowsItsCountdown() throws Exception {
        SleepTimerManager timer = SleepTimerManager.getInstance();
        // Cancels first so a timer left running by another test is not shown.
        timer.cancel();
        SleepTimerDialog dialog = new SleepTimerDialog();
        DialogSleepTimerLayoutBinding binding = DialogHost.open(DialogHost.screen(), dialog, DialogSleepTimerLayoutBindingImpl.class);
        // With no timer running, the check mark on the off row is visible.
        assertEquals(View.VISIBLE, binding.timerOffImage.getVisibility());

        DialogHost.click(binding.thirtyMinuteLayout);
        // Moves the paused main looper's clock forward one minute, running the countdown ticks due
        // in it.
        idleFor(60 * 1000);
        // The thirty-minute option is index 2 in the manager.
        assertEquals(2, timer.getSelectedIndex());
        assertEquals(View.GONE, binding.timerOffImage.getVisibility());
        assertEquals(View.VISIBLE, binding.thirtyMinuteImage.getVisibility());
        // 30 minutes less about one elapsed minute shows as "29:" followed by the seconds.
        assertTrue(binding.thirtySurplusMinuteText.getText().toString().startsWith("29:"));
        // Clicking the checkbox toggles it, and the manager's full-song flag follows it.
        binding.fullSongCheckBox.performClick();
        assertTrue(timer.isFullSong());
        // Dismissing does not stop the timer; it keeps counting for the reopened dialog.
        dialog.dismiss();

        DialogSleepTimerLayoutBinding reopened = DialogHost.open(DialogHost.screen(), new SleepTimerDialog(), DialogSleepTimerLayoutBindingImpl.class);
        idleFor(60 * 1000);
        assertEquals(View.VISIBLE, reopened.thirtySurplusMinuteText.getVisibility());
        // One more minute elapsed: 30 - 2 leaves "28:" followed by the seconds.
        assertTrue(reopened.thirtySurplusMinuteText.getText().toString().startsWith("28:"));
        assertTrue(reopened.fullSongCheckBox.isChecked());

        DialogHost.click(reopened.timerOffLayout);
        // The off row sets the selection to -1 and hides the countdown.
        assertEquals(-1, timer.getSelectedIndex());
        assertEquals(View.VISIBLE, reopened.timerOffImage.getVisibility());
        assertEquals(View.GONE, reopened.thirtySurplusMinuteText.getVisibility());
        // The full-song flag is put back because the singleton outlives this test.
        timer.setFullSong(false);
    }

    @Test
    public void openingTheDialogLeavesARunningCustomTimerAsItIs() throws Exception {
        SleepTimerManager timer = SleepTimerManager.getInstance();
        // A 30-minute custom timer: after 60 s plus 1 s below, 30:00 - 1:01 leaves 28:59, hence
        // "28:".
        timer.setCustomTime(0, 30);
        timer.startTimer();
        idleFor(60 * 1000);
        DialogSleepTimerLayoutBinding binding = DialogHost.open(DialogHost.screen(), new SleepTimerDialog(), DialogSleepTimerLayoutBindingImpl.class);
        // One more second lets the new dialog's first countdown refresh run.
        idleFor(1000);
        assertEquals(View.VISIBLE, binding.customSurplusText.getVisibility());
        assertTrue(binding.customSurplusText.getText().toString().startsWith("28:"));
        // Cancels so the running custom timer does not carry into other tests.
        timer.cancel();
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due in that
     * span.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
