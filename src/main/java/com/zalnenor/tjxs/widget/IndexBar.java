/*
 * Shows the key strings of IndexBarDataHelper's map as equal cells centered vertically. A touch's
 * y is mapped to a cell, and the attached RecyclerView scrolls to the position the helper reports
 * for that string. attachToRecyclerView must be called before updateIndexDatas or any touch,
 * because both use mDataHelper. Touches are ignored while there are no indexes.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表右侧的字母索引条：字母取自所挂列表里真实出现的索引（IndexBarDataHelper 算出），
 * 按住某个字母时列表滚到该索引的位置，并在 mPressedShowTextView 上放大显示该字母。
 */
public class IndexBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept in the key order of the helper's map.
     */
    private final List<String> mIndexDatas = new ArrayList<>();
    private IndexBarDataHelper mDataHelper;
    private TextView mPressedShowTextView;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mDataHelper = new IndexBarDataHelper(this);
        mDataHelper.setmRecyclerView(recyclerView);
    }

    public void setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
    }

    /**
     * 只显示列表里真实存在的索引，不显示固定的 A~Z
     */
    public boolean isNeedRealIndex() {
        return true;
    }

    /**
     * 列表数据变化后由 IndexBarDataHelper 调用，重取索引
     */
    public void updateIndexDatas() {
        mIndexDatas.clear();
        mIndexDatas.addAll(mDataHelper.getMap().keySet());
        invalidate();
    }

    private float itemHeight() {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Cell height is the padded height shared among the indexes, capped at 1.6 times the text
        // size. For example, 600 px with 26 indexes and 36 px text gives min(23.1, 57.6) = 23.1,
        // while 5 indexes get 57.6. max(size, 1) avoids dividing by zero.
        return Math.min(height / Math.max(mIndexDatas.size(), 1), mPaint.getTextSize() * 1.6f);
    }

    /**
     * 字母整体竖直居中
     */
    private float topOfIndexes() {
        // Centering uses the full view height, padding included.
        return (getHeight() - itemHeight() * mIndexDatas.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float top = topOfIndexes();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Shifts the baseline by half the ascent-plus-descent span, so each glyph is centered
            // vertically in its cell.
            float baseline = top + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#1A000000"));
                // With cells 23 px tall starting at top 10, y = 60 gives (60 - 10) / 23 = 2.
                // Touches above or below the column are clamped to the first or last index.
                int index = (int) ((event.getY() - topOfIndexes()) / itemHeight());
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                String indexString = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(indexString);
                }
                // Runs on every move event, even inside the same cell, so the list scrolls again
                // each time.
                scrollToPosition(mDataHelper.findPositionByIndexString(indexString));
                break;
            // Up, cancel and every other action land here, which clears the tint and hides the
            // overlay.
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                break;
        }
        return true;
    }

    private void scrollToPosition(int position) {
        RecyclerView recyclerView = mDataHelper.getmRecyclerView();
        // Negative positions from the helper leave the list where it is.
        if (position < 0 || recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // scrollToPositionWithOffset with 0 puts the item at the top of the list, while
        // scrollToPosition only scrolls until it becomes visible.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
