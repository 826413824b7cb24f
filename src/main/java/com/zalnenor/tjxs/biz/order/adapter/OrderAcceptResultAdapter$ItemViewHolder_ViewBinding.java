/*
 * Connects the views of an order review result row to the row holder's fields and releases them
 * later. The constructor looks up each field's view by id in the row's root view. unbind may then
 * run once; a second call throws because the target reference has already been cleared.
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

public class OrderAcceptResultAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null after unbind, which is how a repeat call is detected.
   */
  private OrderAcceptResultAdapter.ItemViewHolder target;

  @UiThread
  public OrderAcceptResultAdapter$ItemViewHolder_ViewBinding(
      OrderAcceptResultAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or the view has another type, so the layout and the holder must stay in step.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvAuditDesc = Utils.findRequiredViewAsType(source, R.id.tv_audit_desc, "field 'tvAuditDesc'", TextView.class);
    target.tvComplainTime = Utils.findRequiredViewAsType(source, R.id.tv_complain_time, "field 'tvComplainTime'", TextView.class);
    target.tvComplainDesc = Utils.findRequiredViewAsType(source, R.id.tv_complain_desc, "field 'tvComplainDesc'", TextView.class);
    target.ivComplainImg = Utils.findRequiredViewAsType(source, R.id.iv_complain_img, "field 'ivComplainImg'", ImageView.class);
    target.tvComplainImgSize = Utils.findRequiredViewAsType(source, R.id.tv_complain_img_size, "field 'tvComplainImgSize'", TextView.class);
    target.cvComplainImg = Utils.findRequiredViewAsType(source, R.id.cv_complain_img, "field 'cvComplainImg'", CardView.class);
    target.groupAuditDesc = Utils.findRequiredViewAsType(source, R.id.group_audit_desc, "field 'groupAuditDesc'", Group.class);
    target.groupComplainTime = Utils.findRequiredViewAsType(source, R.id.group_complain_time, "field 'groupComplainTime'", Group.class);
    target.groupComplainDesc = Utils.findRequiredViewAsType(source, R.id.group_complain_desc, "field 'groupComplainDesc'", Group.class);
    target.groupComplainImg = Utils.findRequiredViewAsType(source, R.id.group_complain_img, "field 'groupComplainImg'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field cleared before the views are nulled, so the state
    // check and the reset happen first.
    OrderAcceptResultAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all fourteen view fields lets the holder outlive its views without keeping them
    // referenced.
    target.tv_desc = null;
    target.tv_reward = null;
    target.iv_result = null;
    target.tvAuditTime = null;
    target.tvAuditDesc = null;
    target.tvComplainTime = null;
    target.tvComplainDesc = null;
    target.ivComplainImg = null;
    target.tvComplainImgSize = null;
    target.cvComplainImg = null;
    target.groupAuditDesc = null;
    target.groupComplainTime = null;
    target.groupComplainDesc = null;
    target.groupComplainImg = null;
  }
}
