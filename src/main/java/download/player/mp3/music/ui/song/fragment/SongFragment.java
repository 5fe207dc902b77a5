/*
 * Fragment that lists all local songs from SongViewModel's LiveData, with promoted-app rows mixed
 * into the same adapter. Tapping a song row plays the whole list from there and opens the player,
 * and tapping a promoted row opens its web or store page. A row's more button opens a popup whose
 * actions act on the row saved in mMusicInfo, so onItemChildClick must run before onClick. A
 * freshSongList bus event or a pull-to-refresh reloads the list; the bus registration lasts from
 * initView to onDestroyView.
 */
package download.player.mp3.music.ui.song.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zyyoona7.popup.EasyPopup;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.SongListAdapter;
import download.player.mp3.music.base.BaseFragment;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.FragmentSongLayoutBinding;
import download.player.mp3.music.databinding.PopPlayListLayoutBinding;
import download.player.mp3.music.dialog.AddToPlayListDialog;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.referrer.BaseReferrer;
import download.player.mp3.music.ui.main.viewmodel.MainViewModel;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;
import download.player.mp3.music.ui.song.viewmodel.SongViewModel;

import app.config.AppConfig;
import app.media.util.IntentLauncher;
import app.media.util.MusicInfoConverter;
import app.music.service.PlaybackManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import play.music.songs.dl.R;

/**
 * 歌曲列表：本地所有歌曲
 */
public class SongFragment extends BaseFragment<FragmentSongLayoutBinding, SongViewModel> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private SongListAdapter songListAdapter;
    private EasyPopup mRvPop;
    /**
     * The row whose more button was tapped last; every popup action reads it.
     */
    private MusicInfo mMusicInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_song_layout;
    }

    private void initPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        PopPlayListLayoutBinding binding = DataBindingUtil.bind(view);
        binding.deleteLayout.setVisibility(View.GONE);
        binding.renameLayout.setVisibility(View.GONE);
        binding.musicInfoLayout.setVisibility(View.GONE);
        binding.setToRingtoneLayout.setVisibility(View.GONE);
        ViewInject.init(view, this);
        mRvPop = EasyPopup.create()
                .setContext(getContext())
                .setContentView(binding.getRoot())
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    // Reloads the song list when a "freshSongList" event is posted on the bus
    @Subscribe(tags = @Tag("freshSongList"))
    public void freshRxBus(String data) {
        viewModel.loadLocationSongListData();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        RxBus.get().register(this);
        initPop();
        binding.songList.setLayoutManager(new LinearLayoutManager(getContext()));
        songListAdapter = new SongListAdapter();
        binding.songList.setItemAnimator(new FadeInDownAnimator());
        binding.songList.setAdapter(songListAdapter);

        viewModel.listMutableLiveData.observe(this, musicInfos -> songListAdapter.setNewData(musicInfos));

        binding.freshLayout.setOnRefreshListener(() -> {
            viewModel.loadLocationSongListData();
            // The spinner stops at once, not when the load finishes.
            binding.freshLayout.setRefreshing(false);
        });
        songListAdapter.setOnItemClickListener(this);
        songListAdapter.setOnItemChildClickListener(this);

        // Loads on open unless locationIsEmpty() on a new MainViewModel is true; otherwise the
        // list stays empty until a refresh or a bus event.
        if (!new MainViewModel().locationIsEmpty()) {
            viewModel.loadLocationSongListData();
        }
    }

    /** The song as a queue entry; the id gets a unique suffix as for every song added to the queue. */
    private SongInfo toQueueSong(MusicInfo musicInfo) {
        // Reuses the list converter on a one-element list; the id it sets is then replaced.
        SongInfo songInfo = MusicInfoConverter.toSongInfoList(Collections.singletonList(musicInfo)).get(0);
        songInfo.setSongId(musicInfo.getId() + AppConfig.queueIdSuffix());
        return songInfo;
    }

    @OnClick({R.id.playLayout, R.id.nextPlayLayout, R.id.addQueueLayout, R.id.addPlayListLayout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.playLayout) {
            // indexOf turns the saved row back into its adapter position, and playFrom turns that
            // into a song index.
            playFrom(songListAdapter.getData().indexOf(mMusicInfo));
        }
        if (id == R.id.nextPlayLayout) {
            SongInfo songInfo = toQueueSong(mMusicInfo);
            List<SongInfo> queue = PlaybackManager.getInstance().getPlayList();
            // With an empty queue, the song becomes the whole queue.
            if (queue.isEmpty()) {
                List<SongInfo> songInfos = new ArrayList<>();
                songInfos.add(songInfo);
                PlaybackManager.getInstance().setPlayList(songInfos);
            } else {
                // Example: while index 2 of a 5-song queue plays, the song goes in at 3. While the
                // last song (index 4) plays, pos is 5, equal to the size, so the song is added at
                // the end.
                int pos = PlaybackManager.getInstance().getCurrentIndex() + 1;
                if (pos >= queue.size()) {
                    PlaybackManager.getInstance().addSong(songInfo);
                } else {
                    PlaybackManager.getInstance().insertSong(pos, songInfo);
                }
            }
            toast(getString(R.string.success));
        }
        if (id == R.id.addQueueLayout) {
            PlaybackManager.getInstance().addSong(toQueueSong(mMusicInfo));
            toast(getString(R.string.success));
        }
        if (id == R.id.addPlayListLayout) {
            // The dialog receives only the song's id.
            AddToPlayListDialog dialog = new AddToPlayListDialog(mMusicInfo.getId());
            dialog.show(getChildFragmentManager(), AddToPlayListDialog.class.getName());
        }
        // Every handled click closes the popup afterwards.
        mRvPop.dismiss();
    }

    /** Plays the listed songs from the one at position and opens the player. */
    private void playFrom(int position) {
        List<MusicInfo> musicInfos = songListAdapter.getData();
        List<SongInfo> songInfos = MusicInfoConverter.toSongInfoList(musicInfos);
        int index = 0;
        // ad rows are not converted, so count the songs before the position
        for (int i = 0; i < position; i++) {
            if (!musicInfos.get(i).isADInfo()) {
                index++;
            }
        }
        MusicApplication.playSongs(songInfos, index);
        startActivity(new Intent(getContext(), MusicPlayActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so freshRxBus is no longer called once the view is
        // gone.
        RxBus.get().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.moreImage) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // A button in the lower half of the screen gets the first placement with a -20
            // vertical offset; others get the second placement with +20.
            float halfScreenHeight = ScreenUtils.getScreenHeight() / 2;
            if (location[1] > halfScreenHeight) {
                mRvPop.showAtAnchorView(view, 1, 0, 0, -20);
            } else {
                mRvPop.showAtAnchorView(view, 2, 0, 0, 20);
            }
            // Saved after the popup is shown; the popup actions use it when tapped.
            mMusicInfo = (MusicInfo) adapter.getItem(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MusicInfo musicInfo = (MusicInfo) adapter.getItem(position);
        // Song rows play from their adapter position; promoted rows carry a referrerItem instead.
        if (!musicInfo.isADInfo()) {
            playFrom(position);
        } else {
            BaseReferrer referrerItem = musicInfo.referrerItem;
            // A promoted row without a referrerItem does nothing when tapped.
            if (referrerItem != null) {
                // A web URL takes priority; otherwise the package with its referrer suffix is
                // opened.
                if (!TextUtils.isEmpty(referrerItem.webappurl)) {
                    IntentLauncher.openUri(getContext(), referrerItem.webappurl);
                } else {
                    IntentLauncher.openUrl(getContext(), referrerItem.getPkg(true));
                }
            }
        }
    }
}
