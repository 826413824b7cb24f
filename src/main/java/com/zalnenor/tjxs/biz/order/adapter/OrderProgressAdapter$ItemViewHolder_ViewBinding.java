/*
 * Attaches the views of one order-progress row to the fields of its holder, and detaches them
 * again. The constructor finds each required view by id inside the row view, casts it to the
 * field's type and stores it on the holder. unbind() then sets the same fields back to null. Call
 * unbind() once per binding.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.widget.DashedLineView;

public class OrderProgressAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind(), and that null marks the
   * binding as cleared.
   */
  private OrderProgressAdapter.ItemViewHolder target;

  @UiThread
  public OrderProgressAdapter$ItemViewHolder_ViewBinding(OrderProgressAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from the source view or the
    // view has another type. A layout missing any of these ids therefore fails when the holder is
    // created, not later when a row is bound.
    target.view_top = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'view_top'", DashedLineView.class);
    target.view_bottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'view_bottom'", DashedLineView.class);
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderProgressAdapter.ItemViewHolder target = this.target;
    // A second unbind() on the same binding fails fast here instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind() call reaches
    // the check above.
    this.target = null;

    target.view_top = null;
    target.view_bottom = null;
    target.ll_sum = null;
    target.tv_hour = null;
    target.tv_year = null;
    target.tv_title = null;
    target.iv_img = null;
    target.tv_subtitle = null;
    target.tv_desc = null;
    target.tv_reason = null;
    target.iv_point = null;
  }
}
