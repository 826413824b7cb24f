/*
 * Connects SurveyRecodeVOActivity's annotated fields and back button to views found under a root
 * view, and undoes that on unbind. The constructor looks up each id, checks its type, stores it in
 * the matching field and wraps the back button's click in a listener that calls onViewClicked.
 * unbind nulls the same fields and removes that listener. A second unbind throws, because the
 * first clears the target reference.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class SurveyRecodeVOActivity_ViewBinding implements Unbinder {
  private SurveyRecodeVOActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131232145;

  @UiThread
  public SurveyRecodeVOActivity_ViewBinding(SurveyRecodeVOActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyRecodeVOActivity_ViewBinding(final SurveyRecodeVOActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view has the wrong
    // type; the quoted text names the field in that message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvInstallEnv = Utils.findRequiredViewAsType(source, R.id.tv_install_env, "field 'tvInstallEnv'", TextView.class);
    target.tvInstallWay = Utils.findRequiredViewAsType(source, R.id.tv_install_way, "field 'tvInstallWay'", TextView.class);
    target.tvScreenLength = Utils.findRequiredViewAsType(source, R.id.tv_screen_length, "field 'tvScreenLength'", TextView.class);
    target.etScreenWidth = Utils.findRequiredViewAsType(source, R.id.et_screen_width, "field 'etScreenWidth'", TextView.class);
    target.tvInstallLength = Utils.findRequiredViewAsType(source, R.id.tv_install_length, "field 'tvInstallLength'", TextView.class);
    target.tvInstallWidth = Utils.findRequiredViewAsType(source, R.id.tv_install_width, "field 'tvInstallWidth'", TextView.class);
    target.tvInstallHeight = Utils.findRequiredViewAsType(source, R.id.tv_install_height, "field 'tvInstallHeight'", TextView.class);
    target.tvInstallCondition = Utils.findRequiredViewAsType(source, R.id.tv_install_condition, "field 'tvInstallCondition'", TextView.class);
    target.tvNet = Utils.findRequiredViewAsType(source, R.id.tv_net, "field 'tvNet'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvAir = Utils.findRequiredViewAsType(source, R.id.tv_air, "field 'tvAir'", TextView.class);
    target.tvFitir = Utils.findRequiredViewAsType(source, R.id.tv_fitir, "field 'tvFitir'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    view2131232145 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not run
    // the back action twice.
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
    SurveyRecodeVOActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails the check above instead of nulling the
    // fields again.
    this.target = null;

    target.tvTopTitle = null;
    target.tvInstallEnv = null;
    target.tvInstallWay = null;
    target.tvScreenLength = null;
    target.etScreenWidth = null;
    target.tvInstallLength = null;
    target.tvInstallWidth = null;
    target.tvInstallHeight = null;
    target.tvInstallCondition = null;
    target.tvNet = null;
    target.tvSource = null;
    target.tvAir = null;
    target.tvFitir = null;
    target.tvOther = null;
    target.mRecyclerView = null;

    // Removes the listener, whose anonymous class holds the activity, so the back view no longer
    // keeps it reachable.
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
  }
}
