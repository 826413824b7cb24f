/*
 * Binds BannerWebActivity's title, right button and web container views by id and routes clicks on
 * the right and back buttons to onViewClicked. The required lookups throw if a view is absent from
 * the layout. The two clickable views are kept so unbind can remove their listeners and drop every
 * reference; unbind works once, and a second call throws.
 */
package com.zalnenor.tjxs.biz.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class BannerWebActivity_ViewBinding implements Unbinder {
  private BannerWebActivity target;

  /**
   * Holds the right title button so unbind can clear its listener.
   */
  private View view2131232146;

  /**
   * Holds the back button so unbind can clear its listener.
   */
  private View view2131232145;

  @UiThread
  public BannerWebActivity_ViewBinding(BannerWebActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerWebActivity_ViewBinding(final BannerWebActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tv_top_right' and method 'onViewClicked'");
    target.tv_top_right = Utils.castView(view, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    view2131232146 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not send two share requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_web = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl_web'", FrameLayout.class);
    // The back button has no field; it is looked up only to attach the click listener.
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
    BannerWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeated unbind hits the exception above.
    this.target = null;

    target.tv_top_title = null;
    target.tv_top_right = null;
    target.fl_web = null;

    view2131232146.setOnClickListener(null);
    view2131232146 = null;
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
  }
}
