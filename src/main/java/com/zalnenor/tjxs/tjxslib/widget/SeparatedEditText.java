/*
 * Draws an EditText as a row of rounded boxes, one per allowed character. Each typed character is
 * centered in its box, and the next empty box is outlined in the focus color. The box count comes
 * from the android:maxLength attribute read at construction. Text changes go to an optional
 * TextChangedListener, which is also told when the text reaches that count.
 */
package com.zalnenor.tjxs.tjxslib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 分格验证码输入框：格数取 android:maxLength(默认 4)，输满时回调 textCompleted
 */
public class SeparatedEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int BORDER_COLOR = 0xFFCCCCCC;
    private static final int BORDER_FOCUS_COLOR = 0xFFFF6633;

    private int mMaxLength;
    private float mSpacing;
    private Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();
    private TextChangedListener mTextChangedListener;

    public SeparatedEditText(Context context) {
        super(context);
        init(null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Read from the raw attribute set, so a maxLength given only by a style, or changed later
        // through setFilters, does not change the box count.
        mMaxLength = attrs == null ? 4 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4);
        float density = getResources().getDisplayMetrics().density;
        mSpacing = 10 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        // onDraw paints the boxes and never calls super, so the normal text drawing does not
        // appear; the background, cursor and long-press menu are turned off to match.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.mTextChangedListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mTextChangedListener != null) {
            mTextChangedListener.textChanged(text);
            // Fires on every change that leaves the length equal to mMaxLength, after textChanged,
            // and only if a listener is set.
            if (text.length() == mMaxLength) {
                mTextChangedListener.textCompleted(text);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Splits the inner width, minus the gaps, among the boxes. Width 300 px, no padding and
        // density 2 give spacing 20 and four boxes of (300 - 60) / 4 = 60 px.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mSpacing * (mMaxLength - 1)) / mMaxLength;
        float top = getPaddingTop() + mBorderPaint.getStrokeWidth();
        float bottom = getHeight() - getPaddingBottom() - mBorderPaint.getStrokeWidth();
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centers the glyphs vertically between top and bottom using the font's ascent and
        // descent.
        float baseline = (top + bottom - fm.ascent - fm.descent) / 2;
        for (int i = 0; i < mMaxLength; i++) {
            float left = getPaddingLeft() + i * (boxWidth + mSpacing);
            mRect.set(left, top, left + boxWidth, bottom);
            // The box at index length is the next to fill. When the text is full no box gets the
            // focus color, and a disabled view shows none.
            mBorderPaint.setColor(isEnabled() && i == length ? BORDER_FOCUS_COLOR : BORDER_COLOR);
            canvas.drawRoundRect(mRect, 4, 4, mBorderPaint);
            if (i < length) {
                canvas.drawText(text, i, i + 1, mRect.centerX(), baseline, textPaint);
            }
        }
    }

    public interface TextChangedListener {
        void textChanged(CharSequence changeText);

        //输满
        void textCompleted(CharSequence text);
    }
}
