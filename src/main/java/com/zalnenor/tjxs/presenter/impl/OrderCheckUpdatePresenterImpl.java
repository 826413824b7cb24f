/*
 * Presenter that submits an appeal against an order check. It builds an OrderCheckUpdateParam from
 * the caller's id, order number, description and image list, and adds the uid of the current user.
 * It posts that param through the HttpManager's Gson API with the shared result and scheduler
 * transformers. On success it calls onSubmitOrderAppealSuccess, and on failure it calls showError,
 * each only if a view is attached.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.requestparam.OrderCheckUpdateParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.OrderCheckUpdateContract;

import java.util.List;

import javax.inject.Inject;

public class OrderCheckUpdatePresenterImpl extends BasePresenterImpl<OrderCheckUpdateContract.View>
        implements OrderCheckUpdateContract.Presenter {

    private HttpManager manager;

    @Inject
    public OrderCheckUpdatePresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void doSubmitOrderAppeal(long id, long orderNo, String desc, List<String> imgs) {
        OrderCheckUpdateParam param = new OrderCheckUpdateParam();
        param.setId(id);
        param.setOrderNo(orderNo);
        // The uid is read from the UserMgr singleton at call time. If getUser() returned null,
        // this line would throw before any request is sent.
        param.setAppealUid(UserMgr.getInstance().getUser().getUid());
        param.setAppealReason(desc);
        // The image list and description are stored as given, with no null or empty check.
        param.setAppealImgList(imgs);

        manager.getGsonHttpApi().ORDER_CHECK_UPDATE(param)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) mView.onSubmitOrderAppealSuccess();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        if (mView != null) mView.showError(e);
                    }
                });
    }
}
