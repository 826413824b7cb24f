/*
 * Pairs a Presenter that looks up by a long complainId with a View that receives one
 * AppealDtlResponse; the Presenter's type argument is this View.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.AppealDtlResponse;

public class AppealDtlContract {
    public interface Presenter extends BasePresenter<AppealDtlContract.View> {

        void getComplainDtl(long complainId);

    }

    public interface View extends BaseView {

        void setAppealDtl(AppealDtlResponse response);
    }
}
