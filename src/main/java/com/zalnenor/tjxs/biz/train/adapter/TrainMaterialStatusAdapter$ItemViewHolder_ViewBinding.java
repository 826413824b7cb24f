/*
 * Connects TrainMaterialStatusAdapter.ItemViewHolder to its row view. The constructor finds
 * R.id.tv_value in the source view and stores it in the holder's tv_value, and it fails if that
 * view is absent or is not a TextView.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class TrainMaterialStatusAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TrainMaterialStatusAdapter.ItemViewHolder target;

  @UiThread
  public TrainMaterialStatusAdapter$ItemViewHolder_ViewBinding(TrainMaterialStatusAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainMaterialStatusAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time finds target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
  }
}
