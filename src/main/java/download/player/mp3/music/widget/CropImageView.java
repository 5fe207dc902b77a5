/*
 * Image view that lays a square crop frame over its FIT_CENTER image and maps that frame back to
 * bitmap pixels. mImageBounds is recomputed from the image matrix on each draw and touch and
 * limits the frame. When mFrameReady is false, ensureFrame centres a new frame at 80% of the
 * shorter shown side; the flag is cleared when the drawable or the view size changes. Drags and
 * pinches both go through setFrame, which clamps the size and position, and getCroppedBitmap
 * expects a BitmapDrawable.
 */
package download.player.mp3.music.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image fitted into the view with a square crop frame over it. The frame is moved by
 * dragging and resized by pinching; it always stays inside the image. getCroppedBitmap() returns
 * the part of the image under the frame, in the image's own pixels.
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Starting frame side as a fraction of the image's shorter shown side.
     */
    private static final float INITIAL_FRAME_RATIO = 0.8f;
    /**
     * Smallest frame side in dp, unless the shown image itself is smaller.
     */
    private static final float MIN_FRAME_DP = 48f;

    private final RectF mFrame = new RectF();
    private final RectF mImageBounds = new RectF();
    /**
     * False until a frame has been placed for the current image and view size.
     */
    private boolean mFrameReady;
    /**
     * Last pointer position, used to turn moves into deltas.
     */
    private float mLastX, mLastY;

    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
        // Semi-transparent black dims everything outside the frame.
        mMaskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        // A 2dp stroke converted to pixels.
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: a 400px frame with a scale factor of 1.1 asks for 440px around the same
                // centre, and setFrame then clamps it.
                float side = mFrame.width() * detector.getScaleFactor();
                setFrame(mFrame.centerX(), mFrame.centerY(), side);
                invalidate();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image needs a new frame inside its own bounds.
        mFrameReady = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shown image moves with the view size, so the frame is rebuilt at the next draw or
        // touch.
        mFrameReady = false;
    }

    /** Where the image is drawn, in view coordinates; false when there is no image. */
    private boolean updateImageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            mImageBounds.setEmpty();
            return false;
        }
        // The intrinsic rectangle goes through the image matrix and then is offset by the padding,
        // because the matrix places the image inside the padded area.
        mImageBounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(mImageBounds);
        mImageBounds.offset(getPaddingLeft(), getPaddingTop());
        return true;
    }

    /** Puts a square frame of the given side around the centre, kept inside the image. */
    private void setFrame(float centerX, float centerY, float side) {
        float maxSide = Math.min(mImageBounds.width(), mImageBounds.height());
        float minSide = Math.min(maxSide, MIN_FRAME_DP * getResources().getDisplayMetrics().density);
        // Example: an image shown at 600x300 with density 2 gives maxSide 300 and minSide min(300,
        // 96) = 96, so a request for 500 becomes 300 and a request for 50 becomes 96.
        side = Math.max(minSide, Math.min(maxSide, side));
        // Left is first capped so the frame ends at the right edge, then raised to at least the
        // left edge; top works the same way.
        float left = Math.max(mImageBounds.left, Math.min(mImageBounds.right - side, centerX - side / 2));
        float top = Math.max(mImageBounds.top, Math.min(mImageBounds.bottom - side, centerY - side / 2));
        mFrame.set(left, top, left + side, top + side);
    }

    private boolean ensureFrame() {
        if (!updateImageBounds()) {
            return false;
        }
        if (!mFrameReady) {
            // Example: a 600x300 shown image gets a 240px frame centred on it.
            float side = Math.min(mImageBounds.width(), mImageBounds.height()) * INITIAL_FRAME_RATIO;
            setFrame(mImageBounds.centerX(), mImageBounds.centerY(), side);
            mFrameReady = true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without an image, only the plain view is drawn.
        if (!ensureFrame()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // Four bands dim the outside: full-width bands above and below the frame, and side bands
        // at the frame's height.
        canvas.drawRect(0, 0, w, mFrame.top, mMaskPaint);
        canvas.drawRect(0, mFrame.bottom, w, h, mMaskPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame.right, mFrame.top, w, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an image, touches get the default handling.
        if (!ensureFrame()) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first, so isInProgress is up to date for the drag check
        // below.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags only with one finger and no pinch in progress. The last position is still
                // updated, so the frame does not jump when a pinch ends.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    float dx = event.getX() - mLastX;
                    float dy = event.getY() - mLastY;
                    setFrame(mFrame.centerX() + dx, mFrame.centerY() + dy, mFrame.width());
                    invalidate();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a pointer lifts, tracking continues with pointer 0 or 1, whichever did not
                // lift, so the next delta starts from a finger that is still down.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                break;
            default:
                break;
        }
        // Consumes every touch so the rest of the gesture keeps arriving.
        return true;
    }

    /** Cuts the part of the image under the frame out of the image, at the image's resolution. */
    public Bitmap getCroppedBitmap() {
        // Sets up the bounds and the frame even if the view was never drawn.
        ensureFrame();
        Drawable drawable = getDrawable();
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        // view coordinates -> drawable coordinates -> bitmap pixels
        RectF rect = new RectF(mFrame);
        rect.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapRect(rect);
        // Ratio of bitmap pixels to drawable units. Example: a 2000px-wide bitmap with an
        // intrinsic width of 1000 gives sx 2, so a frame left at 100 becomes pixel 200.
        float sx = (float) source.getWidth() / drawable.getIntrinsicWidth();
        float sy = (float) source.getHeight() / drawable.getIntrinsicHeight();
        // Rounded and clamped to the bitmap, so the region passed to createBitmap stays inside the
        // source.
        int left = Math.max(0, Math.round(rect.left * sx));
        int top = Math.max(0, Math.round(rect.top * sy));
        int right = Math.min(source.getWidth(), Math.round(rect.right * sx));
        int bottom = Math.min(source.getHeight(), Math.round(rect.bottom * sy));
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }
}
