/*
 * Runs a live search over local songs, singers, albums and folders as the user types, and shows
 * all result kinds in one list with per-row popup menus. Each text change is cleaned and passed to
 * SearchViewModel, and its listMutableLiveData pushes results into searchListAdapter. A row's
 * menu-button click stores the chosen item plus a tag in currSelectTag and opens one of two
 * popups; onClick then branches on that tag. For singers, albums and folders the popup actions set
 * mPlaySelect and ask ModelDetailListViewModel for the songs, and its musicList observer then
 * plays, inserts or appends them according to mPlaySelect. So each popup action depends on fields
 * written by the child-click that opened the popup.
 */
package download.player.mp3.music.ui.search.activity;

import android.annotation.SuppressLint;
import android.app.RecoverableSecurityException;
import android.content.Intent;
import android.content.IntentSender;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.zyyoona7.popup.EasyPopup;

import app.security.StringDecoder;
import app.analytics.AppSettings;
import app.analytics.EventLogger;
import app.config.AppConfig;
import app.music.service.PlaybackManager;
import app.media.util.IntentLauncher;
import app.media.util.MusicInfoConverter;
import app.media.util.RingtoneSetter;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.SearchListAdapter;
import download.player.mp3.music.adapter.SongListAdapter;
import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.bean.AlbumInfo;
import download.player.mp3.music.bean.FolderInfo;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SearchListInfo;
import download.player.mp3.music.bean.SingerInfo;
import download.player.mp3.music.databinding.ActivitySearchBinding;
import download.player.mp3.music.databinding.PopPlayListLayoutBinding;
import download.player.mp3.music.dialog.AddToPlayListDialog;
import download.player.mp3.music.dialog.DeleteDialog;
import download.player.mp3.music.dialog.FileInfoDialog;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.referrer.BaseReferrer;
import download.player.mp3.music.ui.main.activity.ModelDetailListActivity;
import download.player.mp3.music.ui.main.viewmodel.ModelDetailListViewModel;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;
import download.player.mp3.music.ui.playlist.activity.PlayListDetailActivity;
import download.player.mp3.music.ui.search.viewmodel.SearchViewModel;
import download.player.mp3.music.ui.song.viewmodel.SongViewModel;

