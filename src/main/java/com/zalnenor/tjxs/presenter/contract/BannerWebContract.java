/*
 * Pairs a Presenter whose getShareParam takes a shareId and a url, both strings, with a View whose
 * getShareParamSuccess takes one ShareParamResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.ShareParamResponse;

public class BannerWebContract {
    public interface Presenter extends BasePresenter<BannerWebContract.View> {

        void getShareParam(String shareId, String url);

    }

    public interface View extends BaseView {

        void getShareParamSuccess(ShareParamResponse response);

    }
}
