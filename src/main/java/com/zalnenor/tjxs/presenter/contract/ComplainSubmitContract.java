/*
 * Pairs a Presenter that submits a ComplainSubmitParam with a View whose onComplainSubmit takes
 * the whole BaseResponse that wraps a ComplainSubmitResponse, so the View gets the wrapper as well
 * as the payload.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.ComplainSubmitParam;
import com.zalnenor.tjxs.http.model.response.ComplainSubmitResponse;

public class ComplainSubmitContract {
    public interface Presenter extends BasePresenter<View> {
        void doSubmitComplain(ComplainSubmitParam complainParam);
    }

    public interface View extends BaseView {
        void onComplainSubmit(BaseResponse<ComplainSubmitResponse> data);
    }
}
