/*
 * Lets TextView measure first, then takes off the measured height whatever space the layout leaves
 * below the last shown line beyond the font's descent.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 设了行间距（lineSpacingExtra / lineSpacingMultiplier）的 TextView：去掉加在最后一行下面的那段间距，
 * 使文字底部和下面的控件之间不多出空白。
 */
public class LineSpaceExtraCompatTextView extends TextView {

    public LineSpaceExtraCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // An exact height was set by the parent, so it is left unchanged.
        if (layout == null || layout.getLineCount() == 0
                || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int maxLines = getMaxLines();
        // The last drawn line is capped by maxLines when that is positive: 10 lines with maxLines
        // 3 gives index 2.
        int last = (maxLines > 0 ? Math.min(layout.getLineCount(), maxLines) : layout.getLineCount()) - 1;
        Paint.FontMetricsInt fm = getPaint().getFontMetricsInt();
        // With a line bottom of 120, a baseline of 100 and a descent of 6, 14 px of spacing is
        // removed.
        int extra = layout.getLineBottom(last) - layout.getLineBaseline(last) - fm.descent;
        if (extra > 0) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - extra);
        }
    }
}
