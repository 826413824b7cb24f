/*
 * Binds the views of a device-title row onto a DeviceTitleViewHolder and clears them again. The
 * constructor looks up each of the nineteen views by id inside source, casts it to the field's
 * type and stores it on the holder. unbind nulls every one of those fields. The two must run in
 * order and only once each: construct, then unbind, because a second unbind throws.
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

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.zalnenor.tjxs.R;

public class OrderDetChildAdapter$DeviceTitleViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It stays set until unbind, and null afterwards marks the
   * bindings as already cleared.
   */
  private OrderDetChildAdapter.DeviceTitleViewHolder target;

  /**
   * Must be called on the UI thread, with source as the row's inflated item view. Each lookup
   * fails with an IllegalStateException that names the field when the id is missing from source or
   * the view has another type. The quoted field string is used only in that message.
   */
  @UiThread
  public OrderDetChildAdapter$DeviceTitleViewHolder_ViewBinding(
      OrderDetChildAdapter.DeviceTitleViewHolder target, View source) {
    this.target = target;

    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.ivDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'ivDeviceImg'", ImageView.class);
    target.tvServiceValue = Utils.findRequiredViewAsType(source, R.id.tv_service_value, "field 'tvServiceValue'", TextView.class);
    target.ivAttach = Utils.findRequiredViewAsType(source, R.id.iv_attach, "field 'ivAttach'", ImageView.class);
    target.tvAttachSize = Utils.findRequiredViewAsType(source, R.id.tv_attach_size, "field 'tvAttachSize'", TextView.class);
    target.cvAttach = Utils.findRequiredViewAsType(source, R.id.cv_attach, "field 'cvAttach'", CardView.class);
    target.tvDescValue = Utils.findRequiredViewAsType(source, R.id.tv_desc_value, "field 'tvDescValue'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.tvAudioDuration = Utils.findRequiredViewAsType(source, R.id.tv_audio_duration, "field 'tvAudioDuration'", TextView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", RoundLinearLayout.class);
    target.tvToolValue = Utils.findRequiredViewAsType(source, R.id.tv_tool_value, "field 'tvToolValue'", TextView.class);
    target.tvExpressValue = Utils.findRequiredViewAsType(source, R.id.tv_express_value, "field 'tvExpressValue'", TextView.class);
    target.tvShowExpress = Utils.findRequiredViewAsType(source, R.id.tv_show_express, "field 'tvShowExpress'", RoundTextView.class);
    target.groupAttach = Utils.findRequiredViewAsType(source, R.id.group_attach, "field 'groupAttach'", Group.class);
    target.groupDesc = Utils.findRequiredViewAsType(source, R.id.group_desc, "field 'groupDesc'", Group.class);
    target.groupAudio = Utils.findRequiredViewAsType(source, R.id.group_audio, "field 'groupAudio'", Group.class);
    target.groupTool = Utils.findRequiredViewAsType(source, R.id.group_tool, "field 'groupTool'", Group.class);
    target.groupExpress = Utils.findRequiredViewAsType(source, R.id.group_express, "field 'groupExpress'", Group.class);
    target.tvDescValueCopy = Utils.findRequiredViewAsType(source, R.id.tv_desc_value_copy, "field 'tvDescValueCopy'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetChildAdapter.DeviceTitleViewHolder target = this.target;
    // The guard makes a repeated unbind fail fast instead of silently doing nothing. It works
    // because target is nulled on the next line, before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row views, so those views can be
    // released even while the holder object itself is still alive.
    target.tvDevice = null;
    target.ivDeviceImg = null;
    target.tvServiceValue = null;
    target.ivAttach = null;
    target.tvAttachSize = null;
    target.cvAttach = null;
    target.tvDescValue = null;
    target.ivAudio = null;
    target.tvAudioDuration = null;
    target.llAudio = null;
    target.tvToolValue = null;
    target.tvExpressValue = null;
    target.tvShowExpress = null;
    target.groupAttach = null;
    target.groupDesc = null;
    target.groupAudio = null;
    target.groupTool = null;
    target.groupExpress = null;
    target.tvDescValueCopy = null;
  }
}
