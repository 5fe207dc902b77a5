/*
 * Square form of EaseImageView: the parent class measures first, and its size is then overwritten
 * with the width spec's size on both axes.
 */
package download.player.mp3.music.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EqualRatioImageView extends EaseImageView {

    public EqualRatioImageView(Context context) {
        this(context, null);
    }

    public EqualRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EqualRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size the parent class measured is discarded below. Even in AT_MOST mode the spec's
        // full size is used, so a 200px AT_MOST width gives 200 by 200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        //设置为正方形，保持宽高一致
        setMeasuredDimension(width, width);
    }
}
