/*
 * Draws a radar graphic: four fixed concentric rings plus a filled circle painted with a sweep
 * gradient that spins around the view centre. Colours come from field defaults, optionally
 * replaced by XML attributes before the paints are built. The view sizes itself to 300 dp unless
 * the parent dictates otherwise, and records its centre and reference radius when the size
 * changes. Animation runs only between startScanAnimation and stopScanAnimation: a self-reposting
 * Runnable advances the angle, swaps in a new rotation matrix and triggers a redraw, and onDraw
 * applies that matrix only to the sweep.
 */
package download.player.mp3.music.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import app.security.StringDecoder;

import play.music.songs.dl.R;

public class RadarScanView extends View {


    /**
     * These three colours are only defaults; initAttrs overwrites them from XML attributes when an
     * AttributeSet is supplied.
     */
    public int ringColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public int sweepColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public int gradientColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public Paint ringPaint;
    public Paint sweepPaint;

    public int width;
    public int height;

    /**
     * centerX, centerY and radius are set only in onSizeChanged, so they stay zero until the view
     * is first laid out.
     */
    public int centerX;
    public int centerY;
    public int radius;
    /**
     * Degrees accumulated across ticks; the matrix is rebuilt from this total each time.
     */
    public int angle;

    /**
     * A no-argument Handler uses the Looper of the thread that constructs the view, so the scan
     * ticks run on that thread.
     */
    public Handler handler = new Handler();

    public Matrix rotateMatrix;

    // Turns the sweep by 2 degrees and reschedules itself every 10 ms
    public Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            // At 2 degrees per 10 ms tick a full turn needs 180 ticks, at least 1.8 s.
            angle += 2;
            // A new matrix is built from the total angle, so the rotation is absolute and never
            // compounds on the previous tick's matrix.
            rotateMatrix = new Matrix();
            rotateMatrix.postRotate(angle, centerX, centerY);
            postInvalidate();
            handler.postDelayed(scanRunnable, 10);
        }
    };


    public RadarScanView(Context context) {
        super(context);
        initAttrs(null, context);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, context);
    }

    public RadarScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs, context);
    }

    public final int dpToPx(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Adding 0.5 rounds to nearest, e.g. 300 dp at density 2.0 gives 600.5, truncated to 600
        // px.
        return (int) (dp * dm.density + 0.5F);
    }

    public final void initAttrs(AttributeSet attrs, Context context) {
        if (attrs != null) {
            TypedArray a;
            a = context.obtainStyledAttributes(attrs, R.styleable.RadarScanView);
            ringColor = a.getColor(R.styleable.RadarScanView_radar_ring_color, ringColor);
            sweepColor = a.getColor(R.styleable.RadarScanView_radar_sweep_color, sweepColor);
            gradientColor = a.getColor(R.styleable.RadarScanView_radar_tail_color, gradientColor);
            a.recycle();
        }

        // Paints must be built after the attribute colours are read so they pick up any overrides.
        initPaints();

        // These are the preferred sizes onMeasure falls back to when the parent does not fix the
        // size.
        width = dpToPx(context, 300);
        height = dpToPx(context, 300);

        // Starts as identity, so a draw before the first scan tick shows the sweep unrotated.
        rotateMatrix = new Matrix();

    }

    public final void initPaints() {
        ringPaint = new Paint();
        ringPaint.setColor(ringColor);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2);

        sweepPaint = new Paint();
        sweepPaint.setColor(sweepColor);
        sweepPaint.setAntiAlias(true);
    }

    public void startScanAnimation() {
        // Calling this while already running posts a second self-rescheduling chain, making the
        // sweep advance twice as fast; stop's removeCallbacks clears every pending post of this
        // runnable.
        handler.post(scanRunnable);
    }

    public void stopScanAnimation() {
        handler.removeCallbacks(scanRunnable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The rings are drawn before the canvas is rotated, so they stay still. With a 600x400
        // view, radius is 400 and the rings are 57, 100, 133 and 171 px.
        canvas.drawCircle(centerX, centerY, radius / 7, ringPaint);
        canvas.drawCircle(centerX, centerY, radius / 4, ringPaint);
        canvas.drawCircle(centerX, centerY, radius / 3, ringPaint);
        canvas.drawCircle(centerX, centerY, radius * 3 / 7, ringPaint);

        // The gradient is rebuilt every frame around the current centre, so a size change is
        // picked up without extra work.
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})),
                Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        sweepPaint.setShader(sweepGradient);
        // concat only affects drawing after this point, so only the sweep circle is rotated.
        canvas.concat(rotateMatrix);
        canvas.drawCircle(centerX, centerY, radius * 3 / 7, sweepPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY keeps the parent's size, AT_MOST caps the 300 dp default at the parent's limit,
        // and UNSPECIFIED uses the default.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(width, widthSize);
            } else {
                widthSize = width;
            }
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(height, heightSize);
            } else {
                heightSize = height;
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;
        // radius is the full smaller side, not half; the largest circle uses 3/7 of it, which
        // stays inside the view.
        radius = Math.min(w, h);
    }

}
