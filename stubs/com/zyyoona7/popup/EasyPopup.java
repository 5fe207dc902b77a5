// Stand-in for com.zyyoona7.popup.EasyPopup (EasyPopup library), which is not served by the registry.
// Written from the app's callers: a builder around a real android.widget.PopupWindow that shows a
// content view next to an anchor view.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private Context mContext;
    private View mContentView;
    private boolean mFocusAndOutsideEnable = true;
    private PopupWindow mPopupWindow;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        mContext = context;
        return this;
    }

    public EasyPopup setContentView(View contentView) {
        mContentView = contentView;
        return this;
    }

    /** Whether the popup takes focus and is dismissed by a touch outside it (and by back). */
    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    /** Builds the PopupWindow; call after the setters. */
    public EasyPopup apply() {
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * Shows the popup beside {@code anchor}, then moves it by (x, y).
     * yGravity: 1 above it, 2 below it. xGravity: 0 centred on it, 3 left edges aligned.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // showAsDropDown offsets are measured from the anchor's bottom-left corner
        int xOff = xGravity == 0 ? x + (anchor.getWidth() - width) / 2 : x;
        // Any yGravity other than 1 places the popup below the anchor, and any xGravity other than
        // 0 aligns the left edges; the library also handles its other gravities, such as right of
        // the anchor or aligned with its right edge.
        int yOff = yGravity == 1 ? y - anchor.getHeight() - height : y;
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }
}
