/*
 * Frame layout that swallows every touch. Its dispatchTouchEvent returns true without calling
 * super, so events never reach its children or its own handlers. Because the gesture is reported
 * as handled, the parent does not pass it on to views lying underneath.
 */
package download.player.mp3.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FloatingLayerLayout extends FrameLayout {

    public FloatingLayerLayout(@NonNull Context context) {
        this(context, null);
    }

    public FloatingLayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingLayerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Because super is skipped, the two methods below are never reached through normal
        // dispatch.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
