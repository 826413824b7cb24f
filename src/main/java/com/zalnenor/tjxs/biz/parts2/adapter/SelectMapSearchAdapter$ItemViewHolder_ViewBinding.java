/*
 * Binds the three views of a SelectMapSearchAdapter row holder to its fields. It looks up each
 * view by id in the row view and fails if one is missing or has the wrong type. unbind sets all
 * three fields and the target to null, so any later read of those fields sees null, and a second
 * unbind throws.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class SelectMapSearchAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectMapSearchAdapter.ItemViewHolder target;

  @UiThread
  public SelectMapSearchAdapter$ItemViewHolder_ViewBinding(
      SelectMapSearchAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_search_ads_det = Utils.findRequiredViewAsType(source, R.id.tv_search_ads_det, "field 'tv_search_ads_det'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMapSearchAdapter.ItemViewHolder target = this.target;
    // A null target serves as the flag that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_sum = null;
    target.tv_search = null;
    target.tv_search_ads_det = null;
  }
}
