/*
 * Pairs a Presenter that takes a keyword and an int page with a View whose setEntData takes one
 * EntResponse rather than a list.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.EntResponse;

public class ChooseCompanyContract {
    public interface Presenter extends BasePresenter<ChooseCompanyContract.View> {

        void getEntData(String keyword, int page);

    }

    public interface View extends BaseView {

        void setEntData(EntResponse data);

    }
}
