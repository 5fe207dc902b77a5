/*
 * Shows the device's albums in a two-column grid and lets the user open an album or queue its
 * songs. Full loads from AlbumsViewModel arrive on albumInfoListLiveData, which clears the grid
 * and re-adds albums one at a time; loads triggered by the bus event arrive on
 * albumInfoFreshListLiveData and replace the data in one step. Tapping an album opens
 * ModelDetailListActivity. Tapping its more icon opens a popup whose rows set mSelectTag and ask
 * ModelDetailListViewModel for the album's songs. When that song list arrives, the tag decides
 * whether the songs are played now, inserted after the current song or appended to the queue.
 */
package download.player.mp3.music.ui.albums;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.safedk.android.utils.Logger;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zyyoona7.popup.EasyPopup;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.AlbumsListAdapter;
import download.player.mp3.music.base.BaseFragment;
import download.player.mp3.music.bean.AlbumInfo;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.FragmentAlbumsLayoutBinding;
import download.player.mp3.music.databinding.PopPlayListLayoutBinding;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.ui.main.activity.ModelDetailListActivity;
import download.player.mp3.music.ui.main.viewmodel.MainViewModel;
import download.player.mp3.music.ui.main.viewmodel.ModelDetailListViewModel;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;

import app.security.StringDecoder;
import app.config.AppConfig;
import app.media.util.MusicInfoConverter;
import app.music.service.PlaybackManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInUpAnimator;

import play.music.songs.dl.R;

