/*
 * Connects the views of a PartDelItem to its fields and later disconnects them, following
 * ButterKnife's Unbinder contract. The constructor finds each required view in the source view by
 * resource id, checks its type and stores it in the matching field of the target. unbind then sets
 * every one of those fields to null and drops the target, so the bindings can be cleared only
 * once.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class PartDelItem_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; after that, null marks the bindings as cleared.
   */
  private PartDelItem target;

  @UiThread
  public PartDelItem_ViewBinding(PartDelItem target, View source) {
    this.target = target;

    // Every lookup is required: if the id is absent from source or the view has another type, the
    // ButterKnife helper fails and names the field in its message.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSource1 = Utils.findRequiredViewAsType(source, R.id.tv_source1, "field 'tvSource1'", TextView.class);
    target.tvSource1Count = Utils.findRequiredViewAsType(source, R.id.tv_source1_count, "field 'tvSource1Count'", TextView.class);
    target.tvSource2 = Utils.findRequiredViewAsType(source, R.id.tv_source2, "field 'tvSource2'", TextView.class);
    target.tvSource2Count = Utils.findRequiredViewAsType(source, R.id.tv_source2_count, "field 'tvSource2Count'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.groupSource2 = Utils.findRequiredViewAsType(source, R.id.group_source2, "field 'groupSource2'", Group.class);
    target.groupSource1 = Utils.findRequiredViewAsType(source, R.id.group_source1, "field 'groupSource1'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartDelItem target = this.target;
    // A second call to unbind throws here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvName = null;
    target.tvSource1 = null;
    target.tvSource1Count = null;
    target.tvSource2 = null;
    target.tvSource2Count = null;
    target.tv_remark = null;
    target.groupSource2 = null;
    target.groupSource1 = null;
  }
}
