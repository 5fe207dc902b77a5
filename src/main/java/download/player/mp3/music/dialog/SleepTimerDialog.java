/*
 * Sleep-timer picker that both mirrors and drives the shared SleepTimerManager singleton. initView
 * reads the manager's selected index to highlight the matching row, then subscribes to its ticks
 * to print the remaining time on that row. Clicks reach the handlers through ViewInject, and each
 * handler updates the row highlight with timerLayoutSelect and changes the manager. Indices in use
 * are -1 for off, 1 to 4 for the 15, 30, 45 and 60 minute presets, and -2 for a custom time picked
 * in SleepTimerCustomDialog. The tick subscription is dropped again in onDestroyView.
 */
package download.player.mp3.music.dialog;

import android.graphics.Color;
import android.view.View;

import download.player.mp3.music.databinding.DialogSleepTimerLayoutBinding;
import download.player.mp3.music.ioc.MultiClick;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;

import app.analytics.AppSettings;
import mp3.app.common.lib.playback.timer.SleepTimerManager;

import play.music.songs.dl.R;

public class SleepTimerDialog extends BaseDialog<DialogSleepTimerLayoutBinding> {
    /**
     * Assigned in initView right after the click handlers are bound; the handlers and the tick
     * listener all go through it.
     */
    private SleepTimerManager mPlayMusicTimer;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sleep_timer_layout;
    }

    @Override
    public void initView() {
        // Binds this class's @OnClick methods to their views by id; the three click handlers below
        // have no other wiring.
        ViewInject.init(this);
        mPlayMusicTimer = SleepTimerManager.getInstance();
        // Restores the highlight for whatever timer is already running, so reopening the dialog
        // shows the current choice.
        int selectedIndex = mPlayMusicTimer.getSelectedIndex();
        timerLayoutSelect(selectedIndex);

        // Show the remaining time next to the currently selected option
        mPlayMusicTimer.setTickListener(timerDate -> {
            // The index is read on every tick rather than captured once, so after the user
            // switches rows the countdown moves to the newly selected row's text; an index of -1,
            // or any other value, updates nothing.
            int currentIndex = mPlayMusicTimer.getSelectedIndex();
            if (1 == currentIndex) {
                mBinding.fifteenSurplusMinuteText.setText(timerDate);
            }
            if (2 == currentIndex) {
                mBinding.thirtySurplusMinuteText.setText(timerDate);
            }
            if (3 == currentIndex) {
                mBinding.fortyFiveSurplusMinuteText.setText(timerDate);
            }
            if (4 == currentIndex) {
                mBinding.sixtySurplusMinuteText.setText(timerDate);
            }
            if (-2 == currentIndex) {
                mBinding.customSurplusText.setText(timerDate);
            }
        });
        // The listener is attached before the saved state is restored, so setChecked may call
        // setFullSong with the value just read from the manager.
        mBinding.fullSongCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> mPlayMusicTimer.setFullSong(isChecked));
        mBinding.fullSongCheckBox.setChecked(mPlayMusicTimer.isFullSong());

    }

    /**
     * Resets every row to white text with its check image and countdown hidden, then highlights
     * only the row matching pos in color_F7B500 and shows its image and countdown; for example,
     * pos 3 leaves only the 45 minute row highlighted. A pos outside -2, -1 and 1 to 4 leaves
     * every row plain, and the off row has no countdown text.
     */
    private void timerLayoutSelect(int pos) {
        mBinding.timerOffText.setTextColor(Color.WHITE);
        mBinding.timerOffImage.setVisibility(View.GONE);
        mBinding.fifteenMinuteText.setTextColor(Color.WHITE);
        mBinding.fifteenMinuteImage.setVisibility(View.GONE);
        mBinding.fifteenSurplusMinuteText.setVisibility(View.GONE);
        mBinding.thirtyMinuteText.setTextColor(Color.WHITE);
        mBinding.thirtyMinuteImage.setVisibility(View.GONE);
        mBinding.thirtySurplusMinuteText.setVisibility(View.GONE);
        mBinding.fortyFiveMinuteText.setTextColor(Color.WHITE);
        mBinding.fortyFiveMinuteImage.setVisibility(View.GONE);
        mBinding.fortyFiveSurplusMinuteText.setVisibility(View.GONE);
        mBinding.sixtyFiveMinuteText.setTextColor(Color.WHITE);
        mBinding.sixtyFiveMinuteImage.setVisibility(View.GONE);
        mBinding.sixtySurplusMinuteText.setVisibility(View.GONE);
        mBinding.customHourMinuteText.setTextColor(Color.WHITE);
        mBinding.customSurplusText.setVisibility(View.GONE);
        mBinding.customMinuteImage.setVisibility(View.GONE);
        if (-1 == pos) {
            mBinding.timerOffText.setTextColor(getResources().getColor(R.color.color_F7B500));
            mBinding.timerOffImage.setVisibility(View.VISIBLE);
        }
        if (1 == pos) {
            mBinding.fifteenMinuteText.setTextColor(getResources().getColor(R.color.color_F7B500));
            mBinding.fifteenMinuteImage.setVisibility(View.VISIBLE);
            mBinding.fifteenSurplusMinuteText.setVisibility(View.VISIBLE);
        }
        if (2 == pos) {
            mBinding.thirtyMinuteText.setTextColor(getResources().getColor(R.color.color_F7B500));
            mBinding.thirtyMinuteImage.setVisibility(View.VISIBLE);
            mBinding.thirtySurplusMinuteText.setVisibility(View.VISIBLE);
        }
        if (3 == pos) {
            mBinding.fortyFiveMinuteText.setTextColor(getResources().getColor(R.color.color_F7B500));
            mBinding.fortyFiveMinuteImage.setVisibility(View.VISIBLE);
            mBinding.fortyFiveSurplusMinuteText.setVisibility(View.VISIBLE);
        }
        if (4 == pos) {
            mBinding.sixtyFiveMinuteText.setTextColor(getResources().getColor(R.color.color_F7B500));
            mBinding.sixtyFiveMinuteImage.setVisibility(View.VISIBLE);
            mBinding.sixtySurplusMinuteText.setVisibility(View.VISIBLE);
        }
        // This also runs from initView when custom was already selected; the countdown goes on.
        if (-2 == pos) {
            mBinding.customHourMinuteText.setTextColor(getResources().getColor(R.color.color_F7B500));
            mBinding.customSurplusText.setVisibility(View.VISIBLE);
            mBinding.customMinuteImage.setVisibility(View.VISIBLE);
        }

    }

    @MultiClick
    @OnClick({R.id.fifteenMinuteLayout,
            R.id.thirtyMinuteLayout, R.id.fortyFiveMinuteLayout,
            R.id.sixtyMinuteLayout})
    public void onMinuteTimerClick(View view) {
        int id = view.getId();
        if (id == R.id.fifteenMinuteLayout) {
            timerLayoutSelect(1);
            mPlayMusicTimer.setMinutes(15);
        }
        if (id == R.id.thirtyMinuteLayout) {
            timerLayoutSelect(2);
            mPlayMusicTimer.setMinutes(30);
        }
        if (id == R.id.fortyFiveMinuteLayout) {
            timerLayoutSelect(3);
            mPlayMusicTimer.setMinutes(45);
        }
        if (id == R.id.sixtyMinuteLayout) {
            timerLayoutSelect(4);
            mPlayMusicTimer.setMinutes(60);
        }
    }

    /**
     * The off row cancels the timer and shows index -1 while the dialog stays open; the close
     * label only dismisses, allowing state loss so the dismissal does not fail after state was
     * saved.
     */
    @MultiClick
    @OnClick({R.id.closeText, R.id.timerOffLayout})
    public void onTurnOffClick(View view) {
        int id = view.getId();
        if (id == R.id.timerOffLayout) {
            mPlayMusicTimer.cancel();
            timerLayoutSelect(-1);
        } else if (id == R.id.closeText) {
            dismissAllowingStateLoss();
        }
    }

    @MultiClick
    @OnClick(R.id.customLayout)
    public void onCustomLayoutClick(View view) {
        int id = view.getId();
        if (id == R.id.customLayout) {
            // Shown as a child dialog; nothing here changes until its listener is called back with
            // an hour and a minute.
            SleepTimerCustomDialog customDialog = new SleepTimerCustomDialog();
            customDialog.setTimerCustomListener((hour, minute) -> {
                // The time is stored before the timer restarts, so it counts down the new value.
                mPlayMusicTimer.setCustomTime(hour, minute);
                // Restart the timer for the custom time
                SleepTimerManager.getInstance().stopTimer();
                SleepTimerManager.getInstance().startTimer();
                timerLayoutSelect(-2);
                // The chosen time is saved to AppSettings as well as to the manager.
                AppSettings.setSleepTime(hour, minute);
            });
            customDialog.show(getChildFragmentManager(), SleepTimerCustomDialog.class.getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The manager is a singleton that outlives this view, so without clearing the listener a
        // later tick would write into this dialog's old binding.
        SleepTimerManager.getInstance().setTickListener(null);
    }
}
