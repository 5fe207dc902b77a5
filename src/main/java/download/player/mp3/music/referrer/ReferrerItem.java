/*
 * Adds a subtitle and a logo URL to the promoted-app fields of BaseReferrer.
 */
package download.player.mp3.music.referrer;

/**
 * A promoted app shown in banners and as a row of the lists
 */
public class ReferrerItem extends BaseReferrer {
    public String subtitle;
    public String logourl;
}
