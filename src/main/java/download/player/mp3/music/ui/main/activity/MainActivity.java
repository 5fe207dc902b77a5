/*
 * Runs the app's main screen: a five-page ViewPager of library fragments kept in step with a
 * bottom radio bar, a side drawer of shortcuts, a top bar with search and an optional download
 * icon, and a player strip. initView wires the pager, radio group and listeners, then passes the
 * launch intent to outCallPlay; onNewIntent sends later intents the same way, so an external
 * request can start playback or switch pages once a permission is granted. When
 * ScanLocationMediaViewModel finishes a scan, the activity posts refresh events on RxBus and then
 * clears or reloads the playback queue, depending on whether local music exists. Methods annotated
 * as RxBus subscribers react to download, metadata and rescan events. Remote config decides the
 * update dialog, the drawer's referrer entry and whether the download icon shows, and theme values
 * recolor the bottom bar.
 */
package download.player.mp3.music.ui.main.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.safedk.android.utils.Logger;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Tag;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.base.BaseFragment;
import download.player.mp3.music.bean.ChangeMusicInfoBean;
import download.player.mp3.music.bean.DownloadEvent;
import download.player.mp3.music.bean.LanguageBean;
import download.player.mp3.music.databinding.ActivityMainBinding;
import download.player.mp3.music.dialog.RatingDialog;
import download.player.mp3.music.ioc.MultiClick;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.referrer.ReferrerStream;
import download.player.mp3.music.referrer.SpecialReferrer;
import download.player.mp3.music.ui.albums.AlbumsFragment;
import download.player.mp3.music.ui.downloader.DownloadTaskListActivity;
import download.player.mp3.music.ui.folder.FolderFragment;
import download.player.mp3.music.ui.main.viewmodel.MainViewModel;
import download.player.mp3.music.ui.main.viewmodel.ScanLocationMediaViewModel;
import download.player.mp3.music.ui.play.activity.EqualizerActivity;
import download.player.mp3.music.ui.play.viewmodel.MusicPlayViewModel;
import download.player.mp3.music.ui.playlist.PlayListFragment;
import download.player.mp3.music.ui.search.activity.SearchActivity;
import download.player.mp3.music.ui.search.activity.SearchOnLineMusicActivity;
import download.player.mp3.music.ui.singer.fragment.SingerFragment;
import download.player.mp3.music.ui.song.fragment.SongFragment;
import download.player.mp3.music.widget.MusicPlayItemView;

import app.security.StringDecoder;
import app.ads.AdManager;
import app.config.AppConfig;
import app.database.MusicDao;
import app.analytics.AppSettings;
import app.analytics.EventLogger;
import app.analytics.LocaleSwitcher;
import app.startup.ActivityStack;
import music.app.core.common.ui.launch.ExternalIntentHandler;
import app.music.playback.PlaySongHelper;
import app.music.service.PlayerBootstrap;
import app.music.service.PlaybackManager;
import app.media.util.IntentLauncher;

