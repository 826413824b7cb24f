/*
 * Base fragment that defers a subclass's data loading until its view exists and the user can see
 * it, calling lazyLoad at most once per view. Visibility hints and view creation can arrive in
 * either order, so onCreateView and setUserVisibleHint both run the same check. onDestroyView
 * resets the flags so that a recreated view loads again. It also builds a Dagger component for
 * injection and offers a reusable loading dialog.
 */
package com.zalnenor.tjxs.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseEmptyFragment;
import com.zalnenor.tjxs.di.component.DaggerFragmentComponent;
import com.zalnenor.tjxs.di.component.FragmentComponent;
import com.zalnenor.tjxs.di.module.FragmentModule;
import com.zalnenor.tjxs.http.utils.progress.CustomProgressDialog;

/**
 * 懒加载Fragment
 */
public abstract class LazyLoadFragment extends BaseEmptyFragment {

    /**
     * True from onCreateView until onDestroyView.
     */
    protected boolean isInit = false;
    /**
     * Set once lazyLoad has run for the current view. It stays true while the fragment is hidden,
     * so showing it again does not reload.
     */
    protected boolean isLoad = false;
    public View view;
    protected Context mContext;
    private CustomProgressDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Order matters here: views are bound, dependencies injected and initView run before the
        // load check, so lazyLoad can use all of them.
        view = inflater.inflate(setContentView(), null);
        ButterKnife.bind(this, view);
        isInit = true;
        initInject();
        initView();
        isCanLoadData();
        return view;
    }


    /**
     * Builds a new component on each call; getActivity, which the module receives, returns null
     * before the fragment is attached.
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
     * setUserVisibleHint是在onCreateView之前调用的,所有需要在视图初始化完成后,再次调用一次
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 视图是否已经初始化
     * 是否需要懒加载
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }

        // Example: a visible hint that arrives before the view exists returns above, and
        // onCreateView then calls this method so lazyLoad runs. Each hide while loaded calls
        // stopLoad again.
        if (getUserVisibleHint()) {
            if (!isLoad) {
                lazyLoad();
            }
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
    }

    /**
     * 获取一开始的View
     *
     * @return
     */
    protected View getContentView() {
        return view;
    }

    protected abstract int setContentView();

    /**
     * 初始化View
     */
    protected abstract void initView();
    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

    /**
     * 初始化依赖注入
     */
    protected void initInject() {
    }

    /**
     * 停止加载
     */
    protected void stopLoad() {
    }


    /**
     * 显示加载中对话框
     *
     * @param messge
     */
    protected void showLoadingDialog(String messge, boolean isCancelable) {
        // The dialog is created once and reused; later calls only change its text and whether it
        // can be cancelled.
        if (mLoadingDialog == null) {
            mLoadingDialog = new CustomProgressDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
            // A cancel, such as a back press when cancelable, reaches onLoadingDialogCancel, which
            // subclasses can override.
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingDialogCancel(dialog);
                }
            });
        }
        mLoadingDialog.setTipText(messge);
        mLoadingDialog.setCancelable(isCancelable);
        mLoadingDialog.show();
    }

    protected void showLoadingDialog() {
        showLoadingDialog("", true);
    }

    public void onLoadingDialogCancel(DialogInterface dialog) {

    }

    /**
     * 关闭等待对话框
     */
    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
