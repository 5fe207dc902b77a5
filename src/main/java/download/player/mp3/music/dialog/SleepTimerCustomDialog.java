/*
 * Lets the user pick a custom sleep-timer length in hours and minutes. It positions two pickers at
 * the hour and minute read from AppSettings, tracks picker changes in mHour and mMinute, and on OK
 * hands those values to an optional listener. It does not write the values back to the settings
 * itself.
 */
package download.player.mp3.music.dialog;

import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

import download.player.mp3.music.databinding.DialogSleepTimerCustomLayoutBinding;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;

import play.music.songs.dl.R;

import app.analytics.AppSettings;

public class SleepTimerCustomDialog extends BaseDialog<DialogSleepTimerCustomLayoutBinding> {

    private TimerCustomListener mTimerCustomListener;

    /**
     * Last values reported by the picker listeners, starting at 0; these, not the settings, are
     * what OK sends.
     */
    private int mHour = 0;
    private int mMinute = 0;

    public interface TimerCustomListener {
        void onTimerSet(int hour, int minute);
    }

    @Override
    public int getDialogWidth() {
        // Width is 70% of the screen width, divided first in integer math: 1080 gives 108*7 = 756,
        // and 1089 also gives 756.
        return (ScreenUtils.getScreenWidth() / 10) * 7;
    }

    @Override
    public void initView() {
        ViewInject.init(this);

        // Listeners are set before the pickers are positioned, so any change report caused by
        // setCurrentPosition would also reach these fields.
        mBinding.hourPicker.setOnHourSelectedListener(i -> mHour = i);

        mBinding.minutePicker.setOnMinuteSelectedListener(i -> mMinute = i);

        int hour = AppSettings.getSleepHour();
        int minute = AppSettings.getSleepMinute();

        mBinding.hourPicker.setCurrentPosition(hour, false);
        mBinding.minutePicker.setCurrentPosition(minute, false);
    }

    @OnClick({R.id.cancelText, R.id.okText})
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.cancelText) {
            dismissAllowingStateLoss();
        }

        if (id == R.id.okText) {
            // Without a listener, OK just closes the dialog.
            if (mTimerCustomListener != null) {
                mTimerCustomListener.onTimerSet(mHour, mMinute);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sleep_timer_custom_layout;
    }

    public void setTimerCustomListener(TimerCustomListener timerCustomListener) {
        mTimerCustomListener = timerCustomListener;
    }
}
