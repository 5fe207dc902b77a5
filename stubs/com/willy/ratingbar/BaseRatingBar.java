// Stand-in for com.willy.ratingbar.BaseRatingBar (SimpleRatingBar by Willy Chen), which is not served by
// the registry. Written from the app's callers: a row of five stars; touching a star sets the rating to
// that many stars and tells the listener. Usable in a layout as is (no custom attributes).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;

    private int mEmptyDrawableRes = android.R.drawable.btn_star_big_off;
    private int mFilledDrawableRes = android.R.drawable.btn_star_big_on;
    /**
     * Only whole stars from 0 to 5 are ever set here; the library can also hold fractional ratings
     * through its step size.
     */
    private float mRating;
    private OnRatingChangeListener mOnRatingChangeListener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            ImageView star = new ImageView(context);
            star.setAdjustViewBounds(true);
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    /** Drawable of the filled stars. */
    public void setFilledDrawableRes(int drawableRes) {
        mFilledDrawableRes = drawableRes;
        showStars();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // the rating is the number of stars that begin left of the touch
                int stars = 0;
                while (stars < getChildCount() && getChildAt(stars).getLeft() < event.getX()) {
                    stars++;
                }
                setRating(stars);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setRating(float rating) {
        if (rating == mRating) {
            return;
        }
        mRating = rating;
        showStars();
        if (mOnRatingChangeListener != null) {
            mOnRatingChangeListener.onRatingChange(this, rating, true);
        }
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mRating ? mFilledDrawableRes : mEmptyDrawableRes);
        }
    }
}
