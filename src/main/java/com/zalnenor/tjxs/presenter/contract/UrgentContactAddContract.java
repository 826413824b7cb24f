/*
 * Pairs a presenter that adds a contact, or updates one by id, from name, phone and int relation
 * with a view given a String message.
 */
package com.zalnenor.tjxs.presenter.contract;

import com.zalnenor.tjxs.base.BasePresenter;
import com.zalnenor.tjxs.base.BaseView;

public class UrgentContactAddContract {

    public interface View extends BaseView{
        void onAddContactSuccess(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void addContact(String name, String phoneNumber, int relation);

        void updateContact(long id, String name, String phoneNumber, int relation);
    }
}
