/*
 * Stacks a content TextView above a toggle TextView. setText and toggle clicks only change
 * mCollapsed and set mRelayout. The next onMeasure then measures the full text, decides whether
 * the toggle is needed and applies the line cap, measuring twice when the toggle is shown.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过 3 行时先收起，下方显示“展开”/“收起”切换。
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private TextView mContentView;
    private TextView mToggleView;
    /**
     * setText resets this to true, so new text always starts collapsed.
     */
    private boolean mCollapsed = true;
    /**
     * Set when the text or the collapsed state changes; without it, onMeasure keeps the previous
     * line cap and toggle visibility.
     */
    private boolean mRelayout;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentView = new TextView(context);
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContentView.setTextColor(Color.parseColor("#666666"));
        mContentView.setLineSpacing(0, 1.2f);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggleView = new TextView(context);
        mToggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggleView.setTextColor(Color.parseColor("#FF6633"));
        mToggleView.setPadding(0, (int) (6 * getResources().getDisplayMetrics().density), 0, 0);
        mToggleView.setVisibility(GONE);
        mToggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollapsed = !mCollapsed;
                mRelayout = true;
                requestLayout();
            }
        });
        addView(mToggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        mCollapsed = true;
        mRelayout = true;
        mContentView.setText(text);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // 先不限行数量出总行数，不超过 3 行就不需要切换
        mToggleView.setVisibility(GONE);
        // The first measure has no cap, so getLineCount sees the full text: 5 lines at this width
        // shows the toggle, while 3 lines returns here with the toggle gone.
        mContentView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContentView.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        // When expanded, the unlimited cap set above is left as it is.
        if (mCollapsed) {
            mContentView.setMaxLines(COLLAPSED_LINES);
        }
        mToggleView.setText(mCollapsed ? "展开" : "收起");
        mToggleView.setVisibility(VISIBLE);
        // Measures again because the line cap and the toggle's visibility have changed the
        // children's heights.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
