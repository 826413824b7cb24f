/*
 * Declares a registration presenter taking phone, password, code, nickname, region, skill and sex,
 * and a view with a no-argument success callback.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class RegisterContract {

    public interface View extends BaseView {
        void onRegisterSuccess();
    }

    public interface Presenter extends BasePresenter<View> {
        void doRegister(String phone, String password, String verificationCode, String nickName,
                        int regionId, int skillId, int sex);
    }
}
