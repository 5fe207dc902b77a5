package download.player.mp3.music.dialog;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import download.player.mp3.music.databinding.DialogSleepTimerLayoutBinding;
import download.player.mp3.music.databinding.DialogSleepTimerLayoutBindingImpl;

import mp3.app.common.lib.playback.timer.SleepTimerManager;

import java.time.Duration;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sleep timer dialog (J15): its options drive the SleepTimerManager and show its countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SleepTimerDialogTest {

    /** The dialog with its binding made the way the generated mapper would (its hidden layout tag stops that). */
    public static class BoundSleepTimerDialog extends SleepTimerDialog {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            mBinding = new DialogSleepTimerLayoutBindingImpl(null,
                    inflater.inflate(R.layout.dialog_sleep_timer_layout, container, false));
            return mBinding.getRoot();
        }
    }

    @Test
    public void optionsSetTheTimerAndTheDialogShowsItsCountdown() {
        // as the now-playing screen's "more" menu shows it: BaseDialog.onCreateView:70 stops at the layout tag
        new SleepTimerDialog().show(host(), SleepTimerDialog.class.getName());
        assertThrows(IllegalArgumentException.class, () -> idleFor(0));

        SleepTimerManager timer = SleepTimerManager.getInstance();
        timer.cancel();
        BoundSleepTimerDialog dialog = show();
        DialogSleepTimerLayoutBinding binding = dialog.mBinding;
        assertEquals(View.VISIBLE, binding.timerOffImage.getVisibility());

        dialog.onMinuteTimerClick(binding.thirtyMinuteLayout);
        idleFor(60 * 1000);
        assertEquals(2, timer.getSelectedIndex());
        assertEquals(View.GONE, binding.timerOffImage.getVisibility());
        assertEquals(View.VISIBLE, binding.thirtyMinuteImage.getVisibility());
        assertTrue(binding.thirtySurplusMinuteText.getText().toString().startsWith("29:"));
        binding.fullSongCheckBox.performClick();
        assertTrue(timer.isFullSong());
        dialog.dismiss();

        BoundSleepTimerDialog reopened = show();
        idleFor(60 * 1000);
        assertEquals(View.VISIBLE, reopened.mBinding.thirtySurplusMinuteText.getVisibility());
        assertTrue(reopened.mBinding.thirtySurplusMinuteText.getText().toString().startsWith("28:"));
        assertTrue(reopened.mBinding.fullSongCheckBox.isChecked());

        reopened.onTurnOffClick(reopened.mBinding.timerOffLayout);
        assertEquals(-1, timer.getSelectedIndex());
        assertEquals(View.VISIBLE, reopened.mBinding.timerOffImage.getVisibility());
        assertEquals(View.GONE, reopened.mBinding.thirtySurplusMinuteText.getVisibility());
        timer.setFullSong(false);
    }

    private static FragmentManager host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
    }

    private static BoundSleepTimerDialog show() {
        BoundSleepTimerDialog dialog = new BoundSleepTimerDialog();
        dialog.show(host(), SleepTimerDialog.class.getName());
        idleFor(0);
        return dialog;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
