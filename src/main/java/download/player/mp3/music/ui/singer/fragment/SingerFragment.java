/*
 * Shows the device's singers in a list, lets the user open a singer's detail screen or, through a
 * row's popup menu, queue that singer's songs. Singer lists arrive from SingerViewModel LiveData:
 * a full load is fed into the adapter one item at a time on an IO thread to animate it, while a
 * fresh list replaces the data at once and stops any running feed. A popup choice stores a mode
 * tag in mPlaySelect and asks ModelDetailListViewModel for the singer's songs; the musicList
 * observer then reads that tag to start playback, insert the songs after the current one, or
 * append them. The popup must be opened on a row before a menu choice, because that is what sets
 * mSingerInfo.
 */
package download.player.mp3.music.ui.singer.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.safedk.android.utils.Logger;

import com.blankj.utilcode.util.ScreenUtils;
import com.hwangjr.rxbus.annotation.Tag;
import com.zyyoona7.popup.EasyPopup;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.RxBus;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.SingerListAdapter;
import download.player.mp3.music.base.BaseFragment;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SingerInfo;
import download.player.mp3.music.databinding.FragmentSingerLayoutBinding;
import download.player.mp3.music.databinding.PopPlayListLayoutBinding;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.referrer.BaseReferrer;
import download.player.mp3.music.ui.main.activity.ModelDetailListActivity;
import download.player.mp3.music.ui.main.viewmodel.MainViewModel;
import download.player.mp3.music.ui.main.viewmodel.ModelDetailListViewModel;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;
import download.player.mp3.music.ui.singer.viewmodel.SingerViewModel;

import app.security.StringDecoder;
import app.config.AppConfig;
import app.music.service.PlaybackManager;
import app.media.util.IntentLauncher;
import app.media.util.MusicInfoConverter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import play.music.songs.dl.R;

