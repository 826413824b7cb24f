/*
 * Binds and unbinds the checkbox field of SkillRightItem. The constructor looks up cb_name in the
 * given view as a CheckBox and stores it on the target; it fails if that view is missing or of
 * another type. unbind clears the field and may run only once, because a second call throws.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class SkillRightItem_ViewBinding implements Unbinder {
  private SkillRightItem target;

  @UiThread
  public SkillRightItem_ViewBinding(SkillRightItem target, View source) {
    this.target = target;

    target.cbName = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cbName'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillRightItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbName = null;
  }
}
