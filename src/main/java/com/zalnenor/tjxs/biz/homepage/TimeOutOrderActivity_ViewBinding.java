/*
 * Binds the views of a TimeOutOrderActivity layout to its fields with ButterKnife helpers, and
 * routes clicks on the top-right area and the back button to the activity's onViewClicked. The
 * constructor looks up each required view by id and fails if one is missing or has the wrong type.
 * It keeps the two clicked views so that unbind can later detach their listeners. unbind may run
 * only once; it clears the target's fields and both listeners so the binding no longer holds the
 * activity's views.
 */
package com.zalnenor.tjxs.biz.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeOutOrderActivity_ViewBinding implements Unbinder {
  private TimeOutOrderActivity target;

  private View llTopRightView;

  private View tvTopBackView;

  @UiThread
  public TimeOutOrderActivity_ViewBinding(TimeOutOrderActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must be
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeOutOrderActivity_ViewBinding(final TimeOutOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'll_top_right' and method 'onViewClicked'");
    target.ll_top_right = Utils.castView(view, R.id.ll_top_right, "field 'll_top_right'", LinearLayout.class);
    llTopRightView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap leads to one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_right'", TextView.class);
    target.rcv_status = Utils.findRequiredViewAsType(source, R.id.rcv_status, "field 'rcv_status'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_data, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rcv_data = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcv_data'", RecyclerView.class);
    // The back button has no field on the activity; it is kept only in tvTopBackView so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    tvTopBackView = view;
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
    TimeOutOrderActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the views twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_title = null;
    target.ll_top_right = null;
    target.tv_right = null;
    target.rcv_status = null;
    target.mRefreshLayout = null;
    target.rcv_data = null;

    llTopRightView.setOnClickListener(null);
    llTopRightView = null;
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
  }
}
