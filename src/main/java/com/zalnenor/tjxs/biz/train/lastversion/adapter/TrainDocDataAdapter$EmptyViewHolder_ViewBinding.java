/*
 * Uses ButterKnife to bind the tips image of the empty-state row holder and to release it again.
 * The constructor throws if iv_tips is missing from the row or is not an ImageView.
 */
package com.zalnenor.tjxs.biz.train.lastversion.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class TrainDocDataAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private TrainDocDataAdapter.EmptyViewHolder target;

  @UiThread
  public TrainDocDataAdapter$EmptyViewHolder_ViewBinding(
      TrainDocDataAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainDocDataAdapter.EmptyViewHolder target = this.target;
    // unbind can succeed only once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tips = null;
  }
}
