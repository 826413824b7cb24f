/*
 * Connects MyBillActivity's views and click handlers to a view tree, and later detaches them. The
 * constructor looks up seven required views into the activity's fields. It puts debouncing click
 * listeners on the tv_top_back and ll_top_right views, and both forward to onViewClicked. Those
 * two views are kept in fields so unbind can clear their listeners. unbind works once per binding
 * and is meant for the UI thread, like the constructors.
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

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  private View view2131232145;

  private View view2131231391;

  @UiThread
  public MyBillActivity_ViewBinding(MyBillActivity target) {
    // The activity form binds against the window's decor view, so the activity's layout must
    // already be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvIncomeMonthTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_month_title, "field 'tvIncomeMonthTitle'", TextView.class);
    target.tvIncomeMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_month, "field 'tvIncomeMonth'", TextView.class);
    target.tvIncomeSum = Utils.findRequiredViewAsType(source, R.id.tv_income_sum, "field 'tvIncomeSum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_my_bill, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_my_bill, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Both click targets share onViewClicked, which receives the clicked View, and
    // DebouncingOnClickListener ignores taps that follow one another too quickly.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    view2131232145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_right, "method 'onViewClicked'");
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillActivity target = this.target;
    // Taking target and nulling the field first makes a second unbind throw instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvIncomeMonthTitle = null;
    target.tvIncomeMonth = null;
    target.tvIncomeSum = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners lets the kept views drop the anonymous listeners, which hold a
    // reference to the activity.
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
  }
}
