/*
 * Looks up the required tv_add_card TextView in a row view and stores it in BottomViewHolder's
 * tvAddCard. unbind clears that field and releases the holder, and it throws IllegalStateException
 * if called a second time.
 */
package com.zalnenor.tjxs.biz.mine.wallet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class AccountBindingAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private AccountBindingAdapter.BottomViewHolder target;

  @UiThread
  public AccountBindingAdapter$BottomViewHolder_ViewBinding(AccountBindingAdapter.BottomViewHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, fails here at construction.
    target.tvAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindingAdapter.BottomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddCard = null;
  }
}
