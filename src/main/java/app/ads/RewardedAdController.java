/*
 * Loads and shows a MAX rewarded ad through a shared instance, reporting progress to one optional
 * RewardedAdListener and an optional ReadyCallback. load fetches the SDK's rewarded ad object once
 * and afterwards only reloads it when no ad is ready, and show plays it when ready. A failed load
 * is retried on the main thread with a doubling delay, at most five times. A new load also starts
 * after the ad is hidden or fails to display, so the next show has an ad. The two show helpers
 * pass this controller, with the caller's callback, to dialog classes.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import app.security.StringDecoder;
import app.analytics.EventLogger;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.bean.MusicDownBean;

import java.util.concurrent.TimeUnit;

public class RewardedAdController implements MaxRewardedAdListener, MaxAdRevenueListener {

    public static RewardedAdController instance= new RewardedAdController();

    public static RewardedAdController getInstance(){
        return instance;
    }

    public MaxRewardedAd rewardedAd;

    public int retryCount;

    /**
     * Bound to the main Looper, so retries run on the UI thread whichever thread reported the
     * failure.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public void load(Activity activity){
        try{
            // The first call fetches the ad object and registers both listeners. Later calls skip
            // setup and request only when no ad is ready, so a loaded ad is not requested again.
            if(rewardedAd==null){
                rewardedAd = MaxRewardedAd.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}), MusicApplication.appLovinSdk,activity);
                rewardedAd.setListener(this);
                rewardedAd.setRevenueListener(this);
                rewardedAd.loadAd();
            }else{
                if(!rewardedAd.isReady()){
                    rewardedAd.loadAd();
                }
            }
        }catch (Exception e){}
    }

    public boolean isReady(){
        if(rewardedAd == null) return false;
        return rewardedAd.isReady();
    }

    public void loadIfNotReady(){
        // Unlike load, this never creates the ad object, so it does nothing before the first load.
        if (rewardedAd!=null) {
            if (!rewardedAd.isReady()) {
                rewardedAd.loadAd();
            }
        }
    }

    public void show(){
        if(isReady()){
            rewardedAd.showAd();
        }
    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // The reward goes only to listener, and nothing is stored here.
        if(listener!=null) listener.onRewarded();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {

    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(listener!=null) listener.onAdLoaded();
        // Resetting the counter restores the full five retries and the 2 s first delay for later
        // failures.
        retryCount = 0;

        // readyCallback runs after listener.onAdLoaded on every successful load, and it is not
        // cleared here.
        if(readyCallback!=null){
            readyCallback.onReady();
        }
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(listener!=null) listener.onAdFailed();
        retryCount++;
        // Retry counts 1 to 5 wait 2, 4, 8, 16 and 32 s. Once the count passes 5 it stays there
        // until a load succeeds, so each later failure returns here without scheduling another
        // retry.
        if (retryCount > 5) {
            return;
        }
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        handler.postDelayed(() -> {
            retryLoad();
        }, delayMillis);
    }

    private void retryLoad() {
       try{
           rewardedAd.loadAd();
       }catch (Exception e){

       }
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
        EventLogger.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // The listener hears about the close before the next ad starts loading for a later show.
        if(listener!=null) listener.onAdClosed();
        try{
            rewardedAd.loadAd();
        }catch (Exception e){

        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
       // A display failure is reported as onAdFailed, the same as a load failure, and then a new
       // load starts.
       if(listener!=null) listener.onAdFailed();
        try{
            rewardedAd.loadAd();
        }catch (Exception e){

        }
    }


    public void setRewardedAdListener(RewardedAdListener listener){
        this.listener=listener;
    }

    public RewardedAdListener listener;

    public interface RewardedAdListener {
        void onRewarded();
        void onAdClosed();
        void onAdLoaded();
        void onAdFailed();
    }

    /**
     * Builds an AdLoadingDialog around this controller, the song and the caller's callback, and
     * shows it in the given activity.
     */
    public void showDownloadRewarded(Activity fragmentActivity, MusicDownBean downSong, AdLoadingDialog.Callback2 callback){
        AdLoadingDialog rewardedAdDialog = new AdLoadingDialog(this,downSong,callback);
        rewardedAdDialog.show(fragmentActivity);
    }

    public void showRewardedTask(Activity fragmentActivity,AdLoadingDialogAlt.Callback2 callback){
        // Same as showDownloadRewarded, but with AdLoadingDialogAlt and no song.
        AdLoadingDialogAlt rewardedAdDialog = new AdLoadingDialogAlt(this,callback);
        rewardedAdDialog.show(fragmentActivity);
    }

    public ReadyCallback readyCallback;

}
