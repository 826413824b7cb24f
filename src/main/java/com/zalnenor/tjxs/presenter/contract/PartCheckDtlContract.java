/*
 * Pairs loading a PartVerifyDetail by id and part id with submitting a PartVerifySubmitParam,
 * whose outcome is reported through a no-argument success callback.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.requestparam.PartVerifySubmitParam;
import com.zalnenor.tjxs.http.model.response.PartVerifyDetail;

public class PartCheckDtlContract {

    public interface View extends BaseView {

        void setVerifyData(PartVerifyDetail data);
        void submitSuccess();
    }

    public interface Presenter extends BasePresenter<View> {

        void getPartVerifyDetail(long id, long partId);

        void submit(PartVerifySubmitParam param);
    }
}
