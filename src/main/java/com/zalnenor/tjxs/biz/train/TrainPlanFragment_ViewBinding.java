/*
 * Looks up TrainPlanFragment's recycler view and refresh layout by id in the inflated layout,
 * assigns them to the fragment's fields, and clears both in unbind. A second unbind throws,
 * because the first one sets target to null.
 */
package com.zalnenor.tjxs.biz.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainPlanFragment_ViewBinding implements Unbinder {
  private TrainPlanFragment target;

  @UiThread
  public TrainPlanFragment_ViewBinding(TrainPlanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_train_plan, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_train_plan, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
