/*
 * Gets the user from launch into MainActivity once three things hold: a permission has been
 * granted, local media has been checked (scanning first if needed), and
 * MusicApplication.playerReady reports true. initView registers the scan observers, stores a
 * default theme JSON if none is saved, shows an open ad once ads are initialized, and then
 * requests the permission. After the grant, either the scan path (mScanObserver) or the direct
 * path hands off to mPlayerReadyObserver when the player is not yet ready. Every successful path
 * ends with startActivity followed by finish.
 */
package download.player.mp3.music.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tbruyelle.rxpermissions2.RxPermissions;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.base.BaseFrameworkActivity;
import download.player.mp3.music.bean.ThemeInfoBean;
import download.player.mp3.music.databinding.ActivitySplashActrivityBinding;
import download.player.mp3.music.ui.main.viewmodel.MainViewModel;
import download.player.mp3.music.ui.main.viewmodel.ScanLocationMediaViewModel;
import download.player.mp3.music.ui.main.viewmodel.SplashViewModel;

import app.security.StringDecoder;
import app.analytics.AppSettings;
import app.ads.AdManager;
import app.media.util.JsonUtils;

import play.music.songs.dl.R;

public class SplashActivity extends BaseFrameworkActivity<ActivitySplashActrivityBinding, SplashViewModel> {

    /**
     * Set true only by mScanObserver, and because it is static it stays true after this activity
     * finishes.
     */
    public static boolean localMusicScanned = false;
    private ScanLocationMediaViewModel scanLocationMediaViewModel;

    // Fired when the local media scan completes or finds nothing
    private Observer mScanObserver = new Observer<Boolean>() {
        // One instance is attached to both completeLiveData and emptyLiveData, so either outcome
        // leads here, and it detaches from both before finishing.
        @Override
        public void onChanged(Boolean aBoolean) {
            localMusicScanned = true;
            // Unboxing assumes playerReady already holds a non-null value when the scan reports.
            boolean playerReady = MusicApplication.playerReady.getValue();
            if (playerReady) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                scanLocationMediaViewModel.completeLiveData.removeObserver(this);
                scanLocationMediaViewModel.emptyLiveData.removeObserver(this);
                finish();
            } else {
                // The scan observers stay registered here; navigation is left to
                // mPlayerReadyObserver, bound to this activity's lifecycle.
                MusicApplication.playerReady.observe(SplashActivity.this, mPlayerReadyObserver);
            }
        }
    };

    /**
     * Ignores false emissions and removes itself before finishing, so a later true cannot start
     * MainActivity a second time.
     */
    private Observer mPlayerReadyObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean playerReady) {
            if (playerReady) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                MusicApplication.playerReady.removeObserver(this);
                finish();
            }
        }
    };

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        scanLocationMediaViewModel = new ScanLocationMediaViewModel();
        // Registered before the permission request so that results from startScanLocalMusic,
        // triggered in the grant callback, reach mScanObserver.
        scanLocationMediaViewModel.completeLiveData.observe(this, mScanObserver);
        scanLocationMediaViewModel.emptyLiveData.observe(this, mScanObserver);

        ThemeInfoBean currentThemeInfo = new ThemeInfoBean(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                false);
        String json = JsonUtils.toJson(currentThemeInfo);

        // Writes the default only when nothing is stored, so ThemeActivity, which parses this
        // value back into a ThemeInfoBean, keeps any saved choice.
        if (TextUtils.isEmpty(AppSettings.getUserName())) {
            AppSettings.setUserName(json);
        }

        // A null value, meaning not yet set, counts as false, so the unboxing in the if below
        // cannot fail.
        Boolean adsInitialized = MusicApplication.adsInitialized.getValue() == null
                ? false
                : MusicApplication.adsInitialized.getValue();

        if (adsInitialized) {
            AdManager.getInstance().showOpenAd(SplashActivity.this);
        } else {
            // This lambda is never removed explicitly, so each true emission while the activity is
            // active shows the open ad.
            MusicApplication.adsInitialized.observe(this, (initialized) -> {
                if (initialized) {
                    AdManager.getInstance().showOpenAd(SplashActivity.this);
                }
            });
        }

        RxPermissions permissionRequester = new RxPermissions(this);
        permissionRequester.request(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        MainViewModel mainViewModel = new MainViewModel();

                        // A true result means a scan is needed, and its outcome arrives through
                        // mScanObserver; otherwise this goes straight to the readiness check
                        // without setting localMusicScanned.
                        boolean locationEmpty = mainViewModel.locationIsEmpty();
                        if (locationEmpty) {
                            scanLocationMediaViewModel.startScanLocalMusic();
                        } else {
                            boolean playerReady = MusicApplication.playerReady.getValue();
                            if (playerReady) {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                finish();
                            } else {
                                MusicApplication.playerReady.observe(this, mPlayerReadyObserver);
                            }
                        }
                    } else {
                        // On denial nothing else runs: the user sees a toast and the splash
                        // closes.
                        Toast.makeText(this, R.string.open_permission, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the readiness observer in case it was still waiting when the activity is
        // destroyed.
        MusicApplication.playerReady.removeObserver(mPlayerReadyObserver);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash_actrivity;
    }
}
