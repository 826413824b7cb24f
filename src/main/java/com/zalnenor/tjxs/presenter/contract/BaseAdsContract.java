/*
 * Pairs a Presenter whose getAds takes no arguments with a View whose showAds takes a List of
 * ImageResponse; the Presenter is typed to this View.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.ImageResponse;

import java.util.List;

public class BaseAdsContract {
    public interface Presenter extends BasePresenter<BaseAdsContract.View> {

        void getAds();

    }

    public interface View extends BaseView {

        void showAds(List<ImageResponse> responseList);

    }
}
