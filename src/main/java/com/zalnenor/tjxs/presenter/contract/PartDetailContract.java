/*
 * Pairs deleting a part, given a user id and a part id, and loading a part's PartDtlResponse
 * detail, with one view callback for each.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PartDtlResponse;

public class PartDetailContract {

    public interface View extends BaseView {

        void onDeleteSuccess();

        void setData(PartDtlResponse data);
    }

    public interface Presenter extends BasePresenter<View> {

        void delete(long userId, long id);

        void getPartDetail(long id);
    }
}
