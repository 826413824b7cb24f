/*
 * Once a Layout exists, draws every line itself instead of calling super.onDraw. An ellipsized
 * line is cut at its ellipsis start and ends with "…". The last line, and any line ending in a
 * newline, is drawn unchanged. Every other line goes through drawJustified.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 两端对齐的 TextView：除段落最后一行外，每行把多出的宽度平均分到字与字之间（中文没有空格可拉伸）。
 */
public class AlignTextView extends TextView {

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // Because super.onDraw is skipped, the current text color and drawable state must be
        // copied onto the paint here, or color state lists would not apply.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        CharSequence text = getText();
        // Width between the compound paddings; drawJustified stretches each line to exactly this
        // width.
        float width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float left = getCompoundPaddingLeft();
        for (int i = 0; i < layout.getLineCount(); i++) {
            String line = text.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
            float y = getCompoundPaddingTop() + layout.getLineBaseline(i);
            int ellipsis = layout.getEllipsisCount(i);
            if (ellipsis > 0) {
                canvas.drawText(line.substring(0, layout.getEllipsisStart(i)) + "\u2026", left, y, paint);
            } else if (i == layout.getLineCount() - 1 || line.endsWith("\n")) {
                canvas.drawText(line.replace("\n", ""), left, y, paint);
            } else {
                drawJustified(canvas, line, left, y, width, paint);
            }
        }
    }

    private void drawJustified(Canvas canvas, String line, float x, float y, float width, TextPaint paint) {
        int count = line.codePointCount(0, line.length());
        // Splits the leftover width among count - 1 gaps: a 200 px line whose text measures 170 px
        // over 4 characters gets a 10 px gap. A one-character line gets no gap.
        float gap = count > 1 ? (width - paint.measureText(line)) / (count - 1) : 0;
        for (int i = 0; i < line.length(); ) {
            int next = line.offsetByCodePoints(i, 1);
            String c = line.substring(i, next);
            canvas.drawText(c, x, y, paint);
            x += paint.measureText(c) + gap;
            i = next;
        }
    }
}
