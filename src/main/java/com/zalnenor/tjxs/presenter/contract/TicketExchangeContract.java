/*
 * Pairs a presenter that submits an ExchangeTicketParam with a view whose exchangeSuccess carries
 * no data back.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.ExchangeTicketParam;

public class TicketExchangeContract {

    public interface Presenter extends BasePresenter<View> {
        void doExchange(ExchangeTicketParam exchangeTicketParam);
    }

    public interface View extends BaseView {

        void exchangeSuccess();
    }
}
