/*
 * Base for bottom-sheet dialogs that inflate a subclass layout, bind it with ButterKnife, run an
 * injection hook and open fully expanded at screen height minus a top offset. onAttach creates an
 * EmptyViewHelper whose show methods swap a chosen target view for empty, net-error or loading
 * placeholders, and onDestroyView restores the content and unbinds. setTopOffset must be called
 * before the dialog is created, because getHeight reads it inside onCreateDialog.
 */
package com.zalnenor.tjxs.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.di.component.DaggerFragmentComponent;
import com.zalnenor.tjxs.di.component.FragmentComponent;
import com.zalnenor.tjxs.di.module.FragmentModule;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    protected Unbinder unbinder;
    protected Dialog dialog;
    protected View rootView;
    protected Context mContext;
    protected BottomSheetBehavior mBehavior;
    private EmptyViewHelper viewHelper;

    public abstract int getLayoutResId();

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Created on attach, so the show methods below can be called from onAttach onward; they
        // only act once setTargetView has been given a view inside a parent.
        viewHelper = new EmptyViewHelper(mContext);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts the target view back in its parent before the views are unbound, so a placeholder
        // is not left in the layout.
        showContent();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Order matters: views are bound before initInject and initView so subclasses see bound
        // fields, and setContentView must run before BottomSheetBehavior.from, because only then
        // does rootView have the sheet container as its parent.
        dialog = super.onCreateDialog(savedInstanceState);
        //获取根布局
        rootView = View.inflate(mContext, getLayoutResId(), null);
        //ButterKnife
        unbinder = ButterKnife.bind(this, rootView);
        //Dagger
        initInject();
        //初始化View
        initView();
        //设置布局
        dialog.setContentView(rootView);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = getHeight();
        //获取到他的行为,拖拽和状态变化等
        mBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        // Hideable with collapse skipped, so a downward drag hides the sheet instead of stopping
        // at a peek height; the container is made transparent so only rootView's own background
        // shows.
        mBehavior.setHideable(true);
        mBehavior.setSkipCollapsed(true);//跳过折叠状态
        ((View) rootView.getParent()).setBackgroundColor(Color.TRANSPARENT);

        // Posted so it runs after layout: it forces the expanded state and a zero peek height so
        // the sheet opens at its full getHeight size.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);//强制下执行展开状态
                mBehavior.setPeekHeight(0);//重设偏移量为0
            }
        });
        return dialog;
    }

    /**
     * Screen height minus topOffset, e.g. a 1920-pixel display with topOffset 200 gives 1720;
     * falls back to TjxsLib.height when there is no context or no WindowManager.
     */
    private int getHeight(){
        int height = TjxsLib.height;
        if (getContext()!=null){
            WindowManager wm =  (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm!=null) {
                wm.getDefaultDisplay().getSize(point);
                height = point.y - getTopOffset();
            }

        }
        return height;
    }

    private int topOffset;

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Builds a new component on each call from the app component and a module holding the activity
     * and this fragment.
     */
    public FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(TjxsApp.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    public FragmentModule getFragmentModule() {
        return new FragmentModule(getActivity(), this);
    }

    /**
     * Empty hook for subclasses to do injection; onCreateDialog calls it after binding and before
     * initView.
     */
    protected void initInject() {
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * true animates the sheet to the hidden state through the behavior and does nothing before
     * onCreateDialog has set mBehavior; false dismisses at once.
     */
    public void close(boolean isAnimation) {
        if (isAnimation) {
            if (mBehavior != null) {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            dismiss();
        }
    }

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

    /**
     * 显示loading页面
     *
     * @param layoutRes 要显示的布局
     */
    public void showLoadingView(int layoutRes) {
        viewHelper.showLoadingView(layoutRes);
    }

    /**
     * 设置目标View，替换发生在此处指定的View上
     *
     * @param view 需要被替换的View
     */
    public final void setTargetView(View view) {
        viewHelper.setTargetView(view);
    }
}
