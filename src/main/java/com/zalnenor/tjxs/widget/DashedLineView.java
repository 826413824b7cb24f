/*
 * Sets up a stroke paint once, with 3 dp dashes and 3 dp gaps. Each draw then picks the direction
 * and stroke width from the view's current size.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线：沿较长的一边画，线宽等于较短的一边。
 */
public class DashedLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dash = 3 * getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // A square view is drawn vertically; a 2 x 100 px view draws from (1, 0) to (1, 100) with
        // a 2 px stroke.
        if (h >= w) {
            mPaint.setStrokeWidth(w);
            canvas.drawLine(w / 2f, 0, w / 2f, h, mPaint);
        } else {
            mPaint.setStrokeWidth(h);
            canvas.drawLine(0, h / 2f, w, h / 2f, mPaint);
        }
    }
}
