/*
 * Resolves view ids against either an activity or a view, depending on which constructor was used;
 * an activity takes precedence when set.
 */
package download.player.mp3.music.ioc;

import android.app.Activity;
import android.view.View;

public class ViewFinder {
    public Activity mActivity;
    public View mView;

    public ViewFinder(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public ViewFinder(View mView) {
        this.mView = mView;
    }

    public View findViewById(int id) {
        return mActivity != null ? mActivity.findViewById(id) : mView.findViewById(id);
    }
}
