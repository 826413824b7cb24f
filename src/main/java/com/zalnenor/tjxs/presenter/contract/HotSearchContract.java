/*
 * Pairs a Presenter whose getHotSearch takes no arguments with a View whose showHotSearch takes
 * the keywords as a plain List of String.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

import java.util.List;

public class HotSearchContract {
    public interface Presenter extends BasePresenter<HotSearchContract.View> {

        void getHotSearch();

    }

    public interface View extends BaseView {

        void showHotSearch(List<String> keywords);

    }
}
