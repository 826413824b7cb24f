/*
 * Connects PartRepairEditActivity's layout to its fields and click handlers. The constructor looks
 * up each view by id under a root view, stores the typed view in the activity's field, and
 * attaches click listeners that call the activity's select-photo, select-type, select-address,
 * select-logistic and submit methods. The five clicked views are kept in private fields so unbind
 * can detach their listeners. unbind nulls the activity's fields, clears those listeners, and then
 * lets the superclass release its own bindings; a second unbind throws.
 */
package com.zalnenor.tjxs.biz.parts;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.ToolbarActivity_ViewBinding;
import com.zalnenor.tjxs.tjxslib.widget.ExRecyclerView;

public class PartRepairEditActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Bound activity; unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private PartRepairEditActivity target;

  private View view2131231210;

  private View view2131231392;

  private View view2131231330;

  private View view2131231358;

  private View view2131232116;

  @UiThread
  public PartRepairEditActivity_ViewBinding(PartRepairEditActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartRepairEditActivity_ViewBinding(final PartRepairEditActivity target, View source) {
    // The superclass binds the shared toolbar views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the ivChoice field and the photo click; findRequiredView throws with
    // the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_choice, "field 'ivChoice' and method 'doSelectPhoto'");
    target.ivChoice = Utils.castView(view, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    view2131231210 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches doSelectPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectPhoto();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.llLogistic = Utils.findRequiredViewAsType(source, R.id.ll_logistic, "field 'llLogistic'", LinearLayout.class);
    target.tvLogisticBrandName = Utils.findRequiredViewAsType(source, R.id.tv_logistic_brand_name, "field 'tvLogisticBrandName'", TextView.class);
    target.rvLogisticCode = Utils.findRequiredViewAsType(source, R.id.rcv_express_no, "field 'rvLogisticCode'", ExRecyclerView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    // The next four views are click targets only, with no activity field, so only the local
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'showSelectType'");
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'doSelectAddress'");
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logistic_brand_name, "method 'doSelectLogistic'");
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSelectLogistic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'doSubmit'");
    view2131232116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    PartRepairEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChoice = null;
    target.tvType = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.llLogistic = null;
    target.tvLogisticBrandName = null;
    target.rvLogisticCode = null;
    target.etDesc = null;
    target.flBottom = null;

    // Each listener is cleared before its reference is dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131232116.setOnClickListener(null);
    view2131232116 = null;

    // Superclass teardown runs last, after this class has released its own views.
    super.unbind();
  }
}
