/*
 * Takes a new name from a text field, writes it to the database row identified by columnId, and
 * then notifies an optional listener. The id comes from the constructor, the DAO is fetched in
 * initView, and clicks are bound in onViewCreated. The soft keyboard is hidden whenever the dialog
 * dismisses.
 */
package download.player.mp3.music.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;

import download.player.mp3.music.databinding.DialogRenameLayoutBinding;
import download.player.mp3.music.ioc.MultiClick;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;

import play.music.songs.dl.R;

import app.database.MusicDao;

public class RenameDialog extends BaseDialog<DialogRenameLayoutBinding> {

    /**
     * Row id passed to updateSingerName; it keeps this default when the no-arg constructor is
     * used.
     */
    private String columnId = "";
    private MusicDao dbManager;

    private RenameListener mListener;

    /**
     * No-arg constructor the fragment framework needs to recreate the dialog; it leaves columnId
     * at its default.
     */
    public RenameDialog() {
    }

    public RenameDialog(String id) {
        columnId = id;
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard before the window goes away, so it is not left open over the
        // screen beneath.
        KeyboardUtils.hideSoftInput(mBinding.inputNameEdit);
        super.dismiss();
    }

    public interface RenameListener {
        void onRenamed();
    }

    @Override
    public void initView() {
        dbManager = MusicDao.getInstance();
    }

    @MultiClick
    @OnClick({R.id.cancelText, R.id.okText})
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.cancelText) {
            dismiss();
        }

        if (id == R.id.okText) {
            // The name is trimmed, so input of only spaces counts as empty: a toast is shown and
            // the dialog stays open for another try.
            String name = mBinding.inputNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getContext(), R.string.name_required, Toast.LENGTH_SHORT).show();
            } else {
                dbManager.updateSingerName(name, columnId);
                // The listener runs after the update and the dismiss, so it sees the row already
                // changed.
                dismiss();
                if (mListener != null) {
                    mListener.onRenamed();
                }
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rename_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume, so returning to the dialog puts the cursor back in
        // the field.
        mBinding.inputNameEdit.requestFocus();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Click bindings are set up here, once the base class has created the view.
        ViewInject.init(getView(), this);
    }

    public void setListener(RenameListener listener) {
        mListener = listener;
    }
}
