/*
 * Pairs a presenter with a single parameterless status request and a view that receives the
 * statuses as a list of RecruitStatusResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.RecruitStatusResponse;

import java.util.List;

/**
 * 状态列表
 */
public class RecruitListStatusContract {

    public interface Presenter extends BasePresenter<View> {
        void getStatus();
    }

    public interface View extends BaseView {
        void showStatus(List<RecruitStatusResponse> data);
    }
}
