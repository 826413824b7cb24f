/*
 * Connects AnswerCardActivity's annotated fields and click handler to the views of a layout. The
 * constructor looks up the four display views and attaches a debouncing click listener to the
 * background and the submit button, both routed to onClick. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.zalnenor.tjxs.biz.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class AnswerCardActivity_ViewBinding implements Unbinder {
  private AnswerCardActivity target;

  private View viewBg;

  private View tvSubmit;

  @UiThread
  public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
    this.target = target;

    View view;
    target.tv_num_total = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tv_num_total'", TextView.class);
    target.tv_num_ready = Utils.findRequiredViewAsType(source, R.id.tv_num_ready, "field 'tv_num_ready'", TextView.class);
    target.tv_num_not = Utils.findRequiredViewAsType(source, R.id.tv_num_not, "field 'tv_num_not'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_answercard, "field 'mRecyclerView'", RecyclerView.class);
    // The background and submit views are kept in fields only so that unbind can remove their
    // listeners later.
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
    viewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerCardActivity target = this.target;
    // A null target marks a binder that is already unbound, so a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num_total = null;
    target.tv_num_ready = null;
    target.tv_num_not = null;
    target.mRecyclerView = null;

    viewBg.setOnClickListener(null);
    viewBg = null;
    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
  }
}
