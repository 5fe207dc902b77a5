/*
 * Lets the user pick a playlist for one music id. initView fills a list from PlayListViewModel's
 * allPlayListLiveData. onItemClick either adds the music to the chosen playlist or, for the entry
 * with id -1, opens NewDiyPlayListDialog and adds the music to the playlist that dialog reports as
 * created. Both branches dismiss this dialog right away.
 */
package download.player.mp3.music.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.hwangjr.rxbus.RxBus;

import download.player.mp3.music.adapter.AddToPlayListAdapter;
import download.player.mp3.music.bean.PlayListInfo;
import download.player.mp3.music.databinding.DialogAddToPlayListLayoutBinding;
import download.player.mp3.music.ui.playlist.viewmodel.PlayListViewModel;

import app.security.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import play.music.songs.dl.R;

public class AddToPlayListDialog extends BaseDialog<DialogAddToPlayListLayoutBinding> implements BaseQuickAdapter
        .OnItemClickListener {

    private PlayListViewModel mPlayListViewModel;
    /**
     * Stays -1 when the no-argument constructor is used, and that value is passed to addToPlaylist
     * unchanged.
     */
    private int mMusicId = -1;
    public AddToPlayListDialog(int musicId){
        mMusicId = musicId;
    }

    public AddToPlayListDialog() {}

    /**
     * The adapter is given this same list instance, and the observer refills it in place.
     */
    public List<PlayListInfo> mPlayListInfoList = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_to_play_list_layout;
    }

    @Override
    public void initView() {
        mPlayListViewModel = new PlayListViewModel();
        mPlayListViewModel.setContext(getContext());
        mBinding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        AddToPlayListAdapter adapter = new AddToPlayListAdapter();
        mBinding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setNewData(mPlayListInfoList);
        // Each emission replaces the whole list contents, and notifyDataSetChanged then redraws
        // every row.
        mPlayListViewModel.allPlayListLiveData.observe(this, playListInfos -> {
            mPlayListInfoList.clear();
            mPlayListInfoList.addAll(playListInfos);
            adapter.setNewData(mPlayListInfoList);
            adapter.notifyDataSetChanged();
        });
        // Starts the load whose result reaches the observer above.
        mPlayListViewModel.loadAllPlayList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlayListInfo item = (PlayListInfo) adapter.getItem(position);
        int playlistId = item.getId();
        if (playlistId == -1) {
            NewDiyPlayListDialog newDiyPlayListDialog = new NewDiyPlayListDialog();
            newDiyPlayListDialog.setListener(createdId -> {
                // createdId is parsed as a decimal int, and Integer.valueOf throws
                // NumberFormatException for anything else.
                int newPlaylistId = Integer.valueOf(createdId);
                mPlayListViewModel.addToPlaylist(newPlaylistId, mMusicId);
                // Notifies RxBus subscribers of the decoded tag once the music has been added.
                RxBus.get().post(StringDecoder.decode(new byte[]{},new byte[]{}),"");
            });
            // The listener holds this dialog's view model and music id, so it can still add the
            // music after this dialog is dismissed.
            newDiyPlayListDialog.show(getParentFragmentManager(), NewDiyPlayListDialog.class.getName());
            dismiss();
        } else {
            mPlayListViewModel.addToPlaylist(playlistId, mMusicId);
            dismiss();
        }
    }
}
