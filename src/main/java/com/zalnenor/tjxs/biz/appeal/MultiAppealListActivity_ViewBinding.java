/*
 * Binds the appeal list screen's title text, refresh layout and list views from a root view, and
 * routes taps on the back view to the activity's onViewClicked. The bound back view is kept so
 * unbind can remove its listener. unbind clears every reference and may run only once; a second
 * call throws.
 */
package com.zalnenor.tjxs.biz.appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MultiAppealListActivity_ViewBinding implements Unbinder {
  private MultiAppealListActivity target;

  /**
   * Holds the back view so unbind can detach the click listener that captured the activity.
   */
  private View view2131232145;

  @UiThread
  public MultiAppealListActivity_ViewBinding(MultiAppealListActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiAppealListActivity_ViewBinding(final MultiAppealListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_multi_appeal_list, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_multi_appeal_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    view2131232145 = view;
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
    MultiAppealListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
  }
}
