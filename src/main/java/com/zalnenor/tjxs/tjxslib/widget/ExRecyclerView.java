/*
 * A RecyclerView that always measures to the full height of its content and can ignore its own
 * touch handling through the ex_clickable attribute, which every constructor reads through init.
 */
package com.zalnenor.tjxs.tjxslib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalnenor.tjxs.tjxslib.R;

/**
 * @Desc 无滚动条RecyclerView
 * @Detail 使用方法：在RecyclerView的xml中添加照此配置
 * android:overScrollMode="never"
 * android:scrollbars="none"
 * android:fadingEdge="none"
 * android:fadingEdgeLength="0dp"
 */

public class ExRecyclerView extends RecyclerView {

    /**
     * Set from ex_clickable, and true when the attribute or the whole AttributeSet is absent.
     */
    private boolean clickable = true;

    public ExRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public ExRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Replaces the height spec with an AT_MOST bound of Integer.MAX_VALUE >> 2, far beyond any
     * screen, so the list lays out every item and takes their total height instead of scrolling
     * within a fixed height.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        //根据非scroll布局中RecyclerView高度
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExRecyclerView);
        clickable = typedArray.getBoolean(R.styleable.ExRecyclerView_ex_clickable, true);
        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When clickable is false this returns false without calling super, so the list itself
        // neither consumes nor scrolls on touches.
        return clickable && super.onTouchEvent(e);
    }
}
