/*
 * Binds AppealProgressActivity's views. The constructor looks up the title text, both recyclers
 * and the back button, and wires the back button to onViewClicked. unbind clears those fields and
 * that listener. Every lookup is required, so the layout must already be set when the binding is
 * created, or a missing id fails at once.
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

public class AppealProgressActivity_ViewBinding implements Unbinder {
  private AppealProgressActivity target;

  private View view2131232145;

  @UiThread
  public AppealProgressActivity_ViewBinding(AppealProgressActivity target) {
    // The one-argument form searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealProgressActivity_ViewBinding(final AppealProgressActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.rcv_title = Utils.findRequiredViewAsType(source, R.id.rcv_title, "field 'rcv_title'", RecyclerView.class);
    target.rcv_progress = Utils.findRequiredViewAsType(source, R.id.rcv_progress, "field 'rcv_progress'", RecyclerView.class);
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
    AppealProgressActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.rcv_title = null;
    target.rcv_progress = null;

    // Clearing the listener stops the button from holding a reference to the activity after
    // unbind.
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
  }
}
