package com.zalnenor.tjxs.tjxslib.utils.dialog.listener;

import android.view.View;

/**
 * @Desc set listener for dialog
 */
public interface DialogSelectListener {
    //点击
    void onItemClick(View view, int position);
}
