/*
 * Pairs a Presenter whose getCntrEngInfo takes no arguments with a View whose showCntrEngInfo
 * takes one CntrEngInfoResponse; the Presenter is typed to this View.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.CntrEngInfoResponse;

public class CntrEngGetContract {
    public interface Presenter extends BasePresenter<CntrEngGetContract.View> {

        void getCntrEngInfo();

    }

    public interface View extends BaseView {

        void showCntrEngInfo(CntrEngInfoResponse response);

    }
}