public class AlbumsFragment extends BaseFragment<FragmentAlbumsLayoutBinding, AlbumsViewModel> implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Built once in initPop, shown from onItemChildClick and dismissed at the end of every
     * onClick.
     */
    private EasyPopup mPopup;

    /**
     * False while the staggered insertion is running; pull-to-refresh does nothing until it is
     * true again.
     */
    private volatile boolean isAnimationFinish = true;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * When true, a refresh re-posts albumInfos instead of querying the database again.
     */
    private boolean sortFlag = false;

    private List<AlbumInfo> albumInfos = new ArrayList<>();

    private AlbumsListAdapter albumsListAdapter;
    /**
     * The album whose more icon was tapped last; onClick reads its name, so it is null until the
     * first onItemChildClick.
     */
    private AlbumInfo mAlbumInfo;
    private ModelDetailListViewModel mDetailListViewModel;
    /**
     * Set by onClick just before the album query, and read when musicList emits to pick which
     * action to run.
     */
    private String mSelectTag = "";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_albums_layout;
    }

    private void initPop() {
        // Reuses the playlist popup layout and hides five of its rows; ViewInject.init receives
        // popView together with this fragment, which carries the @OnClick handler for the popup
        // rows.
        View popView = getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        PopPlayListLayoutBinding popPlayListLayoutBinding = DataBindingUtil.bind(popView);

        popPlayListLayoutBinding.addPlayListLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.deleteLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.renameLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.musicInfoLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.setToRingtoneLayout.setVisibility(View.GONE);
        ViewInject.init(popView, this);
        mPopup = EasyPopup.create()
                .setContext(getContext())
                .setContentView(popPlayListLayoutBinding.getRoot())
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    // Reloads the album list when a "freshAlbumsList" event is posted on the bus
    @com.hwangjr.rxbus.annotation.Subscribe(tags = @com.hwangjr.rxbus.annotation.Tag("freshAlbumsList"))
    public void freshRxBus(String data) {
        // The posted string is ignored; the result goes to the fresh LiveData, so the grid is
        // replaced without the staggered animation.
        viewModel.loadAllFreshAlbumsList();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The popup must exist before any more-icon tap can show it; the bus registration is
        // undone in onDestroyView.
        initPop();
        com.hwangjr.rxbus.RxBus.get().register(this);
        // Created directly rather than through a provider, and given the context before any query
        // runs.
        mDetailListViewModel = new ModelDetailListViewModel();
        mDetailListViewModel.setContext(getContext());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        binding.albumsList.setLayoutManager(layoutManager);
        albumsListAdapter = new AlbumsListAdapter();
        binding.albumsList.setItemAnimator(new FadeInUpAnimator());
        binding.albumsList.setAdapter(albumsListAdapter);
        binding.albumsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Even positions fall in the left column and odd ones in the right; position 3,
                // for example, gets a 1dp left gap and padding 5,5,15,5 dp, so the 15dp sits on
                // the outer screen edge.
                int position = parent.getChildLayoutPosition(view);
                if (position % 2 == 1) {
                    outRect.left = ConvertUtils.dp2px(1f);
                    view.setPadding(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(15f), ConvertUtils.dp2px(5f));
                } else {
                    outRect.right = ConvertUtils.dp2px(1f);
                    view.setPadding(ConvertUtils.dp2px(15f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f));
                }

                outRect.top = ConvertUtils.dp2px(1f);
                outRect.bottom = ConvertUtils.dp2px(1f);
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        viewModel.albumInfoFreshListLiveData.observe(this, new Observer<List<AlbumInfo>>() {
            @Override
            public void onChanged(List<AlbumInfo> albumInfos) {
                List<AlbumInfo> oldInfo = albumsListAdapter.getData();
                // Skips the update only when the new list is non-empty and equal to the adapter's
                // data; an empty result always reaches setNewData.
                if (oldInfo != null && !albumInfos.isEmpty() && oldInfo.equals(albumInfos)) {
                    return;
                }
                albumsListAdapter.setNewData(albumInfos);
            }
        });
        viewModel.albumInfoListLiveData.observe(this, albumInfos -> {
            // Empties the grid first, so the albums below can be animated in again from an empty
            // list.
            albumsListAdapter.getData().clear();
            albumsListAdapter.notifyDataSetChanged();
            // Emit the albums one at a time so each insertion is animated
            Observable.create((ObservableOnSubscribe<AlbumInfo>) emitter -> {
                for (AlbumInfo albumInfo : albumInfos) {
                    Thread.sleep(40);
                    emitter.onNext(albumInfo);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<AlbumInfo>() {
                        @Override
                        public void onNext(AlbumInfo albumInfo) {
                            albumsListAdapter.addData(albumInfo);
                            // Set on every added item, so refreshes stay blocked until onComplete
                            // or onError runs.
                            isAnimationFinish = false;
                        }

                        @Override
                        public void onComplete() {
                            isAnimationFinish = true;
                            // Drops the finished subscription; onDestroyView clears the same
                            // container, which stops an emission that is still in progress.
                            mCompositeDisposable.clear();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            isAnimationFinish = true;
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }
                    });
        });
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Refreshes are ignored while albums are still being added; the spinner is stopped at
            // once either way, because the load posts its result asynchronously.
            if (isAnimationFinish) {
                if (sortFlag) {
                    viewModel.loadAlbumsNewListData(albumInfos);
                } else {
                    viewModel.loadAllAlbumsList();
                }
            }
            binding.refreshLayout.setRefreshing(false);
        });
        albumsListAdapter.setOnItemClickListener(this);
        albumsListAdapter.setOnItemChildClickListener(this);

        mDetailListViewModel.musicList.observe(this, new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> musicInfos) {
                // This branch hands the whole list to MusicApplication.playSongs from index 0 and
                // opens the player screen.
                if (TextUtils.equals(mSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(musicInfos), 0);
                    Intent intent = new Intent(getContext(), MusicPlayActivity.class);
                    safedkStartActivity(AlbumsFragment.this,intent);
                }

                if (TextUtils.equals(mSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    List<SongInfo> songList = new ArrayList<>();
                    // Builds SongInfo objects in reverse album order; each id gets
                    // AppConfig.queueIdSuffix(), the URL falls back to the file path when the uri
                    // is empty, and the extras carry the love flag as a string and the album id.
                    for (int i = musicInfos.size() - 1; i >= 0; i--) {
                        MusicInfo mediaInfo = musicInfos.get(i);
                        SongInfo info = new SongInfo();
                        info.setSongId(mediaInfo.getId() + AppConfig.queueIdSuffix());
                        String musicUrl = mediaInfo.getUri();
                        if (TextUtils.isEmpty(musicUrl)) {
                            musicUrl = mediaInfo.getPath();
                        }
                        info.setSongUrl(musicUrl);
                        info.setSongName(mediaInfo.getName());
                        info.setArtist(mediaInfo.getSinger());
                        info.setSongCover(mediaInfo.getImageArtUri());
                        info.setDuration(mediaInfo.getDuration());

                        Map<String, String> extraInfo = new HashMap<>();
                        extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mediaInfo.getLove() + "");
                        extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mediaInfo.getAlbumId());
                        info.setExtras(extraInfo);
                        songList.add(info);
                    }

                    try {
                        List<SongInfo> songInfoList = PlaybackManager.getInstance().getPlayList();
                        // With an empty play list, the reversed list is turned back to album order
                        // and set as the whole play list.
                        if (songInfoList == null || songInfoList.isEmpty()) {
                            Collections.reverse(songList);
                            PlaybackManager.getInstance().setPlayList(songList);
                        } else {
                            // Insert each song right after the one currently playing
                            for (SongInfo songInfo : songList) {
                                // The position is read again for each song. If the current index
                                // stays the same, inserting the reversed songs at one slot
                                // restores album order: with current index 4 and album A,B,C,
                                // inserting C, then B, then A at 5 leaves A,B,C at 5 to 7.
                                int insertPosition = PlaybackManager.getInstance().getCurrentIndex() + 1;
                                // When the current song is last, the first song is appended. The
                                // list then grows, so the later songs are inserted before it, and
                                // album order is still kept.
                                if (insertPosition >= PlaybackManager.getInstance().getPlayList().size()) {
                                    PlaybackManager.getInstance().addSong(songInfo);
                                } else {
                                    PlaybackManager.getInstance().insertSong(insertPosition, songInfo);
                                }

                            }
                        }
                    } catch (Exception e) {
                    }
                    // The toast appears whether or not the try block finished.
                    toast(getString(R.string.success));
                }

                // This branch converts the songs in album order and appends each one to the end of
                // the queue. Each addSong has its own try, so one failure does not stop the
                // remaining songs.
                if (TextUtils.equals(mSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    for (MusicInfo mediaInfo : musicInfos) {
                        SongInfo info = new SongInfo();
                        info.setSongId(mediaInfo.getId() + AppConfig.queueIdSuffix());
                        String musicUrl = mediaInfo.getUri();
                        if (TextUtils.isEmpty(musicUrl)) {
                            musicUrl = mediaInfo.getPath();
                        }
                        info.setSongUrl(musicUrl);
                        info.setSongName(mediaInfo.getName());
                        info.setArtist(mediaInfo.getSinger());
                        info.setSongCover(mediaInfo.getImageArtUri());
                        info.setDuration(mediaInfo.getDuration());

                        Map<String, String> extraInfo = new HashMap<>();
                        extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mediaInfo.getLove() + "");
                        extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mediaInfo.getAlbumId());
                        info.setExtras(extraInfo);
                        try {
                            PlaybackManager.getInstance().addSong(info);
                        } catch (Exception e) {
                        }
                    }

                    toast(getString(R.string.success));
                }
            }
        });
        MainViewModel mainViewModel = new MainViewModel();
        // The first load runs only when MainViewModel reports a non-empty location; otherwise the
        // grid stays empty until a refresh or a bus event.
        if (!mainViewModel.locationIsEmpty()) {
            viewModel.loadAllAlbumsList();
        }
    }

    @OnClick({R.id.playLayout, R.id.nextPlayLayout, R.id.addQueueLayout})
    public void onClick(View v) {
        // Each branch stores its tag and then queries the songs of mAlbumInfo by name; the result
        // comes back through the musicList observer in initView.
        final int id = v.getId();
        if (id == R.id.playLayout) {
            mSelectTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String albumName = mAlbumInfo.getName();
            mDetailListViewModel.getMusicListByAlbum(albumName);
        }
        if (id == R.id.nextPlayLayout) {
            mSelectTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String albumName = mAlbumInfo.getName();
            mDetailListViewModel.getMusicListByAlbum(albumName);
        }
        if (id == R.id.addQueueLayout) {
            mSelectTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String albumName = mAlbumInfo.getName();
            mDetailListViewModel.getMusicListByAlbum(albumName);
        }
        mPopup.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView; clearing the disposables stops any staggered
        // insertion still posting to this view.
        com.hwangjr.rxbus.RxBus.get().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.moreImage) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Half the screen height, compared below with the anchor's top y coordinate on screen.
            float middle = ScreenUtils.getScreenHeight() / 2;

            // Open the popup above the anchor in the lower half of the screen, below it otherwise
            if (location[1] > middle) {
                mPopup.showAtAnchorView(view, 1, 3, 0, -10);
            } else {
                mPopup.showAtAnchorView(view, 2, 3, 0, 10);
            }
            // Stored after the popup is shown; onClick reads it once a popup row is tapped.
            mAlbumInfo = (AlbumInfo) adapter.getItem(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AlbumInfo albumInfo = (AlbumInfo) adapter.getItem(position);
        String albumName = albumInfo.getName();
        Intent intent = new Intent(getContext(), ModelDetailListActivity.class);
        // Passes five extras to the detail screen: the album name, a fixed value, the cover URI,
        // the id and the album id.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), albumName);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getImageArtUri());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getId());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getAlbumId());
        ImageView imageView = view.findViewById(R.id.image);
        try {
            // On Android M and above, the item's image is used as a shared-element transition,
            // with its name taken from resources; an exception while starting the activity is
            // printed and the tap is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                safedkStartActivity(AlbumsFragment.this,intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView, getString(R.string.transition_animation_package_detail_image)).toBundle());
            } else {
                safedkStartActivity(AlbumsFragment.this,intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void safedkStartActivity(Fragment fragment, Intent intent, Bundle bundle) {
        // Logs the call, returns without doing anything for a null intent, and otherwise starts
        // the activity with the options bundle.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if(intent == null)
            return;

        fragment.startActivity(intent, bundle);
    }

    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        // Same as the overload above, but without an options bundle.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;

        fragment.startActivity(intent);
    }

}
