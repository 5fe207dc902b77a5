/*
 * Robolectric tests of the theme view-model and of ThemeInfoBean's unlock rules, both read against
 * the shared MusicApplication.config and the AppSettings preference store. reset runs before and
 * after every test, so each starts with a cleared store, a fresh Config and no open activities.
 * adsForThemes then turns on the four flags that make paid themes lockable. The first test follows
 * the list from loading, through an unlock and a refresh, to a selection. The second drives
 * isUnlock through unlock ages, periods and single flags switched off.
 */
package download.player.mp3.music.ui.main.viewmodel;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;

import app.analytics.AppSettings;
import app.startup.ActivityStack;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.bean.ThemeInfoBean;
import download.player.mp3.music.constants.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Themes (J31, drawer → Theme). ThemeActivity itself stops at its layout tag (a hidden string in
 * DataBinderMapperImpl); this is its view-model, as initView, a tile tap and the unlock button use it.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ThemeViewModelTest {

    /**
     * One day in milliseconds (86,400,000), used to age unlock times in whole or half days.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Annotated both before and after, so neither a test here nor the next test class inherits
     * saved settings, a changed Config or screens still on the stack.
     */
    @Before
    @After
    public void reset() {
        SPUtils.getInstance(AppSettings.storeName).clear();
        MusicApplication.config = new Config();
        for (Activity open : ActivityStack.getActivities()) {   // screens other tests left open would be re-themed
            ActivityStack.getInstance().pop(open);
        }
    }

    /**
     * Mutates and returns the very Config object that MusicApplication.config holds, so later
     * changes a test makes (period, single flags) are seen by isUnlock without reassigning the
     * field.
     */
    private static Config adsForThemes() {
        Config config = MusicApplication.config;
        config.showAd = config.rewardAd = config.themeAd = config.themeTime = true;
        return config;
    }

    /**
     * Counts the themes whose isUnlock is true under the current config. With ads on, that is the
     * free themes plus any unlocked within the period.
     */
    private static int unlocked(List<ThemeInfoBean> themes) {
        int count = 0;
        for (ThemeInfoBean theme : themes) {
            count += theme.isUnlock() ? 1 : 0;
        }
        return count;
    }

    @Test
    public void themeListIsKeptAndOnlyAnUnlockedThemeIsChosen() {
        adsForThemes();
        ThemeViewModel model = new ThemeViewModel();
        List<ThemeInfoBean> themes = model.getThemeListData();
        // The view-model loads 21 themes, and with ads on only 2 of them start open.
        assertEquals(21, themes.size());
        assertEquals(2, unlocked(themes));   // the free ones

        // An unlock time of now opens theme 5; refreshThemeListData stores the changed list, so
        // the next getThemeListData returns it unlocked.
        themes.get(5).setUnlockTime(System.currentTimeMillis());   // unlocked with a rewarded ad (useTheme)
        model.refreshThemeListData(themes);
        assertTrue(model.getThemeListData().get(5).isUnlock());

        // Selecting the still-locked theme 7 unlocks nothing: the count is the 2 free themes plus
        // theme 5, which makes 3.
        model.saveSelectTheme(null, themes.get(7), 7);   // still locked: nothing chosen
        assertEquals(3, unlocked(model.getThemeListData()));
        model.saveSelectTheme(null, themes.get(5), 5);
        // Selecting the open theme 5 saves its position, and AppSettings.getLastVersion reads it
        // back as 5.
        assertEquals(5, AppSettings.getLastVersion());
        // the chosen theme, its position and the theme list share one hidden key: the theme cannot be read back
        // (BaseActivity.setTheme:157), nor the list (ThemeViewModel.getThemeListData)
        assertThrows(ClassCastException.class, AppSettings::getUserName);
        assertThrows(ClassCastException.class, model::getThemeListData);
    }

    @Test
    public void unlockRules() {
        ThemeInfoBean free = new ThemeInfoBean("a", "b", true);
        ThemeInfoBean paid = new ThemeInfoBean("c", "d", false);
        // Runs with the fresh Config from reset, before adsForThemes sets any flag.
        assertTrue(paid.isUnlock());   // no ads configured
        Config config = adsForThemes();
        assertTrue(free.isUnlock());
        assertFalse(paid.isUnlock());   // never unlocked

        long now = System.currentTimeMillis();
        // A 3-day period: an unlock 2 days old is still open, one 4 days old has run out.
        config.period = 3;
        paid.setUnlockTime(now - 2 * DAY);
        assertTrue(paid.isUnlock());
        paid.setUnlockTime(now - 4 * DAY);
        assertFalse(paid.isUnlock());
        // With period 0, an unlock half a day old is open and one two days old has run out.
        config.period = 0;   // counts as one day
        paid.setUnlockTime(now - DAY / 2);
        assertTrue(paid.isUnlock());
        paid.setUnlockTime(now - 2 * DAY);
        assertFalse(paid.isUnlock());

        // Each of themeTime, themeAd and rewardAd, switched off alone, opens an expired paid
        // theme, so all three must be on for the timer to lock it.
        config.themeTime = false;   // no timer: an ad-marked theme stays open
        assertTrue(paid.isUnlock());
        config.themeTime = true;
        config.themeAd = false;
        assertTrue(paid.isUnlock());
        config.themeAd = true;
        config.rewardAd = false;
        assertTrue(paid.isUnlock());
    }
}
