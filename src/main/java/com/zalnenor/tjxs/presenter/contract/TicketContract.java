/*
 * Pairs a presenter that lists tickets for a user id and int status with a view receiving a
 * RedTicketResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.RedTicketResponse;

public class TicketContract {
    public interface Presenter extends BasePresenter<View> {
        void getTicketsListData(long userId, int status);
    }

    public interface View extends BaseView {
        void setTicketsList(RedTicketResponse response);
    }

}
