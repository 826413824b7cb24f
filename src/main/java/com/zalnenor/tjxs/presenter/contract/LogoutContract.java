/*
 * Pairs a Presenter whose doLogout takes a long userId with a View whose loginoutSuccess takes a
 * String note.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class LogoutContract {
    public interface Presenter extends BasePresenter<View> {
        void doLogout(long userId);
    }

    public interface View extends BaseView {
        void loginoutSuccess(String note);
    }
}
