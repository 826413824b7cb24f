/*
 * Declares a view and presenter pair with two request paths. getCheckService answers through
 * showCheckService with a response, and doCheckServiceKnow answers through
 * doCheckServiceKnowSuccess, which carries no data.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.UserCheckServiceResponse;

public class UserCheckServiceContract {
    public interface View extends BaseView {
        void showCheckService(UserCheckServiceResponse response);

        void doCheckServiceKnowSuccess();
    }

    public interface Presenter extends BasePresenter<View> {
        void getCheckService();

        void doCheckServiceKnow();
    }
}