import play.music.songs.dl.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity bound to ActivitySearchBinding and SearchViewModel; BaseActivity supplies mBinding,
 * mViewModel and toast, which are used throughout.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {

    /**
     * mRvPop is the reduced menu for singer, album and folder rows, and mMusicInfoRvPop is the
     * song menu; both stay null until initView builds them.
     */
    private EasyPopup mRvPop, mMusicInfoRvPop = null;
    /**
     * Picks which branch the musicList observer runs: play now, play next or add to queue. Popup
     * actions set it before each ModelDetailListViewModel query.
     */
    private String mPlaySelect = "";
    /**
     * Records which kind of row last opened a popup, so the shared popup handlers in onClick know
     * which stored item (song, singer, album or folder) to act on.
     */
    private String currSelectTag = "";
    /**
     * Index of the song row whose menu was opened, used with mSongListAdapter by the play action.
     */
    private int mPosition = -1;
    /**
     * Last cleaned keyword, handed to the adapter together with each result list.
     */
    private String mKeyWordString = "";
    private SingerInfo mSingerInfo;
    private AlbumInfo mAlbumInfo;
    private FolderInfo mFolderInfo;
    /**
     * Song row whose menu was opened last. Delete, add-to-playlist, play-next, add-to-queue, info,
     * ringtone and onActivityResult all read it; the delete paths set it back to null.
     */
    private MusicInfo mClickMusicInfo;
    /**
     * Created at field initialisation so the listeners can be attached to it in initView.
     */
    private SearchListAdapter searchListAdapter = new SearchListAdapter();
    private SongViewModel mSongViewModel;
    private ModelDetailListViewModel mModelDetailListViewModel;
    private SongListAdapter mSongListAdapter;

    private void initMusicPop() {
        @SuppressLint("InflateParams") View v = getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        PopPlayListLayoutBinding popMusicLayoutBinding = DataBindingUtil.bind(v);
        popMusicLayoutBinding.renameLayout.setVisibility(View.GONE);
        ViewInject.init(v, this);
        mMusicInfoRvPop = EasyPopup.create().setContext(this).setContentView(popMusicLayoutBinding.getRoot()).setFocusAndOutsideEnable(true).apply();
    }

    /**
     * Builds the popup for singer, album and folder rows, hiding every option that needs a single
     * song. That leaves the play, play-next and add-to-queue options, which onClick handles by
     * tag.
     */
    private void initPop() {
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        PopPlayListLayoutBinding popPlayListLayoutBinding = DataBindingUtil.bind(view);
        popPlayListLayoutBinding.addPlayListLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.renameLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.deleteLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.musicInfoLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.setToRingtoneLayout.setVisibility(View.GONE);
        ViewInject.init(view, this);
        mRvPop = EasyPopup.create().setContext(this).setContentView(popPlayListLayoutBinding.getRoot()).setFocusAndOutsideEnable(true).apply();
    }

    /**
     * Logs a screen-show event each time the base class asks for the layout, before returning the
     * resource.
     */
    @Override
    public int getLayoutRes() {
        EventLogger.logSearchScreenShow();
        return R.layout.activity_search;
    }

    /**
     * Wires popups, view models, list adapter, search box and download button. The popups are
     * built first because the row listeners attached here show them.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        initPop();
        initMusicPop();
        mSongViewModel = new SongViewModel();
        mModelDetailListViewModel = new ModelDetailListViewModel();
        // The detail-list view model receives this activity as context before any of its
        // getMusicList queries run.
        mModelDetailListViewModel.setContext(this);
        mBinding.list.setLayoutManager(new LinearLayoutManager(this));

        // One adapter serves four row kinds, so each kind gets its own row-click and child-click
        // listener, plus one for ad rows.
        searchListAdapter.setSongItemClickListener(mSongItemClickListener);
        searchListAdapter.setSongItemChildClickListener(mSongItemChildClickListener);
        searchListAdapter.setSingerItemClickListener(mSingerItemClickListener);
        searchListAdapter.setSingerItemChildClickListener(mSingerItemChildClickListener);
        searchListAdapter.setAlbumsItemClickListener(mAlbumsItemClickListener);
        searchListAdapter.setAlbumsItemChildClickListener(mAlbumsItemChildClickListener);
        searchListAdapter.setFolderItemClickListener(mFolderItemClickListener);
        searchListAdapter.setFolderItemChildClickListener(mFolderItemChildClickListener);
        searchListAdapter.setAdViewClickListener(mAdViewClickListener);
        mBinding.list.setAdapter(searchListAdapter);
        // Every search result replaces the adapter data wholesale. The keyword is set first so
        // rows are built with the keyword that produced them.
        mViewModel.listMutableLiveData.observe(this, list -> {
            searchListAdapter.setSearchKeyWord(mKeyWordString);
            searchListAdapter.setNewData(list);
        });

        mBinding.searchEdit.addTextChangedListener(new SearchTextWatcher());

        mBinding.searchEdit.requestFocus();
        // The keyboard action only hides the soft keyboard and consumes the event. Searching
        // happens on text change, not on submit.
        mBinding.searchEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            KeyboardUtils.hideSoftInput(mBinding.searchEdit);
            return true;
        });

        // Receives the songs loaded for a singer, album or folder and handles them in one of three
        // ways, chosen by comparing mPlaySelect with decoded tags.
        mModelDetailListViewModel.musicList.observe(this, new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> list) {
                try {
                    // Play branch: converts the whole list and starts playback from index 0, then
                    // opens the player screen.
                    if (TextUtils.equals(mPlaySelect, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        Intent intent = new Intent(SearchActivity.this, MusicPlayActivity.class);
                        MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(list), 0);
                        startActivity(intent);
                    }

                    // Play-next branch: SongInfos are built from the last song to the first. With
                    // an empty queue the list is reversed back and set as the queue. Otherwise
                    // each song is inserted just after the current index. Example: songs A,B,C and
                    // current index 2, provided the index stays 2: C, then B, then A go in at 3,
                    // giving A,B,C at 3 to 5 in their original order.
                    if (TextUtils.equals(mPlaySelect, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        List<SongInfo> songList = new ArrayList<>();
                        for (int i = list.size() - 1; i >= 0; i--) {
                            MusicInfo dbMusic = list.get(i);
                            SongInfo songInfo = new SongInfo();
                            // Queue ids are the database id followed by AppConfig.queueIdSuffix().
                            // The ringtone handler later finds the playing song with a substring
                            // test on this id.
                            songInfo.setSongId("" + dbMusic.getId() + AppConfig.queueIdSuffix());
                            // A stored content URI is preferred as the play address; the file path
                            // is used only when the URI is null or empty.
                            String playUrl = dbMusic.getUri();
                            if (TextUtils.isEmpty(playUrl)) {
                                playUrl = dbMusic.getPath();
                            }
                            songInfo.setSongUrl(playUrl);
                            songInfo.setSongName(dbMusic.getName());
                            songInfo.setArtist(dbMusic.getSinger());
                            songInfo.setSongCover(dbMusic.getImageArtUri());
                            songInfo.setDuration(dbMusic.getDuration());
                            Map<String, String> extMap = new HashMap<>();
                            // Extras carry the love flag as a string and the album id, under
                            // decoded keys.
                            extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dbMusic.getLove() + "");
                            extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dbMusic.getAlbumId());
                            songInfo.setExtras(extMap);
                            songList.add(songInfo);
                        }
                        // ensureInitialized is called before each getInstance access, here and in
                        // every other PlaybackManager use in this activity.
                        PlaybackManager.ensureInitialized();
                        List<SongInfo> playList = PlaybackManager.getInstance()
                                .getPlayList();
                        if (playList == null || playList.isEmpty()) {
                            Collections.reverse(songList);
                            PlaybackManager.ensureInitialized();
                            PlaybackManager.getInstance().setPlayList(songList);
                        } else {
                            for (SongInfo songInfo : songList) {
                                PlaybackManager.ensureInitialized();
                                int currIndex = PlaybackManager.getInstance().getCurrentIndex();
                                int itemIndex = currIndex + 1;
                                PlaybackManager.ensureInitialized();
                                // When the current song is last, itemIndex equals the queue size,
                                // so the song is appended rather than inserted at an index one
                                // past the end.
                                if (itemIndex == PlaybackManager.getInstance().getPlayList().size()) {
                                    PlaybackManager.ensureInitialized();
                                    PlaybackManager.getInstance().addSong(songInfo);
                                } else {
                                    PlaybackManager.ensureInitialized();
                                    PlaybackManager.getInstance().insertSong(itemIndex, songInfo);
                                }
                            }
                        }
                        toast(getString(R.string.success));
                    }

                    // Add-to-queue branch: appends every song to the end in list order, with the
                    // same SongInfo mapping as above.
                    if (TextUtils.equals(mPlaySelect, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        for (MusicInfo dbMusic : list) {
                            SongInfo songInfo = new SongInfo();
                            songInfo.setSongId("" + dbMusic.getId() + AppConfig.queueIdSuffix());
                            String playUrl = dbMusic.getUri();
                            if (TextUtils.isEmpty(playUrl)) {
                                playUrl = dbMusic.getPath();
                            }
                            songInfo.setSongUrl(playUrl);
                            songInfo.setSongName(dbMusic.getName());
                            songInfo.setArtist(dbMusic.getSinger());
                            songInfo.setSongCover(dbMusic.getImageArtUri());
                            songInfo.setDuration(dbMusic.getDuration());
                            Map<String, String> extMap = new HashMap<>();
                            extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dbMusic.getLove() + "");
                            extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dbMusic.getAlbumId());
                            songInfo.setExtras(extMap);
                            PlaybackManager.ensureInitialized();
                            PlaybackManager.getInstance().addSong(songInfo);
                        }
                        toast(getString(R.string.success));
                    }
                } catch (Exception e) {
                    // Any exception in the three branches is printed and swallowed. A failure
                    // partway through a loop leaves the songs added so far in the queue and shows
                    // no success toast.
                    e.printStackTrace();
                }
            }
        });
        // Opens online search, seeded with whatever is typed in the box, or an empty string when
        // nothing is typed.
        mBinding.downloadMusic.setOnClickListener(v -> {
            String keyword = mBinding.searchEdit.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                keyword = "";
            }

            EventLogger.logDownloadMusicClick();
            Intent intent = new Intent(this, SearchOnLineMusicActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
            startActivity(intent);
        });

        // Hidden by default. It is shown, and a show event logged, only when the config enables
        // downloads and ads are off.
        mBinding.downloadMusic.setVisibility(View.GONE);
        if (MusicApplication.config.openDownload && !MusicApplication.adsEnabled) {
            mBinding.downloadMusic.setVisibility(View.VISIBLE);
            EventLogger.logDownloadMusicShow();
        }

    }

    /**
     * Turns each edit of the search box into a search request.
     */
    public class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole box rather than s, trims it, and strips two decoded regex patterns,
            // so the keyword can end up empty even when the box is not.
            String keyword = mBinding.searchEdit.getText().toString().trim().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            mKeyWordString = keyword;
            // An empty keyword clears the list and skips the view model, so clearing the box never
            // runs a search.
            if (TextUtils.isEmpty(keyword)) {
                searchListAdapter.clear();
                return;
            }

            mViewModel.search(keyword);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Ad rows with a referrer open its webappurl when that is set, else the link from
     * getPkg(true); a row without a referrer does nothing.
     */
    private SearchListAdapter.OnAdViewClickListener mAdViewClickListener = info -> {
        BaseReferrer referrerItem = info.referrerItem;
        if (referrerItem != null) {
            if (!TextUtils.isEmpty(referrerItem.webappurl)) {
                IntentLauncher.openUri(SearchActivity.this, referrerItem.webappurl);
            } else {
                IntentLauncher.openUrl(SearchActivity.this, referrerItem.getPkg(true));
            }
        }
    };

    /**
     * Song-row menu button. The row's on-screen y is compared with half the screen height.
     * Example: screen 2000 px, so the limit is 1000; a row at y=1200 opens the popup with mode 1
     * and offset -20, a row at y=400 with mode 2 and offset +20.
     */
    private BaseQuickAdapter.OnItemChildClickListener mSongItemChildClickListener = (adapter, view, position) -> {
        mClickMusicInfo = (MusicInfo) adapter.getItem(position);
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        int y = xy[1];
        int height = ScreenUtils.getScreenHeight() / 2;
        if (y > height) {
            mMusicInfoRvPop.showAtAnchorView(view, 1, 0, 0, -20);
        } else {
            mMusicInfoRvPop.showAtAnchorView(view, 2, 0, 0, 20);
        }
        // The adapter and position are kept so the play action can replay the same result list
        // starting from this row.
        mSongListAdapter = (SongListAdapter) adapter;
        mPosition = position;
        currSelectTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    };

    /**
     * Singer-row menu button: same placement rule, then the singer and its tag are stored for the
     * reduced popup.
     */
    private BaseQuickAdapter.OnItemChildClickListener mSingerItemChildClickListener = (adapter, view, position) -> {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        int y = xy[1];
        int height = ScreenUtils.getScreenHeight() / 2;
        if (y > height) {
            mRvPop.showAtAnchorView(view, 1, 0, 0, -20);
        } else {
            mRvPop.showAtAnchorView(view, 2, 0, 0, 20);
        }
        mSingerInfo = (SingerInfo) adapter.getItem(position);
        currSelectTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    };

    /**
     * Opens the detail list for a singer, passing name, a decoded type tag, art URI and id. On API
     * 23 and up it uses a shared-element transition from the row's image. Any exception while
     * starting is ignored, so a failure leaves the user on this screen.
     */
    private BaseQuickAdapter.OnItemClickListener mSingerItemClickListener = (adapter, view, position) -> {
        SingerInfo singerInfo = (SingerInfo) adapter.getItem(position);
        String modelName = singerInfo.getName();
        Intent intent = new Intent(this, ModelDetailListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), modelName);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), singerInfo.getImageArtUri());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), singerInfo.getId());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, adapter.getViewByPosition(position, R.id.image),
                        getString(R.string.transition_animation_package_detail_image));
                startActivity(intent, options.toBundle());
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
        }

    };

    /**
     * Album-row menu button: same half-screen rule, but with a horizontal mode of 3 and vertical
     * offsets of ±10 instead of ±20.
     */
    private BaseQuickAdapter.OnItemChildClickListener mAlbumsItemChildClickListener = (adapter, view, position) -> {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        int y = xy[1];
        int height = ScreenUtils.getScreenHeight() / 2;
        if (y > height) {
            mRvPop.showAtAnchorView(view, 1, 3, 0, -10);
        } else {
            mRvPop.showAtAnchorView(view, 2, 3, 0, 10);
        }
        mAlbumInfo = (AlbumInfo) adapter.getItem(position);
        currSelectTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    };

    /**
     * Opens the detail list for an album, with the same extras and transition as the singer case;
     * start failures are printed.
     */
    private BaseQuickAdapter.OnItemClickListener mAlbumsItemClickListener = (adapter, view, position) -> {
        AlbumInfo albumInfo = (AlbumInfo) adapter.getItem(position);
        String modelName = albumInfo.getName();
        Intent intent = new Intent(this, ModelDetailListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), modelName);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getImageArtUri());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), albumInfo.getId());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, adapter.getViewByPosition(position, R.id.image),
                        getString(R.string.transition_animation_package_detail_image));
                startActivity(intent, options.toBundle());
            } else {
                startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    };

    /**
     * Folder-row menu button: same placement as the song and singer rows, then the folder and its
     * tag are stored.
     */
    private BaseQuickAdapter.OnItemChildClickListener mFolderItemChildClickListener = (adapter, view, position) -> {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        int y = xy[1];
        int height = ScreenUtils.getScreenHeight() / 2;
        if (y > height) {
            mRvPop.showAtAnchorView(view, 1, 0, 0, -20);
        } else {
            mRvPop.showAtAnchorView(view, 2, 0, 0, 20);
        }
        mFolderInfo = (FolderInfo) adapter.getItem(position);
        currSelectTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    };

    /**
     * Converts the adapter's whole data list into the play queue and starts at the tapped
     * position, so the queue becomes the current results.
     */
    private BaseQuickAdapter.OnItemClickListener mSongItemClickListener = (adapter, view, position) -> {

        Intent intent = new Intent(SearchActivity.this, MusicPlayActivity.class);
        MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(adapter.getData()), position);
        final View imageView = adapter.getViewByPosition(position, R.id.image);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView,
                        getString(R.string.transition_animation_image));
                startActivity(intent, options.toBundle());
            } else {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Opens the playlist detail screen for a folder, passing a decoded mode tag plus the folder
     * path and name.
     */
    private BaseQuickAdapter.OnItemClickListener mFolderItemClickListener = (adapter, view, position) -> {
        Intent intent = new Intent(this, PlayListDetailActivity.class);
        FolderInfo folderInfo = (FolderInfo) adapter.getItem(position);
        String path = folderInfo.getPath();
        String name = folderInfo.getName();
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        startActivity(intent);
    };
    /**
     * Request code for the scoped-storage delete consent; onActivityResult reacts only to this
     * code.
     */
    private int SENDER_REQUEST_CODE = 0x39;

    /**
     * Completes a delete that needed user consent. On approval the stored song is removed through
     * the content resolver and the view model, then cleared; on refusal only a toast is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SENDER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (mClickMusicInfo != null) {
                    int songId = mClickMusicInfo.getId();
                    // Concatenating "" turns a null singer, album or path into the text "null"
                    // rather than passing null on.
                    String singer = mClickMusicInfo.getSinger() + "";
                    String album = mClickMusicInfo.getAlbum() + "";
                    String deleteSongPath = mClickMusicInfo.getPath() + "";
                    Uri uri = Uri.parse(mClickMusicInfo.getUri());
                    MusicApplication.getInstance().getContentResolver().delete(uri, null, null);
                    mSongViewModel.deleteMusicByQ(songId, singer, album, deleteSongPath);
                    mClickMusicInfo = null;
                }
            } else {
                Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shared handler for the options in both popups; each block checks the clicked view id and,
     * where needed, currSelectTag.
     */
    @OnClick({R.id.playLayout, R.id.deleteLayout, R.id.nextPlayLayout, R.id.addQueueLayout, R.id.addPlayListLayout})
    public void onClick(View view) {
        int id = view.getId();

        // Delete asks for confirmation first. Below API 29 the view model deletes the song and
        // notifies. From API 29 the content resolver deletes it; a RecoverableSecurityException
        // instead launches the system consent request, and onActivityResult finishes the job.
        if (id == R.id.deleteLayout) {
            if (mClickMusicInfo != null) {
                int songId = mClickMusicInfo.getId();
                String singer = mClickMusicInfo.getSinger();
                String album = mClickMusicInfo.getAlbum();
                String deleteSongPath = mClickMusicInfo.getPath();
                String name = mClickMusicInfo.getName();
                String uri = mClickMusicInfo.getUri();
                // The dialog listener captures local copies of the song fields, so it still works
                // after mClickMusicInfo is cleared.
                DeleteDialog deleteDialog = new DeleteDialog(name);
                deleteDialog.setListener(() -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        mSongViewModel.deleteMusicAndNotice(songId, singer, album, deleteSongPath, uri);
                        mClickMusicInfo = null;
                    } else {
                        try {
                            File file = new File(deleteSongPath);
                            MusicApplication.getInstance().getContentResolver().delete(Uri.parse(uri), null, null);

                            mSongViewModel.deleteMusicByQ(songId, singer, album, deleteSongPath);
                            mClickMusicInfo = null;
                        } catch (RecoverableSecurityException recoverableSecurityException) {
                            // 如果捕获到RecoverableSecurityException，则发起相应请求
                            recoverableSecurityException.printStackTrace();
                            try {
                                // 发起请求，用户可选择同意或拒绝
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    startIntentSenderForResult(recoverableSecurityException.getUserAction().getActionIntent().getIntentSender(),
                                            SENDER_REQUEST_CODE, null, 0, 0,
                                            0, null);
                                }
                            } catch (IntentSender.SendIntentException sendEx) {
                                sendEx.printStackTrace();
                            }
                        }
                    }

                    // Re-runs the current search, cleaned the same way as in the text watcher, so
                    // the list reflects the deletion.
                    String keyword = mBinding.searchEdit.getText().toString().trim().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    mViewModel.search(keyword);

                    deleteDialog.dismiss();
                });
                deleteDialog.show(getSupportFragmentManager(), DeleteDialog.class.getName());
                // The popup closes as soon as the dialog appears, without waiting for the user's
                // answer.
                mMusicInfoRvPop.dismiss();
            }
        }
        // Needs only the song id. Both popups are dismissed, and with no stored song a data-error
        // toast is shown instead.
        if (id == R.id.addPlayListLayout) {
            if (mClickMusicInfo != null) {
                int musicId = mClickMusicInfo.getId();
                AddToPlayListDialog dialog = new AddToPlayListDialog(musicId);
                dialog.show(getSupportFragmentManager(), AddToPlayListDialog.class.getName());
                mRvPop.dismiss();
                mMusicInfoRvPop.dismiss();
            } else {
                toast(getString(R.string.data_error));
            }

        }

        // Play: for a song tag the stored result list is replayed from mPosition. For singer,
        // album or folder tags the matching songs are requested, and the musicList observer starts
        // playback.
        if (id == R.id.playLayout) {
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Intent intent = new Intent(SearchActivity.this, MusicPlayActivity.class);
                MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(mSongListAdapter.getData()), mPosition);
                startActivity(intent);
                mMusicInfoRvPop.dismiss();
            }
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                String name = mSingerInfo.getName();
                mModelDetailListViewModel.getMusicListBySinger(name);
                mRvPop.dismiss();
            }
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                String name = mAlbumInfo.getName();
                mModelDetailListViewModel.getMusicListByAlbum(name);
                mRvPop.dismiss();
            }
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                String path = mFolderInfo.getPath();
                mModelDetailListViewModel.getMusicListByFolder(path);
                mRvPop.dismiss();
            }
        }

        // Play next: a song is mapped like in the observer, but its extras carry only the love
        // flag, and it is inserted after the current index or appended when the current song is
        // last. Collection tags go through the musicList observer.
        if (id == R.id.nextPlayLayout) {
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId("" + mClickMusicInfo.getId() + AppConfig.queueIdSuffix());
                String playUrl = mClickMusicInfo.getUri();
                if (TextUtils.isEmpty(playUrl)) {
                    playUrl = mClickMusicInfo.getPath();
                }
                songInfo.setSongUrl(playUrl);
                songInfo.setSongName(mClickMusicInfo.getName());
                songInfo.setArtist(mClickMusicInfo.getSinger());
                songInfo.setSongCover(mClickMusicInfo.getImageArtUri());
                songInfo.setDuration(mClickMusicInfo.getDuration());
                Map<String, String> extMap = new HashMap<>();
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mClickMusicInfo.getLove() + "");
                songInfo.setExtras(extMap);
                try {
                    PlaybackManager.ensureInitialized();
                    int currIndex = PlaybackManager.getInstance().getCurrentIndex();
                    int itemIndex = currIndex + 1;
                    PlaybackManager.ensureInitialized();
                    if (itemIndex == PlaybackManager.getInstance().getPlayList().size()) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().addSong(songInfo);
                    } else {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().insertSong(itemIndex, songInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                toast(getString(R.string.success));
                mMusicInfoRvPop.dismiss();
            }
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                String name = mSingerInfo.getName();
                mModelDetailListViewModel.getMusicListBySinger(name);
                mRvPop.dismiss();
            }
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                String name = mAlbumInfo.getName();
                mModelDetailListViewModel.getMusicListByAlbum(name);
                mRvPop.dismiss();
            }
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                String path = mFolderInfo.getPath();
                mModelDetailListViewModel.getMusicListByFolder(path);
                mRvPop.dismiss();
            }
            // The collection popup is dismissed whatever the tag.
            mRvPop.dismiss();
        }

        // Add to queue: a song is appended directly; singer, album and folder tags load their
        // songs and append them via the observer.
        if (id == R.id.addQueueLayout) {
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId("" + mClickMusicInfo.getId() + AppConfig.queueIdSuffix());
                String playUrl = mClickMusicInfo.getUri();
                if (TextUtils.isEmpty(playUrl)) {
                    playUrl = mClickMusicInfo.getPath();
                }
                songInfo.setSongUrl(playUrl);
                songInfo.setSongName(mClickMusicInfo.getName());
                songInfo.setArtist(mClickMusicInfo.getSinger());
                songInfo.setSongCover(mClickMusicInfo.getImageArtUri());
                songInfo.setDuration(mClickMusicInfo.getDuration());
                Map<String, String> extMap = new HashMap<>();
                extMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mClickMusicInfo.getLove() + "");
                songInfo.setExtras(extMap);
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().addSong(songInfo);
                toast(getString(R.string.success));
                mMusicInfoRvPop.dismiss();
            }
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                String name = mSingerInfo.getName();
                mModelDetailListViewModel.getMusicListBySinger(name);
                mRvPop.dismiss();
            }
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                String name = mAlbumInfo.getName();
                mModelDetailListViewModel.getMusicListByAlbum(name);
                mRvPop.dismiss();
            }
            if (TextUtils.equals(currSelectTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mPlaySelect = StringDecoder.decode(new byte[]{}, new byte[]{});
                String path = mFolderInfo.getPath();
                mModelDetailListViewModel.getMusicListByFolder(path);
                mRvPop.dismiss();
            }
            mRvPop.dismiss();
        }
    }

    /**
     * Shows file details for the stored song and turns off the music-info red-point setting.
     */
    @OnClick({R.id.musicInfoLayout})
    public void onMusicInfoClick(View view) {
        if (view.getId() == R.id.musicInfoLayout) {
            MusicInfo dbMusic = mClickMusicInfo;
            FileInfoDialog dialog = new FileInfoDialog(dbMusic);
            dialog.show(getSupportFragmentManager(), FileInfoDialog.class.getName());
            mMusicInfoRvPop.dismiss();
            AppSettings.setMusicInfoRedPoint(false);
        }
    }

    /**
     * Sets the stored song as the default ringtone. From API 23 this needs write-settings
     * permission; without it a settings screen is opened. Since onActivityResult reacts only to
     * SENDER_REQUEST_CODE, the user has to choose the action again after granting.
     */
    @OnClick({R.id.setToRingtoneLayout})
    public void onRingtoneClick(View view) {
        if (view.getId() == R.id.setToRingtoneLayout) {
            // Below API 23 nothing is set; the popup is only dismissed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean canWrite = Settings.System.canWrite(this);
                if (!canWrite) {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 0x392);
                } else {
                    MusicInfo dbMusic = mClickMusicInfo;
                    RingtoneSetter.setAsDefaultRingtone(SearchActivity.this, RingtoneManager.TYPE_RINGTONE,
                            dbMusic.getPath(), dbMusic.getName());
                    PlaybackManager.ensureInitialized();
                    String currPlayId = PlaybackManager.getInstance().getCurrentSongId();
                    final String defaultParam = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The logged parameter depends on whether the playing song's id contains this
                    // song's database id. A substring test is used because queue ids carry a
                    // suffix.
                    String currLogParam = !TextUtils.isEmpty(currPlayId) && currPlayId.contains("" + dbMusic.getId()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultParam;
                    EventLogger.logFlurryParamEvent(currLogParam);
                }
            }
            // The popup is dismissed on every path, including while the permission screen is open.
            mMusicInfoRvPop.dismiss();
        }
    }
}
