/*
 * Binds MonthBillActivity's @BindView fields to views found under a root view and wires the back
 * button's click to onViewClicked. The one-argument constructor uses the window's decor view as
 * that root. unbind later clears every bound field and the click listener, and the stored target
 * also guards against a second unbind.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonthBillActivity_ViewBinding implements Unbinder {
  private MonthBillActivity target;

  private View topBackView;

  @UiThread
  public MonthBillActivity_ViewBinding(MonthBillActivity target) {
    // Searches the whole window, so this must run after the activity's content view is set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthBillActivity_ViewBinding(final MonthBillActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, with the quoted
    // field name in the message.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_income_sum = Utils.findRequiredViewAsType(source, R.id.tv_income_sum, "field 'tv_income_sum'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_order_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_order_subsidy, "field 'tv_order_subsidy'", TextView.class);
    target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
    target.tv_dispatch = Utils.findRequiredViewAsType(source, R.id.tv_dispatch, "field 'tv_dispatch'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_redpacks = Utils.findRequiredViewAsType(source, R.id.tv_redpacks, "field 'tv_redpacks'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_my_bill, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_bill, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    // Kept so unbind can later remove the listener from this same view.
    topBackView = view;
    // The debouncing listener ignores taps that come too close together, so one burst of taps runs
    // the back action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthBillActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.tv_income_sum = null;
    target.tv_order_amount = null;
    target.tv_order_subsidy = null;
    target.tv_star = null;
    target.tv_dispatch = null;
    target.tv_complete = null;
    target.tv_redpacks = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the inner class's reference to the activity along with the view.
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
