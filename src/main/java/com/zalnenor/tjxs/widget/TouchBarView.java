/*
 * A 0–100 slider drawn by hand, with its percent label to the right. barLeft and barRight give the
 * track ends, and both onDraw and onTouchEvent use them, so a finger's position and the drawn
 * thumb agree. setValue is the only place the value changes, and it redraws; setEnable(false) dims
 * the fill and lets touches pass through.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可拖动的百分比进度条（0~100），右侧显示百分数；setEnable(false) 后只显示不可拖。
 */
public class TouchBarView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private int mValue;
    private boolean mEnable = true;

    public TouchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getValue() {
        return mValue;
    }

    public void setValue(int value) {
        // Clamping also catches drags past the track ends, e.g. 130 becomes 100 and -5 becomes 0.
        mValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 32dp unless the parent's spec says otherwise; the width comes from the
        // parent.
        int height = resolveSize((int) (32 * mDensity), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /**
     * 进度条左端、右端（右边留出文字的位置）
     */
    private float barLeft() {
        return getPaddingLeft() + 8 * mDensity;
    }

    private float barRight() {
        // The widest label, "100%", plus a 16dp gap is kept free, so the label width never moves
        // the track.
        return getWidth() - getPaddingRight() - mPaint.measureText("100%") - 16 * mDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barLeft();
        float right = barRight();
        float cy = getHeight() / 2f;
        float half = 3 * mDensity;
        // Thumb position, e.g. left 16, right 216, value 25: 16 + 200 × 0.25 = 66.
        float x = left + (right - left) * mValue / 100f;

        mPaint.setColor(Color.parseColor("#EEEEEE"));
        mRect.set(left, cy - half, right, cy + half);
        canvas.drawRoundRect(mRect, half, half, mPaint);
        mPaint.setColor(Color.parseColor(mEnable ? "#FF6633" : "#FFA385"));
        mRect.set(left, cy - half, x, cy + half);
        canvas.drawRoundRect(mRect, half, half, mPaint);
        canvas.drawCircle(x, cy, 8 * mDensity, mPaint);

        mPaint.setColor(Color.parseColor("#333333"));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Subtracting half of ascent plus descent from cy centres the text vertically on the
        // track.
        canvas.drawText(mValue + "%", right + 16 * mDensity, cy - (fm.ascent + fm.descent) / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable) {
            // Returning false leaves the events to the parent when dragging is off.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // This keeps a scrolling parent from taking over the drag once it starts.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float left = barLeft();
        float right = barRight();
        // The inverse of the drawing formula, e.g. touch x 116 with left 16 and right 216 gives
        // (100 × 100) / 200 = 50.
        setValue(Math.round((event.getX() - left) * 100 / (right - left)));
        return true;
    }
}
