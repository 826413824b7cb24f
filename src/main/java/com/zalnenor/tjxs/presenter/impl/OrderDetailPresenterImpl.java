/*
 * Presenter that loads the detail of one order and shows its OrderDetBean on the view. The body is
 * subscribed as a plain Object and converted through JSON into OrderDetailResponse. Any conversion
 * failure therefore falls back to an empty OrderDetBean instead of reaching showError. Only a
 * failed request goes to showError, tagged with the endpoint path.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderDetailResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.presenter.contract.OrderDetailContract;
import com.zalnenor.tjxs.tjxslib.utils.JsonUtils;

import javax.inject.Inject;

public class OrderDetailPresenterImpl extends BasePresenterImpl<OrderDetailContract.View>
        implements OrderDetailContract.Presenter {

    private HttpManager manager;

    @Inject
    public OrderDetailPresenterImpl(HttpManager manager) {
        this.manager = manager;
    }

    @Override
    public void getOrderDet(long orderNo) {
        this.manager.getGsonHttpApi().ORDER_DETAIL(orderNo)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object obj) {
                        try {
                            // The untyped body makes a round trip: it is written to a JSON string,
                            // then parsed as OrderDetailResponse. Both steps sit inside the try,
                            // so a throw in either one lands in the catch.
                            String json = JsonUtils.objectToJson(obj);
                            OrderDetailResponse data = JsonUtils.JsonToObject(json, OrderDetailResponse.class);
                            // A null parse result also yields a new OrderDetBean. On this path the
                            // view gets null only when getOrder() itself returns null.
                            if (mView != null)
                                mView.showOrderDet(data == null ? new OrderDetBean() : data.getOrder());
                        } catch (Exception e) {
                            if (mView != null) mView.showOrderDet(new OrderDetBean());
                        }
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // This wraps the failure with the endpoint path, as the complaints
                        // presenter does, so the source of the error stays attached.
                        if (mView != null)
                            mView.showError(new RxException(e, "/order/detail"));
                    }
                });
    }
}
