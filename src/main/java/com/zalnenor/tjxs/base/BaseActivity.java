/*
 * Base for app screens: onCreate sets the layout from getLayout, binds views, calls initInject and
 * then initEventAndData, so subclasses see both bound views and injected fields in
 * initEventAndData. The resume, pause and destroy hooks run after the matching super call, and on
 * destroy before the views are unbound. The class also owns a lazily created loading dialog and an
 * optional EmptyViewHelper for empty or error pages. It adds a touch filter that hides the
 * keyboard, a fragment switcher keyed by class name, and static page-transition helpers.
 */
package com.zalnenor.tjxs.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.di.component.ActivityComponent;
import com.zalnenor.tjxs.di.component.DaggerActivityComponent;
import com.zalnenor.tjxs.di.module.ActivityModule;
import com.zalnenor.tjxs.http.utils.progress.CustomProgressDialog;

/**
 * 页面基类：布局、ButterKnife、注入、加载框、空/网络错误页、状态栏、软键盘与转场动画
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Bundle mSavedInstanceState;
    private Unbinder unbinder;
    private CustomProgressDialog mLoadingDialog;
    private EmptyViewHelper viewHelper;
    /**
     * 点击输入框以外区域时收起软键盘
     */
    private boolean isEditTextTouchOutSide = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mContext = this;
        setContentView(getLayout());
        // Binding must follow setContentView, because the views it looks up only exist after
        // inflation.
        unbinder = ButterKnife.bind(this);
        // Injection runs before initEventAndData so that presenters are injected and attached
        // before the page uses them.
        initInject();
        initEventAndData();
    }

    public abstract int getLayout();

    public abstract void initEventAndData();

    /**
     * The default does nothing; subclasses override it to inject themselves and attach their
     * presenters.
     */
    public void initInject() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPauseActivity();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so that it does not outlive the window being destroyed.
        dismissLoadingDialog();
        onDestroyActivity();
        // Unbinding comes after onDestroyActivity, so the hook can still reach the bound views.
        unbinder.unbind();
        super.onDestroy();
    }

    public void onResumeActivity() {
    }

    public void onPauseActivity() {
    }

    public void onDestroyActivity() {
    }

    public ActivityComponent getActivityComponent() {
        // Each call builds a new component with the application component as its parent.
        return DaggerActivityComponent.builder()
                .appComponent(TjxsApp.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * 子页面的Fragment容器id，没有容器时为0
     */
    public int getFragmentGroupId() {
        // Subclasses that call replaceFragment override this with their container id.
        return 0;
    }

    /**
     * 在容器中显示该类的Fragment(已添加过的直接显示)，隐藏容器中其它Fragment
     */
    public void replaceFragment(Class<? extends Fragment> fragmentClass) {
        FragmentManager manager = getSupportFragmentManager();
        // The class name serves as the tag, so replaceFragment keeps at most one instance per
        // fragment class.
        String tag = fragmentClass.getName();
        Fragment target = manager.findFragmentByTag(tag);
        FragmentTransaction transaction = manager.beginTransaction();
        // Only fragments in the same container are hidden; fragments in other containers are left
        // as they are.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != target && fragment.getId() == getFragmentGroupId()) {
                transaction.hide(fragment);
            }
        }
        if (target == null) {
            try {
                // The fragment class needs a public no-argument constructor; any failure is
                // rethrown unchecked.
                target = fragmentClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            transaction.add(getFragmentGroupId(), target, tag);
        } else {
            // Showing an existing fragment keeps its state instead of recreating it.
            transaction.show(target);
        }
        transaction.commit();
    }

    public void showLoadingDialog(String msg, boolean cancelable) {
        // The dialog is created once and reused; its cancel listener forwards to
        // onLoadingDialogCancel, which subclasses may override.
        if (mLoadingDialog == null) {
            mLoadingDialog = new CustomProgressDialog(this);
            // A touch outside never cancels the dialog; the back key cancels it only when
            // cancelable is true.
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

    public void showLoadingDialog() {
        showLoadingDialog("", true);
    }

    public void onLoadingDialogCancel(DialogInterface dialog) {
    }

    public void dismissLoadingDialog() {
        // Safe to call when the dialog was never created or is already hidden, as onDestroy does.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 设置目标View，空页面/网络错误页替换在此View上
     */
    public void setTargetView(View view) {
        // The helper is created on the first setTargetView, so the show methods below do nothing
        // until then.
        if (viewHelper == null) {
            viewHelper = new EmptyViewHelper(this);
        }
        viewHelper.setTargetView(view);
    }

    // 没设目标View的页面（如施工日志列表）不切换空页面/错误页
    public void showEmptyError(String tips, int drawableRes) {
        if (viewHelper != null) viewHelper.showEmptyError(tips, drawableRes);
    }

    public void showEmptyError() {
        showEmptyError("", 0);
    }

    public void showNetError() {
        if (viewHelper != null) viewHelper.showNetError();
    }

    public void showContent() {
        if (viewHelper != null) viewHelper.showContent();
    }

    /**
     * 软键盘弹出时调整页面大小，避免遮挡底部输入框
     */
    public void setEnableKeyBoard(boolean enable) {
        // Passing false sets the unspecified mode, not whatever mode the window had before.
        getWindow().setSoftInputMode(enable ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    public void setEditTextTouchOutSide(boolean editTextTouchOutSide) {
        isEditTextTouchOutSide = editTextTouchOutSide;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked, and the event always continues to super, so the tap still
        // reaches its target.
        if (isEditTextTouchOutSide && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                // Both the visible rect and the raw coordinates are in screen space. For example,
                // with the field spanning y 100 to 200, a tap at y 500 hides the keyboard.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hideSoftInput();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showStatusBarWhiteFont() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // Clearing the light-status-bar flag makes the status icons light. The flag only
            // exists from API 23, so older versions are skipped.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 通用返回：收起软键盘，关闭页面并播放退出动画
     */
    public void doCommonBack() {
        hideSoftInput();
        finish();
        // The exit animation is set right after finish so that it applies to this page closing.
        outOverridePendingTransition(this);
    }

    public static void inOverridePendingTransition(Activity activity) {
        // Used when opening a page: the new page enters from the right;
        // outOverridePendingTransition plays the reverse.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public static void outOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    public static void fadeInOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static void upOverridePendingTransition(Activity activity) {
        // A 0 resource means no animation for that side, so only the entering page moves.
        activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    public static void downOverridePendingTransition(Activity activity) {
        activity.overridePendingTransition(0, R.anim.slide_out_bottom);
    }
}
