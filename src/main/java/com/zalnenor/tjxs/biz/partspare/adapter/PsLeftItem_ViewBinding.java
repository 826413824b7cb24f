/*
 * Binds the tvLeft field of a PsLeftItem. The constructor finds the TextView with id tv_left
 * inside the given source view, and unbind sets the field back to null.
 */
package com.zalnenor.tjxs.biz.partspare.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class PsLeftItem_ViewBinding implements Unbinder {
  private PsLeftItem target;

  @UiThread
  public PsLeftItem_ViewBinding(PsLeftItem target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsLeftItem target = this.target;
    // unbind works only once. The target is cleared on the next line, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
  }
}
