/*
 * Holds one promoted app as read from config. getPkg adds the referrer suffix to the package name
 * when asked, and isInvalid flags an entry with neither a package nor a web address.
 */
package download.player.mp3.music.referrer;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A promoted app from the remote config (parsed by Gson): it opens either its web page or its
 * store page
 */
public class BaseReferrer implements Serializable {
    public String title;
    public String pkg;
    public String webappurl;
    // install-referrer parameters appended to the package name on the store page
    public String referrer;

    /**
     * Example: pkg "a.b" with referrer "&x=1" gives "a.b&x=1"; withReferrer false or an empty
     * referrer gives "a.b".
     */
    public String getPkg(boolean withReferrer) {
        if (withReferrer && !TextUtils.isEmpty(referrer)) {
            return pkg + referrer;
        }
        return pkg;
    }

    // nothing to open
    public boolean isInvalid() {
        return TextUtils.isEmpty(pkg) && TextUtils.isEmpty(webappurl);
    }
}
