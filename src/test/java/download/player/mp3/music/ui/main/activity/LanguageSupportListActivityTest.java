/*
 * Covers the language screen in three steps. Building it with setup fails at its layout tag. On a
 * screen that is constructed but not created, onItemClick leaves only the clicked row selected.
 * LocaleSwitcher then applies a row's locale code to the application's configuration. The test
 * changes selection flags on the static AppConfig.languages list, so those changes stay on that
 * list after it runs.
 */
package download.player.mp3.music.ui.main.activity;

import android.app.Application;

import app.analytics.LocaleSwitcher;
import app.config.AppConfig;

import download.player.mp3.music.AppStartTest;
import download.player.mp3.music.adapter.LanguageSupportListAdapter;
import download.player.mp3.music.bean.LanguageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** Language switch (J32, drawer → Language → pick a row → top-bar done; MainActivity.getLayoutRes re-applies it at the next start). */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppStartTest.StartedApplication.class)
public class LanguageSupportListActivityTest {

    @Test
    public void aPickedLanguageIsTheOnlySelectedOneAndIsApplied() {
        IllegalArgumentException stop = assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(LanguageSupportListActivity.class).setup());
        assertEquals("layout/activity_language_support_list_layout_0", stop.getMessage());   // hidden layout tag

        // The same list object is given to the adapter, so the test reads exactly the flags that
        // onItemClick changes.
        List<LanguageBean> languages = AppConfig.languages;
        assertEquals(5, languages.size());
        // get() without setup constructs the activity but runs no lifecycle, so it avoids the
        // layout failure above.
        LanguageSupportListActivity screen = Robolectric.buildActivity(LanguageSupportListActivity.class).get();
        LanguageSupportListAdapter rows = new LanguageSupportListAdapter();
        rows.setNewData(languages);
        // Row 3 is selected beforehand, to show that a click also clears an earlier selection.
        languages.get(3).setSelected(true);
        // Clicks position 0; onItemClick accepts a null view.
        screen.onItemClick(rows, null, 0);
        for (int i = 0; i < languages.size(); i++) {
            // Only index 0 is selected afterwards; the earlier selection on index 3 is cleared.
            assertEquals(i == 0, languages.get(i).isSelected());
        }

        Application app = RuntimeEnvironment.getApplication();
        LocaleSwitcher.getInstance().setLocale(app, languages.get(1).getLocaleCode());
        assertEquals("", app.getResources().getConfiguration().locale.getLanguage());   // its code is a hidden string
        LocaleSwitcher.getInstance().setLocale(app, languages.get(0).getLocaleCode());
        // Row 0 gives Locale.ENGLISH, which also shows that setLocale replaces the value set just
        // before.
        assertEquals(Locale.ENGLISH, app.getResources().getConfiguration().locale);
        // the saved choice is looked up by name at the next start; the five names are hidden, so one entry is left
        assertEquals(1, AppConfig.languageMap.size());
    }
}
