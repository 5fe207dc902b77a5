/*
 * Base for the app's data-bound dialog fragments. Subclasses supply a layout id and an initView
 * step, and this class inflates the binding, runs initView and styles the window. The calls come
 * in this order: onCreateDialog, then onCreateView setting mBinding, then onViewCreated calling
 * initView. onStart last sizes the window to getDialogWidth by wrap-content with a transparent
 * background and, when showFromBottom is set, applies bottom gravity and an animation style. show
 * skips the dialog when its manager has already saved state.
 */
package download.player.mp3.music.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ScreenUtils;

import play.music.songs.dl.R;

public abstract class BaseDialog<T extends ViewDataBinding> extends DialogFragment {
    /**
     * Null until onCreateView runs, so subclasses can use it from initView onward.
     */
    public T mBinding;
    private boolean showFromBottom = false;

    /**
     * 检测fragment是否还是活动的
     */
    public boolean checkActivityIsActive(FragmentManager manager) {

        // Once state is saved, committing the show transaction would throw IllegalStateException.
        return !manager.isStateSaved();
    }

    /**
     * layout used to inflate this fragment
     *
     * @return the layout id
     */
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * return the width of dialog
     */
    public int getDialogWidth() {
        // Divides before multiplying, so the width is truncated to whole tenths: 1080 gives 108 *
        // 8 = 864, and 1085 gives the same 864.
        return ScreenUtils.getScreenWidth() / 10 * 8;
    }

    /**
     * removes the title bar from the dialog window
     *
     * @param savedInstanceState argument
     * @return dialog
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // requestFeature has to come before the window's content is set, which DialogFragment does
        // after this method returns.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned root into the dialog
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        return mBinding.getRoot();
    }

    /**
     * initializes the view once, when it is created
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * sizes the dialog window, makes its background transparent,
     * optionally shows it from the bottom
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getDialogWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Alpha 0x00 makes the window background fully transparent, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        // Read on every onStart, so setShowFromBottom must be called before the dialog starts for
        // it to take effect.
        if (showFromBottom) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.hand_popupwindow_anim_style);
        }
    }

    public abstract void initView();

    public void setShowFromBottom(boolean show) {
        showFromBottom = show;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Drops the request silently instead of throwing when the manager has saved its state.
        if (!checkActivityIsActive(manager)) return;
        super.show(manager, tag);
    }
}
