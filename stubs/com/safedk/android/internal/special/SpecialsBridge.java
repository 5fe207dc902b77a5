// Stand-in for com.safedk.android.internal.special.SpecialsBridge (SafeDK, inserted into apps by its
// build-time instrumentation; not served by any registry). SafeDK wraps the SDK calls it watches; the
// stand-in makes the wrapped call itself.
package com.safedk.android.internal.special;

import com.applovin.mediation.ads.MaxAdView;

public class SpecialsBridge {
    public static void maxAdViewDestroy(MaxAdView adView) {
        adView.destroy();
    }
}
