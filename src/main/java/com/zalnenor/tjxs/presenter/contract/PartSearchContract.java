/*
 * Pairs a paged part search, filtered by user id, category id and query key, with a callback that
 * receives one PartSearchResult.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.PartSearchResult;

public class PartSearchContract {

    public interface View extends BaseView {

        void setRecycler(PartSearchResult result);
    }

    public interface Presenter extends BasePresenter<View> {

        void getSearchParts(long userId, int pageSize, long cateId, String qryKey, int pageNo);

    }
}
