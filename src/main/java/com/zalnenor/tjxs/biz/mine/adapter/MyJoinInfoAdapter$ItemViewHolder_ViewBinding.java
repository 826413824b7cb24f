/*
 * Connects ItemViewHolder's tv_text TextView to its row view by id, and fails if the view is
 * missing or is another type. unbind sets the field back to null and throws if called a second
 * time. The holder's field must be visible within the package so this class can write it.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class MyJoinInfoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyJoinInfoAdapter.ItemViewHolder target;

  @UiThread
  public MyJoinInfoAdapter$ItemViewHolder_ViewBinding(MyJoinInfoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJoinInfoAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
  }
}
