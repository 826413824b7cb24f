// Stand-in for hongyangAndroid's TagView (com.zhy.view.flowlayout; not served): the frame that
// holds one tag view inside a tag flow layout and carries its margins.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.FrameLayout;

public class TagView extends FrameLayout {

    public TagView(Context context) {
        super(context);
    }
}
