/*
 * Pairs a Presenter whose getHotCitys takes no arguments with a View whose setHotCitys takes a
 * List of AreaBean.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.model.AreaBean;

import java.util.List;

public class AreaContract {
    public interface Presenter extends BasePresenter<AreaContract.View> {

        void getHotCitys();

    }

    public interface View extends BaseView {

        void setHotCitys(List<AreaBean> cityList);

    }
}
