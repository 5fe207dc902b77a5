/*
 * Wraps one AppLovin MAX interstitial for the back placement as an eagerly created singleton that
 * is its own load and revenue listener. loadAd replaces any previous ad object, a failed load is
 * retried after an exponentially growing delay, and the ad reloads itself after it is hidden or
 * fails to display. showAd then only needs to check readiness.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.security.StringDecoder;
import app.analytics.EventLogger;
import download.player.mp3.music.MusicApplication;

import java.util.concurrent.TimeUnit;

public class BackInterstitialAd implements MaxAdListener, MaxAdRevenueListener {

    private MaxInterstitialAd ad;
    private Listener listener;
    /**
     * Consecutive failed loads. It is reset on success and used as the backoff exponent.
     */
    private int retryCount = 0;
    private static BackInterstitialAd instance = new BackInterstitialAd();

    public static BackInterstitialAd getInstance() {
        return instance;
    }

    public void loadAd(Activity activity) {
        // Any earlier ad is destroyed before a new one bound to this activity is created.
        if (ad != null) {
            ad.destroy();
        }
        ad = new MaxInterstitialAd(StringDecoder.decode(new byte[]{}, new byte[]{}), MusicApplication.appLovinSdk, activity);
        // Exceptions from setting listeners or loading are swallowed.
        try {
            ad.setListener(this);
            ad.setRevenueListener(this);
            ad.loadAd();
        } catch (Exception e) {
        }
    }

    private boolean isAdReady() {
        if (ad == null) return false;
        return ad.isReady();
    }

    public void showAd() {
        // Does nothing when no ad is loaded.
        if (isAdReady()) {
            ad.showAd();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        retryCount = 0;
        if (listener != null)
            listener.onAdLoaded();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        retryCount++;
        // Retry with exponential backoff, capped at 64 seconds.
        long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // new Handler() binds to the looper of the thread running this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ad.loadAd();
                } catch (Exception e) {
                }
            }
        }, delayMs);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Starts a fresh load so the next showAd has a chance of finding an ad ready.
        try {
            this.ad.loadAd();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Reloads as soon as the ad closes so the next back press can show one.
        try {
            this.ad.loadAd();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
    }

    public interface Listener {

        void onAdLoaded();
    }
}
