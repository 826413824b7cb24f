/*
 * Fetches one RepairStep and hands it to the view. getStepData passes id, tempID and orderNo to
 * the API in that order, with no change to their values. The reply goes through handleResult and
 * rxSchedulerHelper. Success calls setStepData and failure calls showError, each only while mView
 * is non-null, so a reply that arrives with no view is dropped.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.response.RepairStep;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.StepRecodeContract;

import javax.inject.Inject;

public class StepRecodePresenterImpl extends BasePresenterImpl<StepRecodeContract.View>
    implements StepRecodeContract.Presenter {
  private Activity activity;
  private HttpManager manager;

  @Inject
  public StepRecodePresenterImpl(Activity activity, HttpManager manager) {
    this.activity = activity;
    this.manager = manager;
  }

  @Override
  public void getStepData(long id, long tempID, long orderNo) {
    manager.getGsonHttpApi().REPAIR_STEP(id, tempID, orderNo)
        .compose(RxUtils.<RepairStep>handleResult())
        .compose(RxUtils.<RepairStep>rxSchedulerHelper())
        .subscribe(new BaseSubscriber<RepairStep>() {
          @Override public void onSuccess(RepairStep repairStep) {
            if (mView != null)
              mView.setStepData(repairStep);
          }

          @Override public void onFailed(RxException e) {
            if (mView != null)
              mView.showError(e);
          }
        });

  }
}
