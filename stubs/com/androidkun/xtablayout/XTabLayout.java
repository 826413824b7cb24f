// Stand-in for AndroidKun's XTabLayout (com.androidkun.xtablayout; not served): the design
// library's TabLayout, whose Tab, OnTabSelectedListener, newTab/addTab, setOnTabSelectedListener
// and setupWithViewPager cover every call made on it.
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
