/*
 * Swaps a target view in its parent for an empty, network-error or loading placeholder at the same
 * child index, and later puts the target back. setTargetView records the parent and index once;
 * each show method then replaces the view at that index, or calls setRefreshContent when the
 * parent is a SmartRefreshLayout. isShowingReplaceView lets only one placeholder show at a time,
 * so showContent must run before switching to another. Placeholders are inflated once and reused.
 */
package com.zalnenor.tjxs.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnenor.tjxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmptyViewHelper {
    /*是否正在显示替换的View*/
    private boolean isShowingReplaceView = false;
    /*目标View，通过setTargetView()进行赋值*/
    private View targetView;

    private View view_empty;

    private View view_net_error;

    private View viewLoading;
    /*viewGroup & viewIndex 为了给targetView处于别处时，也能准确返回到原位置*/
    private int viewIndex = -1;

    private ViewGroup viewParent;

    private Context mContext;

    public EmptyViewHelper(Context context) {
        mContext = context;
    }

    /**
     * 显示error页面
     *
     * @param tips        提示文字
     * @param drawableRes 图片资源
     */
    public void showEmptyError(String tips, int drawableRes) {

        // Does nothing while a placeholder is already showing, or when no target was set or it was
        // not found in its parent.
        if (isShowingReplaceView || targetView == null || viewIndex == -1) {
            return;
        }
        // Inflated once with the target's layout params so it takes the same space; the null click
        // listener still makes the view clickable, so taps are consumed and do not reach views
        // beneath.
        if (view_empty == null) {
            view_empty = LayoutInflater.from(mContext).inflate(R.layout.item_default_empty, null);
            view_empty.setOnClickListener(null);
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            view_empty.setLayoutParams(layoutParams);
        }

        TextView tvTips = (TextView) view_empty.findViewById(R.id.tv_tips);
        ImageView ivImg = (ImageView) view_empty.findViewById(R.id.iv_img);
        // Empty tips or a drawableRes of 0 keep whatever the layout or an earlier call set, since
        // the same view is reused.
        if (!TextUtils.isEmpty(tips)) {
            tvTips.setText(tips);
        }

        if (drawableRes != 0) {
            ivImg.setImageResource(drawableRes);
        }

        if (viewParent instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) viewParent).setRefreshContent(view_empty);
        } else {
            // Replaces the child at viewIndex; e.g. with children [header, list, footer] and list
            // as target, the placeholder goes in at index 1.
            viewParent.removeViewAt(viewIndex);
            checkChildHasParent(view_empty);
            viewParent.addView(view_empty, viewIndex);
        }
        isShowingReplaceView = true;
    }

    public void showLoadingView(int layoutRes) {
        if (isShowingReplaceView || targetView == null || viewIndex == -1) {
            return;
        }
        // layoutRes is used only on the first inflation; later calls show that first layout
        // whatever layoutRes is passed.
        if (viewLoading == null) {
            viewLoading = LayoutInflater.from(mContext).inflate(layoutRes, null);
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            viewLoading.setLayoutParams(layoutParams);
        }
        viewParent.removeViewAt(viewIndex);
        checkChildHasParent(viewLoading);
        viewParent.addView(viewLoading, viewIndex);
        isShowingReplaceView = true;
    }

    public void showEmptyError() {
        showEmptyError("", 0);
    }

    public void showNetError() {

        if (isShowingReplaceView || targetView == null || viewIndex == -1) {
            return;
        }
        if (view_net_error == null) {
            view_net_error = LayoutInflater.from(mContext).inflate(R.layout.layout_net_error, null);
            view_net_error.setOnClickListener(null);
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            view_net_error.setLayoutParams(layoutParams);
        }

        if (viewParent instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) viewParent).setRefreshContent(view_net_error);
        } else {
            viewParent.removeViewAt(viewIndex);
            checkChildHasParent(view_net_error);
            viewParent.addView(view_net_error, viewIndex);
        }
        isShowingReplaceView = true;
    }

    public void showContent() {
        // Acts only when a placeholder is showing, so it does nothing when called again or before
        // any show method.
        if (targetView != null && isShowingReplaceView) {
            if (viewParent instanceof SmartRefreshLayout) {
                ((SmartRefreshLayout) viewParent).setRefreshContent(targetView);
            } else {
                viewParent.removeViewAt(viewIndex);
                checkChildHasParent(targetView);
                viewParent.addView(targetView, viewIndex);
            }

            isShowingReplaceView = false;
        }
    }


    public void resetData() {
    }

    /**
     * 获取targetView的位置
     */
    private int getTargetViewIndex() {
        // Linear search of the parent's children; returns -1 when there is no target or it is not
        // a direct child.
        if (targetView != null) {
            ViewGroup viewGroup = (ViewGroup) targetView.getParent();
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (viewGroup.getChildAt(i) == targetView) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * addView rejects a child that already has a parent, so the view is detached from any current
     * parent first.
     */
    private void checkChildHasParent(View child) {
        if (child.getParent() != null&&child.getParent()  instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
    }


    /**
     * 设置目标View，替换发生在此处指定的View上
     *
     * @param view 需要被替换的View
     */
    public final void setTargetView(View view) {
        // The target must already be attached to its parent; index and parent are captured now, so
        // moving the target later leaves them stale.
        targetView = view;
        viewIndex = getTargetViewIndex();
        viewParent = (ViewGroup) targetView.getParent();
    }

}
