/*
 * Pairs a Presenter that fetches a bank card list and unbinds one card by cardId with a View that
 * shows a List of BankCardsBean; unbindCard and unBindCardSuccess both carry an int
 * adapterPosition.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;
import com.zalnenor.tjxs.http.model.response.BankCardsBean;

import java.util.List;

public class BankCardsContract {
    public interface Presenter extends BasePresenter<BankCardsContract.View> {

        void getBankCardsList();

        void unbindCard(long cardId, int adapterPosition);

    }

    public interface View extends BaseView {

        void showCards(List<BankCardsBean> cardList);

        void unBindCardSuccess(int adapterPosition);

    }
}
