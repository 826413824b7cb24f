/*
 * Connects VerifyActivity's @BindView fields and its onViewClicked handler to views in the layout.
 * The constructor looks up each view by id in source, which by default is the window's decor view,
 * and it throws if a required view is missing or has the wrong type. tv_again, tv_perfect_info and
 * tv_top_back also get click listeners that forward to onViewClicked. Those three views are kept
 * in fields so that unbind can remove their listeners; unbind clears every bound field and may run
 * only once.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View view2131231746;

  private View view2131232024;

  private View view2131232145;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // Uses the decor view, so this must run after the layout has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_national = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tv_national'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.iv_personal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'iv_personal'", ImageView.class);
    target.iv_national = Utils.findRequiredViewAsType(source, R.id.iv_national, "field 'iv_national'", ImageView.class);
    target.fl_photo = Utils.findRequiredViewAsType(source, R.id.fl_photo, "field 'fl_photo'", FrameLayout.class);
    target.tv_error_tips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tv_error_tips'", TextView.class);
    target.fl_oper = Utils.findRequiredViewAsType(source, R.id.fl_oper, "field 'fl_oper'", FrameLayout.class);
    // tv_again needs both a field and a click listener, so it is found once as a plain View and
    // then cast, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onViewClicked'");
    target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
    view2131231746 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap on retry starts only one token request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_perfect_info, "field 'tv_perfect_info' and method 'onViewClicked'");
    target.tv_perfect_info = Utils.castView(view, R.id.tv_perfect_info, "field 'tv_perfect_info'", TextView.class);
    view2131232024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_progress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'fl_progress'", FrameLayout.class);
    // tv_top_back has no field, only a listener, so view2131232145 is the only reference to it.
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
    VerifyActivity target = this.target;
    // Throws on a second call; target is cleared right after the check, so any later call fails
    // the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // @CallSuper means an override of unbind must call this one. After these lines run,
    // VerifyActivity's bound fields are null, and using them would throw NullPointerException.
    target.tv_top_title = null;
    target.tv_name = null;
    target.tv_gender = null;
    target.tv_national = null;
    target.tv_birthday = null;
    target.tv_address = null;
    target.tv_idcard = null;
    target.iv_personal = null;
    target.iv_national = null;
    target.fl_photo = null;
    target.tv_error_tips = null;
    target.fl_oper = null;
    target.tv_again = null;
    target.tv_perfect_info = null;
    target.fl_progress = null;

    // Removing the listeners stops a late click from reaching onViewClicked on the unbound
    // activity.
    view2131231746.setOnClickListener(null);
    view2131231746 = null;
    view2131232024.setOnClickListener(null);
    view2131232024 = null;
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
  }
}
