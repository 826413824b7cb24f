/*
 * Listens to every global layout of the activity's content child. When the visible window bottom
 * changes, it sets that child to the visible height if the keyboard seems open, or back to
 * MATCH_PARENT otherwise. It keeps the last height and keyboard state, so it acts only on changes
 * and calls OnKeyboardListener once per show or hide.
 */
package com.zalnenor.tjxs.tjxslib.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式下 adjustResize 不生效(Android bug 5497)：按可见区域调整内容高度，
 * Activity 实现 OnKeyboardListener 时回调键盘显示与隐藏
 */
public class AndroidBug5497Workaround {

    private final Activity mActivity;
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;
    private boolean mKeyboardShowing;

    public static void assistActivity(Activity activity) {
        // The object is not stored; it stays reachable through the layout listener it registers.
        // setContentView must already have run, because it reads the first child of the content
        // frame.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        mActivity = activity;
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        if (usableHeightNow == mUsableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // Counts as keyboard when more than a quarter of the root height is hidden. A root of 1920
        // and a visible bottom of 1100 give a difference of 820 > 480, so the child is set to 1100
        // px.
        boolean showing = heightDifference > usableHeightSansKeyboard / 4;
        if (showing) {
            mLayoutParams.height = usableHeightNow;
        } else {
            mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = usableHeightNow;
        // Calls back only on a change of state, passing the difference as the keyboard height, or
        // 0 on hide.
        if (showing != mKeyboardShowing) {
            mKeyboardShowing = showing;
            if (mActivity instanceof OnKeyboardListener) {
                ((OnKeyboardListener) mActivity).onShow(showing, showing ? heightDifference : 0);
            }
        }
    }

    public interface OnKeyboardListener {
        /**
         * @param isShow         键盘是否显示
         * @param keyboardHeight 键盘高度(px)，隐藏时为 0
         */
        void onShow(boolean isShow, int keyboardHeight);
    }
}
