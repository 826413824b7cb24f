/*
 * Plain fragment base that forwards empty, net-error and content switching to an EmptyViewHelper
 * bound to a target view.
 */
package com.zalnenor.tjxs.base;

import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseEmptyFragment extends Fragment {

    private EmptyViewHelper viewHelper;

    /**
     * 显示error页面
     *
     * @param tips        提示文字
     * @param drawableRes 图片资源
     */
    public void showEmptyError(String tips, int drawableRes) {
        viewHelper.showEmptyError(tips, drawableRes);
    }

    public void showEmptyError() {
        showEmptyError("", 0);
    }

    public void showNetError() {
        viewHelper.showNetError();
    }

    public void showContent() {
        viewHelper.showContent();
    }


    public void resetData() {
    }

    /**
     * 设置目标View，替换发生在此处指定的View上
     *
     * @param view 需要被替换的View
     */
    public final void setTargetView(View view) {
       // The helper is created here on first use, so setTargetView must be called before any show
       // method; later calls reuse the same helper and only change the target.
       if (viewHelper == null){
           viewHelper = new EmptyViewHelper(getActivity());
       }
        viewHelper.setTargetView(view);
    }

}
