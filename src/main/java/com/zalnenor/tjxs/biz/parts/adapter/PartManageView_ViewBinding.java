/*
 * Points the three text-view fields of a PartManageView at views found by id under a given root
 * view, and clears them in unbind. The constructor has to run before the target's convert uses
 * those fields, and unbind can run only once.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class PartManageView_ViewBinding implements Unbinder {
  private PartManageView target;

  @UiThread
  public PartManageView_ViewBinding(PartManageView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name appears in the message. A layout that lacks any of these ids therefore fails here
    // rather than later in convert.
    target.tv_part_name = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tv_part_name'", TextView.class);
    target.tv_part_type = Utils.findRequiredViewAsType(source, R.id.tv_part_type, "field 'tv_part_type'", TextView.class);
    target.tv_part_num = Utils.findRequiredViewAsType(source, R.id.tv_part_num, "field 'tv_part_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind finds null
    // and throws instead of clearing twice.
    PartManageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_part_name = null;
    target.tv_part_type = null;
    target.tv_part_num = null;
  }
}
