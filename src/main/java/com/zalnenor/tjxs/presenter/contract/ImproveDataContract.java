/*
 * Pairs a Presenter whose updateUserInfo takes a UserUpdateParam with a View whose
 * updateUserInfoSuccess takes no arguments; the Presenter is typed to this View.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.UserUpdateParam;

public class ImproveDataContract {
    public interface Presenter extends BasePresenter<ImproveDataContract.View> {

        void updateUserInfo(UserUpdateParam updateParam);

    }

    public interface View extends BaseView {

        void updateUserInfoSuccess();

    }
}
