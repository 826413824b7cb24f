/*
 * Connects CertSubItem's name TextView to a row view by id, and fails if the view is missing or is
 * not a TextView. unbind nulls the field and throws on a second call.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class CertSubItem_ViewBinding implements Unbinder {
  private CertSubItem target;

  @UiThread
  public CertSubItem_ViewBinding(CertSubItem target, View source) {
    this.target = target;

    target.tvCertName = Utils.findRequiredViewAsType(source, R.id.tv_cert_name, "field 'tvCertName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertSubItem target = this.target;
    // Because target is cleared first, any later unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertName = null;
  }
}
