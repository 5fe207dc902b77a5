/*
 * Shows the device's music folders as an animated list and lets the user open a folder, play it,
 * or queue it. When the view model publishes a folder list, the folders are fed into the adapter
 * one at a time on a timed background stream. Tapping a row's more icon remembers that folder and
 * shows a popup. A popup choice stores a tag and asks a second view model for the folder's songs.
 * When those songs arrive, the tag decides how they reach PlaybackManager.
 */
package download.player.mp3.music.ui.folder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zyyoona7.popup.EasyPopup;

import com.blankj.utilcode.util.ScreenUtils;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.FolderListAdapter;
import download.player.mp3.music.base.BaseFragment;
import download.player.mp3.music.bean.FolderInfo;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.FragmentFolderLayoutBinding;
import download.player.mp3.music.databinding.PopPlayListLayoutBinding;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.referrer.BaseReferrer;
import download.player.mp3.music.ui.folder.viewmodel.FolderViewModel;
import download.player.mp3.music.ui.main.viewmodel.MainViewModel;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;
import download.player.mp3.music.ui.playlist.activity.PlayListDetailActivity;
import download.player.mp3.music.ui.playlist.viewmodel.PlayListDetailViewModel;

import app.security.StringDecoder;
import app.config.AppConfig;
import app.music.service.PlaybackManager;
import app.media.util.IntentLauncher;
import app.media.util.MusicInfoConverter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import org.greenrobot.eventbus.EventBus;

import play.music.songs.dl.R;

