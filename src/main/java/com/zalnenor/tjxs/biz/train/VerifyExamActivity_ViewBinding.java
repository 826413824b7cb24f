/*
 * Connects VerifyExamActivity's annotated fields to views in its window and sends clicks on the
 * search area and back button to onViewClicked. Construction does all the lookups and wiring.
 * unbind reverses it by clearing the fields and detaching both listeners, and it may run only
 * once.
 */
package com.zalnenor.tjxs.biz.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.widget.HackyViewPager;

public class VerifyExamActivity_ViewBinding implements Unbinder {
  private VerifyExamActivity target;

  private View viewLlTopRight;

  private View viewTvTopBack;

  @UiThread
  public VerifyExamActivity_ViewBinding(VerifyExamActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyExamActivity_ViewBinding(final VerifyExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name in its message if the id is missing from
    // the layout or the view has the wrong class.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'll_top_right' and method 'onViewClicked'");
    target.ll_top_right = Utils.castView(view, R.id.ll_top_right, "field 'll_top_right'", LinearLayout.class);
    viewLlTopRight = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been handled,
    // so a double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", HackyViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    // The back button has no field. The view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    viewTvTopBack = view;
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
    VerifyExamActivity target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ll_top_right = null;
    target.mViewPager = null;
    target.tabLayout = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    viewLlTopRight.setOnClickListener(null);
    viewLlTopRight = null;
    viewTvTopBack.setOnClickListener(null);
    viewTvTopBack = null;
  }
}
