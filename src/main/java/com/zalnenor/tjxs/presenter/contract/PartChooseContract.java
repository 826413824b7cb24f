/*
 * Pairs a request for entries under a parent id with a callback that receives a list of
 * PartCategoryResponse; both signatures carry the same isRefresh flag.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;

import java.util.List;

public class PartChooseContract {

    public interface View extends BaseView {

        void setLeftData(List<PartCategoryResponse> data, boolean isRefresh);
    }

    public interface Presenter extends BasePresenter<View> {

        void getLeftData(long parentId, int parent, boolean isRefresh);
    }
}
