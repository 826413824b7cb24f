/*
 * Binds AppealSearchActivity's views. The constructor finds the search text, refresh layout,
 * recycler and cancel button, and routes clicks on the search text and the cancel button to one
 * onViewClicked, which tells them apart by view id. unbind clears the fields and both listeners
 * held here.
 */
package com.zalnenor.tjxs.biz.appeal;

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

public class AppealSearchActivity_ViewBinding implements Unbinder {
  private AppealSearchActivity target;

  private View view2131232079;

  private View view2131231783;

  @UiThread
  public AppealSearchActivity_ViewBinding(AppealSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealSearchActivity_ViewBinding(final AppealSearchActivity target, View source) {
    this.target = target;

    View view;
    // The search text is both a field and a click target. It is found once, cast to TextView, and
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131232079 = view;
    // A debouncing listener drops repeat taps that arrive close together, so a double tap cannot
    // start SearchActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131231783 = view;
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
    AppealSearchActivity target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Both listeners are removed so neither view keeps the activity alive after unbind.
    view2131232079.setOnClickListener(null);
    view2131232079 = null;
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
  }
}
