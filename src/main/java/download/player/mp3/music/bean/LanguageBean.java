/*
 * Pairs a display name with a Locale and a selection flag that starts false and is changed only
 * through setSelected.
 */
package download.player.mp3.music.bean;

import java.util.Locale;

public class LanguageBean {
    private String languageName;
    private Locale localeCode;
    private boolean isSelected = false;

    public LanguageBean(String languageName, Locale localeCode) {
        this.languageName = languageName;
        this.localeCode = localeCode;
    }

    public String getLanguageName() {
        return languageName == null ? "" : languageName;
    }

    /**
     * Unlike getLanguageName, returns the Locale as stored, which may be null.
     */
    public Locale getLocaleCode() {
        return localeCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    //设置语言
    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setLocaleCode(Locale localeCode) {
        this.localeCode = localeCode;
    }

    public void setSelected(boolean select) {
        isSelected = select;
    }
}
