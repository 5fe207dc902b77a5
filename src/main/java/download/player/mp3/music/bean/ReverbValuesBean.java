/*
 * Holds one reverb option's text and whether it is selected; selection starts false, and a null
 * value reads back as an empty string.
 */
package download.player.mp3.music.bean;

public class ReverbValuesBean {
    private String reverbValue = "";
    private boolean isSelected = false;

    public ReverbValuesBean(String reverbValue) {
        this.reverbValue = reverbValue;
    }

    public String getReverbValue() {
        return reverbValue == null ? "" : reverbValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setReverbValue(String reverbValue) {
        this.reverbValue = reverbValue;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
