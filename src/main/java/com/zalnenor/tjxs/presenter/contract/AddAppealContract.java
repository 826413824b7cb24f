/*
 * Pairs a Presenter whose addTrace takes a TraceParam with a View whose addTraceSuccess takes no
 * data; the Presenter is typed to this View.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.TraceParam;

public class AddAppealContract {
    public interface Presenter extends BasePresenter<AddAppealContract.View> {

        void addTrace(TraceParam traceParam);

    }

    public interface View extends BaseView {

        void addTraceSuccess();

    }
}
