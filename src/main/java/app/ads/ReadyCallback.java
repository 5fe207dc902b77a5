/*
 * Callback that RewardedAdController runs from onAdLoaded when its readyCallback field is set.
 */
package app.ads;

public interface ReadyCallback {
    void onReady();
}
