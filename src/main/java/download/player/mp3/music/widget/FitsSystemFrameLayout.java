/*
 * Frame layout that applies only the bottom system inset as padding. Content can then extend under
 * the top and side bars but stay clear of the bottom bar. Both inset paths, the legacy
 * fitSystemWindows and the newer onApplyWindowInsets, zero the left, top and right sides before
 * handing the insets to FrameLayout's default handling.
 */
package download.player.mp3.music.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class FitsSystemFrameLayout extends FrameLayout {
    public FitsSystemFrameLayout(Context context) {
        this(context, null);
    }

    public FitsSystemFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitsSystemFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Set in code, so every instance receives insets, including ones inflated without the XML
        // attribute.
        setFitsSystemWindows(true);
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // The Rect is changed in place. For example, insets (0, 72, 0, 126) become (0, 0, 0, 126),
        // so only 126px of bottom padding is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 设置时，我们不关心左/右/顶部的插图
            insets.left = insets.top = insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // replaceSystemWindowInsets returns a new WindowInsets that keeps only the bottom value
        // and sets the other three sides to 0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()))
                : insets;
    }
}
