/*
 * Pairs an argument-free presenter request for index info with a view callback that receives a
 * single MyIndexResponse.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.MyIndexResponse;

public class MyIndexContract {

    public interface View extends BaseView {

        void showIndexInfo(MyIndexResponse data);
    }

    public interface Presenter extends BasePresenter<View> {

        void getIndexInfo();
    }
}
