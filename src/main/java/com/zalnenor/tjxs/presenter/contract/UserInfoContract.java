/*
 * Declares the view and presenter pair for user info; getUserInfo takes no argument, and the view
 * receives the result as a UserInfo entity rather than a response type.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.dao.entity.UserInfo;

public class UserInfoContract {
    public interface View extends BaseView {

        void showUserInfo(UserInfo response);
    }

    public interface Presenter extends BasePresenter<View> {
        void getUserInfo();
    }
}
