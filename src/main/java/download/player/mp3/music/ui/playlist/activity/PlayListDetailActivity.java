/*
 * Shows the songs of a playlist, a folder or a playlist detail, chosen by the KEY_TYPE intent
 * extra, and lets the user play, queue, delete, remove, inspect or set a song as ringtone.
 * initView builds the two popups, the adapter and the LiveData observers, then calls loadData,
 * which asks the view model for the matching list. Each musicList emission empties the adapter and
 * refills it one item at a time from a background stream paced 40 ms apart. Tapping a row's more
 * icon stores the tapped MusicInfo, its position and its cover view in fields that the popup click
 * handlers read later, so those handlers depend on onItemChildClick having run first. RxBus
 * subscriptions reload the list or refresh a cover, and onActivityResult finishes a delete that
 * needed user consent on Android Q and later.
 */
package download.player.mp3.music.ui.playlist.activity;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zyyoona7.popup.EasyPopup;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.SongListAdapter;
import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.ActivityPlayListDetailBinding;
import download.player.mp3.music.databinding.PopMorePlayListLayoutBinding;
import download.player.mp3.music.databinding.PopPlayListLayoutBinding;
import download.player.mp3.music.dialog.DeleteDialog;
import download.player.mp3.music.dialog.FileInfoDialog;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.ui.play.activity.EqualizerActivity;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;
import download.player.mp3.music.ui.play.activity.PlayingSongBottomDialog;
import download.player.mp3.music.ui.playlist.viewmodel.PlayListDetailViewModel;
import download.player.mp3.music.ui.search.activity.SearchActivity;
import download.player.mp3.music.ui.song.viewmodel.SongViewModel;

import app.security.StringDecoder;
import app.music.service.PlaybackManager;
import app.media.util.MusicInfoConverter;
import app.media.util.RingtoneSetter;
import app.analytics.AppSettings;
import app.analytics.EventLogger;
import app.config.AppConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import play.music.songs.dl.R;

