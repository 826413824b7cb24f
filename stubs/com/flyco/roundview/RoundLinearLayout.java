// Stand-in for FlycoRoundView's RoundLinearLayout (com.flyco.roundview; not served): a
// LinearLayout with the rounded background RoundViewDelegate builds from its attributes.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundViewDelegate.apply(this, attrs);
    }
}
