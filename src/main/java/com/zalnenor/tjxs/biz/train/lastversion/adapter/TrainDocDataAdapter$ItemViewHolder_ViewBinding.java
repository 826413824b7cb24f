/*
 * Uses ButterKnife to bind the sixteen views of a document row holder and releases them on unbind.
 * The constructor looks each view up by id in the row and assigns it to the matching holder field.
 * unbind first drops its own reference to the holder and then nulls every field, so the holder no
 * longer holds the row's views.
 */
package com.zalnenor.tjxs.biz.train.lastversion.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.widget.AlignTextView;
import com.zalnenor.tjxs.widget.RoundAngleImageView;

public class TrainDocDataAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TrainDocDataAdapter.ItemViewHolder target;

  @UiThread
  public TrainDocDataAdapter$ItemViewHolder_ViewBinding(TrainDocDataAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view there has
    // another type, so the layout and these fields must change together. The quoted name only
    // labels the error message.
    target.ll_sum = Utils.findRequiredViewAsType(source, R.id.ll_sum, "field 'll_sum'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_manager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'iv_manager'", ImageView.class);
    target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The class passed here must match the field's declared type, RoundAngleImageView, or the
    // lookup fails.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundAngleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    // tv_content is the custom AlignTextView, so the layout must declare that widget class at this
    // id.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", AlignTextView.class);
    target.tv_num_forward = Utils.findRequiredViewAsType(source, R.id.tv_num_forward, "field 'tv_num_forward'", TextView.class);
    target.tv_num_comments = Utils.findRequiredViewAsType(source, R.id.tv_num_comments, "field 'tv_num_comments'", TextView.class);
    target.tv_num_like = Utils.findRequiredViewAsType(source, R.id.tv_num_like, "field 'tv_num_like'", TextView.class);
    target.tv_num_scan = Utils.findRequiredViewAsType(source, R.id.tv_num_scan, "field 'tv_num_scan'", TextView.class);
    target.fl_num_forward = Utils.findRequiredViewAsType(source, R.id.fl_num_forward, "field 'fl_num_forward'", FrameLayout.class);
    target.fl_num_like = Utils.findRequiredViewAsType(source, R.id.fl_num_like, "field 'fl_num_like'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local before the field is cleared, so the nulling below still reaches
    // the holder after the binding has let go of it.
    TrainDocDataAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order the constructor sets them. A field bound there must
    // also be nulled here, or the holder keeps that view.
    target.ll_sum = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.iv_manager = null;
    target.tv_manager = null;
    target.tv_time = null;
    target.iv_img = null;
    target.tv_title = null;
    target.tv_author = null;
    target.tv_content = null;
    target.tv_num_forward = null;
    target.tv_num_comments = null;
    target.tv_num_like = null;
    target.tv_num_scan = null;
    target.fl_num_forward = null;
    target.fl_num_like = null;
  }
}
