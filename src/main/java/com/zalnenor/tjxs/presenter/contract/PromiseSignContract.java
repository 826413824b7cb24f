/*
 * Pairs an argument-free request with a view callback that receives one AgreeDetailResponse as the
 * promise data.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;

public class PromiseSignContract {

    public interface View extends BaseView {

        void setPromiseData(AgreeDetailResponse data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getPromiseData();
    }
}
