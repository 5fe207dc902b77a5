// Stand-in for com.ycuwq.datepicker.time.MinutePicker (DatePicker by ycuwq), which is not served by the
// registry. Written from the app's callers: a wheel of the minutes 0-59 (Android's NumberPicker) that
// reports the selected minute.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MinutePicker extends NumberPicker {

    public interface OnMinuteSelectedListener {
        void onMinuteSelected(int minute);
    }

    private OnMinuteSelectedListener mOnMinuteSelectedListener;

    public MinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(59);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mOnMinuteSelectedListener != null) {
                mOnMinuteSelectedListener.onMinuteSelected(newVal);
            }
        });
    }

    public void setOnMinuteSelectedListener(OnMinuteSelectedListener listener) {
        mOnMinuteSelectedListener = listener;
    }

    /** Selects the wheel position {@code position} (here: the minute) and reports it to the listener. */
    public void setCurrentPosition(int position, boolean smoothScroll) {
        // smoothScroll is ignored and the value jumps at once, where the library's wheel scrolls
        // to it when asked.
        setValue(getMinValue() + position);
        if (mOnMinuteSelectedListener != null) {
            mOnMinuteSelectedListener.onMinuteSelected(getValue());
        }
    }
}
