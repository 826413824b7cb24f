/*
 * Connects DiaryDetViewOnlyActivity's @BindView fields and back-button handler to the views of its
 * layout, and undoes that in unbind. The constructors look up every view by id under a root view
 * and cast each to its field's type. They also wire the tv_top_back click to onViewClicked. unbind
 * clears the same fields and that listener, and may only be called once per binding.
 */
package com.zalnenor.tjxs.biz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.tjxslib.widget.ExRecyclerView;
import com.zalnenor.tjxs.widget.TouchBarView;

public class DiaryDetViewOnlyActivity_ViewBinding implements Unbinder {
  private DiaryDetViewOnlyActivity target;

  /**
   * Holds the back view so unbind can remove the click listener set on it.
   */
  private View view2131232145;

  @UiThread
  public DiaryDetViewOnlyActivity_ViewBinding(DiaryDetViewOnlyActivity target) {
    // With only the activity given, the lookups search from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryDetViewOnlyActivity_ViewBinding(final DiaryDetViewOnlyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing or the
    // view is of another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvWorktime = Utils.findRequiredViewAsType(source, R.id.tv_worktime, "field 'tvWorktime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tbvProgress = Utils.findRequiredViewAsType(source, R.id.tbv_progress, "field 'tbvProgress'", TouchBarView.class);
    target.tvCompletetime = Utils.findRequiredViewAsType(source, R.id.tv_completetime, "field 'tvCompletetime'", TextView.class);
    target.tvWorkcurrent = Utils.findRequiredViewAsType(source, R.id.tv_workcurrent, "field 'tvWorkcurrent'", TextView.class);
    target.tvWorktrouble = Utils.findRequiredViewAsType(source, R.id.tv_worktrouble, "field 'tvWorktrouble'", TextView.class);
    target.tvWorkplan = Utils.findRequiredViewAsType(source, R.id.tv_workplan, "field 'tvWorkplan'", TextView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", ExRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    view2131232145 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it already handled, so a
    // double tap calls onViewClicked once.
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
    DiaryDetViewOnlyActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvWorktime = null;
    target.tvStatus = null;
    target.tbvProgress = null;
    target.tvCompletetime = null;
    target.tvWorkcurrent = null;
    target.tvWorktrouble = null;
    target.tvWorkplan = null;
    target.tvImg = null;
    target.rcvImg = null;

    view2131232145.setOnClickListener(null);
    view2131232145 = null;
  }
}
