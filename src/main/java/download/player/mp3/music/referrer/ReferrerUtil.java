/*
 * Walks every group of the configured promotion stream and asks Glide to preload the logo of each
 * valid item into its cache.
 */
package download.player.mp3.music.referrer;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import download.player.mp3.music.MusicApplication;

/**
 * Helpers for the promoted apps of the remote config
 */
public class ReferrerUtil {

    // Loads the logos of all promoted apps into the image cache, so banners and rows show them at once
    public static void preloadImage() {
        ReferrerStream referrer = MusicApplication.config.getUseReferrer();
        // With no stream or no group map there is nothing to preload.
        if (referrer == null || referrer.general == null) {
            return;
        }
        for (ReferrerGroup group : referrer.general.values()) {
            for (ReferrerItem item : group.getValidItems()) {
                if (!TextUtils.isEmpty(item.logourl)) {
                    // The application context keeps these loads from being tied to any single
                    // activity.
                    Glide.with(MusicApplication.getInstance()).load(item.logourl).preload();
                }
            }
        }
    }
}
