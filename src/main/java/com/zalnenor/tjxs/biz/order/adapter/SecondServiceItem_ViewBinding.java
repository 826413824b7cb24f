/*
 * Connects a SecondServiceItem to the views of one inflated item layout and releases them again.
 * The constructor looks up each view by id inside source and writes it into the matching field of
 * the target. unbind later nulls those same fields so the item no longer holds the views. The
 * constructor must run before the target reads any of these fields, and unbind can succeed only
 * once.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class SecondServiceItem_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how a repeated unbind
   * is detected.
   */
  private SecondServiceItem target;

  @UiThread
  public SecondServiceItem_ViewBinding(SecondServiceItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class; the
    // quoted text names the field in that error.
    target.tvApplyId = Utils.findRequiredViewAsType(source, R.id.tv_applyId, "field 'tvApplyId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvReasonDesc = Utils.findRequiredViewAsType(source, R.id.tv_reason_desc, "field 'tvReasonDesc'", TextView.class);
    target.tvDealSuggest = Utils.findRequiredViewAsType(source, R.id.tv_deal_suggest, "field 'tvDealSuggest'", TextView.class);
    target.tvDealPerson = Utils.findRequiredViewAsType(source, R.id.tv_deal_person, "field 'tvDealPerson'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.groupDeal = Utils.findRequiredViewAsType(source, R.id.group_deal, "field 'groupDeal'", Group.class);
    target.tvCustomerStatus = Utils.findRequiredViewAsType(source, R.id.tv_customer_status, "field 'tvCustomerStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondServiceItem target = this.target;
    // A second call finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyId = null;
    target.tvStatus = null;
    target.ivImg = null;
    target.tvPicNum = null;
    target.cvImg = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.tvReasonDesc = null;
    target.tvDealSuggest = null;
    target.tvDealPerson = null;
    target.tvDealTime = null;
    target.groupDeal = null;
    target.tvCustomerStatus = null;
  }
}
