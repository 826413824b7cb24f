/*
 * Declares a presenter that resets a password from phone, verification code and new password, and
 * a view given a String message.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

/**
 * 忘记密码
 */
public class ResetPwdContract {
    public interface Presenter extends BasePresenter<View> {
        void resetPwd(String phone, String verificationCode, String password);
    }

    public interface View extends BaseView {
        void resetPwdSuccess(String msg);
    }
}
