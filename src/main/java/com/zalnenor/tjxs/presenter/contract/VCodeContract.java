/*
 * Declares the view and presenter pair for asking for a verification code for a phone number and
 * an int type, with the VCodeResponse handed back to the view through getVcodeSuccess.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.VCodeResponse;

public class VCodeContract {
    public interface View extends BaseView {
        /**
         * 获取验证码成功
         */
        void getVcodeSuccess(VCodeResponse response);
    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * 获取验证码
         */
        void getVcode(String phone, int type);
    }
}
