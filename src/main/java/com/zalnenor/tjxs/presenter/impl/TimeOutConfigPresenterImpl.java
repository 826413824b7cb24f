/*
 * Fetches the order status timeout configuration as a list of OrderStatusResponse and passes it to
 * the view unchanged. The request takes no arguments. handleResult and rxSchedulerHelper prepare
 * the stream. Success calls showTimeOutConfig and failure calls showError, each only while mView
 * is non-null, so nothing is shown if the view is gone when the reply arrives.
 */
package com.zalnenor.tjxs.presenter.impl;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.OrderStatusResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TimeOutConfigContract;

import java.util.List;

import javax.inject.Inject;

public class TimeOutConfigPresenterImpl extends BasePresenterImpl<TimeOutConfigContract.View>
    implements TimeOutConfigContract.Presenter {
  private HttpManager manager;

  @Inject
  public TimeOutConfigPresenterImpl(HttpManager manager) {
    this.manager = manager;
  }

  @Override
  public void getTimeOutConfig() {
    manager.getGsonHttpApi().ORDER_STATUS_CONFIG_TIMEOUT()
        .compose(RxUtils.<List<OrderStatusResponse>>handleResult())
        .compose(RxUtils.<List<OrderStatusResponse>>rxSchedulerHelper())
        .subscribe(new BaseSubscriber<List<OrderStatusResponse>>() {
          @Override
          public void onSuccess(List<OrderStatusResponse> orderStatusResponses) {
            if (mView != null)
              mView.showTimeOutConfig(orderStatusResponses);
          }

          @Override
          public void onFailed(RxException e) {
            if (mView != null)
              mView.showError(e);
          }
        });
  }
}
