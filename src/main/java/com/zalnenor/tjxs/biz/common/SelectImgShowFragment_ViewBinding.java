/*
 * Binds the pv_image PhotoView of SelectImgShowFragment from the given root view and clears it on
 * unbind; a missing or mistyped view throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.zalnenor.tjxs.biz.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalnenor.tjxs.R;

public class SelectImgShowFragment_ViewBinding implements Unbinder {
  private SelectImgShowFragment target;

  @UiThread
  public SelectImgShowFragment_ViewBinding(SelectImgShowFragment target, View source) {
    this.target = target;

    target.pv_image = Utils.findRequiredViewAsType(source, R.id.pv_image, "field 'pv_image'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectImgShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv_image = null;
  }
}
