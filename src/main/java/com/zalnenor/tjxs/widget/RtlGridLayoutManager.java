/*
 * A GridLayoutManager that always reports a right-to-left layout, whatever the locale, so each row
 * fills from the right edge.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 从右往左排列的网格：每行第一格在最右边。
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
