/*
 * Binds OrderComplainActivity's views and click handlers through ButterKnife. The one-argument
 * constructor uses the window's decor view as the lookup root. The two-argument one finds each
 * bound id, failing if a view is missing or of the wrong type, and wires the back and submit views
 * to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.zalnenor.tjxs.biz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class OrderComplainActivity_ViewBinding implements Unbinder {
  private OrderComplainActivity target;

  /**
   * The click views are kept only so that unbind can remove their listeners.
   */
  private View tvTopBackView;

  private View tvSubmitView;

  @UiThread
  public OrderComplainActivity_ViewBinding(OrderComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderComplainActivity_ViewBinding(final OrderComplainActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_img_title = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tv_img_title'", TextView.class);
    target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
    target.fl_submit = Utils.findRequiredViewAsType(source, R.id.fl_submit, "field 'fl_submit'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    tvTopBackView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, which filters near-simultaneous taps on back or submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. The fields and listeners are then nulled so
   * that neither the activity nor the views stay reachable through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.et_desc = null;
    target.tv_img_title = null;
    target.fl_img = null;
    target.rcv_img = null;
    target.fl_submit = null;

    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
