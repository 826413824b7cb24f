/*
 * Connects StarDescActivity's title text, description image and back button to views found under a
 * root view, and later disconnects them. The constructor looks up each view by id and fails if one
 * is missing or of the wrong type. It also sends back-button clicks to the activity's
 * onViewClicked. unbind nulls those fields and removes the listener, and it may run only once.
 */
package com.zalnenor.tjxs.biz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class StarDescActivity_ViewBinding implements Unbinder {
  private StarDescActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View viewTopBack;

  @UiThread
  public StarDescActivity_ViewBinding(StarDescActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarDescActivity_ViewBinding(final StarDescActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.iv_desc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'iv_desc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    viewTopBack = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled.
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
    StarDescActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.iv_desc = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
  }
}
