/*
 * Looks up TrainDocActivity's views by id, assigns them to its fields, and sends clicks on the
 * back button and the top-right container to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. unbind reverses all of it by clearing the fields and listeners
 * and dropping target, so a second call throws.
 */
package com.zalnenor.tjxs.biz.train.lastversion;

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

public class TrainDocActivity_ViewBinding implements Unbinder {
  private TrainDocActivity target;

  private View view2131231391;

  private View view2131232145;

  @UiThread
  public TrainDocActivity_ViewBinding(TrainDocActivity target) {
    // Searches from the decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDocActivity_ViewBinding(final TrainDocActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is missing or the view
    // has another type.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    target.rcv_msg_type = Utils.findRequiredViewAsType(source, R.id.rcv_msg_type, "field 'rcv_msg_type'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_train_doc, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The field rcv_doc_data is bound to the view with id rcv_msg_data.
    target.rcv_doc_data = Utils.findRequiredViewAsType(source, R.id.rcv_msg_data, "field 'rcv_doc_data'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'll_top_right' and method 'onViewClicked'");
    target.ll_top_right = Utils.castView(view, R.id.ll_top_right, "field 'll_top_right'", LinearLayout.class);
    // Kept so unbind can remove the listener it sets here.
    view2131231391 = view;
    // A debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    view2131232145 = view;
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
    TrainDocActivity target = this.target;
    // target is cleared below, so calling unbind twice fails here instead of clearing an activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.tv_top_right = null;
    target.rcv_msg_type = null;
    target.mRefreshLayout = null;
    target.rcv_doc_data = null;
    target.ll_top_right = null;

    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
  }
}
