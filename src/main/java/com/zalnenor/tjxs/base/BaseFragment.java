/*
 * Fragment counterpart of BaseActivity: onCreateView inflates getLayout and binds views, while
 * initInject and initEventAndData wait for onViewCreated so both see bound views. onDestroyView
 * dismisses the loading dialog, calls its hook and unbinds. onDestroy calls onDestroyFragment. A
 * fragment's view can be destroyed and created again, so initInject and initEventAndData may run
 * more than once per instance, while onCreateFragment runs once per onCreate.
 */
package com.zalnenor.tjxs.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.di.component.DaggerFragmentComponent;
import com.zalnenor.tjxs.di.component.FragmentComponent;
import com.zalnenor.tjxs.di.module.FragmentModule;
import com.zalnenor.tjxs.http.utils.progress.CustomProgressDialog;

/**
 * Fragment基类：布局、ButterKnife、注入、加载框与生命周期钩子
 */
public abstract class BaseFragment extends BaseEmptyFragment {

    protected Context mContext;
    private Unbinder unbinder;
    private CustomProgressDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is null until the fragment is attached.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateFragment(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, so injection repeats when the view is rebuilt.
        initInject();
        initEventAndData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFragment();
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        onDestroyViewFragment();
        // This relies on onCreateView having set unbinder for the current view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        onDestroyFragment();
        super.onDestroy();
    }

    public abstract int getLayout();

    public abstract void initEventAndData();

    public void initInject() {
    }

    public void onCreateFragment(Bundle savedInstanceState) {
    }

    public void onResumeFragment() {
    }

    public void onPauseFragment() {
    }

    public void onDestroyViewFragment() {
    }

    public void onDestroyFragment() {
    }

    public FragmentComponent getFragmentComponent() {
        // Each call builds a new component; getActivity() is only non-null while the fragment is
        // attached.
        return DaggerFragmentComponent.builder()
                .appComponent(TjxsApp.getAppComponent())
                .fragmentModule(new FragmentModule(getActivity(), this))
                .build();
    }

    protected void showLoadingDialog(String msg, boolean cancelable) {
        if (mLoadingDialog == null) {
            // The dialog belongs to the hosting activity and is created once per fragment
            // instance, then reused.
            mLoadingDialog = new CustomProgressDialog(getActivity());
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingDialogCancel(dialog);
                }
            });
        }
        mLoadingDialog.setTipText(msg);
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    protected void showLoadingDialog() {
        showLoadingDialog("", true);
    }

    public void onLoadingDialogCancel(DialogInterface dialog) {
    }

    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
