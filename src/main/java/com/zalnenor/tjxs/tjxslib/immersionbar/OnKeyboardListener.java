package com.zalnenor.tjxs.tjxslib.immersionbar;

/**
 * 键盘监听者
 *
 */
public interface OnKeyboardListener {

    /**
     * 键盘改变回调方法
     *
     * @param isPopup 是否显示软键盘
     * @param keyboardHeight 若isPopup为true,软键盘高度
     */
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
