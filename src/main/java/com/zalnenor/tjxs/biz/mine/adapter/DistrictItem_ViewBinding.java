/*
 * Connects DistrictItem's checkbox to a row view by id, and fails if it is missing or is not a
 * CheckBox. unbind clears the field and rejects a second call.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class DistrictItem_ViewBinding implements Unbinder {
  private DistrictItem target;

  @UiThread
  public DistrictItem_ViewBinding(DistrictItem target, View source) {
    this.target = target;

    target.cbName = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cbName'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictItem target = this.target;
    // Throws rather than returning quietly, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbName = null;
  }
}
