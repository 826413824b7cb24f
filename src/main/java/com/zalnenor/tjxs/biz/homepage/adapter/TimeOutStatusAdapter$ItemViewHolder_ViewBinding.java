/*
 * Binds the fv_status FilterView inside a TimeOutStatusAdapter row holder by id, failing if the
 * view is missing or is not a FilterView, and clears that field again on unbind.
 */
package com.zalnenor.tjxs.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.widget.FilterView;

public class TimeOutStatusAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TimeOutStatusAdapter.ItemViewHolder target;

  @UiThread
  public TimeOutStatusAdapter$ItemViewHolder_ViewBinding(TimeOutStatusAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.fv_status = Utils.findRequiredViewAsType(source, R.id.fv_status, "field 'fv_status'", FilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeOutStatusAdapter.ItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped the target reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.fv_status = null;
  }
}