public class FolderFragment extends BaseFragment<FragmentFolderLayoutBinding, FolderViewModel> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Popup menu anchored to a row's more icon; it is built once in initPop and dismissed after
     * any menu click.
     */
    private FolderListAdapter folderListAdapter;
    private EasyPopup mRvPop;
    /**
     * Folder whose more icon was tapped last; onClick reads its path, so a row must be chosen
     * before a menu action runs.
     */
    private FolderInfo mFolderInfo;

    /**
     * Action chosen in the popup, read later by the musicList observer when the folder's songs
     * arrive.
     */
    private String mSelectTag = "";
    /**
     * False while folders are still being streamed into the adapter; pull-to-refresh is ignored
     * until it turns true again.
     */
    private volatile boolean isAnimationFinish = true;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private List<FolderInfo> folderInfoList = new ArrayList<>();
    /**
     * When true, a refresh reloads from folderInfoList instead of querying the folders again.
     */
    private boolean sortFlag = false;
    private PlayListDetailViewModel mDetailViewModel;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_folder_layout;
    }

    private void initPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        PopPlayListLayoutBinding popPlayListLayoutBinding = DataBindingUtil.bind(view);
        popPlayListLayoutBinding.deleteLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.addPlayListLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.renameLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.musicInfoLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.setToRingtoneLayout.setVisibility(View.GONE);
        ViewInject.init(view, this);

        // With focus and outside touch enabled, the popup closes when the user taps outside it.
        mRvPop = EasyPopup.create()
                .setContext(getContext())
                .setContentView(popPlayListLayoutBinding.getRoot())
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    /**
     * RxBus event tagged freshFolderList reloads the folder list; the subscription is live from
     * initView until onDestroyView.
     */
    @Subscribe(tags = {@Tag("freshFolderList")})
    public void freshRxBus(String tag) {
        viewModel.loadFolderList();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initPop();
        RxBus.get().register(this);
        mDetailViewModel = new PlayListDetailViewModel();
        mDetailViewModel.setContext(getContext());

        binding.folderList.setLayoutManager(new LinearLayoutManager(getContext()));
        FolderListAdapter adapter = new FolderListAdapter();
        binding.folderList.setItemAnimator(new FadeInDownAnimator());
        binding.folderList.setAdapter(adapter);
        viewModel.folderListLiveData.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<List<FolderInfo>>() {
            @Override
            public void onChanged(List<FolderInfo> folderInfos) {
                // Disposes the previous stream before emptying the adapter, so a stream that is
                // still running cannot add old folders to the new list.
                mCompositeDisposable.clear();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                // Emit the folders one at a time so the item animator plays for each entry
                Observable<FolderInfo> observable = Observable.create(emitter -> {
                    for (FolderInfo folderInfo : folderInfos) {
                        emitter.onNext(folderInfo);
                        try {
                            // Spaces the items 40 ms apart, so ten folders take about 400 ms to
                            // appear and the fade-in animation plays per row.
                            Thread.sleep(40);
                        } catch (InterruptedException e) {
                            return; // disposed: a reload or the view's end stopped this stream
                        }
                    }
                    emitter.onComplete();
                });
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<FolderInfo>() {

                            @Override
                            public void onNext(FolderInfo folderInfo) {
                                adapter.addData(folderInfo);
                                // Set on every item so that a refresh during the stream is
                                // skipped.
                                isAnimationFinish = false;
                            }

                            @Override
                            public void onComplete() {
                                isAnimationFinish = true;
                                // Drops the finished subscription so the container does not keep
                                // it; an empty list goes straight here and re-enables refresh at
                                // once.
                                mCompositeDisposable.clear();
                            }

                            @Override
                            public void onError(Throwable e) {
                                isAnimationFinish = true;
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                        });
            }
        });

        // The spinner is stopped right away even when the reload is skipped because items are
        // still animating.
        binding.refreshLayout.setOnRefreshListener(() -> {
            if (isAnimationFinish) {
                if (sortFlag) {
                    viewModel.loadNewFoldList(folderInfoList);
                } else viewModel.loadFolderList();
            }
            binding.refreshLayout.setRefreshing(false);
        });

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // Receives the folder's songs requested from onClick; which block runs depends on the tag
        // stored just before the request.
        mDetailViewModel.musicList.observe(getViewLifecycleOwner(), infos -> {
            try {
                // On a match, the whole folder replaces playback starting at its first song, and
                // the player screen opens.
                if (TextUtils.equals(mSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(infos), 0);

                    Intent intent = new Intent(getContext(), MusicPlayActivity.class);
                    startActivity(intent);
                }

                // On a match, the folder's songs are inserted right after the current song,
                // keeping their original order.
                if (TextUtils.equals(mSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    List<SongInfo> songInfos = new ArrayList<>();
                    // The songs are built in reverse order, because each insert below goes to the
                    // same slot and pushes the earlier inserts down. Example: with songs A, B, C
                    // and current index 2, C goes in at 3, then B at 3, then A at 3, leaving A, B,
                    // C at 3 to 5.
                    for (int i = infos.size() - 1; i >= 0; i--) {
                        MusicInfo musicInfo = infos.get(i);
                        SongInfo songInfo = new SongInfo();
                        // The id gets the configured queue suffix; the URI falls back to the file
                        // path when it is empty.
                        songInfo.setSongId(musicInfo.getId() + AppConfig.queueIdSuffix());
                        String uri = musicInfo.getUri();
                        if (TextUtils.isEmpty(uri)) {
                            uri = musicInfo.getPath();
                        }
                        songInfo.setSongUrl(uri);
                        songInfo.setSongName(musicInfo.getName());
                        songInfo.setArtist(musicInfo.getSinger());
                        songInfo.setSongCover(musicInfo.getImageArtUri());
                        songInfo.setDuration(musicInfo.getDuration());
                        // Extras carry the love flag as a string and the album id under decoded
                        // keys.
                        Map<String, String> extra = new HashMap<>();
                        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + musicInfo.getLove());
                        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                        songInfo.setExtras(extra);
                        songInfos.add(songInfo);
                    }
                    List<SongInfo> queue = PlaybackManager.getInstance().getPlayList();
                    // With no queue, the reversed list is turned back to folder order and becomes
                    // the whole playlist.
                    if (queue == null || queue.isEmpty()) {
                        Collections.reverse(songInfos);
                        PlaybackManager.getInstance().setPlayList(songInfos);
                    } else {
                        for (SongInfo info : songInfos) {
                            int index = PlaybackManager.getInstance().getCurrentIndex() + 1;
                            // When the current song is last, the first song is appended. Later
                            // songs then land before it at the same index, so the order still
                            // comes out as A, B, C.
                            if (index >= PlaybackManager.getInstance().getPlayList().size()) {
                                PlaybackManager.getInstance().addSong(info);
                            } else {
                                PlaybackManager.getInstance().insertSong(index, info);
                            }
                        }
                    }
                    toast(getString(R.string.success));
                }
                // On a match, every song is appended to the end of the queue in folder order.
                if (TextUtils.equals(mSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    for (MusicInfo musicInfo : infos) {
                        SongInfo songInfo = new SongInfo();
                        songInfo.setSongId(musicInfo.getId() + AppConfig.queueIdSuffix());
                        String uri = musicInfo.getUri();
                        if (TextUtils.isEmpty(uri)) {
                            uri = musicInfo.getPath();
                        }
                        songInfo.setSongUrl(uri);
                        songInfo.setSongName(musicInfo.getName());
                        songInfo.setArtist(musicInfo.getSinger());
                        songInfo.setSongCover(musicInfo.getImageArtUri());
                        songInfo.setDuration(musicInfo.getDuration());
                        Map<String, String> extra = new HashMap<>();
                        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + musicInfo.getLove());
                        extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), musicInfo.getAlbumId());
                        songInfo.setExtras(extra);
                        PlaybackManager.getInstance().addSong(songInfo);
                    }
                    toast(getString(R.string.success));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // The first load runs only when locationIsEmpty returns false. Otherwise the list stays
        // empty until a refresh or a freshFolderList event.
        if (!new MainViewModel().locationIsEmpty()) {
            viewModel.loadFolderList();
        }
    }


    /**
     * The three popup rows share one flow: store the action tag, then request the songs of the
     * remembered folder asynchronously.
     */
    @OnClick({
            R.id.playLayout,
            R.id.addQueueLayout,
            R.id.nextPlayLayout,
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.playLayout) {
            // The tag is set before the request so that it is already in place when the musicList
            // observer fires.
            mSelectTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String path = mFolderInfo.getPath();
            mDetailViewModel.getMusicListByFolder(path);
        }
        if (id == R.id.nextPlayLayout) {
            mSelectTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String path = mFolderInfo.getPath();
            mDetailViewModel.getMusicListByFolder(path);
        }
        if (id == R.id.addQueueLayout) {
            mSelectTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String path = mFolderInfo.getPath();
            mDetailViewModel.getMusicListByFolder(path);
        }

        // The popup closes whichever row was clicked.
        mRvPop.dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any folder stream still running, so it does not touch the adapter of a destroyed
        // view.
        mCompositeDisposable.clear();
        RxBus.get().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.moreImage) {
            int[] locations = new int[2];
            view.getLocationOnScreen(locations);
            float y = locations[1];
            // Integer half of the screen height. For example, with a 1920 px screen the midpoint
            // is 960, so an icon at y 1200 gets the popup with gravity 1 and a -20 offset, while
            // an icon higher up gets gravity 2 and +20.
            float middleY = ScreenUtils.getScreenHeight() / 2;
            if (y > middleY) {
                mRvPop.showAtAnchorView(view, 1, 0, 0, -20);
            } else {
                mRvPop.showAtAnchorView(view, 2, 0, 0, 20);
            }

            mFolderInfo = ((FolderInfo) adapter.getItem(position));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FolderInfo item = (FolderInfo) adapter.getItem(position);

        if (!item.isADInfo()) {
            String songDir = item.getPath();
            String name = item.getName();
            // An entry with count -1, the directory label and a decoded path opens
            // FilePickerActivity instead of a folder.
            if (item.getCount() == -1 && TextUtils.equals(name, getString(R.string.directory)) && TextUtils.equals(songDir, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Intent intent = new Intent(getActivity(), FilePickerActivity.class);
                getActivity().startActivity(intent);
            } else {
                // Passes a type marker, the folder path and its display name as extras to the
                // detail screen.
                Intent intent = new Intent(getContext(), PlayListDetailActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), songDir);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
                startActivity(intent);
            }
        } else {
            // The web app URL is preferred; otherwise the link is built from getPkg(true). An ad
            // row without a referrer does nothing.
            BaseReferrer referrerItem = item.referrerItem;
            if (referrerItem != null) {
                if (!TextUtils.isEmpty(referrerItem.webappurl)) {
                    IntentLauncher.openUri(getContext(), referrerItem.webappurl);
                } else {
                    IntentLauncher.openUrl(getContext(), referrerItem.getPkg(true));
                }
            }
        }
    }




}
