/*
 * Pairs a Presenter whose doLogin takes account and password strings with a View whose
 * onLoginSuccess takes no arguments.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class LoginContract {
    public interface Presenter extends BasePresenter<View> {
        void doLogin(String account, String password);
    }

    public interface View extends BaseView {
        void onLoginSuccess();
    }
}
