/*
 * Carries a response's list of bank card entries.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

public class AccountBindingBean {
    private List<BankCardsBean> bankCards;

    public List<BankCardsBean> getBankCards() {
        // A missing list yields a new empty list that is not stored, so additions to it are lost.
        return bankCards == null ? new ArrayList<BankCardsBean>() : bankCards;
    }

    public void setBankCards(List<BankCardsBean> bankCards) {
        this.bankCards = bankCards;
    }
}
