/*
 * Puts a MAX adaptive banner on screen through one shared instance. load swaps any earlier view
 * for a new MaxAdView that spans the parent width at the adaptive banner height, adds it to the
 * caller's container and starts the request, and the SDK then reports back through the listener
 * methods. A successful load shows the container and view and starts auto refresh. A failed load
 * or a click hides the view, stops refresh and empties the container. adView and container are set
 * by load and read by showAdView and hideAdView, so those do nothing until load has run.
 */
package app.ads;

import android.app.Activity;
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

import download.player.mp3.music.MusicApplication;

import app.security.StringDecoder;
import app.analytics.EventLogger;

public class AdaptiveBannerController implements MaxAdViewAdListener,MaxAdRevenueListener {

    public static AdaptiveBannerController instance= new AdaptiveBannerController();

    /**
     * Returns whatever the public static field holds: the eagerly built instance, unless a caller
     * has reassigned it.
     */
    public static AdaptiveBannerController getInstance() {
        return instance;
    }

    //AD View
    public MaxAdView adView;

    //container of banner
    public ViewGroup container;

    public void load(Activity activity, ViewGroup bannerContainer) {
        try{
            // A view from an earlier load goes to SpecialsBridge.maxAdViewDestroy before the field
            // is overwritten.
            if(adView!=null){
                SpecialsBridge.maxAdViewDestroy(adView);
            }
            adView = new MaxAdView(StringDecoder.decode(new byte[]{}, new byte[]{}), MusicApplication.appLovinSdk, activity);
            adView.setListener(this);

            // The SDK gives the adaptive height in dp, and dpToPx scales it by screen density, so
            // 50 dp on a density 2.0 screen becomes 100 px.
            int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());

            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
            adView.setExtraParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The view is attached before loadAd, so it is already in the container when
            // onAdLoaded calls showAdView.
            bannerContainer.addView(adView);
            this.container=bannerContainer;
            adView.setRevenueListener(this);
            adView.loadAd();
        }catch (Exception e){

        }
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        showAdView();
        EventLogger.logFlurryTwoParams(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // A failure hides and detaches the banner, and no retry is scheduled here.
        hideAdView();
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        if(adView!=null){
            SpecialsBridge.maxAdViewDestroy(adView);
        }
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {
        // A click removes the banner from its container, and it comes back only after load
        // attaches a new view.
        hideAdView();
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
    public final void showAdView(){
        // Both guards make showing a no-op until load has set the fields.
        if(container==null) return;
        if(adView==null) return;
        container.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        adView.startAutoRefresh();
        EventLogger.logFlurryTwoParams(StringDecoder.decode(new byte[]{}, new byte[]{}),adView.toString());
    }

    public void hideAdView(){
        if(adView==null)
            return;
        adView.setVisibility(View.GONE);
        adView.stopAutoRefresh();
        if(container!=null){
            // removeAllViews detaches every child of the container, not only the banner.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }
}
