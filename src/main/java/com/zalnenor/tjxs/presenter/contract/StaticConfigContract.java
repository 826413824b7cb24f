/*
 * Pairs a presenter that requests static configuration for an int category with a view that
 * receives a StaticConfigResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.StaticConfigResponse;

public class StaticConfigContract {

    public interface Presenter extends BasePresenter<View> {
        void getStaticConfig(int category);
    }

    public interface View extends BaseView {

        void onStaticConfigSuccess(StaticConfigResponse response);
    }
}
