// Stand-in for com.ycuwq.datepicker.time.HourPicker (DatePicker by ycuwq), which is not served by the
// registry. Written from the app's callers: a wheel of the hours 0-23 (Android's NumberPicker) that
// reports the selected hour.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class HourPicker extends NumberPicker {

    public interface OnHourSelectedListener {
        void onHourSelected(int hour);
    }

    private OnHourSelectedListener mOnHourSelectedListener;

    public HourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(23);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (mOnHourSelectedListener != null) {
                mOnHourSelectedListener.onHourSelected(newVal);
            }
        });
    }

    public void setOnHourSelectedListener(OnHourSelectedListener listener) {
        mOnHourSelectedListener = listener;
    }

    /** Selects the wheel position {@code position} (here: the hour) and reports it to the listener. */
    public void setCurrentPosition(int position, boolean smoothScroll) {
        // smoothScroll is ignored and the value jumps at once, where the library's wheel scrolls
        // to it when asked.
        setValue(getMinValue() + position);
        if (mOnHourSelectedListener != null) {
            mOnHourSelectedListener.onHourSelected(getValue());
        }
    }
}
