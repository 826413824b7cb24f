/*
 * Pairs a paged part list request keyed by part type id with a callback that receives one
 * PartResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PartResponse;

public class PartsListContract {

    public interface View extends BaseView {

        void setPartListData(PartResponse data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getPartList(long partTypeId,int pageNo);
    }
}
