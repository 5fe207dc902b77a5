/*
 * Makes BaseDialog open from the bottom at full screen width, replacing the default 80% width.
 */
package download.player.mp3.music.dialog;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BottomDialog<T extends ViewDataBinding> extends BaseDialog<T> {
    @Override
    public void onStart() {
        // 设置由底部弹出
        setShowFromBottom(true);
        // The flag has to be set before super.onStart, because that call reads it.
        super.onStart();
    }


    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }


}