public class PlayListDetailActivity extends BaseActivity<ActivityPlayListDetailBinding, PlayListDetailViewModel> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Intent extra keys and KEY_TYPE values shared with the screens that open this one; each is
     * decoded once when the class loads.
     */
    public static final String PLAY_LIST_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String FOLDER_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLAYLISTDETAIL_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PLAY_LIST_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TITLE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * mRvPop is the per-song action popup and mMorePop the toolbar overflow popup; both are built
     * once in initPop and reused for every show.
     */
    private EasyPopup mRvPop, mMorePop;
    /**
     * Adapter position of the row whose more icon was tapped last, -1 until then; playLayout uses
     * it as the start index of the queue.
     */
    private int mPosition = -1;
    /**
     * Song targeted by every item-popup action; set in onItemChildClick and cleared only after a
     * consent-based delete succeeds.
     */
    private MusicInfo mClickMusicInfo;
    private PopPlayListLayoutBinding popBinding;
    private PopMorePlayListLayoutBinding mMorePlayListBinding;
    private SongListAdapter songListAdapter;
    private SongViewModel mSongViewModel;
    /**
     * Holds at most the current pacing stream, because it is cleared before each new list and
     * again in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Cover image of the row last tapped through its more icon, used as the shared element when
     * playLayout opens the player.
     */
    private View itemAlbumView = null;
    private Resources resources;

    /**
     * Init the item pop and the more pop.
     */
    private void initPop() {
        // Inflated without a parent because the view becomes popup content rather than part of the
        // activity layout.
        View playPopView = getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        popBinding = DataBindingUtil.bind(playPopView);
        // Renaming is not offered for songs on this screen.
        popBinding.renameLayout.setVisibility(View.GONE);
        // The @OnClick ids such as deleteLayout belong to these popup layouts, so each inflated
        // popup view is handed to ViewInject together with this activity.
        ViewInject.init(playPopView, this);
        mRvPop = EasyPopup.create().setContext(this).setContentView(popBinding.getRoot()).setFocusAndOutsideEnable(true).apply();

        View moreView = getLayoutInflater().inflate(R.layout.pop_more_play_list_layout, null);
        mMorePlayListBinding = DataBindingUtil.bind(moreView);
        ViewInject.init(moreView, this);
        // The ringtone row of the overflow popup is hidden here.
        mMorePlayListBinding.ringtoneLayout.setVisibility(View.GONE);
        mMorePop = EasyPopup.create().setContext(this).setContentView(mMorePlayListBinding.getRoot()).setFocusAndOutsideEnable(true).apply();
    }

    /**
     * Load data.
     */
    private void loadData() {
        Intent intent = getIntent();
        String openType = intent.getStringExtra(KEY_TYPE);
        //1.Playlist detail
        if (openType.equals(PLAYLISTDETAIL_TYPE)) {
            // A missing playlist id falls back to -1000, which is passed to the view model
            // unchanged.
            int playListId = intent.getIntExtra(PLAY_LIST_ID, -1000);
            mViewModel.loadDetailPlayList(playListId);
        }

        //2.Folder
        if (openType.equals(FOLDER_TYPE)) {
            String keyPath = intent.getStringExtra(KEY_PATH);
            mViewModel.getMusicListByFolder(keyPath);
        }

        //3.Playlist
        if (openType.equals(PLAY_LIST_TYPE)) {
            // Only in plain playlist mode does the item popup offer removal from the playlist
            // instead of adding to a playlist; popBinding is reused, so this setting lasts for the
            // activity's life.
            popBinding.removeLayout.setVisibility(View.VISIBLE);
            popBinding.addPlayListLayout.setVisibility(View.GONE);
            int playListId = intent.getIntExtra(PLAY_LIST_ID, -1000);
            mViewModel.getMusicListByPlaylist(playListId);
        }
    }

    /**
     * Fresh change music info rx bus.
     */
    @Subscribe(tags = {@Tag("fresh_change_music_info")})
    public void freshChangeMusicInfoRxBus(String data) {
        // Re-runs the whole load for the intent's mode; the popup visibility changes in loadData
        // give the same result when repeated.
        loadData();
    }

    /**
     * Fresh music image rx bus.
     */
    @Subscribe(tags = {@Tag("freshMusicAlbumImage")})
    public void freshMusicImageRxBus(String data) {
        // The payload carries a song id and an image uri joined by a separator; only the first two
        // pieces are used.
        String[] split = data.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String id = split[0];
        String imageUri = split[1];
        songListAdapter.freshMusicImage(id, imageUri);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initPop();
        // A separate SongViewModel, created directly and given this context, carries out the
        // delete and remove actions while mViewModel supplies the list.
        mSongViewModel = new SongViewModel();
        mSongViewModel.setContext(this);
        resources = getResources();
        String titleName = getIntent().getStringExtra(TITLE_NAME);
        mBinding.topBar.setTitle(titleName);

        songListAdapter = new SongListAdapter();
        songListAdapter.setOnItemChildClickListener(this);
        songListAdapter.setOnItemClickListener(this);

        mBinding.list.setLayoutManager(new LinearLayoutManager(this));
        mBinding.list.setItemAnimator(new FadeInDownAnimator());
        songListAdapter.bindToRecyclerView(mBinding.list);

        /** The musicList data. **/
        mViewModel.musicList.observe(this, musicInfos -> {
            // Singular label for 0 or 1 songs, plural otherwise: 1 gives "1 " plus song, 5 gives
            // "5 " plus song_s.
            String songs = " " + resources.getString(R.string.song_s);
            if (musicInfos.size() <= 1) {
                songs = " " + resources.getString(R.string.song);
            }
            mBinding.numSongsText.setText(musicInfos.size() + songs);
            // The adapter is emptied first so the paced stream below rebuilds the list from
            // scratch.
            songListAdapter.getData().clear();
            songListAdapter.notifyDataSetChanged();

            // Disposing the previous stream stops its items from mixing into the new list.
            mCompositeDisposable.clear();
            mCompositeDisposable.add(Observable.create((ObservableEmitter<MusicInfo> emitter) -> {
                for (MusicInfo musicInfo : musicInfos) {
                    try {
                        // Spacing the items 40 ms apart lets FadeInDownAnimator play per row; 50
                        // songs take about 2 seconds to appear.
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        return; // disposed: a reload or the screen's end stopped this stream
                    }
                    // Emitted on an io thread; observeOn hands each item to the main thread, where
                    // addData touches the adapter.
                    emitter.onNext(musicInfo);
                }
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(musicInfo -> songListAdapter.addData(musicInfo))
            );
        });

        /** The totalTime data. **/
        mViewModel.totalTimeLiveData.observe(this, totalTime ->
                mBinding.totalTimeText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + totalTime)
        );

        // Runs after the observers are attached, so the first emitted list is shown.
        loadData();

        /** The add music. **/
        mBinding.topBar.setRightAddImageListener(view -> {
            startActivity(new Intent(this, SearchActivity.class));
        });

        // The overflow popup drops down from the toolbar's right icon.
        mBinding.topBar.setOnRightIconClickListener(view -> mMorePop.showAsDropDown(view));

        // For one specific locale language the back arrow is swapped for a right-pointing image.
        String language = getResources().getConfiguration().locale.getLanguage();
        if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ImageView backImageView = mBinding.topBar.getIvLeft();
            backImageView.setImageResource(R.drawable.return_right);
        }
    }

    /**
     * Request code of the delete-consent sender; onActivityResult acts only on this code.
     */
    private int SENDER_REQUEST_CODE = 0x39;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the consent screen launched from a RecoverableSecurityException; on OK the
        // delete is retried for the still-stored mClickMusicInfo, and on any other result a toast
        // is shown.
        if (requestCode == SENDER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (mClickMusicInfo != null) {
                    int id = mClickMusicInfo.getId();
                    // Concatenating with "" always yields a String, even when a getter returns
                    // null.
                    String singer = mClickMusicInfo.getSinger() + "";
                    String album = mClickMusicInfo.getAlbum() + "";
                    String path = mClickMusicInfo.getPath() + "";
                    Uri uri = Uri.parse(mClickMusicInfo.getUri());

                    MusicApplication.getInstance().getContentResolver().delete(uri, null, null);
                    mSongViewModel.deleteMusicByQ(id, singer, album, path);
                    mClickMusicInfo = null;
                }
            } else {
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.removeLayout, R.id.deleteLayout, R.id.playLayout, R.id.musicPlayingList, R.id.addQueueLayout, R.id.nextPlayLayout})
    public void onClick(View view) {
        int id = view.getId();
        // Values are captured before the dialog opens, so the listener deletes this song even if
        // another row is tapped meanwhile.
        if (id == R.id.deleteLayout) {
            int musicId = mClickMusicInfo.getId();
            String singer = mClickMusicInfo.getSinger();
            String album = mClickMusicInfo.getAlbum();
            String path = mClickMusicInfo.getPath();
            String musicName = mClickMusicInfo.getName();
            String uri = mClickMusicInfo.getUri();
            DeleteDialog deleteDialog = new DeleteDialog(musicName);
            deleteDialog.setListener(() -> {
                // Below Q the view model handles the delete; from Q on the ContentResolver delete
                // may throw RecoverableSecurityException, whose consent intent is launched, and
                // the delete then completes in onActivityResult.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    mSongViewModel.deleteMusicAndNotice(musicId, singer, album, path, uri);
                } else {
                    try {
                        File file = new File(path);
                        MusicApplication.getInstance().getContentResolver().delete(Uri.parse(uri), null, null);
                        mSongViewModel.deleteMusicByQ(musicId, singer, album, path);
                    } catch (RecoverableSecurityException e) {
                        e.printStackTrace();

                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                IntentSender intentSender = e.getUserAction().getActionIntent().getIntentSender();
                                startIntentSenderForResult(intentSender, SENDER_REQUEST_CODE, null, 0, 0, 0, null);
                            }
                        } catch (IntentSender.SendIntentException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // The reload runs right after either branch, including while the consent screen is
                // still pending.
                loadData();
                deleteDialog.dismiss();
            });
            deleteDialog.show(getSupportFragmentManager(), DeleteDialog.class.getName());
            // The item popup closes at once while the dialog stays open.
            mRvPop.dismiss();
        }

        if (id == R.id.playLayout) {
            Intent intent = new Intent(this, MusicPlayActivity.class);

            // Queues the whole displayed list and starts at the row stored by onItemChildClick.
            MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(songListAdapter.getData()), mPosition);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The tapped row's cover is the shared element of the transition into the
                    // player; errors while starting are caught and only printed.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, itemAlbumView, getString(R.string.transition_animation_image));
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRvPop.dismiss();
        }

        if (id == R.id.nextPlayLayout) {
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId(mClickMusicInfo.getId() + AppConfig.queueIdSuffix());
            String uri = mClickMusicInfo.getUri();

            // TextUtils.isEmpty treats null and empty alike, so either case falls back to the file
            // path.
            songInfo.setSongUrl(TextUtils.isEmpty(uri) ? mClickMusicInfo.getPath() : uri);
            songInfo.setSongName(mClickMusicInfo.getName());
            songInfo.setArtist(mClickMusicInfo.getSinger());
            songInfo.setSongCover(mClickMusicInfo.getImageArtUri());
            songInfo.setDuration(mClickMusicInfo.getDuration());

            Map<String, String> extras = new HashMap<>();
            // The love flag travels as a String in the extras map.
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mClickMusicInfo.getLove() + "");
            songInfo.setExtras(extras);

            PlaybackManager.ensureInitialized();
            // Target slot is just after the current song: with the current index 2 in a queue of
            // 3, index 3 equals the size and the song is appended; in a queue of 6 it is inserted
            // at 3 so it plays next.
            int index = PlaybackManager.getInstance().getCurrentIndex() + 1;
            PlaybackManager.ensureInitialized();
            if (index == PlaybackManager.getInstance().getPlayList().size()) {
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().addSong(songInfo);
            } else {
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().insertSong(index, songInfo);
            }

            toast(getString(R.string.success));
            mRvPop.dismiss();
        }

        if (id == R.id.addQueueLayout) {
            SongInfo songInfo = new SongInfo();
            // Built exactly as for next-play, but always appended to the end of the queue.
            songInfo.setSongId(mClickMusicInfo.getId() + AppConfig.queueIdSuffix());
            String uri = mClickMusicInfo.getUri();
            songInfo.setSongUrl(TextUtils.isEmpty(uri) ? mClickMusicInfo.getPath() : uri);
            songInfo.setSongName(mClickMusicInfo.getName());
            songInfo.setArtist(mClickMusicInfo.getSinger());
            songInfo.setSongCover(mClickMusicInfo.getImageArtUri());
            songInfo.setDuration(mClickMusicInfo.getDuration());

            Map<String, String> extras = new HashMap<>();
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mClickMusicInfo.getLove() + "");
            songInfo.setExtras(extras);

            PlaybackManager.ensureInitialized();
            PlaybackManager.getInstance().addSong(songInfo);
            toast(getString(R.string.success));
            mRvPop.dismiss();
        }

        if (id == R.id.musicPlayingList) {
            // Opens the current play queue.
            new PlayingSongBottomDialog(this).show();
        }

        if (id == R.id.removeLayout) {
            // The playlist id comes from the same intent extra loadData reads, and the list is
            // reloaded straight after removal.
            int musicId = mClickMusicInfo.getId();
            Intent intent = getIntent();
            int playListId = intent.getIntExtra(PLAY_LIST_ID, -1000);
            mSongViewModel.removeMusicById(musicId, playListId);
            loadData();
            mRvPop.dismiss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_play_list_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the play view and disposes any pending stream so addData is not called after
        // the screen ends.
        mBinding.musicPlayView.release();
        mCompositeDisposable.clear();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.moreImage) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // ScreenUtils returns an int, so the halving is integer division before the value
            // becomes a float.
            float halfScreenHeight = ScreenUtils.getScreenHeight() / 2;
            // Show the pop above the item in the lower half of the screen, below it otherwise
            if (location[1] > halfScreenHeight) {
                mRvPop.showAtAnchorView(view, 1, 3, 0, -10);
            } else {
                mRvPop.showAtAnchorView(view, 2, 3, 0, 10);
            }
            // The fields are set after the popup is shown; its handlers only run on a later click,
            // by which time they are filled.
            mClickMusicInfo = (MusicInfo) adapter.getItem(position);
            mPosition = position;
            itemAlbumView = adapter.getViewByPosition(position, R.id.image);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, MusicPlayActivity.class);
        List<MusicInfo> allSongs = songListAdapter.getData();
        String[] ids = new String[allSongs.size()];
        for (int i = 0; i < allSongs.size(); i++) {
            ids[i] = allSongs.get(i).getId() + "";
        }

        // Like playLayout, but starts at the clicked position and uses the clicked row's own cover
        // for the transition.
        MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(songListAdapter.getData()), position);

        ImageView imageView = view.findViewById(R.id.image);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, getString(R.string.transition_animation_image));
                startActivity(intent, options.toBundle());
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.equalizerText)
    public void onMoreClick(View view) {
        int id = view.getId();

        if (id == R.id.equalizerText) {
            // Logs the equalizer event before opening the equalizer screen.
            EventLogger.logFlurryValueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(this, EqualizerActivity.class);
            startActivity(intent);
            mMorePop.dismiss();
        }
    }

    @OnClick(R.id.musicInfoLayout)
    public void onMusicInfoClick(View view) {
        if (view.getId() == R.id.musicInfoLayout) {
            // Clears the red-point flag in settings and hides the badge in the reused popup.
            AppSettings.setMusicInfoRedPoint(false);
            popBinding.redPointView.setVisibility(View.GONE);
            MusicInfo musicInfo = mClickMusicInfo;
            FileInfoDialog fileInfoDialog = new FileInfoDialog(musicInfo);
            fileInfoDialog.show(getSupportFragmentManager(), FileInfoDialog.class.getName());
            mRvPop.dismiss();
        }
    }

    @OnClick(R.id.setToRingtoneLayout)
    public void onRingtoneClick(View view) {
        if (view.getId() == R.id.setToRingtoneLayout) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Settings.System.canWrite reports whether the app may write system settings;
                // without it the settings screen for this package opens with code 914, which
                // onActivityResult does not act on, so the user has to tap again after granting.
                boolean settingsCanWrite = Settings.System.canWrite(this);
                if (!settingsCanWrite) {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName())
                    );
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 914);
                } else {
                    // Makes the tapped song's file the default phone ringtone.
                    RingtoneSetter.setAsDefaultRingtone(this, RingtoneManager.TYPE_RINGTONE, mClickMusicInfo.getPath(), mClickMusicInfo.getName());
                    PlaybackManager.ensureInitialized();
                    String playingMusicId = PlaybackManager.getInstance().getCurrentSongId();
                    String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // contains rather than equals, so a queue entry whose id has the suffix
                    // appended still matches the tapped song and picks the other event name.
                    if (!TextUtils.isEmpty(playingMusicId) && playingMusicId.contains(mClickMusicInfo.getId() + "")) {
                        eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    EventLogger.logFlurryParamEvent(eventName);
                }
            }
            // The popup closes in every branch, including on versions below M where nothing else
            // happens.
            mRvPop.dismiss();
        }
    }
}
