/*
 * Pairs the argument-free getPsData request with the setPsData view callback, which receives the
 * data as a list of PartCategoryResponse entries.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;

import java.util.List;

public class MyPartSpareContract {

    public interface View extends BaseView {

        void setPsData(List<PartCategoryResponse> data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getPsData();
    }
}
