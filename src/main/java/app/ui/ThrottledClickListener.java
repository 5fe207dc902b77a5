package app.ui;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements ClickListener {
    public long lastClickTime;

    private static final int MIN_CLICK_INTERVAL = 600;

    @Override
    public void onClick(final View v, final int position) {
        final long currentTime = SystemClock.uptimeMillis();

        final long elapsedTime = currentTime - lastClickTime;
        lastClickTime = currentTime;

        if (elapsedTime <= MIN_CLICK_INTERVAL) {
            return;
        }

        onDebouncedClick(v, position);
    }

    /**
     * Called when a view has been clicked and the throttle time has been elapsed.
     *
     * @param v        The view that was clicked.
     * @param position The position of the clicked element.
     */
    public abstract void onDebouncedClick(View v, int position);
}
