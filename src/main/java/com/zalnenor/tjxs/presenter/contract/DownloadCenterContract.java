/*
 * Pairs a Presenter whose getResource takes an int type and a String name with a View whose
 * showResource takes one DownloadCenterResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.DownloadCenterResponse;

public class DownloadCenterContract {
    public interface Presenter extends BasePresenter<DownloadCenterContract.View> {

        void getResource(int type, String name);

    }

    public interface View extends BaseView {

        void showResource(DownloadCenterResponse response);

    }
}
