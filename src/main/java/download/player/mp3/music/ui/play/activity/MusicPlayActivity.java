/*
 * Drives the now-playing screen: it mirrors the shared PlaybackManager's current song, position
 * and play state into the bound layout, and turns taps into playback, repeat/shuffle, favourite,
 * cover, ringtone, sleep-timer and download actions. A TimerTaskManager bound to the activity
 * lifecycle repeatedly runs mProgressRunnable, which refreshes the seek bar and time labels and,
 * when the playing SongInfo changes, reloads title, artist, cover and favourite icon. Play-state
 * events arrive two ways, a PlaybackStageListener and a LiveData observer, and both start or stop
 * that timer. Repeat and shuffle state lives in the static AppConfig.loopMode and
 * AppConfig.shuffleMode (values 1 to 3 and 1 to 2) and is written back through AppSettings. Every
 * PlaybackManager.getInstance() call is preceded by PlaybackManager.ensureInitialized().
 */
package download.player.mp3.music.ui.play.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.bumptech.glide.request.target.SimpleTarget;
import com.hwangjr.rxbus.annotation.Tag;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.bean.ChangeMusicInfoBean;
import download.player.mp3.music.bean.MusicDownBean;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.ActivityMuiscPlayBinding;
import download.player.mp3.music.databinding.PopMorePlayListLayoutBinding;
import download.player.mp3.music.dialog.AddToPlayListDialog;
import download.player.mp3.music.dialog.AlbumArtSelectDialog;
import download.player.mp3.music.dialog.FileInfoDialog;
import download.player.mp3.music.dialog.RatingDialog;
import download.player.mp3.music.dialog.SleepTimerDialog;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.player.utils.TimerTaskManager;
import download.player.mp3.music.ui.play.viewmodel.MusicPlayViewModel;

import app.security.StringDecoder;
import app.ads.AdLoadingDialog;
import app.ads.AdManager;
import app.ads.RewardedAdController;
import app.analytics.AppSettings;
import app.analytics.EventLogger;
import app.config.AppConfig;
import app.download.notify.DownloadManager;
import app.music.player.core.playback.PlaybackStageListener;
import app.music.player.core.playback.event.PlaybackEvent;
import app.music.service.PlaybackManager;
import app.player.mode.RepeatMode;
import app.media.util.DocumentFileUtils;
import app.media.util.ImageLoader;
import app.media.util.RingtoneSetter;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import play.music.songs.dl.R;

/**
 * 正在播放音乐界面
 */
public class MusicPlayActivity extends BaseActivity<ActivityMuiscPlayBinding, MusicPlayViewModel> {

    /**
     * Drop-down menu holding the music-info, sleep-timer and ringtone entries; it is built in
     * initPop, which must run before the top bar's right icon can be tapped.
     */
    private com.zyyoona7.popup.EasyPopup mMorePop;
    /**
     * Binding for the popup's content view, kept so the red-point badges inside the popup can be
     * hidden once their entries are used.
     */
    private PopMorePlayListLayoutBinding mMorePlayListBinding;
    /**
     * Id of the song on screen with any queue suffix removed; it stays empty until
     * mProgressRunnable first sees a playing song, and the cover and add-to-playlist handlers
     * depend on it.
     */
    private String mCurrMusicId = "";
    /**
     * Schedules mProgressRunnable; binding it to the activity lifecycle lets the manager react to
     * lifecycle changes without extra calls here.
     */
    private TimerTaskManager mTimerTaskManager = new TimerTaskManager();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The popup is created first because the top bar's right-icon listener set up below calls
        // mMorePop.showAsDropDown.
        initPop();
        mTimerTaskManager.bindLifecycle(getLifecycle());
        mTimerTaskManager.setUpdateProgressTask(mProgressRunnable);
        mBinding.seekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

