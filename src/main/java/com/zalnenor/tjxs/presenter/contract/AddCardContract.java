/*
 * Pairs a Presenter whose bindCard takes cardNo and cardType as two strings with a View whose
 * bindCardSuccess carries no data.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class AddCardContract {
    public interface Presenter extends BasePresenter<AddCardContract.View> {

        void bindCard(String cardNo, String cardType);

    }

    public interface View extends BaseView {

        void bindCardSuccess();

    }
}
