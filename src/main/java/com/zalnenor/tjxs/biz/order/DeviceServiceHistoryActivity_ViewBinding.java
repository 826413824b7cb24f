/*
 * Connects DeviceServiceHistoryActivity to its layout: the constructor looks up the title, list
 * and refresh views by id, stores them in the activity's fields and wires the back view to
 * onViewClicked. unbind later clears those fields and that listener.
 */
package com.zalnenor.tjxs.biz.order;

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

public class DeviceServiceHistoryActivity_ViewBinding implements Unbinder {
  private DeviceServiceHistoryActivity target;

  private View view2131232145;

  @UiThread
  public DeviceServiceHistoryActivity_ViewBinding(DeviceServiceHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceServiceHistoryActivity_ViewBinding(final DeviceServiceHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at once with an exception naming the field when the id is missing or
    // the view has another type.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_device_service_history, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_device_service_history, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener from the same view.
    view2131232145 = view;
    // The debouncing listener ignores a tap that follows too closely after one already handled, so
    // a quick double tap on back calls onViewClicked once.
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
    DeviceServiceHistoryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references after unbinding.
    target.tv_top_title = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    view2131232145.setOnClickListener(null);
    view2131232145 = null;
  }
}
