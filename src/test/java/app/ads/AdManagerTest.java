/*
 * Robolectric tests of AdManager's gates and of how the ad controllers time their retries. The
 * first test raises the flags of the shared MusicApplication.config one by one and checks what
 * each ad format does. The second feeds load failures into new controllers and measures each retry
 * held by the main looper. Both change static state (config, AppConfig counters, controller
 * singletons), and defaults() resets that state after every test.
 */
package app.ads;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import app.config.AppConfig;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.constants.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ads (J35, AppLovin MAX, offline): AdManager runs a format only when the remote config allows it; failed loads retry. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = AppStartTest.StartedApplication.class)
public class AdManagerTest {

    @After
    public void defaults() {
        MusicApplication.config = new Config();
        AppConfig.downloadActive = false;
        AppConfig.rewardPopRemaining = 0;
    }

    @Test
    public void formatsRunOnlyWhenTheConfigAllowsThem() {
        Activity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdManager ads = AdManager.getInstance();
        Config config = MusicApplication.config;   // no remote config: ads off
        ads.showOpenAd(screen);
        ads.showRewardAd(screen);
        // With showAd off, neither call loads anything, so both controllers still hold null.
        assertNull(InterstitialAdController.getInstance().interstitialAd);
        assertNull(RewardedAdController.getInstance().rewardedAd);
        assertFalse(ads.canDownloadWithReward());

        config.showAd = true;
        ads.showRewardAd(screen);   // the hidden ad unit: no ad, silently
        assertNull(RewardedAdController.getInstance().rewardedAd);
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class, () -> ads.showOpenAd(screen));
        assertEquals("Empty ad unit ID specified", stop.getMessage());

        config.downMusicAd = true;   // a download asks for a rewarded ad once its free downloads are used up
        config.rewardpop = 3;
        AppConfig.rewardPopRemaining = 0;
        assertTrue(ads.canDownloadWithReward());
        // While free downloads remain, no rewarded ad is asked for.
        AppConfig.rewardPopRemaining = 2;
        assertFalse(ads.canDownloadWithReward());
        config.rewardpop = 0;   // otherwise only while no download runs
        AppConfig.downloadActive = true;
        assertFalse(ads.canDownloadWithReward());
        AppConfig.downloadActive = false;
        assertTrue(ads.canDownloadWithReward());
        // Clearing rewardAd blocks the reward path even with no download running.
        config.rewardAd = false;
        assertFalse(ads.canDownloadWithReward());

        config.completedAd = true;   // the completed-download ad is due every completedpop downloads
        config.completedpop = 3;
        // Called first so the count starts from a known point. With completedpop 3, only the third
        // of three downloads reaches the limit.
        CompletedInterstitialAd.getInstance().onAdHidden(null);
        List<Boolean> due = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ads.showCompletedAd();
            due.add(CompletedInterstitialAd.isLimitReached());
        }
        assertEquals(Arrays.asList(false, false, true), due);
    }

    @Test
    public void failedLoadsRetryAfterGrowingDelays() {
        List<Long> delays = new ArrayList<>();
        // A new controller rather than the shared one, so its failure count starts at zero.
        RewardedAdController rewarded = new RewardedAdController();
        int[] failed = {0};
        rewarded.setRewardedAdListener(new RewardedAdController.RewardedAdListener() {
            public void onRewarded() { }
            public void onAdClosed() { }
            public void onAdLoaded() { }
            public void onAdFailed() { failed[0]++; }
        });
        // Drains whatever is already queued on the main looper, so runNextRetry sees only the
        // retries.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 6; i++) {
            // Each failure schedules one retry, and running it advances the clock by exactly its
            // delay. Delays double from 2 s; the sixth failure schedules nothing (0), and a
            // successful load restarts the sequence at 2 s.
            rewarded.onAdLoadFailed("", null);
            delays.add(runNextRetry());
        }
        rewarded.onAdLoaded(null);
        rewarded.onAdLoadFailed("", null);
        delays.add(runNextRetry());
        assertEquals(Arrays.asList(2000L, 4000L, 8000L, 16000L, 32000L, 0L, 2000L), delays);   // gives up after five
        // The listener hears every failure, including the one that scheduled no retry.
        assertEquals(7, failed[0]);

        delays.clear();
        CompletedInterstitialAd completed = new CompletedInterstitialAd();
        // The completed-download interstitial never gives up; its delay doubles to 64 s and then
        // stays there.
        for (int i = 0; i < 7; i++) {
            completed.onAdLoadFailed("", null);
            delays.add(runNextRetry());
        }
        assertEquals(Arrays.asList(2000L, 4000L, 8000L, 16000L, 32000L, 64000L, 64000L), delays);   // capped
    }

    /** The delay of the retry the main looper holds (0: none), after which it runs. */
    private static long runNextRetry() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The next task time is an uptime instant, and zero when nothing is queued, so subtracting
        // the current uptime gives the delay. For example, a task at uptime 12,000 with the clock
        // at 10,000 is a 2,000 ms retry.
        Duration next = main.getNextScheduledTaskTime();
        if (next.isZero()) {
            return 0;
        }
        long delay = next.toMillis() - SystemClock.uptimeMillis();
        // Advancing the paused clock runs the retry, so the next failure is measured from a new
        // baseline.
        main.idleFor(Duration.ofMillis(delay));
        return delay;
    }
}
