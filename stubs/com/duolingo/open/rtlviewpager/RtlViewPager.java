// Stand-in for com.duolingo.open.rtlviewpager.RtlViewPager (rtl-viewpager by Duolingo, AndroidX build),
// which is not served by the registry. The app uses only what ViewPager itself offers; this stand-in is a
// plain ViewPager (it does not reverse the page order in right-to-left layouts).
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {

    /**
     * Only this constructor exists, so the pager can only come from a layout; the library also has
     * a Context-only one.
     */
    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
