/*
 * Connects ImproveDataInputActivity to its layout: the constructor looks up six views by id in the
 * given root, stores them in the activity's fields, and routes clicks on the back and confirm
 * views to onViewClicked. unbind reverses this, clearing the fields and click listeners, and may
 * be called only once.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class ImproveDataInputActivity_ViewBinding implements Unbinder {
  private ImproveDataInputActivity target;

  private View tvTopBackView;

  private View llTopRightView;

  @UiThread
  public ImproveDataInputActivity_ViewBinding(ImproveDataInputActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImproveDataInputActivity_ViewBinding(final ImproveDataInputActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups fail with an exception naming the field if a view is missing or has
    // another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.flTel = Utils.findRequiredViewAsType(source, R.id.fl_tel, "field 'flTel'", FrameLayout.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'etMail'", EditText.class);
    target.flEmail = Utils.findRequiredViewAsType(source, R.id.fl_email, "field 'flEmail'", FrameLayout.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    tvTopBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on confirm sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_right, "method 'onViewClicked'");
    llTopRightView = view;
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
    ImproveDataInputActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.etTel = null;
    target.flTel = null;
    target.etMail = null;
    target.flEmail = null;
    target.tvTopRight = null;

    // Removing the listeners drops their references to the activity.
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
    llTopRightView.setOnClickListener(null);
    llTopRightView = null;
  }
}
