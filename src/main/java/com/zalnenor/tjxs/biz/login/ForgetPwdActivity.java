/*
 * Runs the forgot-password screen: the user enters a phone number, requests a verification code,
 * then submits the code together with a new password. Two injected presenters do the network work
 * and call back into getVcodeSuccess, resetPwdSuccess or showError, and each of these closes the
 * loading dialog opened before the request. The get-code button is enabled by the phone watcher
 * only while no countdown runs. After a code is sent, a per-second countdown keeps the button
 * disabled until it ends. initInject attaches both presenters and onDestroyActivity detaches them.
 */
package com.zalnenor.tjxs.biz.login;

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
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.VCodeResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.ForgetPwdContract;
import com.zalnenor.tjxs.presenter.contract.VCodeContract;
import com.zalnenor.tjxs.presenter.impl.ForgetPwdPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.VCodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.widget.AddSpaceTextWatcher;
import com.zalnenor.tjxs.widget.HintMoveEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ForgetPwdActivity extends BaseActivity implements VCodeContract.View, ForgetPwdContract.View {

    @Inject
    VCodePresenterImpl mVCodePresenterImpl;
    @Inject
    ForgetPwdPresenterImpl mForgetPwdPresenterImpl;
    private AddSpaceTextWatcher etPhoneTextWatchers;
    /**
     * maxLen is both the watcher's limit on the formatted phone text and the count the text
     * listener compares against to enable the get-code button.
     */
    private int maxLen = 13;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_get_vcode)
    TextView tv_get_vcode;
    @BindView(R.id.et_phone)
    HintMoveEditText et_phone;
    @BindView(R.id.et_vcode)
    HintMoveEditText et_vcode;
    @BindView(R.id.et_pwd)
    HintMoveEditText et_pwd;

    /**
     * isCounting is true from the start of a countdown until its last tick; while it is set, phone
     * text changes no longer toggle the get-code button.
     */
    private boolean isCounting;

    public static void start(Activity activity){
        Intent intent = new Intent(activity, ForgetPwdActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Fields must be injected before attachView runs, or the presenters would still be null
        // here.
        getActivityComponent().inject(this);
        mVCodePresenterImpl.attachView(this);
        mForgetPwdPresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        mVCodePresenterImpl.detachView();
        mForgetPwdPresenterImpl.detachView();
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.forget_pwd_title));
        // The button starts disabled, with the pressed-style background, until the phone listener
        // enables it.
        tv_get_vcode.setBackground(getResources().getDrawable(R.drawable.shape_register_getvcode_pre));
        tv_get_vcode.setEnabled(false);
        et_phone.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        et_vcode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        et_vcode.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        et_pwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et_pwd.setHint(getString(R.string.pwd_hint));

        etPhoneTextWatchers = new AddSpaceTextWatcher(et_phone.getEditText(), maxLen) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // During a countdown the button state belongs to startCounting, so typing cannot
                // re-enable it early.
                if (!isCounting) {
                    if (count == maxLen) {
                        tv_get_vcode.setBackground(getResources().getDrawable(R.drawable.shape_register_getvcode_normal));
                        tv_get_vcode.setEnabled(true);
                    } else {
                        tv_get_vcode.setBackground(getResources().getDrawable(R.drawable.shape_register_getvcode_pre));
                        tv_get_vcode.setEnabled(false);
                    }
                }
            }
        };
        etPhoneTextWatchers.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);
    }

    @OnClick({R.id.tv_reset, R.id.tv_get_vcode, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetPwd();
                break;
            case R.id.tv_get_vcode:
                // The check uses the phone digits without display spaces, which is the same string
                // sent to the presenter.
                if(!StringUtil.isPhoneNumberValid(etPhoneTextWatchers.getTextNotSpace())) {
                    TjxsLib.showToast(getString(R.string.check_phone_tips));
                    return;
                }
                showLoadingDialog();
                // 12: verification code type for password reset
                mVCodePresenterImpl.getVcode(etPhoneTextWatchers.getTextNotSpace(), 12);
                break;
            case R.id.tv_top_back:
                ViewUtil.hideInputWindow(this);
                finish();
                outOverridePendingTransition(this);
                break;
        }
    }

    /**
     * interval is the countdown length in seconds, taken from the server's getTimeRefresh value.
     */
    private void startCounting(final int interval){
        tv_get_vcode.setBackground(getResources().getDrawable(R.drawable.shape_register_getvcode_pre));
        tv_get_vcode.setEnabled(false);
        isCounting = true;
        // intervalRange emits 0 up to interval, one second apart and starting at once. With
        // interval 60 the label shows 60, 59 and so on down to 0, and at tick 60 the button gets
        // its normal text and background back and is enabled again.
        Flowable.intervalRange(0L, interval+1, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        // Once the activity is finishing, the subscription is cancelled so no
                        // later tick touches its views.
                        if(isFinishing()) {
                            mSubscription.cancel();
                        } else {
                            tv_get_vcode.setText(String.valueOf(interval-aLong));
                            if(aLong == interval) {
                                tv_get_vcode.setBackground(getResources().getDrawable(R.drawable.shape_register_getvcode_normal));
                                tv_get_vcode.setText(getString(R.string.register_get_vcode));
                                tv_get_vcode.setEnabled(true);
                                isCounting = false;
                            }
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {

                    }
                });
    }

    /**
     * The checks run in a fixed order: all three fields filled, then phone format, then a
     * letters-and-digits password. The first check that fails shows its toast and nothing is sent.
     */
    private void resetPwd() {
        String phone=etPhoneTextWatchers.getTextNotSpace();
        String vcode = et_vcode.getText().trim();
        String password = et_pwd.getText().trim();
        if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(vcode)||TextUtils.isEmpty(password)) {
            TjxsLib.showToast(getString(R.string.login_check_info_complete));
            return;
        }
        if(!StringUtil.isPhoneNumberValid(phone)) {
            TjxsLib.showToast(getString(R.string.check_phone_tips));
            return;
        }
        if(!StringUtil.isLetterDigit(password)) {
            TjxsLib.showToast(getString(R.string.check_set_pwd_tips));
            return;
        }
        showLoadingDialog();
        // Passes the same type 12 that was used when the code was requested.
        mForgetPwdPresenterImpl.resetPwd(phone, password, vcode, 12);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void getVcodeSuccess(VCodeResponse response) {
        dismissLoadingDialog();
        // A null response starts no countdown, so the button keeps whatever state it had before
        // the request.
        if(response != null) {
            startCounting(response.getTimeRefresh());
        }
    }

    @Override
    public void resetPwdSuccess() {
        dismissLoadingDialog();
        TjxsLib.showToast("修改密码成功");
        doCommonBack();
    }
}
