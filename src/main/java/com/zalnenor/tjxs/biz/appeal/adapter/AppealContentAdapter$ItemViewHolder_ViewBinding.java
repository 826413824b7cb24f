/*
 * Looks up the four views of one appeal-content row inside the holder's item view and stores them
 * on the holder. unbind nulls them and throws if it is called a second time. Each lookup is a
 * required one, so the row layout must contain all four ids.
 */
package com.zalnenor.tjxs.biz.appeal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class AppealContentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AppealContentAdapter.ItemViewHolder target;

  @UiThread
  public AppealContentAdapter$ItemViewHolder_ViewBinding(AppealContentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Kept as a plain View because the adapter only changes its visibility.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", CheckBox.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealContentAdapter.ItemViewHolder target = this.target;
    // A null target means these bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_top = null;
    target.ll_sum = null;
    target.cb_select = null;
    target.tv_text = null;
  }
}
