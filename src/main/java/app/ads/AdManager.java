/*
 * Gates the app's ad calls behind MusicApplication.config. Most methods return early unless both
 * the global showAd flag and the flag for their placement are on, then forward to that placement's
 * singleton controller: banners, MREC, open interstitial, rewarded, back and completed
 * interstitials. showCompletedAd adds a shared countdown, so the completed interstitial appears
 * only on some completions. showLoadingDialog shows a brief non-cancelable TipDialog whose
 * dismissal asks the open-ad controller to show its interstitial if ready.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.ui.main.activity.MainActivity;

import app.tip.dialog.TipDialog;

import play.music.songs.dl.R;

/**
 * Ad Manager
 */
public class AdManager {

    /**
     * Double-checked locking. volatile makes other threads see the instance only once it is fully
     * constructed.
     */
    private volatile static AdManager instance;
    /**
     * Main-looper handler used to dismiss the loading dialog after its delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static and set once by showLoadingDialog, with nothing here resetting it, so the loading
     * dialog appears at most once while the class stays loaded.
     */
    private static boolean loadingShown;

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void closeMrec() {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.mrecAd) return;
        MrecAdController.getInstance().destroyAd();
    }

    public void hideHomeBanner() {
        if (!MusicApplication.config.showAd) return;
        // Both the general banner flag and the down or home placement flag must be on.
        if (!MusicApplication.config.bannerAd || !MusicApplication.config.homeBannerAd) return;
        BannerAdController.getInstance().hideBanner();
    }

    public void hideDownBanner() {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.bannerAd || !MusicApplication.config.downBannerAd) return;
        AdaptiveBannerController.getInstance().hideAdView();
    }

    /**
     * Same gates as hideDownBanner but acts on AdaptiveBannerManager instead of
     * AdaptiveBannerController.
     */
    public void hideDownBannerAlt() {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.bannerAd || !MusicApplication.config.downBannerAd) return;
        AdaptiveBannerManager.getInstance().hideAdView();
    }

    /**
     * load Back Ad
     */
    public void loadBackAd(Activity activity) {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.backAd) return;
        BackInterstitialAd.getInstance().loadAd(activity);
    }

    /**
     * load Completed Ad
     */
    public void loadCompletedAd(Activity activity) {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.completedAd) return;
        CompletedInterstitialAd.getInstance().loadAd(activity);
    }

    /**
     * show Mrec Ad
     *
     * @param currentActivity: current Activity
     * @param layout:          Mrec ad container
     */
    public void showMrecAd(Activity currentActivity, FrameLayout layout) {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.mrecAd) return;
        MrecAdController.getInstance().load(currentActivity, layout);
    }

    /**
     * release the Mrec ad container kept from the closing activity
     */
    public void release() {
        // Not gated by config, so the container reference is cleared even when ads are off.
        MrecAdController.getInstance().container = null;
    }

    /**
     * open Ad
     *
     * @param activity: current Activity
     */
    public void showOpenAd(Activity activity) {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.openAd) return;
        InterstitialAdController.getInstance().load(activity);
    }

    /**
     * show Reward Ad
     *
     * @param currentActivity: current Activity
     */
    public void showRewardAd(Activity currentActivity) {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.rewardAd) return;
        RewardedAdController.getInstance().load(currentActivity);
    }

    /**
     * show Down Banner
     *
     * @param activity: current Activity
     * @param layout:   banner container
     */
    public void showDownBanner(Activity activity, ViewGroup layout) {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.bannerAd || !MusicApplication.config.downBannerAd) return;
        AdaptiveBannerController.getInstance().load(activity, layout);
    }

    /**
     * show Down Banner Alt
     *
     * @param activity: current Activity
     * @param layout:   banner container
     */
    public void showDownBannerAlt(Activity activity, ViewGroup layout) {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.bannerAd || !MusicApplication.config.downBannerAd) return;
        // Same gates as showDownBanner but loads through AdaptiveBannerManager.
        AdaptiveBannerManager.getInstance().load(activity, layout);
    }


    /**
     * show Back Ad
     */
    public void showBackAd() {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.backAd) return;
        BackInterstitialAd.getInstance().showAd();
    }

    /**
     * show Completed Ad
     */
    public void showCompletedAd() {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.completedAd) return;
        // The countdown drops on every call, and the ad shows only at zero or below. Starting from
        // 3, the first two calls return, and the third shows the ad if it is ready. The count
        // resets only when the ad is hidden, so until then each later call tries again.
        CompletedInterstitialAd.consumeCount();
        if (!CompletedInterstitialAd.isLimitReached()) return;
        CompletedInterstitialAd.getInstance().showAd();
    }

    /**
     * show Down Back Ad
     */
    public void showDownBackAd() {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.downBackAd) return;
        // Gated by downBackAd rather than backAd, but shows the same back interstitial as
        // showBackAd.
        BackInterstitialAd.getInstance().showAd();
    }

    /**
     * @return true when ads, reward ads and download music ads are enabled
     * and MainActivity.notRewardOrRunOut() holds
     */
    public boolean canDownloadWithReward() {
        // All three config flags must be on, and the MainActivity check must hold too.
        if (!MusicApplication.config.showAd) return false;
        if (!MusicApplication.config.rewardAd) return false;
        return MusicApplication.config.downMusicAd && MainActivity.notRewardOrRunOut();
    }

    /**
     * show Loading Dialog
     *
     * @param currentActivity: current Activity
     */
    public void showLoadingDialog(Activity currentActivity) {
        if (!MusicApplication.config.showAd) return;
        if (!MusicApplication.config.openAd) return;
        // The flag is set before showing, so even a show that throws blocks later attempts.
        if (loadingShown) return;
        loadingShown = true;
        TipDialog loadingDialog = new TipDialog(currentActivity, R.style.loadingdialog);
        loadingDialog.setCancelable(false);
        // Whenever the dialog goes away, including by the timed dismiss below, the open
        // interstitial is shown if it is ready.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InterstitialAdController.getInstance().showIfReady();
            }
        });
        // Holds the dialog 4000 ms, or 2000 ms when the interstitial is already ready.
        int duration = 4000;
        if (InterstitialAdController.getInstance().isReady()) {
            duration = 2000;
        }
        // Exceptions from show are swallowed, and the delayed dismiss still runs, with its own
        // exceptions swallowed too.
        try {
            loadingDialog.show();
        } catch (Exception ignored) {
        }
        final int finalDuration = duration;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    loadingDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }, finalDuration);
    }
}
