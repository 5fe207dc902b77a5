/*
 * Custom toolbar that inflates its layout into itself and keeps references to the back image,
 * title, right text container, add image, icon image and red point. By default the back image
 * calls onBackPressed on the view's context, so that context must itself be an Activity until
 * setOnLeftClickListener replaces the listener. Most visibility setters take View constants;
 * setRightIconVisible instead switches the icon's parent layout between VISIBLE and GONE.
 */
package download.player.mp3.music.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import play.music.songs.dl.R;

/**
 * 顶部标题栏
 * Back button on the left, title in the middle; on the right an optional text, an add button and an
 * icon button with a red point. The back button goes back in the host activity until a listener is set.
 */
public class TopBar extends FrameLayout {

    private ImageView ivLeft;
    private TextView tvTitle;
    private View rightLayout;
    private TextView tvRight;
    private ImageView ivRightAdd;
    private ImageView ivRightIcon;
    private View rightIconLayout;
    private View redPoint;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the inflated views become children of this FrameLayout, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.top_bar_layout, this, true);
        ivLeft = findViewById(R.id.tb_iv_left);
        tvTitle = findViewById(R.id.tb_tv_title);
        rightLayout = findViewById(R.id.tb_right_layout);
        tvRight = findViewById(R.id.tb_tv_right);
        ivRightAdd = findViewById(R.id.tb_iv_right_add);
        ivRightIcon = findViewById(R.id.tb_iv_right_icon);
        redPoint = findViewById(R.id.tb_red_point);
        // setRightIconVisible shows and hides this parent as a whole.
        rightIconLayout = (View) ivRightIcon.getParent();

        // The cast holds only when the view was inflated with an Activity as its context.
        ivLeft.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** Shows or hides the layout that holds the right text. */
    public void setLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }

    public void setRightAddVisibility(int visibility) {
        ivRightAdd.setVisibility(visibility);
    }

    public void setRightIconVisible(boolean visible) {
        rightIconLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRedPointVisibility(int visibility) {
        redPoint.setVisibility(visibility);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        // Replaces the default back behaviour set in the constructor.
        ivLeft.setOnClickListener(listener);
    }

    public void setOnRightIconClickListener(View.OnClickListener listener) {
        ivRightIcon.setOnClickListener(listener);
    }

    public void setRightAddImageListener(View.OnClickListener listener) {
        ivRightAdd.setOnClickListener(listener);
    }
}
