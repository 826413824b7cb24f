/*
 * Runs the sign-up screen: phone number, verification code, password, optional recommend code, a
 * chosen area and an agreement checkbox. A code request goes through the VCode presenter, and its
 * success starts a countdown on the request button. Registration goes through the register
 * presenter after local checks pass. The area arrives as a RegisterAreaEvent on the event bus, so
 * the activity registers in initInject and unregisters in onDestroyActivity. The countdown and the
 * phone watcher share isCounting, and password focus and the keyboard callback share isMoved.
 */
package com.zalnenor.tjxs.biz.login;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.biz.common.WebViewActivity;
import com.zalnenor.tjxs.biz.main.AreaActivity;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs.event.RegisterAreaEvent;
import com.zalnenor.tjxs.http.model.response.VCodeResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RegisterContract;
import com.zalnenor.tjxs.presenter.contract.VCodeContract;
import com.zalnenor.tjxs.presenter.impl.RegisterPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.VCodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs.widget.AddSpaceTextWatcher;
import com.zalnenor.tjxs.widget.HintMoveEditText;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener, RegisterContract.View, VCodeContract.View {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.et_vcode)
    HintMoveEditText et_vcode;
    @BindView(R.id.et_phone)
    HintMoveEditText et_phone;
    @BindView(R.id.tv_area_key)
    TextView tv_area_key;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_pwd)
    HintMoveEditText et_pwd;
    @BindView(R.id.et_recommend_code)
    HintMoveEditText et_recommend_code;
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.ll_sum)
    LinearLayout ll_sum;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_get_vcode)
    TextView tv_get_vcode;

    @Inject
    RegisterPresenterImpl mRegisterPresenter;
    @Inject
    VCodePresenterImpl mVcodePresenterImpl;

    private AddSpaceTextWatcher etPhoneTextWatchers;
    /**
     * True from startCounting until the countdown reaches its last tick. While it is set, the
     * phone watcher leaves the get-code button alone.
     */
    private boolean isCounting;
    /**
     * Area ids from the latest RegisterAreaEvent; 0 until an event arrives.
     */
    private int mProvinceId;
    private int mCityId;
    private int mCountyId;
    /**
     * Length limit passed to the phone watcher; onTextChanged also compares against it.
     */
    private int maxLen = 13;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
        BaseActivity.inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registers on the event bus before injecting and attaching both presenters.
        TjxsLib.eventRegister(this);
        getActivityComponent().inject(this);
        mRegisterPresenter.attachView(this);
        mVcodePresenterImpl.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
        mRegisterPresenter.detachView();
        mVcodePresenterImpl.detachView();
    }

    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        tv_top_title.setText(getString(R.string.register_title));
        et_vcode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        et_phone.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // The code field accepts digits only, at most 4.
        et_vcode.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        et_pwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        et_pwd.setHint(getString(R.string.pwd_hint));
        ViewUtil.filterEmoji(et_recommend_code.getEditText(), 8);
        // While no countdown runs, the get-code button gets the normal background and is enabled
        // only when this change's count equals maxLen; otherwise it gets the pressed background
        // and is disabled.
        etPhoneTextWatchers = new AddSpaceTextWatcher(et_phone.getEditText(), maxLen) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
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
        // Gaining password focus moves the form up by 100 times TjxsLib.density pixels, and losing
        // focus moves it back. isMoved records the raised state for onShow.
        et_pwd.setOnFocusListener(new HintMoveEditText.OnFocusListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isMoved = hasFocus;
                if (hasFocus) {
                    ObjectAnimator.ofFloat(ll_sum, "translationY", 0, TjxsLib.density * -100).start();
                } else {
                    ObjectAnimator.ofFloat(ll_sum, "translationY", TjxsLib.density * -100, 0).start();
                }
            }
        });
    }

    @OnClick({R.id.fl_area, R.id.tv_register, R.id.tv_agreement, R.id.tv_get_vcode, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_area:
                AreaActivity.start(this, 2, null);
                break;
            case R.id.tv_agreement:
                WebViewActivity.start(this, getString(R.string.user_agreement), StaticConfigDao.getInstance().getStaticConfig().getPage_agreement());
                break;
            case R.id.tv_get_vcode:
                // Checked on click. An invalid number shows a toast and returns before the loading
                // dialog appears.
                if (!StringUtil.isPhoneNumberValid(etPhoneTextWatchers.getTextNotSpace())) {
                    TjxsLib.showToast(getString(R.string.check_phone_tips));
                    return;
                }
                showLoadingDialog();
                // The answer comes back through getVcodeSuccess or showError, and each of them
                // dismisses the loading dialog.
                mVcodePresenterImpl.getVcode(etPhoneTextWatchers.getTextNotSpace(), 11);
                break;
            case R.id.tv_register:
                doRegister();
                break;

            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    /**
     * Disables the get-code button and shows a countdown of interval seconds on it. intervalRange
     * emits 0 through interval, one value per second, starting at once. With 60 the label reads
     * 60, 59 … 0; on value 60 the button is restored and isCounting cleared. Values are observed
     * on the main thread so the views can be updated.
     */
    private void startCounting(final int interval) {
        tv_get_vcode.setBackground(getResources().getDrawable(R.drawable.shape_register_getvcode_pre));
        tv_get_vcode.setEnabled(false);
        isCounting = true;
        Flowable.intervalRange(0, interval + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {
                        if (isFinishing()) {
                            // Once the activity is finishing, the subscription held by
                            // BaseSubscriber is cancelled so no more ticks reach the views.
                            mSubscription.cancel();
                        } else {
                            tv_get_vcode.setText(String.valueOf(interval - aLong));
                            if (aLong == interval) {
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
     * Set by the password focus listener and reset by onShow when the keyboard hides.
     */
    private boolean isMoved = false;

    /**
     * Checks run in order: agreement ticked; phone, code and password filled; a valid phone
     * number; a password that passes isLetterDigit; an area chosen. The first failure shows a
     * toast and stops. The recommend code is not checked. When all pass, the loading dialog stays
     * up until onRegisterSuccess or showError.
     */
    private void doRegister() {
        String phone = etPhoneTextWatchers.getTextNotSpace();
        String vcode = et_vcode.getText().trim();
        String password = et_pwd.getText().trim();
        String area = tv_area.getText().toString();

        if (!cb_agreement.isChecked()) {
            TjxsLib.showToast(getString(R.string.register_agreement_check));
            return;
        }
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(vcode) || TextUtils.isEmpty(password)) {
            TjxsLib.showToast(getString(R.string.login_check_info_complete));
            return;
        }
        if (!StringUtil.isPhoneNumberValid(phone)) {
            TjxsLib.showToast(getString(R.string.check_phone_tips));
            return;
        }
        if (!StringUtil.isLetterDigit(password)) {
            TjxsLib.showToast(getString(R.string.check_set_pwd_tips));
            return;
        }
        if (TextUtils.isEmpty(area)) {
            TjxsLib.showToast("请选择现居住地址");
            return;
        }
        showLoadingDialog();
        mRegisterPresenter.doRegister(phone, password, et_recommend_code.getText(), vcode, mProvinceId, mCityId, mCountyId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectArea(RegisterAreaEvent event) {
        if (event != null) {
            tv_area.setText(String.format("%s %s", event.getCityName(), event.getCountyName()));
            tv_area_key.setVisibility(View.VISIBLE);
            mProvinceId = event.getProvinceId();
            mCityId = event.getCityId();
            mCountyId = event.getCountyId();
        }
    }

    @Override
    public void onRegisterSuccess() {
        dismissLoadingDialog();
        // The positive button leaves the screen through doCommonBack; the negative callback does
        // nothing.
        DialogMgr.with(this)
                .setType(5)
                .setTitle("注册成功")
                .setContent("恭喜您注册成功！您可在“我的—我的服务—联系城市经理”咨询相关问题")
                .setPositive("知道了")
                .setShowNoticeClose(false)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        doCommonBack();
                    }

                    @Override
                    public void onNegative() {
                    }
                })
                .create();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void getVcodeSuccess(VCodeResponse response) {
        dismissLoadingDialog();
        // A null response dismisses the loading dialog without starting the countdown.
        if (response != null) {
            startCounting(response.getTimeRefresh());
        }
    }

    @Override
    public void onShow(boolean show, int height) {
        // Acts only after password focus raised the form. When the keyboard hides, it clears
        // password focus if possible, animates the form back to 0 and resets isMoved.
        if (isMoved) {
            if (!show) {
                if (et_pwd.hasFocusable()) {
                    et_pwd.clearFocus();
                }
                ObjectAnimator.ofFloat(ll_sum, "translationY", TjxsLib.density * -100, 0).start();
                isMoved = false;
            }
        }
    }
}
