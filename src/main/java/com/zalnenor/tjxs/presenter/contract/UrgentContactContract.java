/*
 * Declares the view and presenter pair for urgent contact data: getUrgentContact takes no
 * arguments, and its result is meant to reach the view through showUrgentContact.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.UrgentContactResponse;

public class UrgentContactContract {
    public interface View extends BaseView {
        void showUrgentContact(UrgentContactResponse response);
    }

    public interface Presenter extends BasePresenter<View> {
        void getUrgentContact();
    }
}
