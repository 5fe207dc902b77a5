/*
 * Plain AppCompatImageView subclass whose three standard constructors all lead to the
 * three-argument one, adding no behaviour of its own.
 */
package download.player.mp3.music.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base image view of the cover images (EqualRatioImageView makes it square).
 */
public class EaseImageView extends AppCompatImageView {

    public EaseImageView(Context context) {
        // Chains to the full constructor with no attributes and style 0.
        this(context, null);
    }

    public EaseImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
