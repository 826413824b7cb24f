/*
 * Sends one repair step save request built from a StepSaveParam and reports the outcome to the
 * view. The reply is typed as Object and its value is ignored, so success means only that
 * handleResult let it through. Success then calls saveSuccess and failure calls showError, each
 * only while mView is non-null.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;

import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.http.model.StepSaveParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.StepDetContract;

import javax.inject.Inject;

public class StepDetPresenterImpl extends BasePresenterImpl<StepDetContract.View>
    implements StepDetContract.Presenter {

  private Activity activity;
  private HttpManager manager;

  @Inject
  public StepDetPresenterImpl(Activity activity, HttpManager manager) {
    this.activity = activity;
    this.manager = manager;
  }

  @Override
  public void saveStep(StepSaveParam param) {
    // The param is passed straight to the API unchanged, so any checks on its fields must happen
    // before saveStep is called.
    manager.getGsonHttpApi().REPAIR_STEP_SAVE(param)
        .compose(RxUtils.<Object>handleResult())
        .compose(RxUtils.<Object>rxSchedulerHelper())
        .subscribe(new BaseSubscriber<Object>() {
          @Override
          public void onSuccess(Object o) {
            if (mView != null)
              mView.saveSuccess();
          }

          @Override
          public void onFailed(RxException e) {
            if (mView != null)
              mView.showError(e);
          }
        });
  }
}
