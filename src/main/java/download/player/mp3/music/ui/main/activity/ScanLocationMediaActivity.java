/*
 * Lets the user pick a scan duration, requests two permissions and, after a three-second animation
 * lead-in, starts a local-music scan in the view model. The view model reports back through three
 * LiveData. Empty and complete both post five RxBus events, call PlayerBootstrap.scanLocalSongs,
 * stop the animation, show a toast and finish. Error only shows a toast and finishes. Leaving the
 * screen shows a back ad.
 */
package download.player.mp3.music.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;

import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.databinding.ActivityScanLocationMediaBinding;
import download.player.mp3.music.ioc.MultiClick;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ui.main.viewmodel.ScanLocationMediaViewModel;

import app.security.StringDecoder;
import app.ads.AdManager;
import app.music.service.PlayerBootstrap;

import play.music.songs.dl.R;

public class ScanLocationMediaActivity extends BaseActivity<ActivityScanLocationMediaBinding, ScanLocationMediaViewModel> {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scan_location_media;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Observers bound to this activity get values only while it is started and are removed
        // when it is destroyed.
        mViewModel.emptyLiveData.observe(this, value -> {
            // Every payload is an empty string, so only the tag tells these events apart.
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // Runs after the bus posts, so subscribers are notified before the song list is
            // rescanned.
            PlayerBootstrap.scanLocalSongs();
            mBinding.scanView.stopScanAnimation();
            toast(getString(R.string.no_music_here));
            finish();
        });
        // The error path skips the bus posts and the rescan, and leaves the animation running
        // until finish.
        mViewModel.errorLiveData.observe(this, value -> {
            toast(getString(R.string.scan_error));
            finish();
        });
        mViewModel.completeLiveData.observe(this, value -> {
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            PlayerBootstrap.scanLocalSongs();
            mBinding.scanView.stopScanAnimation();
            toast(getString(R.string.scan_complete));
            finish();
        });

        // Mirrored back arrow for this locale
        if (TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mBinding.topBar.getIvLeft().setImageResource(R.drawable.return_right);
        }
    }

    @MultiClick
    @OnClick({R.id.select1Layout, R.id.select2Layout, R.id.select3Layout, R.id.startScanText})
    public void onClick(View v) {
        // The three rows act as one choice. Each marks its own image, clears the other two and
        // passes 30000, 60000 or 90000 to setDuration.
        if (v.getId() == R.id.select1Layout) {
            mBinding.select1Image.setImageResource(R.drawable.checked);
            mBinding.select2Image.setImageResource(R.drawable.check);
            mBinding.select3Image.setImageResource(R.drawable.check);
            mViewModel.setDuration(30000);
        }

        if (v.getId() == R.id.select2Layout) {
            mBinding.select2Image.setImageResource(R.drawable.checked);
            mBinding.select1Image.setImageResource(R.drawable.check);
            mBinding.select3Image.setImageResource(R.drawable.check);
            mViewModel.setDuration(60000);
        }

        if (v.getId() == R.id.select3Layout) {
            mBinding.select3Image.setImageResource(R.drawable.checked);
            mBinding.select1Image.setImageResource(R.drawable.check);
            mBinding.select2Image.setImageResource(R.drawable.check);
            mViewModel.setDuration(90000);
        }

        if (v.getId() == R.id.startScanText) {
            // Blocks a second scan while one is running; the user only gets a toast.
            if (mViewModel.isScanning()) {
                toast(getString(R.string.scanning));
                return;
            }
            // The library emits true only if both permissions are granted. On false nothing
            // happens and no message is shown.
            new com.tbruyelle.rxpermissions2.RxPermissions(ScanLocationMediaActivity.this)
                    .request(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).subscribe(aBoolean -> {
                        if (aBoolean) {
                            mBinding.scanView.startScanAnimation();
                            // The scan starts 3000 ms after the animation, so isScanning may still
                            // be false during that gap.
                            mBinding.scanView.postDelayed(() -> {
                                mViewModel.startScanLocalMusic();
                            }, 3000);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown on every destroy, whether the scan finished or the user
        // left.
        AdManager.getInstance().showBackAd();
    }
}
