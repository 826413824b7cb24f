/*
 * Fills the three ImageView and three TextView fields of an AccountBindingAdapter.ItemViewHolder
 * from a row view, and unbind sets all six back to null. The binding holds the holder only until
 * unbind, and a second unbind throws because target is already null.
 */
package com.zalnenor.tjxs.biz.mine.wallet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class AccountBindingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AccountBindingAdapter.ItemViewHolder target;

  @UiThread
  public AccountBindingAdapter$ItemViewHolder_ViewBinding(AccountBindingAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and typed: an absent id or a view of another class fails at
    // construction, not later when onBind touches the field.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.ivCardLogo = Utils.findRequiredViewAsType(source, R.id.iv_card_logo, "field 'ivCardLogo'", ImageView.class);
    target.ivUnbind = Utils.findRequiredViewAsType(source, R.id.iv_unbind, "field 'ivUnbind'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindingAdapter.ItemViewHolder target = this.target;
    // The local copy is kept because the field is nulled first, so that repeated calls fail fast
    // while the six fields can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.ivCardLogo = null;
    target.ivUnbind = null;
    target.tvBankName = null;
    target.tvCardType = null;
    target.tvCardNo = null;
  }
}
