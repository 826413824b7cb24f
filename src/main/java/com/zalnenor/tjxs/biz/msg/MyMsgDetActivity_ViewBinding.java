/*
 * Connects MyMsgDetActivity's @BindView fields and its onViewClicked handler to views found under
 * a root view. The constructor looks up each required view and stores it in the activity. The
 * three clickable views get listeners that forward to onViewClicked, and those views are kept here
 * so unbind can remove the listeners later. unbind nulls the activity fields and may run only
 * once.
 */
package com.zalnenor.tjxs.biz.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class MyMsgDetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private MyMsgDetActivity target;

  private View flNumForwardView;

  private View tvTopBackView;

  private View flNumLikeView;

  @UiThread
  public MyMsgDetActivity_ViewBinding(MyMsgDetActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgDetActivity_ViewBinding(final MyMsgDetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at construction time if the id is missing or the view has another type, so
    // a layout change shows up at once.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.fl_msg_det = Utils.findRequiredViewAsType(source, R.id.fl_msg_det, "field 'fl_msg_det'", FrameLayout.class);
    target.fl_oper = Utils.findRequiredViewAsType(source, R.id.fl_oper, "field 'fl_oper'", FrameLayout.class);
    target.tv_num_forward = Utils.findRequiredViewAsType(source, R.id.tv_num_forward, "field 'tv_num_forward'", TextView.class);
    target.tv_num_like = Utils.findRequiredViewAsType(source, R.id.tv_num_like, "field 'tv_num_like'", TextView.class);
    // fl_num_forward is both a bound field and a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.fl_num_forward, "field 'fl_num_forward' and method 'onViewClicked'");
    target.fl_num_forward = Utils.castView(view, R.id.fl_num_forward, "field 'fl_num_forward'", FrameLayout.class);
    flNumForwardView = view;
    // The debouncing listener drops a click that arrives before it resets, so a quick double tap
    // sends only one share or like.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field; it is kept here only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    tvTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_num_like, "method 'onViewClicked'");
    flNumLikeView = view;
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
    MyMsgDetActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.fl_msg_det = null;
    target.fl_oper = null;
    target.tv_num_forward = null;
    target.tv_num_like = null;
    target.fl_num_forward = null;

    // Clearing the listeners stops the views from holding the activity through these anonymous
    // classes after unbind.
    flNumForwardView.setOnClickListener(null);
    flNumForwardView = null;
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
    flNumLikeView.setOnClickListener(null);
    flNumLikeView = null;
  }
}
