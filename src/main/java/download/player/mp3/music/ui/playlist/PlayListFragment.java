/*
 * Shows the user's playlists in a list and, through a per-row pop-up, plays a playlist, inserts it
 * after the current song, appends it to the queue, renames or deletes it, with three shortcut rows
 * opening built-in lists. Playlists arrive through diyPlayLiveData and are added to the adapter
 * with a stagger, unless a favorites RxBus event caused the reload. A tap on a row's more icon
 * stores the playlist and its position; the pop-up actions then set mPlaySelect and ask
 * mDetailViewModel for the songs, and the musicList observer reads mPlaySelect to choose what to
 * do with them. The fragment is registered on RxBus from initView until onDestroyView.
 */
package download.player.mp3.music.ui.playlist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.safedk.android.utils.Logger;

import com.blankj.utilcode.util.ScreenUtils;
import com.hwangjr.rxbus.annotation.Tag;
import com.zyyoona7.popup.EasyPopup;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.DiyPlayListAdapter;
import download.player.mp3.music.base.BaseFragment;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.PlayListInfo;
import download.player.mp3.music.databinding.FragmentPlayListLayoutBinding;
import download.player.mp3.music.databinding.PopPlayListLayoutBinding;
import download.player.mp3.music.dialog.DeleteDialog;
import download.player.mp3.music.dialog.NewDiyPlayListDialog;
import download.player.mp3.music.dialog.RenameDialog;
import download.player.mp3.music.ioc.MultiClick;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;
import download.player.mp3.music.ui.playlist.activity.PlayListDetailActivity;
import download.player.mp3.music.ui.playlist.viewmodel.PlayListDetailViewModel;
import download.player.mp3.music.ui.playlist.viewmodel.PlayListViewModel;

import app.security.StringDecoder;
import app.config.AppConfig;
import app.music.service.PlaybackManager;
import app.media.util.MusicInfoConverter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import play.music.songs.dl.R;

