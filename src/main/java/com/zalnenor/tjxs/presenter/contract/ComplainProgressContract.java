/*
 * Pairs a Presenter that requests progress by a long complainId with a View whose showProgress
 * takes a List of ComplainProgressResponse, not a single entry.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.ComplainProgressResponse;

import java.util.List;

public class ComplainProgressContract {
    public interface Presenter extends BasePresenter<View> {

        void getProgress(long complainId);

    }

    public interface View extends BaseView {

        void showProgress(List<ComplainProgressResponse> progressList);

    }
}
