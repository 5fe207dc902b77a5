/*
 * Plain serializable holder of public settings fields, each with a default that applies until
 * other code assigns it. Text fields start empty, the count-like ints start at 3, the booleans
 * default to a mix of true and false, and the referrer starts unset.
 */
package download.player.mp3.music.constants;

import download.player.mp3.music.referrer.ReferrerStream;

import java.io.Serializable;

/**
 * Implementing Serializable lets a Config be written and read with Java object serialization, and
 * every field here, including referrer, belongs to that serialized state.
 */
public class Config implements Serializable
{
    /**
     * Text fields default to empty strings rather than null.
     */
    public String           version                 = "";
    public boolean          force                   = false;
    public String           packageName             = "";
    public String           notice                  = "";
    public int              ov                      = 0;
    public int              period                  = 3;                        // 次数
    public int              level                   = 3;                        // 等级
    public boolean          showAd                  = false;
    public boolean          openAd                  = true;
    public boolean          backAd                  = true;
    public boolean          downBackAd              = true;
    public boolean          rewardAd                = true;
    public boolean          mrecAd                  = true;
    public boolean          bannerAd                = true;
    public boolean          themeAd                 = false;
    public boolean          themeTime               = false;
    public boolean          homeBannerAd            = false;
    public boolean          downBannerAd            = false;
    public boolean          downMusicAd             = false;
    public boolean          completedAd             = false;
    public boolean          openDownload            = true;
    public String           specialcountry          = "";                               // 地区设定
    public String           art                     = "";
    public String           sex                     = "";
    public boolean          openFilterWord          = true;                             // 是否启用屏蔽词
    public int              rewardpop               = 3;
    public int              completedpop            = 3;
    /**
     * Has no initializer, so it stays null until assigned.
     */
    public ReferrerStream   referrer;

    /**
     * Returns the referrer field unchanged, so callers must handle null.
     */
    public ReferrerStream getUseReferrer() {
        return referrer;
    }

}
