/*
 * Pairs a presenter that loads ticket configuration without arguments with a view that receives a
 * list of RedTicketConfigBean entries.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.RedTicketConfigBean;

import java.util.List;

public class RedPacketContract {

    public interface Presenter extends BasePresenter<View> {
        void getTicketsConfig();
    }

    public interface View extends BaseView {
        void setTicketStatus(List<RedTicketConfigBean> mRedList);
    }

}
