/*
 * Connects StepItem's four view fields to the views of an inflated layout, and later disconnects
 * them. The constructor looks up each view by id in the given root view and assigns it to the
 * target's matching field. unbind clears those fields and the stored target, so it can run only
 * once per binding.
 */
package com.zalnenor.tjxs.biz.order.repair.step.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class StepItem_ViewBinding implements Unbinder {
  private StepItem target;

  @UiThread
  public StepItem_ViewBinding(StepItem target, View source) {
    this.target = target;

    target.tvStepTitle = Utils.findRequiredViewAsType(source, R.id.tv_step_title, "field 'tvStepTitle'", TextView.class);
    target.tvWroteState = Utils.findRequiredViewAsType(source, R.id.tv_wrote_state, "field 'tvWroteState'", TextView.class);
    target.tvStepCount = Utils.findRequiredViewAsType(source, R.id.tv_step_count, "field 'tvStepCount'", TextView.class);
    target.ivWroteState = Utils.findRequiredViewAsType(source, R.id.iv_wrote_state, "field 'ivWroteState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepItem target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStepTitle = null;
    target.tvWroteState = null;
    target.tvStepCount = null;
    target.ivWroteState = null;
  }
}
