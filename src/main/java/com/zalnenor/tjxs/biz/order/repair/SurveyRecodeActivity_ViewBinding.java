/*
 * Binds SurveyRecodeActivity's view fields to views found under a root view, and routes taps on
 * five views to the activity's onViewClicked. The constructor looks up each required view by id
 * and checks its type, so a missing or mistyped view fails at bind time instead of leaving a null
 * field. The View fields keep the five clickable views so unbind can later detach their listeners,
 * including the back and bottom views that have no field on the activity. unbind clears everything
 * once; any later call throws.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class SurveyRecodeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private SurveyRecodeActivity target;

  /**
   * This field and the four below it keep the views that got click listeners, so unbind can remove
   * those listeners without looking the views up again.
   */
  private View tvInstallEnvView;

  private View tvInstallWayView;

  private View tvInstallHeightView;

  private View tvTopBackView;

  private View tvBottomView;

  /**
   * Uses the whole window's decor view as the lookup root, so the activity's layout must already
   * be set when this runs or the required-view lookups throw.
   */
  @UiThread
  public SurveyRecodeActivity_ViewBinding(SurveyRecodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyRecodeActivity_ViewBinding(final SurveyRecodeActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // One local is reused for each clickable view, because the same view is both stored and given
    // a listener.
    View view;
    // The description string only feeds the exception message that the lookup throws when the id
    // is missing, naming both the field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_install_env, "field 'tvInstallEnv' and method 'onViewClicked'");
    target.tvInstallEnv = Utils.castView(view, R.id.tv_install_env, "field 'tvInstallEnv'", TextView.class);
    tvInstallEnvView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before an earlier tap has
    // finished being handled, so a rapid double tap calls onViewClicked once; the activity tells
    // the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_install_way, "field 'tvInstallWay' and method 'onViewClicked'");
    target.tvInstallWay = Utils.castView(view, R.id.tv_install_way, "field 'tvInstallWay'", TextView.class);
    tvInstallWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only bound with a type check and get no listener; the activity reads or
    // writes them directly.
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.etScreenLength = Utils.findRequiredViewAsType(source, R.id.et_screen_length, "field 'etScreenLength'", EditText.class);
    target.etScreenWidth = Utils.findRequiredViewAsType(source, R.id.et_screen_width, "field 'etScreenWidth'", EditText.class);
    target.etInstallLength = Utils.findRequiredViewAsType(source, R.id.et_install_length, "field 'etInstallLength'", EditText.class);
    target.etInstallWidth = Utils.findRequiredViewAsType(source, R.id.et_install_width, "field 'etInstallWidth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_install_height, "field 'tvInstallHeight' and method 'onViewClicked'");
    target.tvInstallHeight = Utils.castView(view, R.id.tv_install_height, "field 'tvInstallHeight'", TextView.class);
    tvInstallHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInstallCondition = Utils.findRequiredViewAsType(source, R.id.tv_install_condition, "field 'tvInstallCondition'", TextView.class);
    // Four yes/no pairs, each with two radio buttons and their group, are bound as plain fields;
    // which one is checked is left to the activity to read.
    target.netYes = Utils.findRequiredViewAsType(source, R.id.net_yes, "field 'netYes'", RadioButton.class);
    target.netNo = Utils.findRequiredViewAsType(source, R.id.net_no, "field 'netNo'", RadioButton.class);
    target.rgNet = Utils.findRequiredViewAsType(source, R.id.rg_net, "field 'rgNet'", RadioGroup.class);
    target.sourceYes = Utils.findRequiredViewAsType(source, R.id.source_yes, "field 'sourceYes'", RadioButton.class);
    target.sourceNo = Utils.findRequiredViewAsType(source, R.id.source_no, "field 'sourceNo'", RadioButton.class);
    target.rgSource = Utils.findRequiredViewAsType(source, R.id.rg_source, "field 'rgSource'", RadioGroup.class);
    target.airYes = Utils.findRequiredViewAsType(source, R.id.air_yes, "field 'airYes'", RadioButton.class);
    target.airNo = Utils.findRequiredViewAsType(source, R.id.air_no, "field 'airNo'", RadioButton.class);
    target.rgAir = Utils.findRequiredViewAsType(source, R.id.rg_air, "field 'rgAir'", RadioGroup.class);
    target.fitYes = Utils.findRequiredViewAsType(source, R.id.fit_yes, "field 'fitYes'", RadioButton.class);
    target.fitNo = Utils.findRequiredViewAsType(source, R.id.fit_no, "field 'fitNo'", RadioButton.class);
    target.rgFit = Utils.findRequiredViewAsType(source, R.id.rg_fit, "field 'rgFit'", RadioGroup.class);
    // The back and bottom views are looked up only to attach a listener; nothing on the activity
    // holds them, so the local View fields are the only references.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    tvTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "method 'onViewClicked'");
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the activity's view fields, then detaches each stored
   * listener, so the anonymous listeners that capture the activity no longer hang off live views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SurveyRecodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared right after the check, so a second unbind call is rejected.
    this.target = null;

    target.tvTopTitle = null;
    target.tvInstallEnv = null;
    target.tvInstallWay = null;
    target.tvScreen = null;
    target.etScreenLength = null;
    target.etScreenWidth = null;
    target.etInstallLength = null;
    target.etInstallWidth = null;
    target.tvInstallHeight = null;
    target.tvInstallCondition = null;
    target.netYes = null;
    target.netNo = null;
    target.rgNet = null;
    target.sourceYes = null;
    target.sourceNo = null;
    target.rgSource = null;
    target.airYes = null;
    target.airNo = null;
    target.rgAir = null;
    target.fitYes = null;
    target.fitNo = null;
    target.rgFit = null;

    // Listeners are removed before their references are dropped; once a field is null the listener
    // could not be reached to detach it.
    tvInstallEnvView.setOnClickListener(null);
    tvInstallEnvView = null;
    tvInstallWayView.setOnClickListener(null);
    tvInstallWayView = null;
    tvInstallHeightView.setOnClickListener(null);
    tvInstallHeightView = null;
    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
  }
}
