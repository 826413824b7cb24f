/*
 * Binds the three views of a SelectMapNearAdapter row holder to its fields and clears them again
 * through ButterKnife's Unbinder interface. The constructor runs on the UI thread with the row's
 * inflated view. unbind sets the fields and the target to null and throws if it is called a second
 * time.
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

public class SelectMapNearAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectMapNearAdapter.ItemViewHolder target;

  @UiThread
  public SelectMapNearAdapter$ItemViewHolder_ViewBinding(SelectMapNearAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // ll_sum must be present, because the adapter registers it as the row's click target right
    // after it creates the holder.
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    target.tv_ads = Utils.findRequiredViewAsType(source, R.id.tv_ads, "field 'tv_ads'", TextView.class);
    target.tv_ads_det = Utils.findRequiredViewAsType(source, R.id.tv_ads_det, "field 'tv_ads_det'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMapNearAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_sum = null;
    target.tv_ads = null;
    target.tv_ads_det = null;
  }
}
