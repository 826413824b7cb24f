/*
 * Looks up eight child views of a repair-record row and stores them in the matching fields of a
 * RepairRecAdapter.ItemViewHolder, then clears those fields again in unbind. The constructor must
 * run before the holder's fields are read. A view that is missing from the layout, or that has the
 * wrong type, makes the constructor throw instead of leaving a null field. unbind works once per
 * binding; a second call throws.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.widget.PartNumberView;

public class RepairRecAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. A null value marks a binding that has already been
   * cleared.
   */
  private RepairRecAdapter.ItemViewHolder target;

  @UiThread
  public RepairRecAdapter$ItemViewHolder_ViewBinding(RepairRecAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'numberView'", PartNumberView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", RelativeLayout.class);
    target.tvBeforeHint = Utils.findRequiredViewAsType(source, R.id.tv_before_hint, "field 'tvBeforeHint'", TextView.class);
    target.rvBefore = Utils.findRequiredViewAsType(source, R.id.rv_before, "field 'rvBefore'", RecyclerView.class);
    target.tvAfterHint = Utils.findRequiredViewAsType(source, R.id.tv_after_hint, "field 'tvAfterHint'", TextView.class);
    target.rvAfter = Utils.findRequiredViewAsType(source, R.id.rv_after, "field 'rvAfter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairRecAdapter.ItemViewHolder target = this.target;
    // This check is what stops a second unbind: after the first call the target is null, so the
    // next call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a failure during clearing still
    // leaves the binding marked as cleared.
    this.target = null;

    target.tvName = null;
    target.tvDetail = null;
    target.numberView = null;
    target.tvBg = null;
    target.tvBeforeHint = null;
    target.rvBefore = null;
    target.tvAfterHint = null;
    target.rvAfter = null;
  }
}
