/*
 * Starts the app's process-wide services and shares playback, ad and config state through static
 * fields and LiveData flags. onCreate binds the player service first; each time the player
 * connects, initPlayer registers songChangeListener and restores shuffle and repeat from
 * AppSettings, then posts playerReady and, 500 ms later, sessionReady. The lifecycle callbacks
 * count started activities and keep the resumed one, which the rating dialog needs. fetchConfig
 * applies a cached Config at once and a network Config when it arrives, and applyConfig may switch
 * adsEnabled.
 */
package download.player.mp3.music;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.multidex.MultiDex;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import com.liulishuo.filedownloader.FileDownloader;

import download.player.mp3.music.constants.Config;
import download.player.mp3.music.dialog.RatingDialog;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.referrer.ReferrerUtil;
import download.player.mp3.music.service.MusicPlayerService;

import app.security.StringDecoder;
import app.startup.MainApplication;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.analytics.AppSettings;
import app.analytics.EventLogger;
import app.audio.AudioEffects;
import app.database.MusicDao;
import app.music.MusicSearchManager;
import app.env.detect.LocaleMatcher;
import app.media.util.PathUtils;
import app.music.service.PlaybackManager;
import app.music.service.PlayerBootstrap;
import app.music.player.core.playback.PlaybackStageListener;
import app.player.mode.RepeatMode;
import mp3.app.common.lib.playback.timer.SleepTimerManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public class MusicApplication extends MainApplication {

    /**
     * Posted false when the player connection drops and true 500 ms after it connects, so
     * observers wait for a live session.
     */
    public static final MutableLiveData<Boolean> sessionReady = new MutableLiveData<>(false);
    /**
     * Set true once onConnected has restored the shuffle and repeat modes; this class never posts
     * false to it.
     */
    public static final MutableLiveData<Boolean> playerReady = new MutableLiveData<>(false);
    /**
     * Posted true from the AppLovin initializeSdk callback in onCreate.
     */
    public static MediatorLiveData<Boolean> adsInitialized = new MediatorLiveData<>();
    /**
     * Assigned in onCreate right after super.onCreate(), so getInstance() returns null before
     * that.
     */
    public static MusicApplication instance;
    public static AppLovinSdk appLovinSdk;
    /**
     * Starts true and is recomputed in applyConfig only when config.ov is at least 110.
     */
    public static boolean adsEnabled = true;
    /**
     * Static even though applyConfig writes it through this, so every reader sees the latest
     * applied Config.
     */
    public static Config config = new Config();

    /**
     * Number of started and not yet stopped activities, kept by lifecycleCallbacks.
     */
    public int activityCount = 0;

    /**
     * Last resumed activity; cleared when activityCount falls to zero or below.
     */
    public Activity currentActivity = null;

    /**
     * Posted true only after a network Config with a non-null body has been applied, never for the
     * cached copy.
     */
    public MediatorLiveData<Boolean> configLiveData = new MediatorLiveData<>();

    /**
     * App key handed to AppLovinSdk.getInstance in onCreate.
     */
    public String sdkKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns early unless the song and its id are present, the id contains neither of the two
     * excluded markers, and the stage equals the expected value; a passing event records the play,
     * posts an RxBus event and, if nothing was playing before, logs the file extension.
     */
    public PlaybackStageListener songChangeListener = event -> {
        String eventType = event.getStage();
        SongInfo song = event.getSong();

        if (song == null) {
            return;
        }

        String songId = song.getSongId();
        if (TextUtils.isEmpty(songId) || songId.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || songId.contains(AppConfig.onlineSongIdSuffix) || !TextUtils.equals(eventType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        PlaybackManager.ensureInitialized();
        // Read before the play is recorded, so it still reflects the previous state.
        long lastPlayingId = PlaybackManager.getInstance().getPlayingId();

        String plainId = song.getSongId();

        // A queued id such as "42" + marker + "3" becomes "42"; Integer.valueOf then throws
        // NumberFormatException if what is left is not numeric.
        if (plainId.contains(AppConfig.queueIdMarker)) {
            plainId = plainId.split(AppConfig.queueIdMarker)[0];
        }

        MusicDao.getInstance().recordPlayed(Integer.valueOf(plainId));

        com.hwangjr.rxbus.RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // A playing id of 0 means nothing was playing, so only the first song of a session is
        // logged.
        if (0 == lastPlayingId) {
            String path = song.getSongUrl();

            if (!TextUtils.isEmpty(path) && path.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                EventLogger.logEventWithFallback(PathUtils.getFileExtension(path), songId);
            }
        }
    };

    public static PlaybackStageListener getSongListener(MusicApplication application) { return application.songChangeListener; }

    public static int getActivityCount(MusicApplication application) { return application.activityCount; }

    /**
     * Post-increment returns the old value: with a count of 0 it returns 0 and leaves the field at
     * 1.
     */
    public static int incrementActivityCount(MusicApplication application) { return application.activityCount++; }

    /**
     * Post-decrement likewise returns the value from before the change.
     */
    public static int decrementActivityCount(MusicApplication application) { return application.activityCount--; }

    public static Activity getCurrentActivity(MusicApplication application) { return application.currentActivity; }

    public static Activity setCurrentActivity(MusicApplication application, Activity currentActivity) { return application.currentActivity = currentActivity; }

    /**
     * Registered in onCreate; only the started, resumed and stopped hooks do work.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            incrementActivityCount(MusicApplication.this);
            getActivityCount(MusicApplication.this);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            setCurrentActivity(MusicApplication.this, activity);

            if (AppConfig.ratingEnabled) {
                // Activities from other packages get no dialog; package activities are cast to
                // AppCompatActivity, so one of another type would throw ClassCastException.
                if (!activity.getClass().getName().startsWith(MusicApplication.class.getPackage().getName())) {
                    return;
                }

                RatingDialog.showRatingDialog(((AppCompatActivity) getCurrentActivity(MusicApplication.this)).getSupportFragmentManager());
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            decrementActivityCount(MusicApplication.this);

            // Uses <= 0 so an unbalanced stop still clears the activity reference.
            if (getActivityCount(MusicApplication.this) <= 0) {
                setCurrentActivity(MusicApplication.this, null);
            }

            int value = getActivityCount(MusicApplication.this);
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }

    };

    /**
     * Builds a fresh OkHttp client (30 s connect, read and write timeouts) and a Gson that writes
     * nulls for every call; Retrofit rejects a base URL that does not end in "/".
     */
    public static <S> S createService(Class<S> serviceClass) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();

        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();

        String baseURL = StringDecoder.decode(new byte[]{}, new byte[]{});

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return retrofit.create(serviceClass);
    }

    public static MusicApplication getInstance() {
        return instance;
    }

    /**
     * Clears the composite so the ten-minute timer is disposed, and sets ratingEnabled so later
     * resumes also offer the dialog; it shows the dialog now only if an activity is current and
     * not finishing.
     */
    private void showRatingAfterDelay(io.reactivex.disposables.CompositeDisposable disposable, Long given) throws Exception {
        disposable.clear();
        AppConfig.ratingEnabled = true;

        if (currentActivity != null && !currentActivity.isFinishing()) {
            RatingDialog.showRatingDialog(((AppCompatActivity) currentActivity).getSupportFragmentManager());
        }
    }

    /**
     * ensureInitialized must precede getInstance, the same pattern used throughout this class.
     */
    public static void playSongs(List<SongInfo> songs, int startPosition) {
        PlaybackManager.ensureInitialized();
        PlaybackManager.getInstance().playList(songs, startPosition);
    }

    @Override
    public void onCreate() {
        // Logging and the DexBridge hook must run before super.onCreate().
        Logger.d("SafeDK|SafeDK: App> Ldownload/player/mp3/music/MusicApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);

        super.onCreate();

        instance = this;

        // Player binding starts first so the session is ready as early as possible.
        initPlayer();

        createDirectories();

        EventLogger.initFirebase(this);

        // Restores the user's custom sleep-timer hour and minute from saved settings.
        SleepTimerManager.getInstance().setCustomHour(AppSettings.getSleepHour());
        SleepTimerManager.getInstance().setCustomMinute(AppSettings.getSleepMinute());

        new FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                // Set crash reporting state.
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.VERBOSE)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, StringDecoder.decode(new byte[]{}, new byte[]{}));

        MusicSearchManager.getInstance().init(this);

        FileDownloader.setup(this);

        AppLovinSdkSettings settings = new AppLovinSdkSettings(this);
        appLovinSdk = AppLovinSdk.getInstance(sdkKey, settings, this);
        appLovinSdk.setMediationProvider(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Ads start muted.
        appLovinSdk.getSettings().setMuted(true);
        // initializeSdk runs asynchronously; adsInitialized becomes true only when its callback
        // fires.
        appLovinSdk.initializeSdk(configuration -> adsInitialized.postValue(true));

        // Replacing the global handler keeps undeliverable RxJava errors from reaching the
        // thread's uncaught-exception handler; they are only printed.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> {
            e.printStackTrace();
        });

        final io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();

        // Offer the rating dialog once after ten minutes
        disposable.add(Observable.timer(10L, TimeUnit.MINUTES)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(given -> {
                    showRatingAfterDelay(disposable, given);
                }));

        // Registered here, before any activity can start, so the count begins at zero.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // BIND_AUTO_CREATE creates the service if needed; MusicServiceConnection ignores both
        // callbacks.
        bindService(new Intent(this, MusicPlayerService.class), new MusicServiceConnection(this), BIND_AUTO_CREATE);

        // Runs last, after all SDKs are set up.
        fetchConfig();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installs both the AndroidX and the support-library MultiDex so classes in secondary dex
        // files load before onCreate.
        MultiDex.install(this);
        android.support.multidex.MultiDex.install(this);
    }

    /**
     * Creates the song-art and album-art folders when missing.
     */
    public final void createDirectories() {
        File songArtDirectory = new File(AppConfig.songArtDir);

        if (!songArtDirectory.exists()) {
            songArtDirectory.mkdirs();
        }

        File albumArtDirectory = new File(AppConfig.albumArtDir);

        if (!albumArtDirectory.exists()) {
            albumArtDirectory.mkdirs();
        }
    }

    public void initPlayer() {
        // On disconnect it marks the session not ready and calls itself to bind again.
        PlayerBootstrap.bindPlayerService(this, new PlayerBootstrap.ConnectionListener() {
            @Override
            public void onDisconnected() {
                // Connection lost
                sessionReady.postValue(false);
                initPlayer();
            }

            @Override
            public void onConnected() {
                // Connected
                PlaybackManager.ensureInitialized();
                PlaybackManager.getInstance().addPlayerEventListener(getSongListener(MusicApplication.this));

                PlaybackManager.ensureInitialized();
                // A session id of 0 is ignored; otherwise it is stored globally and, if the
                // equalizer is enabled, the AudioEffects singleton is created for it.
                PlaybackManager.getInstance().setAudioSessionListener(audioSessionId -> {
                    if (audioSessionId != 0) {
                        AppConfig.audioSessionId = audioSessionId;

                        if (AppSettings.getEqualizerEnabled()) {
                            AudioEffects.getInstance();
                        }
                    }
                });

                // Saved loop mode: 1 is no repeat, 2 repeats the list, 3 repeats one song; 0 or
                // below means the player's current mode is read instead.
                int shuffleRepeat = AppSettings.getLoopMode();

                // Shuffle mode 2 switches the player to shuffle with looping; any other value
                // records 1.
                if (AppSettings.getShuffleMode() == 2) {
                    PlaybackManager.ensureInitialized();
                    PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_SHUFFLE, true);
                    AppConfig.shuffleMode = 2;
                } else {
                    AppConfig.shuffleMode = 1;
                }

                if (shuffleRepeat > 0) {
                    if (shuffleRepeat == 1) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_NONE, false);
                    }

                    if (shuffleRepeat == 2) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_NONE, true);
                    }

                    if (shuffleRepeat == 3) {
                        PlaybackManager.ensureInitialized();
                        PlaybackManager.getInstance().setRepeatMode(RepeatMode.REPEAT_MODE_ONE, true);
                    }

                    AppConfig.loopMode = shuffleRepeat;
                } else {
                    // Maps the player's mode back to loopMode with the same numbers: no-repeat
                    // gives 2 when looping, else 1; repeat-one gives 3; shuffle sets shuffleMode
                    // to 2.
                    PlaybackManager.ensureInitialized();
                    RepeatMode repeatMode = PlaybackManager.getInstance().getRepeatMode();
                    boolean loopFlag = repeatMode.isLoop();
                    int repeatFlag = repeatMode.getMode();

                    if (repeatFlag == RepeatMode.REPEAT_MODE_NONE) {
                        if (loopFlag) {
                            AppConfig.loopMode = 2;
                        } else {
                            AppConfig.loopMode = 1;
                        }
                    }

                    if (repeatFlag == RepeatMode.REPEAT_MODE_ONE) {
                        AppConfig.loopMode = 3;
                    }

                    if (repeatFlag == RepeatMode.REPEAT_MODE_SHUFFLE) {
                        AppConfig.shuffleMode = 2;
                    }
                }

                playerReady.postValue(true);

                // Waits 500 ms after connecting before posting sessionReady on the main thread.
                Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(duration -> {
                    sessionReady.postValue(true);
                });

            }
        });
    }

    /**
     * GET of the relative path SERVICE, resolved against the base URL from createService.
     */
    public interface ConfigService {
        @GET
        (
            SERVICE
        )
        Call<Config> getConfig();
    }

    /**
     * Applies the stored Config at once so ad settings exist offline, then requests a fresh one
     * asynchronously; on failure nothing changes and the cached values stay in force.
     */
    public void fetchConfig() {
        Config lConfig = ConfigStore.loadConfig();

        if (lConfig != null) {
            applyConfig(lConfig);
        }

        ConfigService service = createService(ConfigService.class);
        Call<Config> call = service.getConfig();

        call.enqueue(new Callback<Config>() {
            @Override
            public void onResponse(Call<Config> call, retrofit2.Response<Config> response) {
                // Retrofit gives a null body for non-2xx responses, so only successful responses
                // are saved and applied.
                Config config = response.body();
                if (config != null) {
                    ConfigStore.saveConfig(config);
                    applyConfig(config);
                    configLiveData.postValue(true);

                    // Image preload errors are caught so a failed preload does not affect the
                    // config already applied.
                    try {
                        ReferrerUtil.preloadImage();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<Config> call, Throwable t) {
            }
        });
    }

    /**
     * adsEnabled is recomputed only when config.ov is 110 or more; otherwise its previous value
     * stays.
     */
    public void applyConfig(Config config) {
        this.config = config;

        if (config.ov >= 110) {
            adsEnabled = LocaleMatcher.isRegionMismatch(this, config.specialcountry + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConfig.regionSuffix, config.level);
        }
    }

    private static final String SERVICE = "ma" + "ia1" + "." + "js" + "on";

}
