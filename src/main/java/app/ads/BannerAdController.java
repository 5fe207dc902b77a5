/*
 * Shows and hides a MAX banner whose view and container come from outside, through the public
 * fields of a shared instance. No code here creates adView or registers this object on it, so the
 * callbacks arrive only after a caller does both, and showBanner and hideBanner act only once
 * adView is assigned. A load shows the banner, starts refresh and logs an event. A failed load or
 * a click hides it, stops refresh and empties the container.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.safedk.android.internal.special.SpecialsBridge;

import app.security.StringDecoder;
import app.analytics.EventLogger;

public class BannerAdController implements MaxAdViewAdListener,MaxAdRevenueListener {

    public static BannerAdController instance= new BannerAdController();

    public static BannerAdController getInstance() {
        return instance;
    }

    //AD View
    public MaxAdView adView;

    //container of banner
    public ViewGroup container;

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        showBanner();
        EventLogger.logFlurryTwoParams(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        hideBanner();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // The view is destroyed, but the reference is kept, so showBanner still finds a non-null
        // adView afterwards.
        if(adView!=null){
            SpecialsBridge.maxAdViewDestroy(adView);
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        hideBanner();
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }

    public final void showBanner(){
        // Returns early until the caller has set both public fields.
        if(container==null) return;
        if(adView==null) return;
        container.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
        EventLogger.logFlurryTwoParams(StringDecoder.decode(new byte[]{}, new byte[]{}),adView.toString());
    }

    public void hideBanner(){
        if(adView==null)
            return;
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
        if(container!=null){
            // removeAllViews detaches the banner, so it must be added to the container again
            // before showBanner can display it.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }
}
