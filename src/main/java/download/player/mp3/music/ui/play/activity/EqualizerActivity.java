/*
 * Equalizer screen with five band sliders, a bass boost slider and a horizontal list of presets,
 * all backed by the AudioEffects singleton. initView sets the power image and floating layer from
 * the saved enabled flag, attaches one shared listener to all six sliders, and loads the current
 * effect values only when AppConfig.audioSessionId is non-zero. isInitEqualizer is set at the end
 * of initView, and until then slider changes are not sent to the effects. The power button toggles
 * the saved flag, releasing or re-initialising the effects, and resets the saved preset position
 * to 0. Choosing a preset applies it and reloads the band sliders. Leaving may show a rating
 * dialog, and onDestroy asks AdManager for a back ad.
 */
package download.player.mp3.music.ui.play.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import download.player.mp3.music.adapter.ReverbValuesAdapter;
import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.bean.ReverbValuesBean;
import download.player.mp3.music.databinding.ActivityEqualizerBinding;
import download.player.mp3.music.dialog.RatingDialog;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.widget.VerticalSeekBar;

import app.security.StringDecoder;
import app.analytics.AppSettings;
import app.analytics.EventLogger;
import app.ads.AdManager;
import app.audio.AudioEffects;
import app.config.AppConfig;

import play.music.songs.dl.R;

import java.util.ArrayList;
import java.util.List;

