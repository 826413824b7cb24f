// Stand-in for FlycoRoundView's RoundTextView (com.flyco.roundview; not served): a TextView with
// the rounded background RoundViewDelegate builds from its attributes.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundViewDelegate.apply(this, attrs);
    }
}
