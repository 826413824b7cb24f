package com.zalnenor.tjxs.tjxslib.utils.dialog.listener;

/**
 * @Desc set listener for dialog
 */
public interface DialogListener {
    //点击确认
    void onPositive();
    //点击取消
    void onNegative();
}
