/*
 * Builds styled text by wrapping a string in a SpannableStringBuilder and attaching one span to
 * it: an absolute size, a foreground color, or an image placed before or after the text.
 */
package com.zalnenor.tjxs.tjxslib.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * 富文本：字号、颜色、图文混排
 */
public class SpannableStringUtil {

    /**
     * [start, end) 的字号改为 size(sp)
     */
    public static SpannableStringBuilder changeTextSize(String text, int size, int start, int end) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The true flag makes size an sp value. start and end must lie within text, and the
        // exclusive bounds keep text later inserted at either edge unstyled.
        ssb.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * [start, end) 的颜色改为 color
     */
    public static SpannableStringBuilder changeTextColor(String text, int color, int start, int end) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 图片 + 空格 + 文本
     */
    public static SpannableStringBuilder addTextImageForStart(Context context, String text, @DrawableRes int resId) {
        // The image span covers only the first of the two spaces. So "abc" becomes "  abc", with
        // the image at index 0 and a plain space before the text.
        SpannableStringBuilder ssb = new SpannableStringBuilder("  ").append(text);
        ssb.setSpan(new ImageSpan(context, resId, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 文本 + 空格 + 图片；resId 为 0 时只有文本
     */
    public static SpannableStringBuilder addTextImageForEnd(Context context, String text, @DrawableRes int resId) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (resId != 0) {
            ssb.append("  ");
            // Spans the last appended space. For "abc" the builder is 5 long, so the image covers
            // [4, 5) and index 3 stays as the gap.
            ssb.setSpan(new ImageSpan(context, resId, ImageSpan.ALIGN_BASELINE), ssb.length() - 1, ssb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
