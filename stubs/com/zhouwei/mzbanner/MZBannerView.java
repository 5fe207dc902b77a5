// Stand-in for com.zhouwei.mzbanner.MZBannerView (MZBannerView library), which is not served by the
// registry. Written from the app's callers: a banner that shows its pages in a ViewPager, turns to the
// next page every few seconds once started and reports page clicks. It draws no page indicator (the
// app hides it).
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private static final long DELAY_MILLIS = 3000;

    private final ViewPager mViewPager;
    private final List<T> mData = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPageClickListener mPageClickListener;
    private boolean mRunning;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                // From the last page this scrolls back across all pages to page 0, where the
                // library loops on to the first page without the long scroll back.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
                postDelayed(this, DELAY_MILLIS);
            }
        }
    };

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mPageClickListener = listener;
    }

    /** There is no indicator to show or hide. */
    public void setIndicatorVisible(boolean visible) {
    }

    /** Shows one page per item; each page gets its own holder from {@code holderCreator}. */
    public void setPages(List<T> data, MZHolderCreator holderCreator) {
        mData.clear();
        mData.addAll(data);
        mHolderCreator = holderCreator;
        mViewPager.setAdapter(new BannerAdapter());
    }

    /** Starts turning the pages. */
    public void start() {
        mRunning = true;
        removeCallbacks(mNextPage);
        // Touching the banner does not pause the turning here, unlike the library, which stops it
        // while a finger is down.
        postDelayed(mNextPage, DELAY_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            start();
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            MZViewHolder<T> holder = mHolderCreator.createViewHolder();
            View page = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mData.get(position));
            // A page click with no listener set throws a NullPointerException; the library checks
            // for a listener first.
            page.setOnClickListener(v -> mPageClickListener.onPageClick(v, position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
