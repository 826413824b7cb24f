/*
 * Lets the user change the account phone number by entering a new number, requesting a
 * verification code, typing the code and submitting. Two presenters are attached in initInject and
 * detached in onDestroyActivity, and their results come back through getVcodeSuccess,
 * onChangeAccountSuccess and showError. A successful code request starts a countdown that keeps
 * the get-code button disabled for the number of seconds the response gives. A successful change
 * saves the new number under "sp_key_account" and then exits through LoginUtil.doExit.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.VCodeResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.ChangeAccountContract;
import com.zalnenor.tjxs.presenter.contract.VCodeContract;
import com.zalnenor.tjxs.presenter.impl.ChangeAccountPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.VCodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.utils.LoginUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 修改手机号
 */

public class ChangeAccountActivity extends BaseActivity implements VCodeContract.View, ChangeAccountContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.et_vcode)
    EditText et_vcode;
    @BindView(R.id.fl_clear_code)
    FrameLayout fl_clear_code;

    @Inject
    VCodePresenterImpl mVCodePresenter;
    @Inject
    ChangeAccountPresenterImpl mChangeAccountPresenter;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.tv_top_right)
    TextView tv_top_right;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangeAccountActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_account;
    }

    /**
     * The presenters must be attached only after inject: the injected fields are null until it
     * runs, so attachView would fail if called earlier.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mVCodePresenter.attachView(this);
        mChangeAccountPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("修改手机号");
        observeVCode();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // This mirrors the two attachView calls in initInject, so the presenters drop their
        // reference to this activity once it is destroyed.
        mVCodePresenter.detachView();
        mChangeAccountPresenter.detachView();
    }

    @OnClick({R.id.fl_clear_code, R.id.tv_getcode, R.id.tv_submit,R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_clear_code:
                if (!TextUtils.isEmpty(et_vcode.getText().toString())) {
                    et_vcode.setText("");
                }
                break;
            case R.id.tv_getcode:
                if (!StringUtil.isPhoneNumberValid(et_phone.getText().toString())) {
                    TjxsLib.showToast(getString(R.string.check_phone_tips));
                    return;
                }
                // The loading dialog is dismissed either in getVcodeSuccess or in showError.
                showLoadingDialog();
                mVCodePresenter.getVcode(et_phone.getText().toString().trim(), 15);
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    /**
     * Shows the clear button only while the code field holds text, and hides it again when the
     * field is emptied by typing or by the clear button.
     */
    private void observeVCode() {
        et_vcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                fl_clear_code.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

    }

    /**
     * intervalRange emits 0 through interval, the first at once and then one per second. For
     * example, with interval 60 the label shows 60, 59 and so on down to 1. At the 60th second it
     * shows "0", which is at once replaced by the get-code text, and the button is enabled again.
     * With interval 0 only 0 is emitted, so the button is restored immediately.
     */
    private void startCounting(final int interval) {

        tv_getcode.setEnabled(false);
        Flowable.intervalRange(0, interval + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {

                        // Ticks keep coming on the main thread after the screen closes, so the
                        // subscription is cancelled here to stop further updates to the views of a
                        // finishing activity.
                        if (isFinishing()) {
                            mSubscription.cancel();
                            return;
                        }

                        tv_getcode.setText(String.valueOf(interval - aLong));
                        // The last emission equals interval, which ends the countdown.
                        if (aLong == interval) {
                            tv_getcode.setText(getString(R.string.register_get_vcode));
                            tv_getcode.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    /**
     * The phone is checked before the code. Each failed check shows a toast and returns before the
     * loading dialog is shown, so no request is made.
     */
    private void doSubmit() {
        String phone = et_phone.getText().toString().trim();
        String vcode = et_vcode.getText().toString().trim();
        if (!StringUtil.isPhoneNumberValid(phone)) {
            TjxsLib.showToast(getString(R.string.check_phone_tips));
            return;
        }
        if (TextUtils.isEmpty(vcode)) {
            TjxsLib.showToast("请输入验证码");
            return;
        }
        showLoadingDialog();
        mChangeAccountPresenter.doChangeAccount(phone, vcode);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void onChangeAccountSuccess(String msg) {
        dismissLoadingDialog();
        // The number is read again from the input field at the time of success and saved under
        // this key before the exit runs.
        SavePermanentSharePrefs.getInstance().setData("sp_key_account",
                et_phone.getText().toString().trim());
        if (!isFinishing()) {
            // When the server message is empty, a default success text is passed to the exit call
            // instead.
            LoginUtil.doExit(false, TextUtils.isEmpty(msg) ? getString(R.string.change_account_success_tips)
                    : msg);
        }
    }

    @Override
    public void getVcodeSuccess(VCodeResponse response) {
        dismissLoadingDialog();
        // With a null response the dialog still closes, but no countdown starts and the button
        // stays enabled.
        if (null != response) {
            startCounting(response.getTimeRefresh());
        }
    }
}
