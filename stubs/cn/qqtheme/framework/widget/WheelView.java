// Stand-in for AndroidPicker's WheelView (cn.qqtheme.framework.widget; not served): a vertical
// wheel of text items; dragging it moves the items, on release it settles on the nearest one and
// reports its index. offset rows show above and below the selected one, between two divider lines.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a vertical wheel of text items centred on the selected index, with mOffset rows above and
 * below it between two divider lines. A drag shifts the items, and is held to the list's ends when
 * cycling is off. On release or cancel, the drag is rounded to whole rows, the index is wrapped
 * into range, the scroll is reset and the index is reported to the listener.
 */
public class WheelView extends View {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    public static class DividerConfig {
        private float ratio;
        private int color = 0xFFE5E5E5;

        /** Part of the width left blank, half at each end (0: full width). */
        public void setRatio(float ratio) {
            this.ratio = ratio;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mItems = new ArrayList<>();
    private int mOffset = 1;
    private boolean mCycleDisable;
    private float mLineSpaceMultiplier = 2f;
    private int mTextColorNormal = 0xFFBBBBBB;
    private int mTextColorFocus = 0xFF333333;
    private boolean mUseWeight;
    private DividerConfig mDividerConfig = new DividerConfig();
    private OnItemSelectListener mListener;
    private int mSelected;
    private float mScrollY;
    private float mLastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        mLineSpaceMultiplier = multiplier;
        requestLayout();
    }

    public void setTextColor(int normalColor, int focusColor) {
        mTextColorNormal = normalColor;
        mTextColorFocus = focusColor;
        invalidate();
    }

    /** @param size in sp */
    public void setTextSize(float size) {
        mPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    /** true: take the width the parent gives; false: as wide as the widest item. */
    public void setUseWeight(boolean useWeight) {
        mUseWeight = useWeight;
        requestLayout();
    }

    public void setDividerConfig(DividerConfig config) {
        mDividerConfig = config;
        invalidate();
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mSelected = 0;
        mScrollY = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    private int rows() {
        return mOffset * 2 + 1;
    }

    private float itemHeight() {
        return getHeight() / (float) rows();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) ((fm.descent - fm.ascent) * mLineSpaceMultiplier * rows());
        int width;
        if (mUseWeight) {
            width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        } else {
            float max = 0;
            for (String item : mItems) {
                max = Math.max(max, mPaint.measureText(item));
            }
            width = resolveSize((int) max + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int shift = Math.round(mScrollY / itemHeight);
        for (int k = shift - mOffset - 1; k <= shift + mOffset + 1; k++) {
            int index = mSelected + k;
            if (!mCycleDisable && !mItems.isEmpty()) {
                index = ((index % mItems.size()) + mItems.size()) % mItems.size();
            }
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            float y = cy + k * itemHeight - mScrollY;
            mPaint.setColor(Math.abs(y - cy) < itemHeight / 2 ? mTextColorFocus : mTextColorNormal);
            canvas.drawText(mItems.get(index), cx, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
        float inset = getWidth() * mDividerConfig.ratio / 2;
        mPaint.setColor(mDividerConfig.color);
        canvas.drawLine(inset, cy - itemHeight / 2, getWidth() - inset, cy - itemHeight / 2, mPaint);
        canvas.drawLine(inset, cy + itemHeight / 2, getWidth() - inset, cy + itemHeight / 2, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollY += mLastY - event.getY();
                mLastY = event.getY();
                if (mCycleDisable) {
                    mScrollY = Math.max(-mSelected * itemHeight,
                            Math.min((mItems.size() - 1 - mSelected) * itemHeight, mScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int index = mSelected + Math.round(mScrollY / itemHeight);
                mSelected = ((index % mItems.size()) + mItems.size()) % mItems.size();
                mScrollY = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onSelected(mSelected);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