public class SingerFragment extends BaseFragment<FragmentSingerLayoutBinding, SingerViewModel> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private SingerListAdapter singerListAdapter;
    private ModelDetailListViewModel mModelDetailListViewModel;
    /**
     * Cleared while staggered items are still arriving; the refresh listener ignores pulls until
     * it is set again.
     */
    private volatile boolean isAnimationFinish = true;
    /**
     * Read on the IO thread inside the staggered emitter and written on the main thread, hence
     * volatile; setting it true makes the emitter stop at its next item.
     */
    private volatile boolean isAnimationOver = true;
    /**
     * Holds the subscription of the staggered feed so onComplete and onDestroyView can drop it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean sortFlag = false;
    /**
     * Passed to loadSingerNewListData when sortFlag is set.
     */
    private List<SingerInfo> singerInfos = new ArrayList<>();
    private EasyPopup mRvPop;
    /**
     * The row whose popup was last opened; the popup's click handlers act on it.
     */
    private SingerInfo mSingerInfo;
    /**
     * Mode tag set by onClick just before requesting a singer's songs, so the musicList observer
     * knows which action to perform; empty until a popup option is chosen.
     */
    private String mPlaySelect = "";
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_singer_layout;
    }

    private void initPop() {
        // Five options are hidden, so the popup offers only the play, play-next and add-to-queue
        // entries that onClick handles.
        View view = getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        PopPlayListLayoutBinding binding = DataBindingUtil.bind(view);
        binding.addPlayListLayout.setVisibility(View.GONE);
        binding.deleteLayout.setVisibility(View.GONE);
        binding.renameLayout.setVisibility(View.GONE);
        binding.musicInfoLayout.setVisibility(View.GONE);
        binding.setToRingtoneLayout.setVisibility(View.GONE);
        // Binds the @OnClick handler of this fragment to the popup's views.
        ViewInject.init(view, this);
        mRvPop = EasyPopup.create()
                .setContext(getContext())
                .setContentView(binding.getRoot())
                .setFocusAndOutsideEnable(true)
                .apply();

    }

    // Reloads the singer list when a "freshSingerList" event is posted on the bus
    @Subscribe(tags = @Tag("freshSingerList"))
    public void freshRxBus(String data) {
        viewModel.loadSingerFreshListData();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Registration lets freshRxBus receive events; onDestroyView undoes it.
        RxBus.get().register(this);
        mModelDetailListViewModel = new ModelDetailListViewModel();
        mModelDetailListViewModel.setContext(getContext());
        initPop();
        binding.singerList.setLayoutManager(new LinearLayoutManager(getContext()));
        singerListAdapter = new SingerListAdapter();
        binding.singerList.setItemAnimator(new FadeInDownAnimator());
        binding.singerList.setAdapter(singerListAdapter);

        viewModel.singerInfoFreshListLiveData.observe(this, new Observer<List<SingerInfo>>() {
            @Override
            public void onChanged(List<SingerInfo> singerInfo) {
                // This local list shadows the field of the same name and holds the adapter's
                // current data.
                List<SingerInfo> singerInfos = singerListAdapter.getData();
                // Skips the update when the new list is non-empty and equal to what is shown,
                // avoiding a needless redraw.
                if (singerInfos != null && !singerInfo.isEmpty()
                        && singerInfos.equals(singerInfo)) {
                    return;
                }
                // Stops any staggered feed still running so it does not append stale singers after
                // this replacement.
                isAnimationOver = true;
                singerListAdapter.setNewData(singerInfo);
            }
        });

        viewModel.singerInfoListLiveData.observe(this, singerInfos -> {
            // Clearing first means the feed below starts from an empty list instead of appending
            // to old rows.
            singerListAdapter.getData().clear();
            singerListAdapter.notifyDataSetChanged();
            isAnimationOver = false;
            // Emit the singers one by one with a short delay so they animate in
            Observable.<SingerInfo>create(emitter -> {
                for (SingerInfo singerInfo : singerInfos) {
                    // A 40 ms pause per singer gives the fade-in animation time; 25 singers take
                    // about one second to appear.
                    Thread.sleep(40);
                    if (isAnimationOver) {
                        break;
                    }
                    emitter.onNext(singerInfo);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<SingerInfo>() {
                        @Override
                        public void onNext(SingerInfo singerInfo) {
                            singerListAdapter.addData(singerInfo);
                            isAnimationFinish = false;
                        }

                        @Override
                        public void onComplete() {
                            isAnimationFinish = true;
                            // Drops the finished subscription so the container does not keep
                            // growing across loads.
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

        });

        // While a staggered feed is running the pull is ignored, but the spinner is always stopped
        // so it never stays visible.
        binding.refreshLayout.setOnRefreshListener(() -> {
            if (isAnimationFinish) {
                if (sortFlag) {
                    viewModel.loadSingerNewListData(singerInfos);
                } else {
                    viewModel.loadSingerListData();
                }

            }
            binding.refreshLayout.setRefreshing(false);
        });
        singerListAdapter.setOnItemClickListener(this);
        singerListAdapter.setOnItemChildClickListener(this);

        // Runs whenever songs for the selected singer arrive and dispatches on mPlaySelect; the
        // three branches compare against decoded tags, so at most one runs per result.
        mModelDetailListViewModel.musicList.observe(this, new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> musicInfos) {
                if (TextUtils.equals(mPlaySelect, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Intent intent = new Intent(getContext(), MusicPlayActivity.class);
                    // Plays the singer's songs from the first one and opens the player screen.
                    MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(musicInfos), 0);
                    startActivityChecked(SingerFragment.this, intent);
                }
                if (TextUtils.equals(mPlaySelect, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    List<SongInfo> songInfos = new ArrayList<>();

                    // Builds the queue entries from the last song to the first, so the insertion
                    // loop below can keep the original order.
                    for (int i = musicInfos.size() - 1; i >= 0; i--) {
                        MusicInfo info = musicInfos.get(i);
                        SongInfo entity = new SongInfo();
                        // The configured suffix is appended to the song id so queue entries get
                        // ids of their own.
                        entity.setSongId(info.getId() + AppConfig.queueIdSuffix());
                        String uri = info.getUri();
                        // A song with no URI falls back to its file path as the playback source.
                        if (TextUtils.isEmpty(uri)) {
                            uri = info.getPath();
                        }
                        entity.setSongUrl(uri);
                        entity.setSongName(info.getName());
                        entity.setArtist(info.getSinger());
                        entity.setSongCover(info.getImageArtUri());
                        entity.setDuration(info.getDuration());
                        Map map = new HashMap();
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + info.getLove());
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAlbumId());
                        entity.setExtras(map);
                        songInfos.add(entity);
                    }
                    try {
                        PlaybackManager.ensureInitialized();
                        List<SongInfo> songInfosQueue = PlaybackManager.getInstance().getPlayList();
                        //Whether the queue is empty
                        if (songInfosQueue == null || songInfosQueue.isEmpty()) {
                            Collections.reverse(songInfos);
                            PlaybackManager.ensureInitialized();
                            PlaybackManager.getInstance().setPlayList(songInfos);
                        } else {
                            // Insert each song right after the current one
                            for (SongInfo entity : songInfos) {
                                PlaybackManager.ensureInitialized();
                                int index = PlaybackManager.getInstance().getCurrentIndex();
                                PlaybackManager.ensureInitialized();
                                // When the current song is last, insertSong at index + 1 would be
                                // past the end, so the song is appended instead.
                                if (index + 1 >= PlaybackManager.getInstance().getPlayList().size()) {
                                    PlaybackManager.ensureInitialized();
                                    PlaybackManager.getInstance().addSong(entity);
                                } else {
                                    PlaybackManager.ensureInitialized();
                                    PlaybackManager.getInstance().insertSong(index + 1, entity);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The success toast is shown even when the queue update threw and was only
                    // logged.
                    toast(getString(R.string.success));
                }
                if (TextUtils.equals(mPlaySelect, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Here songs keep their original order and each is appended to the end of the
                    // queue.
                    for (MusicInfo info : musicInfos) {
                        SongInfo entity = new SongInfo();
                        entity.setSongId(info.getId() + AppConfig.queueIdSuffix());
                        String uri = info.getUri();
                        if (TextUtils.isEmpty(uri)) {
                            uri = info.getPath();
                        }
                        entity.setSongUrl(uri);
                        entity.setSongName(info.getName());
                        entity.setArtist(info.getSinger());
                        entity.setSongCover(info.getImageArtUri());
                        entity.setDuration(info.getDuration());
                        Map map = new HashMap();
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + info.getLove());
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAlbumId());
                        entity.setExtras(map);

                        // Each song gets its own try, so one failing song does not stop the rest
                        // from being added.
                        try {
                            PlaybackManager.ensureInitialized();
                            PlaybackManager.getInstance().addSong(entity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    toast(getString(R.string.success));
                }
            }
        });

        // The first load runs only when MainViewModel reports that its location is not empty;
        // otherwise the list waits for a refresh or a bus event.
        if (!new MainViewModel().locationIsEmpty()) {
            viewModel.loadSingerListData();
        }
    }


    /**
     * Each branch records a mode tag and requests the stored singer's songs; the work itself
     * happens in the musicList observer. A singer with a count of zero requests nothing, but the
     * popup is still closed.
     */
    @OnClick({R.id.playLayout, R.id.nextPlayLayout, R.id.addQueueLayout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.playLayout) {
            if (mSingerInfo == null) {
                return;
            }
            if (mSingerInfo.getCount() > 0) {
                String singer = mSingerInfo.getName();
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                mModelDetailListViewModel.getMusicListBySinger(singer);
            }
            mRvPop.dismiss();
        }

        if (id == R.id.nextPlayLayout) {
            if (mSingerInfo.getCount() > 0) {
                String singer = mSingerInfo.getName();
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                mModelDetailListViewModel.getMusicListBySinger(singer);
            }
            mRvPop.dismiss();
        }

        if (id == R.id.addQueueLayout) {
            if (mSingerInfo.getCount() > 0) {
                String singer = mSingerInfo.getName();
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                mModelDetailListViewModel.getMusicListBySinger(singer);
            }
            mRvPop.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        // Clearing the container disposes the staggered feed so it no longer posts rows to a
        // destroyed view.
        mCompositeDisposable.clear();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row's more-icon opens the popup, which also stores the row's singer for
        // onClick.
        if (view.getId() == R.id.moreImage) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            float halfScreenHeight = ScreenUtils.getScreenHeight() / 2;
            // A row in the lower half of the screen gets the popup anchored one way with a
            // vertical offset of -20, others the other way with 20; with a 2000 px screen, a row
            // at y = 1500 is past the 1000 px half and takes the first branch.
            if (location[1] > halfScreenHeight) {
                mRvPop.showAtAnchorView(view, 1, 0, 0, -20);
            } else {
                mRvPop.showAtAnchorView(view, 2, 0, 0, 20);
            }
            mSingerInfo = (SingerInfo) adapter.getItem(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SingerInfo singerInfo = (SingerInfo) adapter.getItem(position);
        // Ordinary rows open the detail list; rows flagged by isADInfo open their referrer target
        // instead.
        if (!singerInfo.isADInfo()) {
            String singer = singerInfo.getName();

            Intent intent = new Intent(getContext(), ModelDetailListActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), singer);
            // The detail screen gets the singer name, a fixed decoded value, the cover URI and the
            // singer id as extras.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), singerInfo.getImageArtUri());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), singerInfo.getId());
            ImageView imageView = view.findViewById(R.id.image);
            try {

                // From API 23 the row's image is shared with the detail screen through a scene
                // transition named by the string resource.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView, getString(R.string.transition_animation_package_detail_image));
                    startActivityChecked(this, intent, optionsCompat.toBundle());
                } else {
                    startActivityChecked(this, intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            BaseReferrer referrerItem = singerInfo.referrerItem;
            if (referrerItem != null) {
                // A referrer with a web app URL opens that URI; otherwise the URL from
                // getPkg(true) is opened.
                if (!TextUtils.isEmpty(referrerItem.webappurl)) {
                    IntentLauncher.openUri(getContext(), referrerItem.webappurl);
                } else {
                    IntentLauncher.openUrl(getContext(), referrerItem.getPkg(true));
                }
            }
        }

    }

    /**
     * Logs the call through Logger and starts the activity with options, doing nothing if the
     * intent is null.
     */
    public static void startActivityChecked(Fragment fragment, Intent intent, Bundle options) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent, options);
    }

    /**
     * Same as the overload above, without launch options.
     */
    public static void startActivityChecked(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
