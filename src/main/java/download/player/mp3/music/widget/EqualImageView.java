/*
 * Image view that is always square: the normal measure pass runs first, then the height is
 * replaced by the width from the width spec, so a 300px exact width gives a 300 by 300 view.
 */
package download.player.mp3.music.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EqualImageView extends AppCompatImageView {

    public EqualImageView(Context context) {
        this(context, null);
    }

    public EqualImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqualImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getSize ignores the spec mode, so under UNSPECIFIED this can be 0 and the view then
        // measures 0 by 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }
}
