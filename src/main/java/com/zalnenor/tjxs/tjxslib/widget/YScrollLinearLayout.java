/*
 * Scrolls its contents vertically with a Scroller. yScrollTo starts the animation, and each
 * computeScroll applies the next offset and requests another frame until the scroll ends.
 */
package com.zalnenor.tjxs.tjxslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 可平滑纵向滚动内容的 LinearLayout(键盘弹出时上移界面)
 */
public class YScrollLinearLayout extends LinearLayout {

    private Scroller mScroller;

    public YScrollLinearLayout(Context context) {
        this(context, null);
    }

    public YScrollLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    /**
     * 在 duration 毫秒内把内容滚动到纵向位置 y(px)
     */
    public void yScrollTo(int y, int duration) {
        // Stops any running scroll so the new one starts from the current position. At scrollY
        // 100, a y of 300 gives a 200 px scroll.
        mScroller.forceFinished(true);
        mScroller.startScroll(getScrollX(), getScrollY(), 0, y - getScrollY(), duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
}
