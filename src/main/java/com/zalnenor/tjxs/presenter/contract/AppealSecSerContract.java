/*
 * Pairs a Presenter that loads SecSerReasons and submits a SecSerApplyParam with a View that gets
 * the reasons as a List and the submission result as an ApplySecResponse. Neither interface
 * enforces an order between the two calls.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.SecSerApplyParam;
import com.zalnenor.tjxs.http.model.response.ApplySecResponse;
import com.zalnenor.tjxs.http.model.response.SecSerReasons;

import java.util.List;

public class AppealSecSerContract {
    public interface Presenter extends BasePresenter<AppealSecSerContract.View> {

        void getSecSerReasons();

        void doApplyOption(SecSerApplyParam applyParam);

    }

    public interface View extends BaseView {

        void setSecSerReasons(List<SecSerReasons> list);

        void applySuccess(ApplySecResponse response);

    }
}
