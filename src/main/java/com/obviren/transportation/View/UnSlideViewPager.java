/*
 * A ViewPager that ignores touch so pages cannot be swiped. Pages change only through code, and
 * without animation.
 */
package com.obviren.transportation.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止左右滑动的 ViewPager，只能通过 setCurrentItem 切换
 */
public class UnSlideViewPager extends ViewPager {

    public UnSlideViewPager(Context context) {
        super(context);
    }

    public UnSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent means the pager never starts a drag, while
        // child views still receive their touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Forwards to the two-argument form with smoothScroll false, so every page change jumps
        // directly.
        super.setCurrentItem(item, false);
    }
}
