/*
 * Pairs a Presenter whose getTraceData takes a carrierCode and a trackingNo, both strings, with a
 * View whose setTraceData takes one LogisticTraceResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.LogisticTraceResponse;

public class LogisticStatusContract {
    public interface Presenter extends BasePresenter<View> {

        void getTraceData(String carrierCode, String trackingNo);

    }

    public interface View extends BaseView {

        void setTraceData(LogisticTraceResponse response);

    }
}