import play.music.songs.dl.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, ViewPager.OnPageChangeListener, MusicPlayItemView.SongUpdateListener {
    /**
     * Maps pager position 0–4 to its bottom radio button and is filled in initView. onPageSelected
     * looks up the button by position and checks it, so swiping also moves the bar.
     */
    private ArrayMap<Integer, View> mRadioMap = new ArrayMap<>();
    /**
     * Created together with the activity. Several paths call startScanLocalMusic on it, and
     * initView observes its completeLiveData to react when a scan finishes.
     */
    private ScanLocationMediaViewModel mScanLocationMediaViewModel = new ScanLocationMediaViewModel();
    /**
     * Created in initView with this activity as its context. outCallPlay passes it to playFromList
     * when an external request carries a list of paths.
     */
    private MusicPlayViewModel playViewModel;
    /**
     * Cached in initView. onCheckedChanged reads the tab titles from it, so no radio check may
     * happen before initView assigns it.
     */
    private Resources mResources;
    /**
     * Holds the delayed ad load posted by loadAd. onDestroy removes every pending callback on it,
     * so the delayed call cannot run after the activity is gone.
     */
    private Handler mHandler = new Handler();

    public static final int ARTISTSORT = 2;
    public static final int ALBUMSORT = 3;
    public static final int DATESORT = 4;
    public static final int DURATIONSORT = 5;
    private String outCallPlayPath = "";
    /**
     * Records which kind of external request outCallPlay last handled; each scheme branch sets its
     * own decoded label.
     */
    private String actionViewContent = "";
    // Number of debug clicks; alternates the screen opened by onDebugClick
    public int debugClickCount = 0;


    /**
     * Returns the config's package name when it is non-empty and differs from the running app's
     * package; otherwise it returns this app's own package. For example, an empty config value or
     * one equal to getPackageName() both give the installed package, so the update dialog only
     * points to another listing when config names a different one.
     */
    private String getUpdatePackage() {
        if (!TextUtils.isEmpty(MusicApplication.config.packageName) && !MusicApplication.config.packageName.equals(MusicApplication.getInstance().getPackageName())) {
            return MusicApplication.config.packageName;
        } else {
            return MusicApplication.getInstance().getPackageName();
        }
    }

    /**
     * Does nothing when pkg is null or empty. Otherwise it first tries an intent that has a
     * decoded action, is restricted to one decoded target package, and carries a URI made of a
     * decoded prefix followed by pkg. If no activity can handle it, the ActivityNotFoundException
     * branch tries again.
     */
    public static void gotoGooglePlayStore(Context ctx, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + pkg));
            // NEW_TASK is needed because ctx may be a plain Context and not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safedkContextStartActivity(ctx, intent);
        } catch (ActivityNotFoundException anfe) {
            // Store app missing: fall back to a plain view intent
            try {
                // The fallback sets no package restriction and no NEW_TASK flag. Any exception
                // here is only printed, so the caller never sees a failure.
                safedkContextStartActivity(ctx, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + pkg)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Puts off the back ad load for 2000 ms after initView, so it does not compete with the
     * screen's first layout. Any call still pending at onDestroy is dropped.
     */
    private void loadAd() {
        mHandler.postDelayed(() -> AdManager.getInstance().loadBackAd(MainActivity.this), 2000);
    }

    /**
     * When config.rewardpop is zero or negative, the result depends only on
     * AppConfig.downloadActive: it returns true when downloads are inactive. Otherwise it returns
     * true once rewardPopRemaining is at or below zero. Example: rewardpop 3 with remaining 0
     * gives true. initView sets remaining to 0 each time the main screen is built.
     */
    public static boolean notRewardOrRunOut() {
        if (MusicApplication.config.rewardpop <= 0) {
            return !AppConfig.downloadActive;
        } else {
            return AppConfig.rewardPopRemaining <= 0;
        }
    }

    /**
     * Picks a path by the intent's action. For the decoded matching action it requests a
     * permission and, if granted, dispatches on the data URI's scheme. For any other action it
     * requests the permission to run a first scan, loads saved local songs once the playback
     * session is ready, and hooks up the play strip's update listener. It is called from initView
     * and onNewIntent.
     */
    private void outCallPlay(Intent intent) {
        if (TextUtils.equals(intent.getAction(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The URI and its scheme are read before the asynchronous permission result, and the
            // callback captures them.
            Uri uri = intent.getData();
            String scheme = uri.getScheme();
            com.tbruyelle.rxpermissions2.RxPermissions permissionRequester = new com.tbruyelle.rxpermissions2.RxPermissions(this);
            permissionRequester.request(StringDecoder.decode(new byte[]{}, new byte[]{})).subscribe(aBoolean -> {
                        if (aBoolean) {
                            try {
                                // Either of the first two schemes plays a single local file from
                                // the URI string. When the library is empty, a local scan is
                                // started first so the file's folder is picked up later.
                                if (TextUtils.equals(scheme, StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                                        TextUtils.equals(scheme, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    actionViewContent = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (mViewModel.locationIsEmpty()) {
                                        mScanLocationMediaViewModel.startScanLocalMusic();
                                    }
                                    PlaySongHelper.playLocalFile(this, this, mBinding.musicPlayView, uri.toString());
                                }
                                // This check is a separate if, not an else-if of the one above. A
                                // third scheme carries a string list in an extra, which is handed
                                // to playFromList together with playViewModel and the play strip.
                                if (TextUtils.equals(scheme, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    actionViewContent = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    ArrayList<String> list = intent.getStringArrayListExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    PlaySongHelper.playFromList(playViewModel, this,
                                            this, mBinding.musicPlayView, list);
                                } else if (TextUtils.equals(scheme, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    actionViewContent = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // Jumps to page 4, the folder fragment in MainFragmentAdapter,
                                    // without animation, then passes the whole intent to
                                    // ExternalIntentHandler.
                                    mBinding.viewPager.setCurrentItem(4, false);
                                    ExternalIntentHandler.handle(this, intent);
                                    if (mViewModel.locationIsEmpty()) {
                                        mScanLocationMediaViewModel.startScanLocalMusic();
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while handling the request is printed and dropped,
                                // so a bad request leaves the screen as it was.
                                e.printStackTrace();
                            }
                        }
                    }

            );
        } else {
            com.tbruyelle.rxpermissions2.RxPermissions permissionRequester = new com.tbruyelle.rxpermissions2.RxPermissions(this);
            permissionRequester.request(StringDecoder.decode(new byte[]{}, new byte[]{})).subscribe(aBoolean -> {
                        // SplashActivity.localMusicScanned keeps a scan that already ran during
                        // splash from being repeated here.
                        if (aBoolean && !SplashActivity.localMusicScanned) {
                            mScanLocationMediaViewModel.startScanLocalMusic();
                        }
                    }
            );
            // With local music present, loading the player's songs waits for
            // MusicApplication.sessionReady. If the value is already true it runs at once;
            // otherwise an observer tied to this activity's lifecycle runs it whenever a true
            // value is delivered.
            if (!mViewModel.locationIsEmpty()) {
                LiveData<Boolean> sessionReady = MusicApplication.sessionReady;
                if (sessionReady.getValue()) {
                    PlayerBootstrap.scanLocalSongs();
                } else {
                    sessionReady.observe(this, aBoolean -> {
                        if (aBoolean) {
                            PlayerBootstrap.scanLocalSongs();
                        }
                    });
                }
            }
            // This is the only call to setUpdateListener in this class, so onUpdate is connected
            // only after a launch or new intent without the matching action.
            mBinding.musicPlayView.setUpdateListener(this);
        }
    }

    private void showBubble() {
        // Clears the saved flag before showing, so the bubble appears at most once for each time
        // the setting is turned on.
        if (AppSettings.getDownloadBubble()) {
            AppSettings.setDownloadBubble(false);
            // Place the hint bubble just below the download icon once it is laid out
            mBinding.ivDownload.post(() -> {
                // Example with the icon at screen x=900, y=100, size 60×60 and the bubble 200 px
                // wide: leftMargin = 900 − 200 + 30 + 30 = 760 and topMargin = 100 + 60 − 10 =
                // 150. The bubble's right edge lands 30 px past the icon's center and its top 10
                // px above the icon's bottom.
                final int width = mBinding.ivDownload.getWidth();
                int height = mBinding.ivDownload.getHeight();
                int[] location = new int[2];
                mBinding.ivDownload.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.downHitLayout.getLayoutParams();
                params.leftMargin = (x - mBinding.downHitLayout.getWidth()) + (width / 2) + 30;
                params.topMargin = (y + height) - 10;
                mBinding.downHitLayout.setLayoutParams(params);
                mBinding.downHitLayout.setVisibility(View.VISIBLE);
            });
        }
    }


    /**
     * Shows the rating dialog through this activity's fragment manager. onPageScrollStateChanged
     * calls it once per maxTabNumber distinct tab settles.
     */
    private void showScoreDialog() {
        RatingDialog.showRatingDialog(getSupportFragmentManager());
    }

    private void showSideDownReferrer() {
        // Shows the drawer entry only when the config's referrer has a side_down that is not
        // invalid; otherwise it hides the entry. A click opens webappurl when one is set, or else
        // the URL from getPkg(true), and then closes the drawer.
        if (mBinding.freeDownLayout != null) {
            final ReferrerStream referrerStream = MusicApplication.config.getUseReferrer();
            if (referrerStream != null && referrerStream.side_down != null && !referrerStream.side_down.isInvalid()) {
                final SpecialReferrer sideDown = referrerStream.side_down;
                String title = sideDown.title;
                mBinding.adTitleText.setText(title);
                mBinding.freeDownLayout.setVisibility(View.VISIBLE);
                mBinding.freeDownLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(sideDown.webappurl)) {
                            IntentLauncher.openUri(MainActivity.this, sideDown.webappurl);
                        } else {
                            IntentLauncher.openUrl(MainActivity.this, sideDown.getPkg(true));
                        }
                        try {
                            // One decoded language code puts the drawer on the right edge and
                            // every other language on the left, the same rule onClick uses to open
                            // it. Any exception from closing is ignored.
                            if (TextUtils.equals(MainActivity.this.getResources().getConfiguration().locale.getLanguage(),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            )) {
                                mBinding.drawerLayuout.closeDrawer(Gravity.RIGHT);
                            } else {
                                mBinding.drawerLayuout.closeDrawer(Gravity.LEFT);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                mBinding.freeDownLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while the hint bubble is shown only dismisses it
        if (mBinding.downHitLayout.getVisibility() == View.VISIBLE) {
            // Returning true consumes this event, so the view under the finger never receives it.
            // Later events of the same gesture go to super, because the bubble is already gone.
            mBinding.downHitLayout.setVisibility(View.GONE);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@Tag(value = "RXBUS_TAG_download")})
    public void downloadMusicEvent(DownloadEvent event) {
        // Status 2 shows the download rating dialog on whichever activity ActivityStack reports on
        // top, because MainActivity may be behind the download screens. A null or non-AppCompat
        // top activity shows nothing.
        if (event.status == 2) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity != null && activity instanceof AppCompatActivity) {
                RatingDialog.showDownloadRatingDialog(((AppCompatActivity) activity).getSupportFragmentManager());
            }
        }
    }


    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@Tag(value = "")})
    public void freshChangeMusicInfoRxBus(ChangeMusicInfoBean beans) {
        // Applies the edited name and artist in place to every queued song whose URL equals the
        // bean's path, so duplicate entries of one file all change. It does nothing before the
        // session is ready, with an empty or null queue, or with a null bean.
        if (MusicApplication.sessionReady.getValue()) {
            PlaybackManager.ensureInitialized();
            List<SongInfo> songInfoList = PlaybackManager.getInstance().getPlayList();
            if (songInfoList == null || songInfoList.isEmpty() || beans == null) {
                return;
            }
            final String path = beans.getPath();
            final String songName = beans.getFinalSongName();
            final String artist = beans.getFinalArtist();
            for (SongInfo songInfo : songInfoList) {
                if (TextUtils.equals(songInfo.getSongUrl(), path)) {
                    songInfo.setSongName(songName);
                    songInfo.setArtist(artist);
                }
            }
        }
    }

    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@Tag(value = "Scan_location_muisc")})
    public void freshRxBus(String event) {
        // The event's string content is ignored. Each event asks for the permission again and
        // starts a scan only if it is granted.
        com.tbruyelle.rxpermissions2.RxPermissions permissionRequester = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        permissionRequester.request(StringDecoder.decode(new byte[]{}, new byte[]{})).subscribe(aBoolean -> {
                    if (aBoolean) {
                        mScanLocationMediaViewModel.startScanLocalMusic();
                    }
                }
        );
    }

    @Override
    public int getLayoutRes() {
        // Applies a pending language switch once: needApplyLanguage is cleared after setLocale, so
        // later calls only return the layout. The locale code comes from languageMap, keyed by the
        // saved language.
        if (AppConfig.needApplyLanguage) {
            String language = AppSettings.getLanguage();
            LanguageBean languageBean = AppConfig.languageMap.get(language);
            LocaleSwitcher.getInstance().setLocale(this, languageBean.getLocaleCode());
            AppConfig.needApplyLanguage = false;
        }
        return R.layout.activity_main;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must be assigned before anything checks a radio button, because onCheckedChanged reads
        // titles from mResources.
        mResources = getResources();
        playViewModel = new MusicPlayViewModel();
        playViewModel.setContext(this);
        MainFragmentAdapter mainFragmentAdapter = new MainFragmentAdapter();
        // A limit of 5 is at least the page count minus one (4), so all five fragments stay alive
        // wherever the pager is.
        mBinding.viewPager.setOffscreenPageLimit(5);
        mBinding.viewPager.addOnPageChangeListener(this);
        mBinding.viewPager.setAdapter(mainFragmentAdapter);
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, 0, mBinding.contentLayout);
        mBinding.rgMain.setOnCheckedChangeListener(this);
        mBinding.ivLeftDrawer.setOnClickListener(this);
        mBinding.ivSearch.setOnClickListener(this);
        mRadioMap.put(0, mBinding.bottom1);
        mRadioMap.put(1, mBinding.bottom2);
        mRadioMap.put(2, mBinding.bottom3);
        mRadioMap.put(3, mBinding.bottom4);
        mRadioMap.put(4, mBinding.bottom5);
        // Must come after mRadioMap is filled. Selecting page 1 fires onPageSelected, which looks
        // up the button by position and checks it, which in turn runs onCheckedChanged to set the
        // Songs title.
        mBinding.viewPager.setCurrentItem(1, false);
        // Runs after the views are bound because outCallPlay uses the pager and the play strip.
        outCallPlay(getIntent());
        // Runs on each scan completion. It first posts four RxBus events with empty payloads, then
        // either clears the queue (when the session is ready) and the play strip if no local music
        // exists, or reloads songs when the queue is empty and nothing is playing. Exceptions are
        // only printed.
        mScanLocationMediaViewModel.completeLiveData.observe(this, aBoolean -> {
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            try {
                if ((mViewModel.locationIsEmpty())) {
                    if (MusicApplication.sessionReady.getValue()) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().clearPlaylist();
                    }
                    mBinding.musicPlayView.clear();
                } else {
                    if (MusicApplication.sessionReady.getValue()) {
                        PlaybackManager.ensureInitialized();
                        if (PlaybackManager.getInstance().getPlayList().isEmpty()) {
                            PlaybackManager.ensureInitialized();
                            if (!PlaybackManager.getInstance().isPlaying()) {
                                PlayerBootstrap.scanLocalSongs();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        if (!Boolean.TRUE.equals(MusicApplication.getInstance().configLiveData.getValue())) {   // else the observer shows it
            showUpdateDialog();
        }
        // Runs each time a true value is delivered while this activity is started, and each such
        // value builds a new update dialog.
        MusicApplication.getInstance().configLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                showUpdateDialog();
            }
        });
        loadAd();
        showSideDownReferrer();
        AdManager.getInstance().showLoadingDialog(this);
        mBinding.ivDownload.setOnClickListener(v -> {
            EventLogger.logDownloadIconClick();
            // Clears the wifi-only setting before opening the online search screen.
            AppSettings.setWifiOnly(false);
            safedkStartActivity(MainActivity.this, new Intent(MainActivity.this, SearchOnLineMusicActivity.class));
        });
        // Hidden by default. The icon, its badge and the drawer's download entry appear only when
        // config.openDownload is on and adsEnabled is false; onCheckedChanged repeats the same
        // test for the icon.
        mBinding.ivDownload.setVisibility(View.GONE);
        if (MusicApplication.config.openDownload && !MusicApplication.adsEnabled) {
            mBinding.ivDownload.setVisibility(View.VISIBLE);
            mBinding.downPointView.setVisibility(View.VISIBLE);
            mBinding.downloadSelect.setVisibility(View.VISIBLE);
            EventLogger.logDownloadIconShow();
            showBubble();
        }
        // Resets the reward counter each time the main screen is built. With rewardpop above zero,
        // notRewardOrRunOut then returns true until other code raises the counter.
        AppConfig.rewardPopRemaining = 0;
    }

    @Override
    public void onBackPressed() {
        try {
            // Back first closes an open drawer on the START edge and stops there. If checking the
            // drawer throws, the default back handling runs.
            if (mBinding.drawerLayuout.isDrawerOpen(Gravity.START)) {
                mBinding.drawerLayuout.closeDrawer(Gravity.START);
                return;
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button maps to page 0–4 and sets its title; the download icon's visibility is
        // worked out again and search is shown. When a swipe triggered this through
        // onPageSelected, the page is already current, so setCurrentItem changes nothing and no
        // loop starts.
        if (checkedId == R.id.bottom1) {
            mBinding.viewPager.setCurrentItem(0);
            mBinding.tvCenter.setText(mResources.getString(R.string.app_name));
            mBinding.ivDownload.setVisibility(View.GONE);
            if (MusicApplication.config.openDownload && !MusicApplication.adsEnabled) {
                mBinding.ivDownload.setVisibility(View.VISIBLE);
            }

            mBinding.ivSearch.setVisibility(View.VISIBLE);
        }
        if (checkedId == R.id.bottom2) {
            mBinding.viewPager.setCurrentItem(1);
            mBinding.tvCenter.setText(mResources.getString(R.string.songs));
            mBinding.ivDownload.setVisibility(View.GONE);
            if (MusicApplication.config.openDownload && !MusicApplication.adsEnabled) {
                mBinding.ivDownload.setVisibility(View.VISIBLE);
            }
            mBinding.ivSearch.setVisibility(View.VISIBLE);
        }
        if (checkedId == R.id.bottom3) {
            mBinding.viewPager.setCurrentItem(2);
            mBinding.tvCenter.setText(mResources.getString(R.string.artists));
            mBinding.ivDownload.setVisibility(View.GONE);
            if (MusicApplication.config.openDownload && !MusicApplication.adsEnabled) {
                mBinding.ivDownload.setVisibility(View.VISIBLE);
            }
            mBinding.ivSearch.setVisibility(View.VISIBLE);
        }
        if (checkedId == R.id.bottom4) {
            mBinding.viewPager.setCurrentItem(3);
            mBinding.tvCenter.setText(mResources.getString(R.string.albums));
            mBinding.ivDownload.setVisibility(View.GONE);
            if (MusicApplication.config.openDownload && !MusicApplication.adsEnabled) {
                mBinding.ivDownload.setVisibility(View.VISIBLE);
            }
            mBinding.ivSearch.setVisibility(View.VISIBLE);
        }
        if (checkedId == R.id.bottom5) {
            mBinding.viewPager.setCurrentItem(4);
            mBinding.tvCenter.setText(mResources.getString(R.string.folders));
            mBinding.ivDownload.setVisibility(View.GONE);
            if (MusicApplication.config.openDownload && !MusicApplication.adsEnabled) {
                mBinding.ivDownload.setVisibility(View.VISIBLE);
            }
            mBinding.ivSearch.setVisibility(View.VISIBLE);
        }
    }

    @MultiClick
    @OnClick(value = {R.id.download_select, R.id.scanLocationMusicLayout, R.id.equalizerLayout, R.id.themeLayout, R.id.languageLayout})
    @Override
    public void onClick(View v) {
        String language;
        // Handles the drawer button and the search icon, which initView registers, plus the ids
        // listed in the annotation. Each drawer entry opens its screen and then closes the drawer
        // on the side chosen by language.
        switch (v.getId()) {
            case R.id.iv_left_drawer:
                language = getResources().getConfiguration().locale.getLanguage();
                try {
                    // Opens on the right for one decoded language code and on the left otherwise,
                    // matching every close call below.
                    if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mBinding.drawerLayuout.openDrawer(Gravity.RIGHT);
                    } else {
                        mBinding.drawerLayuout.openDrawer(Gravity.LEFT);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.download_select:
                EventLogger.logDownloadListClick();
                safedkStartActivity(MainActivity.this, new Intent(this, DownloadTaskListActivity.class));
                try {
                    if (TextUtils.equals(this.getResources().getConfiguration().locale.getLanguage(),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    )) {
                        mBinding.drawerLayuout.closeDrawer(Gravity.RIGHT);
                    } else {
                        mBinding.drawerLayuout.closeDrawer(Gravity.LEFT);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.scanLocationMusicLayout:
                EventLogger.logScanMusicClick();
                safedkStartActivity(MainActivity.this, new Intent(this, ScanLocationMediaActivity.class));
                language = getResources().getConfiguration().locale.getLanguage();
                try {
                    if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mBinding.drawerLayuout.closeDrawer(Gravity.RIGHT);
                    } else {
                        mBinding.drawerLayuout.closeDrawer(Gravity.LEFT);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.equalizerLayout:
                safedkStartActivity(MainActivity.this, new Intent(this, EqualizerActivity.class));
                // The event is logged after the equalizer screen has been started.
                EventLogger.logFlurryValueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                language = getResources().getConfiguration().locale.getLanguage();
                try {
                    if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mBinding.drawerLayuout.closeDrawer(Gravity.RIGHT);
                    } else {
                        mBinding.drawerLayuout.closeDrawer(Gravity.LEFT);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.themeLayout:
                EventLogger.logThemeClick();
                safedkStartActivity(MainActivity.this, new Intent(this, ThemeActivity.class));
                language = getResources().getConfiguration().locale.getLanguage();
                try {
                    if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mBinding.drawerLayuout.closeDrawer(Gravity.RIGHT);
                    } else {
                        mBinding.drawerLayuout.closeDrawer(Gravity.LEFT);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.languageLayout:
                safedkStartActivity(MainActivity.this, new Intent(this, LanguageSupportListActivity.class));
                language = getResources().getConfiguration().locale.getLanguage();
                try {
                    if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mBinding.drawerLayuout.closeDrawer(Gravity.RIGHT);
                    } else {
                        mBinding.drawerLayuout.closeDrawer(Gravity.LEFT);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.iv_search:
                safedkStartActivity(MainActivity.this, new Intent(this, SearchActivity.class));
                break;
        }
    }

    @OnClick(value = {R.id.stateView})
    public void onDebugClick(View v) {
        // Example: the first, second and third clicks open online search, the download list, then
        // online search again, because the count is checked before it is incremented.
        if ((this.debugClickCount % 2) == 0) {
            safedkStartActivity(MainActivity.this, new Intent(this, SearchOnLineMusicActivity.class));
        } else {
            safedkStartActivity(MainActivity.this, new Intent(this, DownloadTaskListActivity.class));
        }
        this.debugClickCount++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including the
        // delayed ad load.
        mHandler.removeCallbacksAndMessages(null);
        mBinding.musicPlayView.release();
        AdManager.getInstance().hideHomeBanner();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles an intent delivered to the running instance in the same way as the launch
        // intent. getIntent() is not updated here.
        outCallPlay(intent);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * currPosition is set in onPageSelected; lastPosition is the last position logged at idle. -1
     * means no position has been seen yet.
     */
    private int currPosition = -1;
    private int lastPosition = -1;
    /**
     * Number of distinct tab settles before the rating dialog appears.
     */
    private int maxTabNumber = 6;

    @Override
    public void onPageScrollStateChanged(int state) {
        // Logs a tab only when the pager settles on a position that differs from the last one
        // logged. The tab check reads lastPosition after it has been set to currPosition, so both
        // refer to the same tab. tabSwitchCount lives in AppConfig, so the count carries over to
        // later instances of this activity; on the sixth counted settle it goes back to 0 and the
        // dialog is shown.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (lastPosition == -1 || lastPosition != currPosition) {
                this.lastPosition = currPosition;
                if (lastPosition == 0) {
                    EventLogger.logPlaylistTabShow();
                }
                if (1 == currPosition) {
                    EventLogger.logSongsTabShow();
                }
                if (2 == currPosition) {
                    EventLogger.logArtistsTabShow();
                }
                if (3 == currPosition) {
                    EventLogger.logAlbumsTabShow();
                }
                if (4 == currPosition) {
                    EventLogger.logFoldersTabShow();
                }
                // Ask for a rating after every maxTabNumber tab switches
                AppConfig.tabSwitchCount += 1;
                if (AppConfig.tabSwitchCount >= maxTabNumber) {
                    AppConfig.tabSwitchCount = 0;
                    showScoreDialog();
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // position must be 0–4 to find a button in mRadioMap. RadioGroup.check does not report a
        // button that is already checked, so this does not loop back through onCheckedChanged.
        mBinding.rgMain.check(mRadioMap.get(position).getId());
        currPosition = position;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onUpdate(SongInfo songInfo) {
        // String.split treats queueIdMarker as a regular expression and keeps the text before its
        // first match; for example "Artist" + marker + "7" becomes "Artist". The trimmed artist's
        // count is then incremented and a refresh event is posted.
        String artist = songInfo.getArtist();
        if (artist.contains(AppConfig.queueIdMarker)) {
            artist = artist.split(AppConfig.queueIdMarker)[0];
        }
        MusicDao.getInstance().incrementPlaylistCount(artist);
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public void setBottomTextColorState(int resId) {

        // A single ColorStateList goes to all five buttons, so their checked and unchecked colors
        // both come from the selector resource.
        ColorStateList csl = getResources().getColorStateList(resId);

        mBinding.bottom1.setTextColor(csl);
        mBinding.bottom2.setTextColor(csl);
        mBinding.bottom3.setTextColor(csl);
        mBinding.bottom4.setTextColor(csl);
        mBinding.bottom5.setTextColor(csl);
    }

    /**
     * Page order is 0 playlists, 1 songs, 2 singers, 3 albums, 4 folders, matching bottom1–bottom5
     * and the titles in onCheckedChanged. FragmentPagerAdapter calls getItem only when no fragment
     * exists yet for that position.
     */
    public class MainFragmentAdapter extends FragmentPagerAdapter {
        public MainFragmentAdapter() {
            super(MainActivity.this.getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Any position outside 0–4 leaves this null, and getCount keeps the pager within 0–4.
            BaseFragment fragment = null;
            if (position == 0) {
                fragment = new PlayListFragment();
            }
            if (1 == position) {
                fragment = new SongFragment();
            }
            if (2 == position) {
                fragment = new SingerFragment();
            }
            if (3 == position) {
                fragment = new AlbumsFragment();
            }
            if (4 == position) {
                fragment = new FolderFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 5;
        }
    }


    // Compares dotted versions part by part as numbers, so 1.10 is newer than 1.9
    private static int compareVersion(String a, String b) {
        // Missing parts count as 0, so "1.2" and "1.2.0" compare equal, and "1.10" against "1.9"
        // returns a positive value at the second part. A part that is not a number throws
        // NumberFormatException, which showUpdateDialog catches, so no dialog appears.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    public void showUpdateDialog() {
        try {
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            final String version = packageInfo.versionName;
            // A dialog appears only when the config version is strictly newer than the installed
            // versionName. autoDismiss(false) keeps it open after the positive button opens the
            // store page for getUpdatePackage, and cancelable(false) ignores back presses and
            // outside taps. Any Throwable while building or showing the dialog is ignored.
            if (compareVersion(MusicApplication.config.version, version) > 0) {
                runOnUiThread(() -> {
                    try {
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(MainActivity.this)
                                .title(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .content(!TextUtils.isEmpty(MusicApplication.config.notice) ? MusicApplication.config.notice :
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .positiveText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .autoDismiss(false).cancelable(false).positiveColorRes(R.color.c_EB435B).onPositive(
                                        (dialog, which) -> {
                                            gotoGooglePlayStore(MainActivity.this, getUpdatePackage());
                                        }
                                );
                        // A forced update offers no way to dismiss the dialog
                        if (!MusicApplication.config.force) {
                            builder.negativeText(StringDecoder.decode(new byte[]{}, new byte[]{})).negativeColorRes(R.color.c_9e9e9e)
                                    .onNegative((dialog, which) -> dialog.dismiss());
                        }
                        builder.show();
                    } catch (Throwable throwable) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void themeView(String value) {
        // An empty or null value sets the default background drawable and the default selector,
        // then returns. Otherwise the decoded theme keys are tested in order and the first match
        // picks a background color and a numbered selector; a value that matches none gets
        // alpha_40 and selector 16.
        if (TextUtils.isEmpty(value)) {
            int color = getResources().getColor(R.color.color_161A30);
            ColorDrawable colorDrawable = new ColorDrawable(color);
            mBinding.rgMain.setBackground(colorDrawable);
            setBottomTextColorState(R.color.selector_color_default);
            return;
        } else {
            int color = getResources().getColor(R.color.color_161A30);
            if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_0A184E);
                setBottomTextColorState(R.color.selector_text_color_1);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_1c0f3d);
                setBottomTextColorState(R.color.selector_text_color_2);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_391A45);
                setBottomTextColorState(R.color.selector_text_color_3);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_253B5C);
                setBottomTextColorState(R.color.selector_text_color_4);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_34785F);
                setBottomTextColorState(R.color.selector_text_color_5);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_3B3659);
                setBottomTextColorState(R.color.selector_text_color_6);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_92314B);
                setBottomTextColorState(R.color.selector_text_color_7);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_C04D56);
                setBottomTextColorState(R.color.selector_text_color_8);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_5B6468);
                setBottomTextColorState(R.color.selector_text_color_9);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_548EC0);
                setBottomTextColorState(R.color.selector_text_color_10);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_683570);
                setBottomTextColorState(R.color.selector_text_color_11);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_D44C8C);
                setBottomTextColorState(R.color.selector_text_color_12);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_3F676B);
                setBottomTextColorState(R.color.selector_text_color_13);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_5D6BCE);
                setBottomTextColorState(R.color.selector_text_color_14);
            } else if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                color = getResources().getColor(R.color.color_D5735A);
                setBottomTextColorState(R.color.selector_text_color_15);
            } else {
                color = getResources().getColor(R.color.alpha_40);
                setBottomTextColorState(R.color.selector_text_color_16);
            }
            mBinding.rgMain.setBackgroundColor(color);
        }
    }

    /**
     * Logs a fixed line, returns without doing anything when the intent is null, and otherwise
     * starts it from the given activity.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Same as the activity version but takes a Context, so the static store helper can call it.
     */
    public static void safedkContextStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