public class PlayListFragment extends BaseFragment<FragmentPlayListLayoutBinding, PlayListViewModel> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created directly rather than through a provider, and used only to fetch a playlist's songs
     * for the pop-up actions.
     */
    private PlayListDetailViewModel mDetailViewModel;
    private DiyPlayListAdapter mDiyPlayListAdapter;
    private PlayListInfo mPlayListInfo;
    /**
     * Built once in initPop and shared by every row; the row it acts on is whatever mPlayListInfo
     * holds.
     */
    private EasyPopup mRvPop;
    /**
     * Adapter position of the row whose menu was opened last; -1 until the first tap on a more
     * icon, and used to remove that row after a delete.
     */
    private int mPosition = -1;
    /**
     * Holds only the stagger stream's subscription; cleared on each list update, when the stream
     * completes, and in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * isDiyPlayFinish is false from the first staggered item until the stream ends, and
     * pull-to-refresh skips the reload while it is false.
     */
    private boolean isDefaultPlayFinish = true, isDiyPlayFinish = true;
    /**
     * Tag of the pop-up action that requested the song list; the musicList observer compares it
     * with three decoded tags to pick play, play next or add to queue.
     */
    private String mPlaySelect = "";

    /**
     * Set by the favorites RxBus event so that the next list update is shown at once without the
     * stagger; cleared after that update.
     */
    private boolean isRxBusChangeFavorites = false;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_play_list_layout;
    }

    private void initPop() {
        View popView = getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        PopPlayListLayoutBinding popPlayListLayoutBinding = DataBindingUtil.bind(popView);
        popPlayListLayoutBinding.addPlayListLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.musicInfoLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.setToRingtoneLayout.setVisibility(View.GONE);

        popPlayListLayoutBinding.delText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ViewInject.init(popView, this);

        mRvPop = EasyPopup.create()
                .setContext(getContext())
                .setContentView(popPlayListLayoutBinding.getRoot())
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    /**
     * Reloads like freshRxBus but first flags the reload, so the diyPlayLiveData observer fills
     * the list in one step.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(tags = @Tag("freshDefaultPlayList"))
    public void freshDefaultPlayListRxBus(String evt) {
        isRxBusChangeFavorites = true;
        viewModel.loadDiyPlayList();
    }

    @com.hwangjr.rxbus.annotation.Subscribe(tags = @Tag("freshPlayList"))
    public void freshRxBus(String evt) {
        viewModel.loadDiyPlayList();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so RxBus events reach this fragment only while
        // its view exists.
        com.hwangjr.rxbus.RxBus.get().register(this);

        mDetailViewModel = new PlayListDetailViewModel();
        mDetailViewModel.setContext(getContext());

        binding.diyPlayList.setLayoutManager(new LinearLayoutManager(getContext()));
        mDiyPlayListAdapter = new DiyPlayListAdapter(getContext());
        FadeInDownAnimator itemAnimator = new FadeInDownAnimator();
        binding.diyPlayList.setItemAnimator(itemAnimator);
        binding.diyPlayList.setAdapter(mDiyPlayListAdapter);
        viewModel.diyPlayLiveData.observe(this, playListInfos -> {

            // A new list cancels any stagger still running from an earlier update, so rows from
            // two lists never mix; the adapter is emptied before it is refilled.
            mCompositeDisposable.clear();
            isDiyPlayFinish = true;
            mDiyPlayListAdapter.getData().clear();
            mDiyPlayListAdapter.notifyDataSetChanged();
            if (isRxBusChangeFavorites){
                mDiyPlayListAdapter.addData(playListInfos);
                mDiyPlayListAdapter.notifyDataSetChanged();
                isRxBusChangeFavorites = false;
            }else {
                // Adds the playlists one at a time, 40 ms apart
                Observable.<PlayListInfo>create(emitter -> {
                    // The sleeps run on the IO scheduler and items are delivered on the main
                    // thread, so with 5 playlists the last row appears about 200 ms after the
                    // update.
                    for (PlayListInfo playListInfo : playListInfos) {
                        try {
                            Thread.sleep(40);
                        } catch (InterruptedException e) {
                            return; // disposed: a reload or the fragment's end stopped this stream
                        }
                        emitter.onNext(playListInfo);
                    }
                    emitter.onComplete();
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Observer<PlayListInfo>() {
                            @Override
                            public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {
                                // Keeping the disposable lets the clear on the next update or in
                                // onDestroy dispose the stream and interrupt its sleep.
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onNext(@NonNull PlayListInfo playListInfo) {
                                mDiyPlayListAdapter.addData(playListInfo);
                                isDiyPlayFinish = false;
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                isDiyPlayFinish = true;
                            }

                            @Override
                            public void onComplete() {
                                isDiyPlayFinish = true;
                                // Clearing here drops the finished subscription, so the container
                                // holds nothing between updates.
                                mCompositeDisposable.clear();
                            }
                        });
            }
        });

        // A pull during the stagger does nothing, and the spinner is stopped straight away in
        // either case, since the load reports no completion to it.
        binding.refreshLayout.setOnRefreshListener(() -> {
            if (isDiyPlayFinish) {
                viewModel.loadDiyPlayList();
            }
            binding.refreshLayout.setRefreshing(false);
        });

        mDiyPlayListAdapter.setOnItemChildClickListener(this);
        mDiyPlayListAdapter.setOnItemClickListener(this);

        initPop();

        // Runs for every song list the detail view model emits; the branch taken depends on
        // mPlaySelect, which onClick sets just before the request.
        mDetailViewModel.musicList.observe(this, musicInfos -> {
            if (TextUtils.equals(mPlaySelect, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Intent intent = new Intent(getContext(), MusicPlayActivity.class);
                // Replaces playback with the whole playlist from index 0, then opens the player
                // screen.
                MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(musicInfos), 0);
                safedkStartActivity(PlayListFragment.this, intent);
            }

            if (TextUtils.equals(mPlaySelect, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                List<SongInfo> temp = new ArrayList<>();
                // Built in reverse so that, when the queue is not empty, inserting each song at
                // the current index + 1 leaves them in playlist order after the current song,
                // provided the current index does not move: A,B,C becomes C,B,A, and inserting C,
                // then B, then A at the same position gives A,B,C.
                for (int i = musicInfos.size() - 1; i >= 0; i--) {
                    MusicInfo musicInfo = musicInfos.get(i);
                    SongInfo songInfo = new SongInfo();
                    // Queued copies get AppConfig's queue suffix after the database id, unlike the
                    // bare ids MusicPlayViewModel builds.
                    songInfo.setSongId(musicInfo.getId()+ AppConfig.queueIdSuffix());
                    String uri = musicInfo.getUri();
                    if (TextUtils.isEmpty(uri)){
                        uri = musicInfo.getPath();
                    }
                    songInfo.setSongUrl(uri);
                    songInfo.setSongName(musicInfo.getName());
                    songInfo.setArtist(musicInfo.getSinger());
                    songInfo.setSongCover(musicInfo.getImageArtUri());
                    songInfo.setDuration(musicInfo.getDuration());
                    Map songInfoMap = new HashMap<>();
                    songInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove()+"");
                    // The raw Map type lets the album id go in without the string conversion used
                    // for the love value.
                    songInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                    songInfo.setExtras(songInfoMap);
                    temp.add(songInfo);
                }

                PlaybackManager.ensureInitialized();
                List<SongInfo> songInfoList = PlaybackManager.getInstance().getPlayList();
                // With an empty queue the reversal is undone and the songs become the whole queue
                // in playlist order.
                if (songInfoList == null || songInfoList.isEmpty()) {
                    Collections.reverse(temp);
                    PlaybackManager.ensureInitialized();
                    PlaybackManager.getInstance().setPlayList(temp);
                } else {
                    for (SongInfo songInfo : temp) {
                        PlaybackManager.ensureInitialized();
                        // When the current song is last, pos equals the queue size and the song is
                        // appended, e.g. index 4 in a 5-song queue gives pos 5; otherwise it is
                        // inserted right after the current song.
                        int pos = PlaybackManager.getInstance().getCurrentIndex() + 1;
                        PlaybackManager.ensureInitialized();
                        if (pos == PlaybackManager.getInstance().getPlayList().size()) {
                            PlaybackManager.ensureInitialized();
                            PlaybackManager.getInstance().addSong(songInfo);
                        } else {
                            PlaybackManager.ensureInitialized();
                            PlaybackManager.getInstance().insertSong(pos, songInfo);
                        }
                    }
                }
                toast(getString(R.string.success));
            }

            // Appends every song to the end of the queue in playlist order without changing the
            // current song.
            if (TextUtils.equals(mPlaySelect, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                for (MusicInfo musicInfo : musicInfos) {
                    SongInfo songInfo = new SongInfo();
                    songInfo.setSongId(musicInfo.getId() + AppConfig.queueIdSuffix());
                    String uri = musicInfo.getUri();
                    if (TextUtils.isEmpty(uri)){
                        uri = musicInfo.getPath();
                    }
                    songInfo.setSongUrl(uri);
                    songInfo.setSongName(musicInfo.getName());
                    songInfo.setArtist(musicInfo.getSinger());
                    songInfo.setSongCover(musicInfo.getImageArtUri());
                    songInfo.setDuration(musicInfo.getDuration());
                    Map songInfoMap = new HashMap<>();
                    songInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getLove()+"");
                    songInfoMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                    songInfo.setExtras(songInfoMap);
                    PlaybackManager.ensureInitialized();
                    PlaybackManager.getInstance().addSong(songInfo);
                }
                toast(getString(R.string.success));
            }
        });

        // First load; the result arrives through the diyPlayLiveData observer set up above.
        viewModel.loadDiyPlayList();
    }

    /**
     * Handles the add-playlist row and the pop-up rows. The three song-list actions only set
     * mPlaySelect and request the songs, leaving the work to the musicList observer; a playlist
     * with zero songs requests nothing, though the pop-up is still dismissed.
     */
    @MultiClick
    @OnClick({R.id.addNewPlayListLayout, R.id.playLayout, R.id.nextPlayLayout, R.id.addQueueLayout, R.id.renameLayout, R.id.setToRingtoneLayout, R.id.deleteLayout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.addNewPlayListLayout) {
            NewDiyPlayListDialog newDiyPlayListDialog = new NewDiyPlayListDialog();
            // Whatever the dialog passes back is ignored; the list is simply reloaded.
            newDiyPlayListDialog.setListener(s -> {
                viewModel.loadDiyPlayList();
            });
            newDiyPlayListDialog.show(getChildFragmentManager(), NewDiyPlayListDialog.class.getName());
            return;
        }
        if (id == R.id.playLayout) {
            if (mPlayListInfo == null) return;
            if (mPlayListInfo.getCount() > 0) {
                int playlistId = mPlayListInfo.getId();
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                mDetailViewModel.getMusicListByPlaylist(playlistId);
            }
            mRvPop.dismiss();

        }
        if (id == R.id.nextPlayLayout){
            if (mPlayListInfo.getCount() > 0) {
                int playlistId = mPlayListInfo.getId();
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                mDetailViewModel.getMusicListByPlaylist(playlistId);
            }
            mRvPop.dismiss();
        }

        if (id == R.id.addQueueLayout){
            if (mPlayListInfo.getCount() > 0) {
                int playlistId = mPlayListInfo.getId();
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                mDetailViewModel.getMusicListByPlaylist(playlistId);
            }
            mRvPop.dismiss();
        }

        if (id == R.id.renameLayout) {
            if (mPlayListInfo == null) {
                toast(getString(R.string.data_error));
                return;
            }
            int playListId = mPlayListInfo.getId();
            // The dialog gets the playlist id as a string and reloads the list through its
            // listener once the rename is done.
            RenameDialog renameDialog = new RenameDialog(playListId + "");
            renameDialog.setListener(() -> viewModel.loadDiyPlayList());
            renameDialog.show(getChildFragmentManager(), RenameDialog.class.getName());
            mRvPop.dismiss();
            return;
        }
        if (id == R.id.deleteLayout) {
            if (mPlayListInfo == null) {
                toast(getString(R.string.data_error));
                return;
            }

            int playListId = mPlayListInfo.getId();
            String playName = mPlayListInfo.getName();
            DeleteDialog deleteDialog = new DeleteDialog(playName);
            // The row is removed by the position saved when the menu opened, instead of reloading
            // the whole list.
            deleteDialog.setListener(() -> {
                viewModel.deletePlayListById(playListId);
                mDiyPlayListAdapter.remove(mPosition);
                deleteDialog.dismiss();
            });
            deleteDialog.show(getChildFragmentManager(), DeleteDialog.class.getName());
            mRvPop.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        com.hwangjr.rxbus.RxBus.get().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Icons below half the screen height use the first placement with a -20 y offset, the
        // others the second with +20. The half is an integer division, so on a 2001 px tall screen
        // it is 1000 and an icon at y 1000 gets the +20 placement.
        if (view.getId() == R.id.moreImage) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            float halfScreenHeight = ScreenUtils.getScreenHeight() / 2;
            if (location[1] > halfScreenHeight) {
                mRvPop.showAtAnchorView(view, 1, 0, 0, -20);
            } else {
                mRvPop.showAtAnchorView(view, 2, 0, 0, 20);
            }
            // Saved for the pop-up actions in onClick, which act on this playlist and position.
            mPlayListInfo = (PlayListInfo) adapter.getItem(position);
            mPosition = position;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Negative ids choose a different value for the first extra than real playlists do; the
        // later extras carry the id, the name and a constant 1.
        PlayListInfo playListInfo = (PlayListInfo) adapter.getItem(position);
        int id = playListInfo.getId();
        String title = playListInfo.getName();

        Intent intent = new Intent(getContext(), PlayListDetailActivity.class);
        if (id < 0) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),1);
        safedkStartActivity(PlayListFragment.this, intent);
    }


    /**
     * Each shortcut opens the detail screen with a fixed negative id and a localized title, so it
     * uses the negative-id path, as onItemClick does for playlists with negative ids.
     */
    @MultiClick
    @OnClick({R.id.playHistoryLayout, R.id.mostPlayLayout, R.id.recentlyAddLayout})
    public void onTopLayoutClick(View view) {
        int id = view.getId();
        if (id == R.id.playHistoryLayout) {
            Intent intent = new Intent(getContext(), PlayListDetailActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -4);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getString(R.string.played_history));
            safedkStartActivity(PlayListFragment.this, intent);
        }

        if (id == R.id.mostPlayLayout) {
            Intent intent = new Intent(getContext(), PlayListDetailActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getString(R.string.most_played));
            safedkStartActivity(PlayListFragment.this, intent);
        }

        if (id == R.id.recentlyAddLayout) {
            Intent intent = new Intent(getContext(), PlayListDetailActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getString(R.string.recently_added));
            safedkStartActivity(PlayListFragment.this, intent);
        }
    }

    // Logs the call through SafeDK, then starts the activity unless the intent is null
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

}
