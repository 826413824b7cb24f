/*
 * Binds SelectImgActivity's title, back, confirm and grid views to its fields and routes clicks on
 * the back and confirm views to onViewClicked through ButterKnife's debouncing listener, which
 * drops rapid repeated taps. The one-argument constructor binds against the window's decor view.
 * unbind clears every bound field and detaches both click listeners; calling it a second time
 * throws IllegalStateException.
 */
package com.zalnenor.tjxs.biz.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class SelectImgActivity_ViewBinding implements Unbinder {
  private SelectImgActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the next field does the same for
   * the confirm view.
   */
  private View view2131232145;

  private View view2131232146;

  @UiThread
  public SelectImgActivity_ViewBinding(SelectImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectImgActivity_ViewBinding(final SelectImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a layout that drops the view fails
    // at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_top_back, "field 'tv_back'", TextView.class);
    view2131232145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_top_right, "field 'tv_right'", TextView.class);
    view2131232146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_back = null;
    target.tv_title = null;
    target.tv_right = null;
    target.mRecyclerView = null;

    view2131232145.setOnClickListener(null);
    view2131232145 = null;
    view2131232146.setOnClickListener(null);
    view2131232146 = null;
  }
}
