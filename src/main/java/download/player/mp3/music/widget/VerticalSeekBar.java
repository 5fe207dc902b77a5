/*
 * Draws a vertical progress track whose filled part rises from the bottom to a round thumb, and
 * turns touches into progress values. setProgress is the only place progress is stored. It clamps
 * the value to 0..mMax, redraws and notifies listeners, and fromUser is true only for changes that
 * come from touch. A touch maps the finger's y inside the track to a fraction of mMax. onDraw maps
 * the stored progress back to a y the same way. Both use trackTop and trackBottom, so the thumb
 * lands where the finger is.
 */
package download.player.mp3.music.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A seek bar standing upright: 0 at the bottom, max at the top. It reads android:max from the
 * layout.
 */
public class VerticalSeekBar extends View {

    public interface OnProgressChangeListener {
        void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(VerticalSeekBar seekBar);

        void onStopTrackingTouch(VerticalSeekBar seekBar);
    }

    private int mMax = 100;
    private int mProgress = 0;
    private final List<OnProgressChangeListener> mListeners = new ArrayList<>();

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only android:max is read, so getInt(0, ...) indexes the one-element attribute array. The
        // default of 100 stays when the layout leaves it out, and the TypedArray must be recycled
        // after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max});
        mMax = a.getInt(0, mMax);
        a.recycle();
        // The track is white at alpha 0x4D (77 of 255, about 30% opacity), so the filled part
        // drawn over it stands out.
        mTrackPaint.setColor(Color.argb(0x4D, 0xFF, 0xFF, 0xFF));
        mProgressPaint.setColor(Color.rgb(0xF7, 0xB5, 0x00));
        mThumbPaint.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int progress, boolean fromUser) {
        // The value is clamped before the comparison. For example, setProgress(150) with max 100
        // stores 100, and setting the same value again neither redraws nor notifies anyone.
        progress = Math.max(0, Math.min(mMax, progress));
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        invalidate();
        // Listeners always receive the clamped value, never the raw argument.
        for (OnProgressChangeListener listener : mListeners) {
            listener.onProgressChanged(this, mProgress, fromUser);
        }
    }

    public void addOnSeekBarChangeListener(OnProgressChangeListener listener) {
        mListeners.add(listener);
    }

    private float thumbRadius() {
        // The thumb diameter is the content width, capped at 10dp. For example, at density 2 on a
        // 40px view with no padding, min(40, 20) / 2 gives a 10px radius.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), 10 * getResources().getDisplayMetrics().density) / 2f;
    }

    /**
     * Both track ends are inset by the thumb radius, so the whole circle stays inside the padding
     * at 0 and at max.
     */
    private float trackTop() {
        return getPaddingTop() + thumbRadius();
    }

    private float trackBottom() {
        return getHeight() - getPaddingBottom() - thumbRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Half the track's thickness: the track is 2dp wide, so 1dp on each side of the centre.
        // The same value serves as the corner radius for the rounded ends.
        float half = 2 * getResources().getDisplayMetrics().density / 2f;
        float top = trackTop();
        float bottom = trackBottom();
        // Progress 0 puts the thumb at the bottom and mMax puts it at the top. For example, top
        // 10, bottom 210 and progress 25 of 100 give 210 - 200 * 25 / 100 = 160. The mMax == 0
        // branch avoids a division by zero.
        float thumbY = mMax == 0 ? bottom : bottom - (bottom - top) * mProgress / mMax;
        mRect.set(centerX - half, top, centerX + half, bottom);
        canvas.drawRoundRect(mRect, half, half, mTrackPaint);
        // The filled segment runs from the thumb down to the bottom and is drawn over the
        // translucent track.
        mRect.set(centerX - half, thumbY, centerX + half, bottom);
        canvas.drawRoundRect(mRect, half, half, mProgressPaint);
        canvas.drawCircle(centerX, thumbY, thumbRadius(), mThumbPaint);
    }

    private void trackTouch(float y) {
        float top = trackTop();
        float bottom = trackBottom();
        // This inverts onDraw's mapping: a touch at the bottom gives 0 and one at the top gives 1.
        // A view too short to have any track yields 0 instead of dividing by zero or a negative
        // span.
        float fraction = bottom <= top ? 0f : (bottom - y) / (bottom - top);
        // Drags past either end stop at 0 or at max. For example, a fraction of 0.254 with max 100
        // rounds to 25.
        fraction = Math.max(0f, Math.min(1f, fraction));
        setProgress(Math.round(fraction * mMax), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the vertical drag once it has started
                // here.
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                // Start callbacks fire before the first progress change, so listeners see the down
                // position as part of the gesture.
                for (OnProgressChangeListener listener : mListeners) {
                    listener.onStartTrackingTouch(this);
                }
                trackTouch(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the gesture without jumping to its y; only an up applies the final
                // position.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    trackTouch(event.getY());
                }
                setPressed(false);
                for (OnProgressChangeListener listener : mListeners) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
