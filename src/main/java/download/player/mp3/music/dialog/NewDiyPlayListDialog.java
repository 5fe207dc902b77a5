/*
 * Asks for a playlist name, inserts the playlist through MusicDao and reports the new id to an
 * optional listener before closing.
 */
package download.player.mp3.music.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;

import download.player.mp3.music.databinding.DialogNewDiyPlayListLayoutBinding;
import download.player.mp3.music.ioc.MultiClick;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;

import app.database.MusicDao;

import play.music.songs.dl.R;

public class NewDiyPlayListDialog extends BaseDialog<DialogNewDiyPlayListLayoutBinding> {

    private MusicDao dbManager;
    private PlayListCreatedListener mListener;

    /**
     * Optional; without a listener, the playlist is still created.
     */
    public void setListener(PlayListCreatedListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_new_diy_play_list_layout;
    }

    /**
     * Hides the keyboard before closing, since onResume gives the name field focus.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(mBinding.inputNameEdit);
        super.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the click handlers against the created view after super has set it up.
        ViewInject.init(getView(), this);
    }

    @Override
    public void initView() {
        dbManager = MusicDao.getInstance();
    }

    @MultiClick
    @OnClick({R.id.cancelText, R.id.createText})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelText) {
            dismiss();
        } else if (id == R.id.createText) {
            String name = mBinding.inputNameEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                // Empty or whitespace-only names are rejected, and the dialog stays open.
                Toast.makeText(getContext(), R.string.input_play_list_name, Toast.LENGTH_SHORT).show();
                return;
            }

            // The id returned by the insert is handed to the listener as its decimal string.
            long playListId = dbManager.insertPlaylist(name);

            if (null != mListener) {
                mListener.onPlayListCreated(playListId + "");
            }

            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focuses the name field each time the dialog resumes.
        mBinding.inputNameEdit.requestFocus();
    }

    /**
     * Callback that receives the new playlist's id as a string.
     */
    public interface PlayListCreatedListener {
        void onPlayListCreated(String playListId);
    }
}
