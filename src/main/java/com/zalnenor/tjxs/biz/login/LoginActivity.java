/*
 * Runs the phone-and-password login screen: it checks the input, passes the credentials to the
 * injected login presenter, and reacts to the presenter's callbacks. The presenter is injected and
 * attached in initInject and detached in onDestroyActivity. The activity registers on the event
 * bus in initEventAndData and unregisters in onDestroyActivity. A successful login closes this
 * screen, whether the presenter reports it or a LoginEvent arrives on the bus. Keyboard callbacks
 * from AndroidBug5497Workaround scroll the form clear of the keyboard, and intent extras can open
 * a notice dialog or an update check when the screen opens.
 */
package com.zalnenor.tjxs.biz.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.biz.mine.setting.ProDialogFragment;
import com.zalnenor.tjxs.dao.entity.UpdateInfoBean;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs.dao.impl.UpdateInfoDao;
import com.zalnenor.tjxs.event.LoginEvent;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.LoginContract;
import com.zalnenor.tjxs.presenter.impl.LoginPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs.tjxslib.widget.YScrollLinearLayout;
import com.zalnenor.tjxs.utils.LoginUtil;
import com.zalnenor.tjxs.widget.AddSpaceTextWatcher;
import com.zalnenor.tjxs.widget.HintMoveEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener, LoginContract.View {

    @BindView(R.id.et_login_username)
    HintMoveEditText et_username;
    @BindView(R.id.et_login_password)
    HintMoveEditText et_pwd;
    @BindView(R.id.ll_sum)
    YScrollLinearLayout ll_sum;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.fl_login_top)
    FrameLayout flLoginTop;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    /**
     * Filled by getActivityComponent().inject in initInject and null before that, so attachView
     * has to come after the inject call.
     */
    @Inject
    LoginPresenterImpl mLoginPresenter;
    private static final int SCROLL_DURTION = 200;

    /**
     * Screen position [x, y] of the logo. It is measured on the first keyboard callback and reused
     * after that, so later scrolling of the form does not shift the scroll target.
     */
    private int[] mIconImgLocation;
    private static final String EXTRA_DIALOG_MSG = "extra_dialog_msg";
    private AddSpaceTextWatcher etUserNameTextWatchers;
    /**
     * Length limit passed to the phone-number watcher on the username field.
     */
    private int maxLen = 13;

    /**
     * Opens the login screen without a notice message. The transition override runs only when the
     * caller is an Activity; any other Context just starts the screen.
     */
    public static void start(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(EXTRA_DIALOG_MSG, "");
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            BaseActivity.inOverridePendingTransition((Activity) activity);
        }
    }

    /**
     * Same as start, but initEventAndData shows msg in a dialog if it is not empty.
     */
    public static void startByShowDialog(Context activity, String msg) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra(EXTRA_DIALOG_MSG, msg);
        activity.startActivity(intent);
        if (activity instanceof Activity) {
            BaseActivity.inOverridePendingTransition((Activity) activity);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attach after injection; before it, mLoginPresenter is still null.
        mLoginPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // The register link is enabled and clickable only when the static config's register
        // setting is true.
        tvRegister.setEnabled(StaticConfigDao.getInstance().getStaticConfig().getSetting_register());
        tvRegister.setClickable(StaticConfigDao.getInstance().getStaticConfig().getSetting_register());
        //软键盘监听
        AndroidBug5497Workaround.assistActivity(this);
        //事件注册
        TjxsLib.eventRegister(this);

        hideStatusBar();
        //进行一些初始化操作
        et_pwd.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action from the password field starts a login. Returning false leaves
                // the action unconsumed, so the default handling still runs.
                doLogin();
                return false;
            }
        });
        // Numeric keyboard for the username, because doLogin validates it as a phone number.
        et_username.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        // The watcher formats the username as a spaced mobile number. doLogin reads the value
        // through getTextNotSpace, not from the raw field.
        etUserNameTextWatchers = new AddSpaceTextWatcher(et_username.getEditText(), maxLen);
        etUserNameTextWatchers.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
        et_pwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The password is capped at 20 characters.
        et_pwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        // Prefills the last saved account, then moves the cursor to the end of the restored text.
        String spAccount = SavePermanentSharePrefs.getInstance().getDataString("sp_key_account");
        if (!TextUtils.isEmpty(spAccount)) {
            et_username.requestInputFocus();
            et_username.setText(spAccount);
            et_username.getEditText().setSelection(et_username.getEditText().getText().toString().length());
        }

        //直接跳转 手机需要重新登录时提示
        String dialogMsg = getIntent().getStringExtra(EXTRA_DIALOG_MSG);
        // Only a non-empty message, such as one passed to startByShowDialog, opens this dialog.
        // Touching outside the dialog does not dismiss it.
        if (!TextUtils.isEmpty(dialogMsg)) {
            DialogMgr.with(this).setType(1).setTitle(dialogMsg).setPositive(getString(R.string.sure)).setTouchOutSide(false).create();
        }
        //进行升级提示
        if (getIntent().getBooleanExtra("extra_check_update", false)) {
            // Runs only when the launching intent sets extra_check_update to true.
            checkVersion();
        }

    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mLoginPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @OnClick({R.id.tv_forget_pwd, R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                ForgetPwdActivity.start(this);
                break;
            case R.id.tv_login:
                doLogin();
                break;
            case R.id.tv_register:
                RegisterActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: both fields filled, then a valid phone number; the first failure shows
     * a toast and stops. When both pass, the keyboard is hidden and the loading dialog stays up
     * until onLoginSuccess or showError dismisses it.
     */
    private void doLogin() {
        String username = etUserNameTextWatchers.getTextNotSpace();
        String password = et_pwd.getText().trim();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            TjxsLib.showToast(getString(R.string.login_check_info_complete));
            return;
        }

        if (!StringUtil.isPhoneNumberValid(username)) {
            TjxsLib.showToast(getString(R.string.check_phone_tips));
            return;
        }
        ViewUtil.hideInputWindow(this);
        showLoadingDialog();
        mLoginPresenter.doLogin(username, password);
    }


    public void checkVersion() {
        UpdateInfoBean updateInfoBean = UpdateInfoDao.getInstance().getUpdateInfo();
        // Shows the update dialog only when saved update info exists and its version code is
        // greater than 43. newInstance receives true only when forced equals 1.
        if (updateInfoBean != null && 43 < updateInfoBean.getVerCode()) {
            ProDialogFragment proDialogFragment = ProDialogFragment.newInstance(updateInfoBean.getForced() == 1);
            proDialogFragment.show(getSupportFragmentManager(), "update");
        }
    }

    @Override
    public void onLoginSuccess() {
        dismissLoadingDialog();
        // The main screen is started and this one finished, so Back does not return to the login
        // form.
        MainActivity.start(this);
        finish();
    }

    @Override
    public void showError(RxException e) {
        // Called before the loading dialog is dismissed and the error message is shown as a toast.
        LoginUtil.doExit(false, "");
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }


    /**
     * Any LoginEvent, delivered on the main thread, closes this screen, including one posted after
     * a login that happened elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginEvent evnent) {
        finish();
    }

    @Override
    public void onShow(boolean showKeyboard, int height) {
        // Callbacks can arrive when a view is not bound; they are ignored.
        if (iv_logo == null || ll_sum == null) return;
        int[] loc = mIconImgLocation;
        if (loc == null) {
            loc = new int[2];
            mIconImgLocation = loc;
            iv_logo.getLocationOnScreen(loc);
        }
        // With the keyboard shown, the form scrolls up to the logo's bottom edge, capped at
        // height; hiding the keyboard scrolls back to 0. Example: a logo at y 300 that is 120 tall
        // gives 420, and with height 380 the target becomes 380.
        int y = loc[1] + iv_logo.getHeight();//获取图片真实 bottom
        if (y > height) {
            y = height;
        }
        if (showKeyboard) {
            ll_sum.yScrollTo(y, SCROLL_DURTION);
        } else {
            ll_sum.yScrollTo(0, SCROLL_DURTION);
        }
    }
}
