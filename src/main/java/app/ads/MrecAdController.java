/*
 * Places a single 300x250 dp MREC from MAX into a caller's container through a shared instance.
 * load does nothing while a view already exists. Otherwise it empties the container, adds a
 * centred MaxAdView and starts the request. A successful load shows the view, starts refresh and
 * posts an RxBus event. A click tears the view down through destroyAd, which also clears adView so
 * the next load can build a new one.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.safedk.android.internal.special.SpecialsBridge;

import com.hwangjr.rxbus.RxBus;

import app.security.StringDecoder;

import download.player.mp3.music.MusicApplication;

public class MrecAdController implements MaxAdViewAdListener,MaxAdRevenueListener {

    public static MrecAdController instance= new MrecAdController();

    public static MrecAdController getInstance() {
        return instance;
    }

    public MaxAdView adView;
    public ViewGroup container;

    public void load(Activity activity, ViewGroup bannerContainer) {
        if (activity==null) return;
        if (bannerContainer==null) return;
        // Only destroyAd clears adView, so after any earlier load, successful or not, this returns
        // here until destroyAd runs.
        if (adView!=null) return;
        try{
            adView = new MaxAdView(StringDecoder.decode(new byte[]{}, new byte[]{}), MaxAdFormat.MREC, MusicApplication.appLovinSdk, activity);

            adView.setListener(this);

            // 300x250 dp MREC
            final int width = AppLovinSdkUtils.dpToPx(activity, 300);
            // These are fixed pixel sizes, for example 900 by 750 px on a density 3.0 screen.
            final int height = AppLovinSdkUtils.dpToPx(activity, 250);
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

            this.container=bannerContainer;
            // The container is emptied before adding, so the MREC ends up as its only child.
            bannerContainer.removeAllViews();
            adView.setGravity(Gravity.CENTER);
            bannerContainer.addView(adView);

            // The placement name is attached to this view's requests before loadAd.
            adView.setPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adView.setRevenueListener(this);
            adView.loadAd();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void showAdView(){
        if(adView==null) return;
        if(container==null) return;
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
    }

    public void destroyAd(){
        if(adView==null) return;
        // Both fields must have been set by load, or nothing is torn down.
        if(container==null) return;
        container.removeAllViews();
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
        SpecialsBridge.maxAdViewDestroy(adView);
        // Clearing the field lets the next load pass its adView guard.
        adView=null;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        showAdView();
        // After the view is shown, an RxBus event is posted with an empty payload.
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        try {
            // A click removes and destroys the MREC, and a new one appears only after another
            // load.
            destroyAd();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }

}
