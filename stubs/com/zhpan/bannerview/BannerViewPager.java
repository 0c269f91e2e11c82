/*
 * Stand-in for zhpan's BannerViewPager (3.1 API, two type parameters), which is not served: a ViewPager2
 * showing the adapter's pages, moving to the next page every interval while auto play is on, and reporting
 * page taps. Indicator and corner settings are accepted and not drawn.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    private final ViewPager2 mViewPager;
    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mPageClickListener;
    private boolean mAutoPlay;
    private int mInterval = 3000;
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            schedule();
        }
    };

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /**
     * Ignored here; the library clips the pages to this corner radius.
     */
    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        return this;
    }

    /**
     * Ignored here; the library uses it as the page-turn animation time.
     */
    public BannerViewPager<T, VH> setScrollDuration(int duration) {
        return this;
    }

    /**
     * This and the indicator setters down to setIndicatorSliderColor are ignored; the library
     * draws its indicator with them.
     */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int mode) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderRadius(int radius) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        return this;
    }

    /**
     * Ignored here; the library pauses and resumes auto play with this lifecycle.
     */
    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        return this;
    }

    public BannerViewPager<T, VH> setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        return this;
    }

    public void create() {
        mAdapter.mPageClickListener = mPageClickListener;
        mViewPager.setAdapter(mAdapter);
    }

    public void refreshData(List<T> list) {
        mAdapter.mList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mAdapter.notifyDataSetChanged();
        schedule();
    }

    public List<T> getData() {
        return mAdapter == null ? new ArrayList<>() : mAdapter.getData();
    }

    private void schedule() {
        removeCallbacks(mNextPage);
        if (mAutoPlay && isAttachedToWindow()) postDelayed(mNextPage, mInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
