/*
 * Holds an ad id and a referrer for serializable items; adId -1 means no ad.
 */
package download.player.mp3.music.base;

import download.player.mp3.music.referrer.ReferrerItem;

import app.config.AppConfig;
import app.startup.AppStub;

import java.io.Serializable;

public class BaseInfo extends AppStub implements Serializable {
    public long adId = -1;

    public ReferrerItem referrerItem;

    public long getAdId() {
        return adId;
    }

    public boolean isADInfo() {
        // True only when adId is set and equals AppConfig.promoAdId; if both are -1 it is still
        // false.
        return adId != -1 && adId == AppConfig.promoAdId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }
}
