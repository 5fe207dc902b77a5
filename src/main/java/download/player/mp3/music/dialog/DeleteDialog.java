/*
 * Confirmation dialog that shows a music name and reports the OK tap to a ConfirmListener. Cancel
 * dismisses it, while OK only calls the listener and leaves dismissing to the caller. With no
 * listener set, OK does nothing.
 */
package download.player.mp3.music.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import download.player.mp3.music.databinding.DialogDeleteLayoutBinding;
import download.player.mp3.music.ioc.MultiClick;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;

import play.music.songs.dl.R;

public class DeleteDialog extends BaseDialog<DialogDeleteLayoutBinding> {

    private String mMusicName = "";

    public DeleteDialog(String musicName) {
        mMusicName = musicName;
    }

    public DeleteDialog() {}

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_delete_layout;
    }

    @Override
    public void initView() {
        // Runs from BaseDialog.onViewCreated, before the ViewInject call in the override below.
        mBinding.delNameText.setText(mMusicName);
    }

    @OnClick({R.id.cancelText, R.id.okText})
    @MultiClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelText) {
            dismiss();
        } else if (id == R.id.okText) {
            if (mListener != null) {
                mListener.onConfirm();
            }
        }
    }

    private ConfirmListener mListener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so initView has already filled the name text.
        ViewInject.init(getView(), this);
    }

    public void setListener(ConfirmListener listener) {
        this.mListener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
