/*
 * Adds gaps between RecyclerView items according to the layout manager, and when built with a
 * color, onDraw paints those gaps as dividers. A grid splits the horizontal gap across columns and
 * puts the vertical gap above each row after the first. A horizontal list puts the gap to the
 * right of every item but the last. Any other layout puts it below every item but the last.
 */
package com.zalnenor.tjxs.tjxslib.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表/网格间距(px)，可用颜色填充间隙作分割线
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int mLeftRight;
    private int mTopBottom;
    private Paint mPaint;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.mLeftRight = leftRight;
        this.mTopBottom = topBottom;
    }

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this(leftRight, topBottom);
        // The paint exists only when this constructor is used, and onDraw checks it to decide
        // whether to draw at all.
        mPaint = new Paint();
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            int column = position % spanCount;
            outRect.left = column * mLeftRight / spanCount;
            outRect.right = mLeftRight - (column + 1) * mLeftRight / spanCount;
            outRect.top = position >= spanCount ? mTopBottom : 0;
        } else if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // The last item (position count - 1) gets no trailing gap, so the list ends flush.
            outRect.right = position < count - 1 ? mLeftRight : 0;
        } else {
            outRect.bottom = position < count - 1 ? mTopBottom : 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPaint == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds include the offsets set in getItemOffsets, so the four
            // rectangles between them and the child's own edges cover exactly the gap on each
            // side.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, mPaint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, mPaint);
            c.drawRect(child.getLeft(), bounds.top, child.getRight(), child.getTop(), mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, mPaint);
        }
    }
}
