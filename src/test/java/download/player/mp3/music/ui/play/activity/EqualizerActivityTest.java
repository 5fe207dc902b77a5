/*
 * Robolectric test of EqualizerActivity working with the AudioEffects singleton. The started
 * application binds the player first, so an audio session id exists; normal activity setup is then
 * shown to fail. The activity is instead created without a lifecycle, given a binding inflated
 * from activity_equalizer, and initView is called directly. Seek bar moves are checked on the
 * equalizer and bass boost, preset taps on the adapter and AppSettings, and a changed session id
 * on a new AudioEffects instance that carries the old levels over.
 */
package download.player.mp3.music.ui.play.activity;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.adapter.ReverbValuesAdapter;
import download.player.mp3.music.bean.ReverbValuesBean;
import download.player.mp3.music.databinding.ActivityEqualizerBinding;
import download.player.mp3.music.databinding.ActivityEqualizerBindingImpl;

import app.analytics.AppSettings;
import app.audio.AudioEffects;
import app.config.AppConfig;

import java.util.Arrays;

import play.music.songs.dl.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The equalizer (J16): band seek bars hold level − minimum level, presets select one row, and the effects
 * move with their levels to a new audio session. The screen stops at its hidden layout tag, so the test
 * gives it its binding the way the generated mapper would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class EqualizerActivityTest {

    /**
     * Releases the singleton's effects after the test; it is skipped when no instance was made.
     */
    @After
    public void tearDown() {
        if (AudioEffects.instance != null) {
            AudioEffects.instance.release();
        }
    }

    @Test
    public void seekBarsPresetsAndSessionChangeDriveTheEffects() {
        shadowOf(Looper.getMainLooper()).idle();   // the start binds the player: its audio session goes to AppConfig.audioSessionId
        assertNotEquals(0, AppConfig.audioSessionId);
        // Full setup throws before the screen can be used, which is why the activity is built with
        // get() and wired by hand below.
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(EqualizerActivity.class).setup());

        AudioEffects effects = AudioEffects.getInstance();
        effects.minLevel = -1500;   // a device's band range: Robolectric's equalizer reports none
        effects.maxLevel = 1500;
        // Band 2, shown by seek3, gets level 300 so its bar position shows the offset; all other
        // bands start at 0.
        for (short band = 0; band < 5; band++) {   // the device's current levels
            effects.equalizer.setBandLevel(band, (short) (band == 2 ? 300 : 0));
        }
        effects.bassBoost.setStrength((short) 0);
        // get() only constructs the activity, so mBinding is still unset until the test assigns it
        // before initView.
        EqualizerActivity activity = Robolectric.buildActivity(EqualizerActivity.class).get();
        View root = activity.getLayoutInflater().inflate(R.layout.activity_equalizer, null);
        activity.mBinding = new ActivityEqualizerBindingImpl(null, root);
        activity.initView(null);
        ActivityEqualizerBinding binding = activity.mBinding;
        assertEquals(View.VISIBLE, binding.floatingLayerLayout.getVisibility());   // power off at first
        // A bar's range is maxLevel − minLevel: 1500 − (−1500) = 3000.
        assertEquals(3000, (int) ReflectionHelpers.getField(binding.seek1, "mMax"));
        // Band 2's level is shifted by the minimum: 300 − (−1500) = 1800.
        assertEquals(1800, (int) ReflectionHelpers.getField(binding.seek3, "mProgress"));

        // Moving seek2 to 2100 sets band 1 to 2100 + (−1500) = 600, while the bass boost bar
        // passes 700 through unchanged.
        binding.seek2.setProgress(2100);
        binding.bassBoostSeekBar.setProgress(700);
        assertEquals(600, effects.equalizer.getBandLevel((short) 1));
        assertEquals(700, effects.getBassBoostStrength());

        ReverbValuesAdapter presets = (ReverbValuesAdapter) binding.soundEffectList.getAdapter();
        presets.setNewData(Arrays.asList(new ReverbValuesBean("Normal"), new ReverbValuesBean("Rock"), new ReverbValuesBean("Jazz")));
        // Tapping row 0 and then row 2 leaves only row 2 selected and saves position 2 as the
        // preset.
        activity.onItemClick(presets, null, 0);
        activity.onItemClick(presets, null, 2);
        assertFalse(presets.getItem(0).isSelected());
        assertTrue(presets.getItem(2).isSelected());
        assertEquals(2, AppSettings.getPresetPosition());

        // A new session id makes getInstance build a new AudioEffects: the old one's equalizer is
        // gone, and the new one reports band 1 as 2100, the bar value for level 600 (600 −
        // (−1500)), together with bass boost 700.
        AppConfig.audioSessionId++;   // the player opened a new audio session
        AudioEffects moved = AudioEffects.getInstance();
        assertNull(effects.equalizer);
        assertEquals(2100, moved.getBand1Level());
        assertEquals(700, moved.getBassBoostStrength());
    }
}
