/*
 * Adds five StarView children at construction. setStar sets each child's mOn flag and redraws it,
 * and each star fills a ten-point path in gold or gray according to that flag.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 星级：一排五颗星，前 n 颗点亮；可带逐颗放大的动画。
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // At density 3 the stars are 42 px square with 8 px gaps (42 / 5, rounded down).
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        int margin = size / 5;
        for (int i = 0; i < STAR_COUNT; i++) {
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(i == 0 ? 0 : margin, 0, 0, 0);
            addView(new StarView(context), lp);
        }
    }

    /**
     * @param star    点亮的星数，超出 0~5 时取边界值
     * @param animate 点亮的星是否逐颗放大出现
     */
    public void setStar(int star, boolean animate) {
        for (int i = 0; i < STAR_COUNT; i++) {
            StarView view = (StarView) getChildAt(i);
            // Compared per index, so values below 0 light no stars and values above 5 light all
            // five.
            view.mOn = i < star;
            view.invalidate();
            // Only lit stars shrink to zero and grow back, each starting 100 ms after the one
            // before, so index 2 starts at 200 ms.
            if (animate && view.mOn) {
                view.setScaleX(0);
                view.setScaleY(0);
                view.animate().scaleX(1).scaleY(1).setStartDelay(i * 100L).setDuration(200).start();
            }
        }
    }

    private static class StarView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private boolean mOn;

        StarView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Taking the radius from the shorter side keeps the star inside a view that is not
            // square.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            mPath.reset();
            // 五角星：外圈 5 个顶点与内圈 5 个点交替
            for (int i = 0; i < 10; i++) {
                // Angles step by 36 degrees starting at -90, so the first outer point is straight
                // up.
                double angle = Math.PI / 5 * i - Math.PI / 2;
                // Even steps are the tips at the full radius; odd steps are inner corners at 40%
                // of it.
                float len = i % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (len * Math.cos(angle));
                float y = cy + (float) (len * Math.sin(angle));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            mPaint.setColor(mOn ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(mPath, mPaint);
        }
    }
}
