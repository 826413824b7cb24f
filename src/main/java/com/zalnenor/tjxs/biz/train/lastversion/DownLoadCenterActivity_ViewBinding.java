/*
 * A Butter Knife binding for DownLoadCenterActivity: the constructor looks up the title, list and
 * refresh views and assigns them to the activity's fields, then wires the back button to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener and may
 * run only once.
 */
package com.zalnenor.tjxs.biz.train.lastversion;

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

public class DownLoadCenterActivity_ViewBinding implements Unbinder {
  private DownLoadCenterActivity target;

  private View tvTopBackView;

  @UiThread
  public DownLoadCenterActivity_ViewBinding(DownLoadCenterActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadCenterActivity_ViewBinding(final DownLoadCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view has another
    // type.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_download_center, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_download_center, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    // Keeps the back view so that unbind can remove its listener.
    tvTopBackView = view;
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
    DownLoadCenterActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    tvTopBackView.setOnClickListener(null);
    tvTopBackView = null;
  }
}
