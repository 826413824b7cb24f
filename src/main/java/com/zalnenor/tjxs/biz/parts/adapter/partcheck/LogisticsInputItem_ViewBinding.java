/*
 * Points the nine view fields of a LogisticsInputItem at views found by id under a root view, and
 * clears them again in unbind. The target's convert reads these fields, so this constructor has to
 * run against the row view before convert does.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class LogisticsInputItem_ViewBinding implements Unbinder {
  private LogisticsInputItem target;

  @UiThread
  public LogisticsInputItem_ViewBinding(LogisticsInputItem target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the field is named
    // in the message. For example, a layout whose et_no is not an EditText fails here, before
    // convert runs.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvPicTips = Utils.findRequiredViewAsType(source, R.id.tv_pic_tips, "field 'tvPicTips'", TextView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
    // The field iv_img is looked up under the id iv_select_img, not under a matching name.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_select_img, "field 'iv_img'", ImageView.class);
    target.fl_logistic_company = Utils.findRequiredViewAsType(source, R.id.fl_logistic_company, "field 'fl_logistic_company'", FrameLayout.class);
    target.fl_logistic_code = Utils.findRequiredViewAsType(source, R.id.fl_logistic_code, "field 'fl_logistic_code'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind finds null
    // and throws instead of clearing twice.
    LogisticsInputItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the item's references to the row's views, and binding has to run
    // again before convert can use them.
    target.tvName = null;
    target.etNo = null;
    target.ivScan = null;
    target.tvPicTips = null;
    target.rv_image = null;
    target.etMark = null;
    target.iv_img = null;
    target.fl_logistic_company = null;
    target.fl_logistic_code = null;
  }
}
