package com.zalnenor.tjxs.tjxslib.utils.dialog.listener;

/**
 * @Desc set listener for dialog
 */
public interface DialogWheelListener {
    //点击确认
    void onSelected(int index);
}
