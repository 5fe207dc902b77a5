/*
 * Wraps a config list of promoted apps and hands out only the entries that have something to open.
 */
package download.player.mp3.music.referrer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A named group of promoted apps
 */
public class ReferrerGroup implements Serializable {
    public List<ReferrerItem> items;

    /**
     * Skips null entries and invalid ones; a null items list gives an empty list, never null.
     */
    public List<ReferrerItem> getValidItems() {
        List<ReferrerItem> validItems = new ArrayList<>();
        if (items != null) {
            for (ReferrerItem item : items) {
                if (item != null && !item.isInvalid()) {
                    validItems.add(item);
                }
            }
        }
        return validItems;
    }

    /**
     * A group with a null or all-invalid item list counts as invalid.
     */
    public boolean isInvalid() {
        return getValidItems().isEmpty();
    }
}
