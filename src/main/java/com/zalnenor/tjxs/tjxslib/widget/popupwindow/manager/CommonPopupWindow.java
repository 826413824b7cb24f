/*
 * A PopupWindow whose content is inflated from a layout id, with a transparent background;
 * outside-touch and focus are both set from one flag.
 */
package com.zalnenor.tjxs.tjxslib.widget.popupwindow.manager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 由布局创建的 PopupWindow，创建后交给 ViewInterface 绑定其中的控件
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * @param touchable 点击外部/返回键是否关闭
     */
    public CommonPopupWindow(Context context, @LayoutRes int layoutResId, int width, int height, boolean touchable,
                             ViewInterface listener) {
        super(LayoutInflater.from(context).inflate(layoutResId, null), width, height);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(touchable);
        setFocusable(touchable);
        if (listener != null) {
            // Called from the constructor, before the popup is shown, with the inflated root so
            // callers can find and bind its views.
            listener.getChildView(getContentView(), layoutResId);
        }
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }
}
