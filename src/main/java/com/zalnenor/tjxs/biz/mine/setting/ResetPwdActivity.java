/*
 * Screen where the logged-in user changes their password by entering the old one and the new one
 * twice. doReset checks the input locally and only then shows a loading dialog and asks
 * ResetPwdPresenterImpl to reset. The presenter answers through showError or resetPwdSuccess, and
 * each of these closes the loading dialog. The presenter is attached in initInject and detached in
 * onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.ResetPwdContract;
import com.zalnenor.tjxs.presenter.impl.ResetPwdPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.widget.AddSpaceTextWatcher;
import com.zalnenor.tjxs.widget.HintMoveEditText;

import javax.inject.Inject;

public class ResetPwdActivity extends BaseActivity implements ResetPwdContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_old_pwd)
    HintMoveEditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    HintMoveEditText etNewPwd;
    @BindView(R.id.et_pwd_again)
    HintMoveEditText etPwdAgain;
    private AddSpaceTextWatcher etUserNameTextWatchers;

    @Inject
    ResetPwdPresenterImpl mResetPwdPresenterImpl;

    /**
     * Starts the screen and applies the shared enter transition.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ResetPwdActivity.class);
        activity.startActivity(intent);
        BaseActivity.inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mResetPwdPresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        mResetPwdPresenterImpl.detachView();
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.reset_pwd_title));
        // Each field accepts at most 20 characters; setFilters replaces any filters the field had
        // before.
        etNewPwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etOldPwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        etPwdAgain.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        // Text class with the password variation masks the typed characters.
        etNewPwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etOldPwd.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPwdAgain.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Only the two new-password fields get the password rule hint; the old-password field
        // keeps whatever hint it already had.
        etNewPwd.setHint(getString(R.string.pwd_hint));
        etPwdAgain.setHint(getString(R.string.pwd_hint));
    }


    @OnClick({R.id.tv_reset, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                doReset();
                break;
            case R.id.tv_top_back:
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                ViewUtil.hideInputWindow(this);
                finish();
                BaseActivity.outOverridePendingTransition(ResetPwdActivity.this);
                break;
        }
    }

    private void doReset() {
        // The account of the current user is read from UserMgr and sent along with both passwords.
        String account = UserMgr.getInstance().getUser().getAccount();
        String pwdAgain = etPwdAgain.getText();
        String oldPwd = etOldPwd.getText();
        String newPwd = etNewPwd.getText();
        // Checks run in order and stop at the first failure: all fields filled, confirmation equal
        // to the new password, then both passwords passing StringUtil.isLetterDigit. E.g. new
        // "abc123" with confirmation "abc124" stops at the second check with a mismatch toast, and
        // no request is sent.
        if (TextUtils.isEmpty(pwdAgain) || TextUtils.isEmpty(newPwd)
                || TextUtils.isEmpty(oldPwd)) {
            TjxsLib.showToast(getString(R.string.login_check_info_complete));
            return;
        }
        if (!TextUtils.equals(pwdAgain, newPwd)) {
            TjxsLib.showToast("密码输入不一致");
            return;
        }

        // The confirmation needs no separate check here, since it already equals the new password.
        if(!StringUtil.isLetterDigit(oldPwd) || !StringUtil.isLetterDigit(newPwd)) {
            TjxsLib.showToast(getString(R.string.check_set_pwd_tips));
            return;
        }
        // The loading dialog stays up until showError or resetPwdSuccess dismisses it.
        showLoadingDialog();
        mResetPwdPresenterImpl.resetPwd(account, oldPwd, newPwd);
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Shows the message carried by the RxException as it is.
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void resetPwdSuccess(String msg) {
        dismissLoadingDialog();
        TjxsLib.showToast(msg);
        // On success the screen shows the returned message, then closes the same way the back
        // button does.
        ViewUtil.hideInputWindow(this);
        finish();
        BaseActivity.outOverridePendingTransition(ResetPwdActivity.this);

    }
}
