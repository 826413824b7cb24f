/*
 * Binds tv_left into PCLeftItem's field from a given root view and nulls it on unbind. Binding
 * fails if the view is missing or is not a TextView. A second unbind throws IllegalStateException
 * because the first call clears target.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class PCLeftItem_ViewBinding implements Unbinder {
  private PCLeftItem target;

  @UiThread
  public PCLeftItem_ViewBinding(PCLeftItem target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PCLeftItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
  }
}
