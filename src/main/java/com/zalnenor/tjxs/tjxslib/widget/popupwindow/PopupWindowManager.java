/*
 * Keeps at most one CommonPopupWindow open. Each show method dismisses the previous popup, then
 * creates a new one, either full width at the bottom of the window or centered over an anchor
 * view.
 */
package com.zalnenor.tjxs.tjxslib.widget.popupwindow;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zalnenor.tjxs.tjxslib.R;
import com.zalnenor.tjxs.tjxslib.widget.popupwindow.manager.CommonPopupWindow;

/**
 * 弹窗显示与关闭
 */
public class PopupWindowManager {

    private CommonPopupWindow mPopupWindow;

    /**
     * 底部全宽弹出
     *
     * @param touchable 点击外部/返回键是否关闭
     */
    public void showAll(Activity activity, @LayoutRes int layoutResId, boolean touchable,
                        CommonPopupWindow.ViewInterface listener) {
        dismiss();
        mPopupWindow = new CommonPopupWindow(activity, layoutResId, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, touchable, listener);
        mPopupWindow.setAnimationStyle(R.style.choose_select_dialog_anim);
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 在 anchor 中间弹出(如长按列表项的删除提示)
     */
    public void showReminder(Activity activity, View anchor, @LayoutRes int layoutResId, boolean touchable,
                             CommonPopupWindow.ViewInterface listener) {
        dismiss();
        mPopupWindow = new CommonPopupWindow(activity, layoutResId, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, touchable, listener);
        View content = mPopupWindow.getContentView();
        // Measured with UNSPECIFIED before showing, because the popup has no size yet and the
        // offsets need one.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        // showAsDropDown places the popup below the anchor. With an anchor of 400x100 and content
        // of 200x60, xOff is 100 and yOff is -80, which puts the content's center at the anchor's
        // center.
        int yOff = -(anchor.getHeight() + content.getMeasuredHeight()) / 2;
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        // Only the latest popup is tracked, and one that is already closed is skipped.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
