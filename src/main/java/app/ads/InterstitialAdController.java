/*
 * Loads a MAX interstitial and shows it as soon as it arrives, through a shared instance. load
 * creates a new MaxInterstitialAd and starts a request. When it loads, the retry counter resets,
 * the optional InterstitialLoadListener is told, and showIfReady displays it. Each failed load
 * schedules another attempt after a growing delay. interstitialAd, retryCount and listener are
 * shared by every caller of getInstance.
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

public class InterstitialAdController implements MaxAdListener, MaxAdRevenueListener{

    public static InterstitialAdController instance= new InterstitialAdController();

    public static InterstitialAdController getInstance(){
        return instance;
    }

    public MaxInterstitialAd interstitialAd;

    public int retryCount;

    public void load(Activity activity){
        // A new ad object replaces the field on every call, even when one is already loaded.
        interstitialAd = new MaxInterstitialAd(StringDecoder.decode(new byte[]{}, new byte[]{}), MusicApplication.appLovinSdk, activity);
        try{
            interstitialAd.setListener(InterstitialAdController.this);
            interstitialAd.setRevenueListener(this);
            interstitialAd.loadAd();
        }catch (Exception e){}
    }

    public boolean isReady(){
        if(interstitialAd == null) return false;
        // False until load has created the ad object, and after that it is the SDK's own
        // readiness.
        return interstitialAd.isReady();
    }

    public void showIfReady(){
       if(isReady()){
           interstitialAd.showAd();
       }
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        retryCount = 0;
        if(listener!=null) listener.onAdLoaded();
        // Because this runs inside onAdLoaded, every successful load is shown at once, with no
        // separate show call needed.
        showIfReady();
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        retryCount++;
        // The delay is 2^min(6, retryCount) seconds: 2 s after the first failure, 8 s after the
        // third and 64 s from the sixth on, and a new attempt is scheduled after every failure.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow( 2, Math.min( 6, retryCount ) ) );
        // new Handler() binds to the Looper of the thread that delivers this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    interstitialAd.loadAd();
                }catch (Exception e){
                }
            }
        },delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }


    /**
     * Lets a caller learn that an interstitial has loaded. It is set through the public listener
     * field and called before the ad is shown.
     */
    public interface InterstitialLoadListener{
        void onAdLoaded();
    }

    public InterstitialLoadListener listener;

}
