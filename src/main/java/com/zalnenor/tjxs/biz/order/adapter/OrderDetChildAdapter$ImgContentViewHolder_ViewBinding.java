/*
 * Attaches the four views of an image-content row to an ImgContentViewHolder by id and type, and
 * clears them again in unbind, which throws if it is called a second time.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class OrderDetChildAdapter$ImgContentViewHolder_ViewBinding implements Unbinder {
  private OrderDetChildAdapter.ImgContentViewHolder target;

  @UiThread
  public OrderDetChildAdapter$ImgContentViewHolder_ViewBinding(
      OrderDetChildAdapter.ImgContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is absent from
    // source or the view is not of the requested class.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvImgSize = Utils.findRequiredViewAsType(source, R.id.tv_img_size, "field 'tvImgSize'", TextView.class);
    target.cvImg = Utils.findRequiredViewAsType(source, R.id.cv_img, "field 'cvImg'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetChildAdapter.ImgContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later unbind hit the check above.
    this.target = null;

    target.tvKey = null;
    target.ivImg = null;
    target.tvImgSize = null;
    target.cvImg = null;
  }
}
