/*
 * Loads one page of tickets filtered by status and hands the whole response to the view. The page
 * size is fixed at 10, and the caller supplies only status and page, which are passed through
 * unchanged. Success calls setTicketsList and failure calls showError, each only while mView is
 * non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.RedTicketResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.TicketContract;

import javax.inject.Inject;

public class TicketPresenterImpl extends BasePresenterImpl<TicketContract.View>
    implements TicketContract.Presenter {

  private Activity activity;
  private HttpManager manager;

  @Inject
  public TicketPresenterImpl(Activity activity, HttpManager manager) {
    this.activity = activity;
    this.manager = manager;
  }

  @Override
  public void getTicketsListData(long status, int page) {
    // The third argument is the page size, so each call asks for at most 10 entries of the
    // requested page.
    manager.getGsonHttpApi().RED_TICKETS(status, page, 10)
        .compose(RxUtils.<RedTicketResponse>handleResult())
        .compose(RxUtils.<RedTicketResponse>rxSchedulerHelper())
        .subscribe(new BaseSubscriber<RedTicketResponse>() {
          @Override
          public void onSuccess(RedTicketResponse redTicketResponse) {
            if (mView != null)
              mView.setTicketsList(redTicketResponse);
          }

          @Override
          public void onFailed(RxException e) {
            if (mView != null)
              mView.showError(e);
          }
        });
  }
}
