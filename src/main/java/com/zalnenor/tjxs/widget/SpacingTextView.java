/*
 * A TextView whose setSpacing sets the letter spacing and the text in one call.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可设字间距的 TextView，用来把字数不同的标签拉成相近的宽度。
 */
public class SpacingTextView extends TextView {

    public SpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param spacing 字间距，单位为字号的百分之一（100 即一个字宽）
     */
    public void setSpacing(String text, int spacing) {
        // Letter spacing is in ems, so 50 becomes 0.5, half a character's width.
        setLetterSpacing(spacing / 100f);
        setText(text);
    }
}