        // When the device language equals the decoded string, the back icon is swapped and the
        // previous and next buttons trade artwork, so prePlay shows next_music and nextPlay shows
        // previous_music while their click actions stay the same.
        if (TextUtils.equals(getResources().getConfiguration().locale.getLanguage(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mBinding.topBar.getIvLeft().setImageResource(R.drawable.return_right);
            mBinding.prePlay.setImageResource(R.drawable.next_music);
            mBinding.nextPlay.setImageResource(R.drawable.previous_music);
        }

        // The badge on the top bar's more icon stays until the popup is first opened; opening it
        // clears both the view and the stored flag.
        if (AppSettings.getMoreRedPoint()) {
            mBinding.topBar.setRedPointVisibility(View.VISIBLE);
        }

        mBinding.topBar.setOnRightIconClickListener(v -> {
            mMorePop.showAsDropDown(v);
            AppSettings.setMoreRedPoint(false);
            mBinding.topBar.setRedPointVisibility(View.GONE);
        });

        mBinding.topBar.setRightAddImageListener(v -> {
            EventLogger.logPlayQueueClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(this, PlaySongQueueActivity.class));
        });

        mBinding.topBar.getIvLeft().setOnClickListener(v -> onBackPressed());

        // An intent extra, read under a decoded key and defaulting to false, hides the whole
        // options card when present and true.
        if (getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), false)) {
            mBinding.optionsItemLayout.setVisibility(View.GONE);
        }

        // Failures while attaching to the player are swallowed, so the screen still opens without
        // live state if the player cannot be reached.
        try {
            PlaybackManager.ensureInitialized();
            PlaybackManager.getInstance().addPlayerEventListener(mEventListener);
            // Both the event listener and the LiveData observer are registered; the listener must
            // be removed by hand in onDestroy, while the observer is tied to this activity's
            // lifecycle.
            PlaybackManager.ensureInitialized();
            PlaybackManager.getInstance().getPlayStateLiveData().observe(
                    this, mPlaybackStage);
        } catch (Exception e) {
        }
        // Progress updates start right away, before any play-state event, so the seek bar and
        // labels fill in as soon as the screen is shown.
        mTimerTaskManager.startToUpdateProgress();
        // Loop mode 1, 2 and 3 map to the off, list and single icons; any other value leaves the
        // layout's default image.
        if (AppConfig.loopMode == 1) {
            mBinding.xunhaunImage.setImageResource(R.drawable.close_xunhuan);
        } else if (AppConfig.loopMode == 2) {
            mBinding.xunhaunImage.setImageResource(R.drawable.list_xunhuan);
        } else if (AppConfig.loopMode == 3) {
            mBinding.xunhaunImage.setImageResource(R.drawable.singe_xunhuan);
        }

        // The shuffle-on icon is shown only when single-track loop (mode 3) is off, matching
        // onRepeatMode, which refuses to turn shuffle on in that mode.
        if (AppConfig.shuffleMode == 1) {
            mBinding.suijiImage.setImageResource(R.drawable.close_suiji);
        } else if (AppConfig.shuffleMode == 2) {
            if (AppConfig.loopMode != 3) {
                mBinding.suijiImage.setImageResource(R.drawable.turn_on_suiji);
            }
        }

        AdManager.getInstance().showMrecAd(this, mBinding.mrecLayout);
        // Download copies the now-playing song's name, artist, cover and URL into a fresh
        // MusicDownBean; with no current song the tap does nothing.
        mBinding.downloadMusic.setOnClickListener(view -> {
            SongInfo songInfo = null;
            try {
                PlaybackManager.ensureInitialized();
                songInfo = PlaybackManager.getInstance().getNowPlayingSongInfo();
            } catch (Exception e) {
            }
            if (songInfo == null) {
                return;
            }
            MusicDownBean musicDownBean = new MusicDownBean();
            musicDownBean.title = songInfo.getSongName();
            musicDownBean.artistName = songInfo.getArtist();
            musicDownBean.image = songInfo.getSongCover();
            musicDownBean.downloadUrl = songInfo.getSongUrl();
            tryDownload(musicDownBean);
        });

        // Called once here and again from mProgressRunnable whenever the playing song changes.
        showDownloadMusicButton();
    }

    /**
     * RxBus callback fired when the medium-rectangle ad has loaded; the ad container replaces the
     * album art, which is made INVISIBLE rather than GONE so it keeps its space in the layout.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@Tag("RXBUS_TAG_Mrec_Loaded")})
    public void mrecLoaded(String bean) {
        mBinding.mrecAdLayout.setVisibility(View.VISIBLE);
        mBinding.musicAlbumImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the download button only when all three hold: the song id contains
     * AppConfig.onlineSongIdSuffix, downloads are enabled in the app config, and
     * MusicApplication.adsEnabled is false. This method only ever sets VISIBLE; when the test
     * fails the current visibility is left alone.
     */
    private void showDownloadMusicButton() {
        SongInfo songInfo = null;
        try {
            PlaybackManager.ensureInitialized();
            songInfo = PlaybackManager.getInstance().getNowPlayingSongInfo();
        } catch (Exception e) {
        }
        if (songInfo == null) {
            return;
        }

        if (songInfo.getSongId().contains(AppConfig.onlineSongIdSuffix)
                && MusicApplication.config.openDownload == true
                && !MusicApplication.adsEnabled) {
            mBinding.downloadMusic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the MusicInfo used by the file-info dialog and the ringtone action, or returns null
     * when no song is playing. A library entry matched by the song's path wins; otherwise a
     * MusicInfo is assembled from the SongInfo fields.
     */
    private MusicInfo getCurrMusicInfo() {
        MusicInfo musicInfo = new MusicInfo();

        SongInfo songInfo = null;
        try {
            PlaybackManager.ensureInitialized();
            songInfo = PlaybackManager.getInstance().getNowPlayingSongInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (songInfo == null) {
            return null;
        }

        String songPath = songInfo.getSongUrl();
        MusicInfo musicInfoByPath = mViewModel.getMusicInfoByPath(songPath);
        if (musicInfoByPath != null) {
            return musicInfoByPath;
        }

        // The id is cut at the queue marker and then cleared of a decoded token so it can be
        // parsed as an int; for example, an id of "12" followed by the marker and "3" becomes
        // "12".
        String musicId = songInfo.getSongId();
        if (musicId.contains(AppConfig.queueIdMarker)) {
            musicId = musicId.split(AppConfig.queueIdMarker)[0];
        }
        // 去除特殊标识字符。
        if (musicId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            musicId = musicId.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }

        musicInfo.setId(Integer.parseInt(musicId));
        musicInfo.setPath(songInfo.getSongUrl());
        musicInfo.setName(songInfo.getSongName());
        musicInfo.setSinger(songInfo.getArtist());
        musicInfo.setImageArtUri(songInfo.getSongCover());
        // The parent folder is derived from the song URL as a file path, so for "/music/a.mp3" it
        // becomes "/music".
        musicInfo.setParentPath(new File(songInfo.getSongUrl()).getParent());
        try {
            // Duration is kept as text; the number is turned into a string by concatenating it
            // with "".
            musicInfo.setDuration(songInfo.getDuration() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return musicInfo;
    }

    private void initPop() {
        // The layout is inflated with a null parent because the view is handed to a popup window
        // rather than attached to this activity's layout.
        View rootView = getLayoutInflater().inflate(R.layout.pop_more_play_list_layout, null);
        mMorePlayListBinding = DataBindingUtil.bind(rootView);
        // The three entries are forced visible and the equalizer text hidden, since this popup
        // layout is set up differently for this screen.
        mMorePlayListBinding.musicInfoLayout.setVisibility(View.VISIBLE);
        mMorePlayListBinding.sleepTimerLayout.setVisibility(View.VISIBLE);
        mMorePlayListBinding.ringtoneLayout.setVisibility(View.VISIBLE);
        mMorePlayListBinding.equalizerText.setVisibility(View.GONE);
        // Each badge is hidden once its AppSettings flag has been cleared by a tap on that entry
        // in onMoreClick or onMusicInfoClick.
        if (!AppSettings.getMusicInfoRedPoint()) {
            mMorePlayListBinding.redPointView.setVisibility(View.GONE);
        }
        if (!AppSettings.getSleepTimerRedPoint()) {
            mMorePlayListBinding.sleepRedPointView.setVisibility(View.GONE);
        }
        if (!AppSettings.getRingtoneRedPoint()) {
            mMorePlayListBinding.ringtoneRedPointView.setVisibility(View.GONE);
        }
        // ViewInject.init receives the popup's root view together with this activity, before the
        // popup itself is built.
        ViewInject.init(rootView, this);
        // Focus and outside-touch are enabled so a tap outside the menu dismisses it.
        mMorePop = com.zyyoona7.popup.EasyPopup.create().setContext(this).setContentView(mMorePlayListBinding.getRoot()).setFocusAndOutsideEnable(true).apply();
    }

    /**
     * Used by the previous and next buttons after every third skip.
     */
    private void showScoreDialog() {
        RatingDialog.showRatingDialog(getSupportFragmentManager());
    }

    /**
     * Applies an edited title and artist to the on-screen labels, but only when the edited file's
     * path equals the URL of the song now playing. It returns early when the play list is empty or
     * the bean is null, and an unset sessionReady value or a missing current song ends in the
     * catch block.
     */
    @com.hwangjr.rxbus.annotation.Subscribe(tags = {@Tag("")})
    public void freshChangeMusicInfoRxBus(ChangeMusicInfoBean bean) {
        try {
            if (MusicApplication.sessionReady.getValue()) {
                PlaybackManager.ensureInitialized();
                List<SongInfo> songInfos = PlaybackManager.getInstance().getPlayList();
                if (songInfos == null || songInfos.isEmpty()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                String path = bean.getPath();
                String songName = bean.getFinalSongName();
                String artist = bean.getFinalArtist();
                PlaybackManager.ensureInitialized();
                if (TextUtils.equals(PlaybackManager.getInstance().getNowPlayingSongInfo().getSongUrl(), path)) {
                    // musicName receives the song name and songNameText the artist, the same
                    // pairing mProgressRunnable uses.
                    mBinding.musicName.setText(songName);
                    mBinding.songNameText.setText(artist);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the timer. Each tick copies duration, position and buffered position into the seek
     * bar and time labels. The full song display is rebuilt only when the current SongInfo differs
     * from tagSongInfo, so cover loads happen once per song and not once per tick.
     */
    private Runnable mProgressRunnable = () -> {
        try {
            if (MusicApplication.sessionReady.getValue()) {

                // Duration defaults to 0 if the player throws; getTime then returns its decoded
                // placeholder for the end label.
                long duration = 0;
                try {
                    PlaybackManager.ensureInitialized();
                    duration = PlaybackManager.getInstance().getDuration();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 获取播放进度
                PlaybackManager.ensureInitialized();
                long position = PlaybackManager.getInstance().getPosition();
                // 得到seekBar的缓冲进度
                PlaybackManager.ensureInitialized();
                long buffered = PlaybackManager.getInstance().getBufferedPosition();
                // 设置进度
                if (mBinding.seekBar.getMax() != duration) {
                    mBinding.seekBar.setMax((int) duration);
                }

                // While the user drags the thumb, timer ticks leave the progress alone so the
                // thumb is not pulled back under the finger. The explicit this. is needed because
                // isTouchSeekBar is declared later in the class and a lambda body may not use it
                // by simple name before then.
                if (!this.isTouchSeekBar) {
                    mBinding.seekBar.setProgress((int) position);
                    mBinding.seekBar.setSecondaryProgress((int) buffered);
                }

                // Text is compared first so the label is reset only when the formatted time
                // actually changes, normally once per second.
                if (!TextUtils.equals(mBinding.startTimeText.getText(), getTime(position))) {
                    mBinding.startTimeText.setText(getTime(position));
                }
                if (!TextUtils.equals(mBinding.endTimeText.getText(), getTime(duration))) {
                    mBinding.endTimeText.setText(getTime(duration));
                }

                PlaybackManager.ensureInitialized();
                SongInfo info = PlaybackManager.getInstance().getNowPlayingSongInfo();
                if (info != null) {
                    // equals against the last seen SongInfo detects a track change; assigning
                    // tagSongInfo first ensures the block below runs only once for that song.
                    if (!info.equals(this.tagSongInfo)) {
                        tagSongInfo = info;
                        showDownloadMusicButton();
                        String title, artist, albumArt;
                        title = info.getSongName();
                        mBinding.musicName.setText(title);

                        artist = info.getArtist();
                        mBinding.songNameText.setText(artist);

                        albumArt = info.getSongCover();
                        // Covers whose string contains the decoded token are loaded directly; the
                        // others first try a media-store album id read from the extras.
                        if (!TextUtils.isEmpty(albumArt) && albumArt.contains(
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}))) {
                            ImageLoader.loadImage(mBinding.musicAlbumImage, albumArt);
                        } else {
                            Map<String, String> stringMap = info.getExtras();
                            if (stringMap != null) {
                                String albumIdText = stringMap.get(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                try {
                                    if (!TextUtils.isEmpty(albumIdText)) {
                                        long albumId = Long.parseLong(albumIdText);
                                        // The album id is appended to
                                        // DocumentFileUtils.DEFAULT_URI, so album id 57 becomes
                                        // DEFAULT_URI followed by "/57".
                                        Uri albumArtUri = ContentUris.withAppendedId(
                                                DocumentFileUtils.DEFAULT_URI, albumId);
                                        com.bumptech.glide.Glide.with(mBinding.musicAlbumImage)
                                                .load(albumArtUri).into(
                                                new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(@NonNull Drawable resource
                                                            , @Nullable com.bumptech.glide.request.transition.Transition<?
                                                            super Drawable> transition) {
                                                        mBinding.musicAlbumImage.setImageDrawable(
                                                                resource);
                                                    }

                                                    // If the media-store artwork cannot be loaded, the
                                                    // song's own cover string is tried through
                                                    // ImageLoader instead.
                                                    @Override
                                                    public void onLoadFailed(@Nullable Drawable placeholder) {
                                                        super.onLoadFailed(placeholder);
                                                        ImageLoader.loadImage(
                                                                mBinding.musicAlbumImage, albumArt);
                                                    }
                                                }
                                        );
                                    } else {
                                        ImageLoader.loadImage(mBinding.musicAlbumImage, albumArt);
                                    }
                                } catch (Exception e) {
                                    // A non-numeric album id makes Long.parseLong throw; it is
                                    // caught here, leaving the previous image on screen.
                                    e.printStackTrace();
                                }
                            } else {
                                ImageLoader.loadImage(mBinding.musicAlbumImage, albumArt);
                            }
                        }
                        // The queue marker is removed so the id matches the library id used by the
                        // cover update, playlist dialog and RxBus messages.
                        mCurrMusicId = info.getSongId();
                        if (mCurrMusicId.contains(AppConfig.queueIdMarker)) {
                            mCurrMusicId = mCurrMusicId.split(AppConfig.queueIdMarker)[0];
                        }
                        Map<String, String> stringMap = info.getExtras();
                        if (stringMap != null) {
                            String love = stringMap.get(
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                            // The favourite flag in the extras is compared with a decoded value: a
                            // match shows the like drawable and anything else, including a missing
                            // entry, shows liked. A null extras map leaves the icon unchanged.
                            if (TextUtils.equals(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    love)) {
                                mBinding.loveStatusImage.setImageResource(R.drawable.like);
                            } else {
                                mBinding.loveStatusImage.setImageResource(R.drawable.liked);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Formats milliseconds as minutes and seconds joined by a decoded separator; zero or negative
     * input returns a decoded placeholder. Minutes are not wrapped into hours.
     */
    public String getTime(long millis) {
        if (millis <= 0) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        long minuteLong = TimeUnit.MILLISECONDS.toMinutes(millis);
        // Seconds are taken from what remains after whole minutes; 125000 ms gives 2 minutes and a
        // remainder of 5000 ms, which is 5 seconds.
        long secondLong = TimeUnit.MILLISECONDS.toSeconds(
                millis - (minuteLong * 60 * 1000));
        StringBuilder secondSb = new StringBuilder();
        secondSb.append(secondLong);
        String secondStr = secondSb.toString();

        // Seconds below 10 get a decoded prefix; in the 125000 ms example the 5 is prefixed and so
        // is the minute 2.
        if (secondLong < 10) {
            secondStr = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + secondLong;
        }

        StringBuilder minuteSb = new StringBuilder();
        minuteSb.append(minuteLong);
        String minuteStr = minuteSb.toString();

        // Minutes have no upper bound here, so 3725000 ms gives 62 minutes and 5 seconds rather
        // than an hour field.
        if (minuteLong < 10) {
            minuteStr = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + minuteLong;
        }

        return minuteStr + StringDecoder.decode(new byte[]{},
                new byte[]{}) + secondStr;
    }

    /**
     * Lets the user scrub. While a drag is in progress the flag stops timer ticks from moving the
     * thumb, and the seek is sent only once, when the finger is lifted.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isTouchSeekBar = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The progress is in milliseconds because max was set to the duration; seek errors are
            // logged, and the flag below is cleared either way so timer updates resume.
            try {
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().seekTo(
                        mBinding.seekBar.getProgress());
            } catch (Exception e) {
                e.printStackTrace();
            }
            isTouchSeekBar = false;
        }
    };
    /**
     * Written only by the seek bar listener and read by mProgressRunnable on each tick.
     */
    private boolean isTouchSeekBar = false;
    /**
     * The last SongInfo shown; null at start, so the first tick with a playing song always fills
     * in the song details.
     */
    private SongInfo tagSongInfo;

    /**
     * Registered in initView and removed in onDestroy. It reacts to a single decoded stage by
     * showing the play icon and stopping progress updates.
     */
    private PlaybackStageListener mEventListener = new PlaybackStageListener() {
        @Override
        public void onPlaybackStageChange(PlaybackEvent event) {
            String stage = event.getStage();
            if (TextUtils.equals(stage,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                mBinding.playPauseImage.setImageResource(R.drawable.play_white);
                mTimerTaskManager.stopToUpdateProgress();
            }
        }
    };

    /**
     * Observes the player's state LiveData. The buffering spinner is hidden on every event and
     * shown only for one decoded stage; other stages choose the play or pause icon and start or
     * stop the progress timer. Only one stage restarts the timer; every other matched stage stops
     * it.
     */
    private Observer mPlaybackStage = new Observer<PlaybackEvent>() {
        @Override
        public void onChanged(PlaybackEvent event) {
            String stage = event.getStage();
            mBinding.progressBuff.setVisibility(View.GONE);
            if (TextUtils.equals(stage,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                mBinding.progressBuff.setVisibility(View.VISIBLE);
            }

            if (TextUtils.equals(stage, StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                mBinding.playPauseImage.setImageResource(R.drawable.pause);
                mTimerTaskManager.startToUpdateProgress();
            }

            if (TextUtils.equals(stage, StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                    || TextUtils.equals(stage, StringDecoder.decode(
                    new byte[]{}, new byte[]{}))) {
                mBinding.playPauseImage.setImageResource(R.drawable.play_white);
                mTimerTaskManager.stopToUpdateProgress();
            }

            if (TextUtils.equals(stage, StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                mBinding.playPauseImage.setImageResource(R.drawable.pause);
                mTimerTaskManager.stopToUpdateProgress();
            }

            if (TextUtils.equals(stage,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                mBinding.playPauseImage.setImageResource(R.drawable.play_white);
                mTimerTaskManager.stopToUpdateProgress();
            }

        }
    };

    @OnClick({R.id.playPauseImage, R.id.loveStatusImage, R.id.addPlayList
            , R.id.equalizerImage, R.id.takePicLayout, R.id.prePlay, R.id.nextPlay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.equalizerImage:
                EventLogger.logFlurryValueEvent(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                startActivity(new Intent(this, EqualizerActivity.class));
                break;
            case R.id.playPauseImage:
                try {
                    PlaybackManager.ensureInitialized();
                    // Pausing switches the icon to play right away instead of waiting for the
                    // state event.
                    if (PlaybackManager.getInstance().isPlaying()) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().pause();
                        mBinding.playPauseImage.setImageResource(
                                R.drawable.play_white);
                    } else {

                        // With loop off (mode 1), pressing play while the current song is the last
                        // one in the list restarts from the first entry; for example, with 5 songs
                        // and the fifth playing, playAt(0) runs before play(). An empty list makes
                        // get(-1) throw, which the empty catch swallows.
                        if (1 == AppConfig.loopMode) {
                            PlaybackManager.ensureInitialized();
                            String currMusicId = PlaybackManager.getInstance().getCurrentSongId();
                            PlaybackManager.ensureInitialized();
                            List<SongInfo> songInfos =
                                    PlaybackManager.getInstance().getPlayList();
                            if (TextUtils.equals(currMusicId,
                                    songInfos.get(songInfos.size() - 1).getSongId())) {
                                PlaybackManager.ensureInitialized();
                                PlaybackManager.getInstance().playAt(0);
                            }
                        }

                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().play();
                        mBinding.playPauseImage.setImageResource(
                                R.drawable.pause);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.takePicLayout:
                AlbumArtSelectDialog dialog = new AlbumArtSelectDialog();
                // After a new cover is picked, it is saved through the view model and then copied
                // onto every play-list entry whose stripped id matches, so duplicate queue copies
                // of one song all show it.
                dialog.setListener(imageArtUri -> {
                    try {
                        mViewModel.updateImageAlbumImageArtById(mCurrMusicId, imageArtUri);
                        PlaybackManager.ensureInitialized();
                        List<SongInfo> songInfos = PlaybackManager.getInstance().getPlayList();
                        for (SongInfo songInfo : songInfos) {
                            String id = songInfo.getSongId();
                            if (id.contains(AppConfig.queueIdMarker)) {
                                id = id.split(AppConfig.queueIdMarker)[0];
                            }
                            if (TextUtils.equals(id, mCurrMusicId)) {
                                songInfo.setSongCover(imageArtUri);
                            }
                        }
                        ImageLoader.loadImage(mBinding.musicAlbumImage, imageArtUri);
                        dialog.dismiss();
                        // The RxBus message carries the song id and the image URI joined by a
                        // decoded separator so other screens can update their copies.
                        com.hwangjr.rxbus.RxBus.get().post(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                mCurrMusicId + StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + imageArtUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialog.show(getSupportFragmentManager(), AlbumArtSelectDialog.class.getName());
                EventLogger.logChangeCoverClick();
                break;
            case R.id.prePlay:
                try {
                    PlaybackManager.ensureInitialized();
                    PlaybackManager.getInstance().playPrevious();
                    // Skip presses are counted in static AppConfig.skipCount; on the third press
                    // the counter returns to 0 and the rating dialog opens, so presses 3, 6 and 9
                    // each show it.
                    AppConfig.skipCount++;
                    if (AppConfig.skipCount >= 3) {
                        AppConfig.skipCount = 0;
                        showScoreDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventLogger.logPreviousClick();
                break;
            case R.id.nextPlay:
                try {
                    PlaybackManager.ensureInitialized();
                    PlaybackManager.getInstance().playNext();
                    AppConfig.skipCount++;
                    if (AppConfig.skipCount >= 3) {
                        AppConfig.skipCount = 0;
                        showScoreDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Flips the favourite state. loveStatus starts at 0 and becomes 1 only when the stored
            // flag matches the decoded value; the icon is set first to like and then to liked for
            // status 1, and that status is passed to the view model.
            case R.id.loveStatusImage:
                try {
                    PlaybackManager.ensureInitialized();
                    SongInfo songInfo = PlaybackManager.getInstance().getNowPlayingSongInfo();
                    Map<String, String> stringMap = songInfo.getExtras();

                    int loveStatus = 0;
                    if (stringMap != null) {
                        String love = stringMap.get(
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));

                        String defaultValue = StringDecoder.decode(
                                new byte[]{}, new byte[]{});
                        if (TextUtils.equals(defaultValue, love)) {
                            loveStatus = 1;
                        }
                    }

                    mBinding.loveStatusImage.setImageResource(R.drawable.like);
                    if (1 == loveStatus) {
                        mBinding.loveStatusImage.setImageResource(R.drawable.liked);
                    }
                    mViewModel.updateMusicLoveStatus(songInfo, loveStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The scale animation and the RxBus notice run even when the update above fails,
                // because they sit outside the try block.
                Animation animation = AnimationUtils.loadAnimation(this,
                        R.anim.love_scale_animation);
                mBinding.loveStatusImage.startAnimation(animation);
                com.hwangjr.rxbus.RxBus.get().post(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        "");
                break;
            case R.id.addPlayList:
                // Only a non-empty all-digit id can be converted to the int that
                // AddToPlayListDialog takes.
                if (TextUtils.isEmpty(mCurrMusicId) || !TextUtils.isDigitsOnly(mCurrMusicId)) {
                    break; // no library song yet, or an online one
                }
                int musicId = Integer.valueOf(mCurrMusicId);
                new AddToPlayListDialog(musicId).show(
                        getSupportFragmentManager(), AddToPlayListDialog.class.getName());
                break;
        }
    }

    /**
     * Handles the ringtone and sleep-timer entries in the popup; each clears its badge flag and
     * closes the menu.
     */
    @OnClick({R.id.ringtoneLayout, R.id.sleepTimerLayout})
    public void onMoreClick(View view) {
        int id = view.getId();
        if (id == R.id.ringtoneLayout) {
            AppSettings.setRingtoneRedPoint(false);
            mMorePlayListBinding.ringtoneRedPointView.setVisibility(View.GONE);
            // From Android M onward, writing system ringtone settings needs the write-settings
            // permission; without it a settings intent built from decoded strings plus this
            // package name is started with request code 914, and the ringtone is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this)) {
                    Intent intent = new Intent(
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            Uri.parse(StringDecoder.decode(
                                    new byte[]{}, new byte[]{})
                                    + getPackageName())
                    );
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivityForResult(intent, 914);
                } else {
                    // With permission, the current song's path and name go to RingtoneSetter as
                    // the default phone ringtone; with no current song nothing is set.
                    MusicInfo musicInfo = getCurrMusicInfo();
                    if (musicInfo != null) {
                        RingtoneSetter.setAsDefaultRingtone(this,
                                RingtoneManager.TYPE_RINGTONE,
                                musicInfo.getPath(),
                                musicInfo.getName());
                    }
                }
            }
            mMorePop.dismiss();
        } else if (id == R.id.sleepTimerLayout) {
            AppSettings.setSleepTimerRedPoint(false);
            mMorePlayListBinding.sleepRedPointView.setVisibility(View.GONE);
            new SleepTimerDialog().show(getSupportFragmentManager(), SleepTimerDialog.class.getName());
            mMorePop.dismiss();
            EventLogger.logSleepTimerClick();
        }
    }

    /**
     * Opens the file-info dialog for the current song and clears the popup's info badge; with no
     * current song only the badge and menu are affected.
     */
    @OnClick(R.id.musicInfoLayout)
    public void onMusicInfoClick(View view) {
        int id = view.getId();
        if (id == R.id.musicInfoLayout) {
            AppSettings.setMusicInfoRedPoint(false);
            mMorePlayListBinding.redPointView.setVisibility(View.GONE);
            MusicInfo musicInfo = getCurrMusicInfo();
            if (musicInfo != null) {
                new FileInfoDialog(musicInfo).show(
                        getSupportFragmentManager(), FileInfoDialog.class.getName());
            }
            mMorePop.dismiss();
        }
    }

    /**
     * Reverses mrecLoaded: the ad area is hidden, the album art returns and the ad is closed in
     * AdManager.
     */
    @OnClick(R.id.mrec_close)
    public void onCloseMrec(View view) {
        mBinding.mrecAdLayout.setVisibility(View.GONE);
        mBinding.musicAlbumImage.setVisibility(View.VISIBLE);
        AdManager.getInstance().closeMrec();
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the progress task is dropped, the ad is closed and released,
        // and the event listener is removed; the LiveData observer needs no removal because it was
        // bound to this activity.
        super.onDestroy();
        mTimerTaskManager.removeUpdateProgressTask();
        AdManager.getInstance().closeMrec();
        AdManager.getInstance().release();
        try {
            // The listener is removed only when sessionReady is true; an unset value throws on
            // unboxing and is logged.
            if (MusicApplication.sessionReady.getValue()) {
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().removePlayerEventListener(
                        mEventListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void themeView(String hexColor) {
        int color;
        // An empty hexColor selects the default card colour resource.
        if (TextUtils.isEmpty(hexColor)) {
            color = getResources().getColor(R.color.color_25283B);
            mBinding.optionsItemLayout.setCardBackgroundColor(color);
        } else {
            color = Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            mBinding.optionsItemLayout.setCardBackgroundColor(color);
        }
    }

    /**
     * Queues the download. When AdManager requires a rewarded ad, the queueing waits until the ad
     * is dismissed or fails to show; either outcome adds the bean. Otherwise it is queued at once.
     */
    public void tryDownload(MusicDownBean bean) {
        if (AdManager.getInstance().canDownloadWithReward()) {
            RewardedAdController.getInstance().showDownloadRewarded(this, bean
                    , new AdLoadingDialog.Callback2() {
                        @Override
                        public void onDismissed() {
                            DownloadManager.getInstance().addToQueue(MusicPlayActivity.this, bean);
                        }

                        @Override
                        public void onFailed() {
                            DownloadManager.getInstance().addToQueue(MusicPlayActivity.this, bean);
                        }
                    });
        } else {
            DownloadManager.getInstance().addToQueue(MusicPlayActivity.this, bean);
        }
    }

    /**
     * Toggles shuffle and cycles loop mode, telling the player through setRepeatMode and storing
     * the result in AppConfig and AppSettings.
     */
    @OnClick({R.id.suijiImage, R.id.xunhaunImage})
    public void onRepeatMode(View view) {
        int id = view.getId();
        try {
            if (id == R.id.suijiImage) {
                // Shuffle can be switched on only when loop mode is not 3; in single-track loop a
                // tap on the shuffle icon changes nothing but still re-saves the current value.
                if (AppConfig.shuffleMode == 1) {
                    if (AppConfig.loopMode != 3) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_SHUFFLE, false);

                        mBinding.suijiImage.setImageResource(R.drawable.turn_on_suiji);
                        AppConfig.shuffleMode = 2;
                        toast(getString(R.string.turn_on_random));
                        EventLogger.logShuffleClick(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                } else if (AppConfig.shuffleMode == 2) {
                    // Turning shuffle off restores the repeat mode that matches the loop setting:
                    // mode 1 gives NONE with false, mode 2 NONE with true, and mode 3 ONE with
                    // true.
                    AppConfig.shuffleMode = 1;
                    mBinding.suijiImage.setImageResource(R.drawable.close_suiji);
                    if (AppConfig.loopMode == 1) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_NONE, false);
                    } else if (AppConfig.loopMode == 2) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_NONE, true);
                    } else if (AppConfig.loopMode == 3) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_ONE, true);
                    }
                    toast(getString(R.string.turn_off_random));
                    EventLogger.logShuffleClick(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                AppSettings.setShuffleMode(AppConfig.shuffleMode);
            }

            if (id == R.id.xunhaunImage) {
                // Loop mode cycles 1 to 2 to 3 and back to 1. In modes 1 and 2 an active shuffle
                // keeps REPEAT_MODE_SHUFFLE, so the loop setting takes effect only once shuffle is
                // off.
                if (AppConfig.loopMode == 1) {
                    AppConfig.loopMode = 2;
                    mBinding.xunhaunImage.setImageResource(R.drawable.list_xunhuan);
                    if (AppConfig.shuffleMode == 2) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_SHUFFLE, false);
                    } else {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_NONE, true);
                    }
                } else if (AppConfig.loopMode == 2) {
                    // Entering single-track loop forces shuffle off and saves it, so shuffle and
                    // mode 3 are never on together.
                    AppConfig.loopMode = 3;
                    mBinding.xunhaunImage.setImageResource(R.drawable.singe_xunhuan);
                    PlaybackManager.ensureInitialized();
                    PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_ONE, true);

                    AppConfig.shuffleMode = 1;
                    mBinding.suijiImage.setImageResource(R.drawable.close_suiji);
                    AppSettings.setShuffleMode(AppConfig.shuffleMode);
                } else if (AppConfig.loopMode == 3) {
                    AppConfig.loopMode = 1;
                    mBinding.xunhaunImage.setImageResource(R.drawable.close_xunhuan);
                    if (AppConfig.shuffleMode == 2) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_SHUFFLE, false);
                    } else {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_NONE, false);
                    }
                }
                // The new loop mode is saved before the toast and analytics event for that mode
                // are chosen.
                AppSettings.setLoopMode(AppConfig.loopMode);

                if (AppConfig.loopMode == 1) {
                    toast(getString(R.string.close_the_loop));
                    EventLogger.logLoopModeClick(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                if (AppConfig.loopMode == 2) {
                    toast(getString(R.string.list_loop));
                    EventLogger.logLoopModeClick(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                if (AppConfig.loopMode == 3) {
                    toast(getString(R.string.single_cycle));
                    EventLogger.logLoopModeClick(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Layout resource that BaseActivity inflates and binds to mBinding.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.activity_muisc_play;
    }

}
