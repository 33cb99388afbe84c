package com.pelvovel.livapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose pages change only through code (tabs, setCurrentItem), never by swiping, so
 * swipes inside a page reach the page's own views.
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepting leaves every touch to the child views, and the pager itself sees
        // none.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false reports the touch as unhandled, so it passes back up to the parent
        // instead of paging.
        return false;
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // Arrow keys would page as well.
        return false;
    }
}
