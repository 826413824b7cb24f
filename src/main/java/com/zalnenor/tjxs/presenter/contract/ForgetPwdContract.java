/*
 * Pairs a Presenter whose resetPwd takes mobile, password, validCode and an int type with a View
 * whose resetPwdSuccess takes nothing.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class ForgetPwdContract {
    public interface Presenter extends BasePresenter<View> {

        void resetPwd(String mobile, String password, String validCode, int type);

    }

    public interface View extends BaseView {

        void resetPwdSuccess();

    }
}
