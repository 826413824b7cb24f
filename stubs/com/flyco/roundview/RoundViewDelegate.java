// Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco.roundview; not served): gives a view a
// rounded GradientDrawable background. It reads framework attributes, since the stand-in declares
// no rv_* attributes: android:background (a colour: the fill), android:radius (corner radius),
// android:strokeWidth and android:strokeColor (the border).
package com.flyco.roundview;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundViewDelegate {

    private static final int[] ATTRS = {android.R.attr.radius, android.R.attr.strokeWidth, android.R.attr.strokeColor};

    public static void apply(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS);
        float radius = a.getDimension(0, 0);
        int strokeWidth = a.getDimensionPixelSize(1, 0);
        int strokeColor = a.getColor(2, Color.TRANSPARENT);
        a.recycle();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(view.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) view.getBackground()).getColor() : Color.TRANSPARENT);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