public class EqualizerActivity extends BaseActivity<ActivityEqualizerBinding, BaseViewModel> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Shared maximum for the five band sliders, taken from getBandRange.
     */
    private int mMaxEQLevel = 0;
    private boolean isInitEqualizer = false;
    /**
     * Becomes true only when the equalizer is switched on from this screen; it starts false even
     * if the saved flag is already enabled, so onBackPressed only considers the rating dialog
     * after an in-screen switch-on.
     */
    private boolean power = false;


    private void initEqualizer() {
        // With no AudioEffects instance the sliders and preset list keep their layout defaults.
        if (AudioEffects.getInstance() == null) {
            return;
        }
        // The bass boost slider is given a progress but no maximum here, so its range comes from
        // the layout.
        mMaxEQLevel = AudioEffects.getInstance().getBandRange();
        mBinding.seek1.setMax(mMaxEQLevel);
        mBinding.seek2.setMax(mMaxEQLevel);
        mBinding.seek3.setMax(mMaxEQLevel);
        mBinding.seek4.setMax(mMaxEQLevel);
        mBinding.seek5.setMax(mMaxEQLevel);
        mBinding.seek1.setProgress(AudioEffects.getInstance().getBand0Level());
        mBinding.seek2.setProgress(AudioEffects.getInstance().getBand1Level());
        mBinding.seek3.setProgress(AudioEffects.getInstance().getBand2Level());
        mBinding.seek4.setProgress(AudioEffects.getInstance().getBand3Level());
        mBinding.seek5.setProgress(AudioEffects.getInstance().getBand4Level());
        int bassBoostLevel = AudioEffects.getInstance().getBassBoostStrength();
        mBinding.bassBoostSeekBar.setProgress(bassBoostLevel);

        List<String> names = AudioEffects.getInstance().getPresetNames();
        List<ReverbValuesBean> beans = new ArrayList<>();
        // The item whose index equals the saved position is marked selected; for example a saved 2
        // with five preset names highlights the third item, and an out-of-range value highlights
        // none.
        int selectPosition = AppSettings.getPresetPosition();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            ReverbValuesBean bean = new ReverbValuesBean(name);
            if (i == selectPosition) {
                bean.setSelected(true);
            }
            beans.add(bean);
        }
        // A new adapter is created on every call, so switching power back on rebuilds the preset
        // list.
        ReverbValuesAdapter adapter = new ReverbValuesAdapter();
        mBinding.soundEffectList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.soundEffectList.setAdapter(adapter);
        adapter.setNewData(beans);
        adapter.setOnItemClickListener(this);
    }

    /**
     * One listener serves all six sliders and tells them apart by view id; progress is passed
     * unchanged as the band level or bass boost strength.
     */
    private VerticalSeekBar.OnProgressChangeListener mSeekBarProgressListener = new VerticalSeekBar.OnProgressChangeListener() {
        @Override
        public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
            // Ignores changes until initView has finished setting up the controls.
            if (isInitEqualizer == false) {
                return;
            }
            if (AudioEffects.getInstance() == null) {
                return;
            }
            int id = seekBar.getId();
            if (id == R.id.seek1) {
                AudioEffects.getInstance().setBand0Level(progress);
            }
            if (id == R.id.seek2) {
                AudioEffects.getInstance().setBand1Level(progress);
            }
            if (id == R.id.seek3) {
                AudioEffects.getInstance().setBand2Level(progress);
            }
            if (id == R.id.seek4) {
                AudioEffects.getInstance().setBand3Level(progress);
            }
            if (id == R.id.seek5) {
                AudioEffects.getInstance().setBand4Level(progress);
            }
            if (id == R.id.bassBoostSeekBar) {
                AudioEffects.getInstance().setBassBoostStrength(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(VerticalSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(VerticalSeekBar seekBar) {

        }
    };

    @OnClick(R.id.powerImage)
    private void onClick(View view) {
        if (view.getId() == R.id.powerImage) {
            // Switching off: the effects are released only when there is an audio session and an
            // instance exists, and the floating layer is shown.
            if (AppSettings.getEqualizerEnabled()) {
                AppSettings.setEqualizerEnabled(false);
                mBinding.powerImage.setImageResource(R.drawable.close);
                mBinding.floatingLayerLayout.setVisibility(View.VISIBLE);
                if (AppConfig.audioSessionId != 0) {
                    if (AudioEffects.getInstance() != null) {
                        AudioEffects.getInstance().release();
                    }
                }
                power = false;
                // Both branches reset the saved preset to 0, but when switching on initEqualizer
                // runs first, so it highlights the position saved before this reset.
                AppSettings.setPresetPosition(0);
                EventLogger.logFlurryEventWithParam(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppSettings.setEqualizerEnabled(true);
                mBinding.powerImage.setImageResource(R.drawable.open);
                mBinding.floatingLayerLayout.setVisibility(View.GONE);
                if (AppConfig.audioSessionId != 0) {
                    initEqualizer();
                }
                power = true;
                AppSettings.setPresetPosition(0);
                EventLogger.logFlurryEventWithParam(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the result of RatingDialog.showRatingDialog; onBackPressed only calls it when power
     * is true, because of the short-circuit &&.
     */
    private boolean showScoreDialog() {
        return RatingDialog.showRatingDialog(getSupportFragmentManager());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (AppSettings.getEqualizerEnabled()) {
            mBinding.powerImage.setImageResource(R.drawable.open);
            mBinding.floatingLayerLayout.setVisibility(View.GONE);
        } else {
            mBinding.powerImage.setImageResource(R.drawable.close);
            mBinding.floatingLayerLayout.setVisibility(View.VISIBLE);
        }
        mBinding.seek1.addOnSeekBarChangeListener(mSeekBarProgressListener);
        mBinding.seek2.addOnSeekBarChangeListener(mSeekBarProgressListener);
        mBinding.seek3.addOnSeekBarChangeListener(mSeekBarProgressListener);
        mBinding.seek4.addOnSeekBarChangeListener(mSeekBarProgressListener);
        mBinding.seek5.addOnSeekBarChangeListener(mSeekBarProgressListener);
        mBinding.bassBoostSeekBar.addOnSeekBarChangeListener(mSeekBarProgressListener);
        mBinding.topBar.setOnLeftClickListener((view) -> {
            onBackPressed();
        });
        // Without an audio session the sliders and preset list are left empty of effect values.
        if (AppConfig.audioSessionId != 0) {
            initEqualizer();
        }
        // When the locale's language equals a fixed decoded code, the back arrow is swapped for
        // the return_right image.
        if (TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mBinding.topBar.getIvLeft().setImageResource(R.drawable.return_right);
        }
        // Set last so the listener ignores any slider changes made during setup.
        isInitEqualizer = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_equalizer;
    }

    @Override
    public void onBackPressed() {
        // Traced: power false goes straight back; power true with the dialog returning true also
        // goes back; power true with it returning false keeps the screen open.
        if (power && !showScoreDialog()) {
            // stay on this screen
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The back ad is requested after the activity's own teardown.
        AdManager.getInstance().showBackAd();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReverbValuesAdapter reverbValuesAdapter = (ReverbValuesAdapter) adapter;
        // The highlight moves even when there is no audio session or effects instance to apply the
        // preset to.
        reverbValuesAdapter.setSelected(position);
        if (AppConfig.audioSessionId == 0) {
            return;
        }
        if (AudioEffects.getInstance() == null) {
            return;
        }
        // The list position is used directly as the preset index, which works because the list was
        // built in getPresetNames order; only the five band sliders are refreshed, not bass boost.
        AudioEffects.getInstance().usePreset((short) position);
        mBinding.seek1.setProgress(AudioEffects.getInstance().getBand0Level());
        mBinding.seek2.setProgress(AudioEffects.getInstance().getBand1Level());
        mBinding.seek3.setProgress(AudioEffects.getInstance().getBand2Level());
        mBinding.seek4.setProgress(AudioEffects.getInstance().getBand3Level());
        mBinding.seek5.setProgress(AudioEffects.getInstance().getBand4Level());
    }
}
