/*
 * Both touch entry points check mLocked first, so a locked pager neither takes gestures from its
 * children nor handles drags itself.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager：可锁定（锁定后不能左右滑动，只能由代码切页）；
 * 页面里有可缩放的 PhotoView 时，多指触摸可能让 ViewPager 抛 IllegalArgumentException，这里吞掉。
 */
public class HackyViewPager extends ViewPager {

    private boolean mLocked;

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mLocked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Treats the failing event as not intercepted, so it goes on to the child view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while locked also declines the rest of the gesture that started with
        // this event.
        return !mLocked && super.onTouchEvent(ev);
    }
}
