/*
 * Connects ServiceSureActivity's annotated fields and click handler to its layout. The constructor
 * looks each view up by id, casts it to the field's declared type and stores it in the activity.
 * Three clickable views get listeners that forward to onViewClicked, and their View references are
 * kept here. unbind nulls the activity's fields, removes the listeners and drops the target, and
 * it may run only once.
 */
package com.zalnenor.tjxs.biz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.tjxslib.widget.SeparatedEditText;

public class ServiceSureActivity_ViewBinding implements Unbinder {
  private ServiceSureActivity target;

  private View tvBottomView;
  private View tvBeginSignView;
  private View tvTopBackView;

  @UiThread
  public ServiceSureActivity_ViewBinding(ServiceSureActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the inflated layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSureActivity_ViewBinding(final ServiceSureActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, and the description string
    // names the field in the error message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    tvBottomView = view;
    // The debouncing listener ignores a second click that arrives too soon after the first, which
    // guards against a double submit on this button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin_sign, "field 'tv_begin_sign' and method 'onViewClicked'");
    target.tv_begin_sign = Utils.castView(view, R.id.tv_begin_sign, "field 'tv_begin_sign'", TextView.class);
    tvBeginSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", SeparatedEditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.cb_artificial = Utils.findRequiredViewAsType(source, R.id.cb_artificial, "field 'cb_artificial'", CheckBox.class);
    target.fl_input = Utils.findRequiredViewAsType(source, R.id.fl_input, "field 'fl_input'", FrameLayout.class);
    // The back button has no field, only the click method, so just the View is kept so that unbind
    // can clear its listener.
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
    ServiceSureActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvBottom = null;
    target.tv_begin_sign = null;
    target.iv_sign = null;
    target.et_key = null;
    target.tv_code = null;
    target.cb_artificial = null;
    target.fl_input = null;

    // Removing the listeners breaks the reference from each view back to the activity through the
    // anonymous listener classes.
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
    tvBeginSignView.setOnClickListener(null);
    tvBeginSignView = null;
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
  }
}
