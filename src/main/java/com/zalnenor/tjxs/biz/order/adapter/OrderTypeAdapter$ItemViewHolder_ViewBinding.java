/*
 * Attaches the tab button, its container and its count dot to an order-type holder, and clears
 * them in unbind(). A missing required view makes construction throw. A second unbind() also
 * throws.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class OrderTypeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderTypeAdapter.ItemViewHolder target;

  @UiThread
  public OrderTypeAdapter$ItemViewHolder_ViewBinding(OrderTypeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", FrameLayout.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    // This field is a plain View, so the view is looked up without any type cast.
    target.view_point = Utils.findRequiredView(source, R.id.view_point, "field 'view_point'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTypeAdapter.ItemViewHolder target = this.target;
    // A cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_sum = null;
    target.tv_btn = null;
    target.view_point = null;
  }
}
