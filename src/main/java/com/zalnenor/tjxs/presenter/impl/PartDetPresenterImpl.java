/*
 * Stores an Activity and an HttpManager supplied by injection and adds no methods beyond those
 * inherited from BasePresenterImpl for the PartDetContract.View.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.presenter.contract.PartDetContract;

import javax.inject.Inject;

public class PartDetPresenterImpl extends BasePresenterImpl<PartDetContract.View> implements PartDetContract.Presenter {
    private Activity activity;
    private HttpManager manager;

    @Inject
    public PartDetPresenterImpl(Activity activity, HttpManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

}
