/*
 * Binds the views of OrderDetActivity's layout to the activity's fields and sends clicks on
 * thirteen views to its onViewClicked method. Construction looks up each view by resource id under
 * a root view and casts it to the field's type. For each clickable view it also installs a
 * debouncing listener and keeps the view in a private field. unbind undoes this: it nulls every
 * bound field on the activity, detaches each listener and drops the stored views, and it may run
 * only once.
 */
package com.zalnenor.tjxs.biz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.tjxslib.widget.ExRecyclerView;
import com.zalnenor.tjxs.widget.JustReadTagFlowLayout;

public class OrderDetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and non-null until unbind. unbind uses null here to detect a second
   * call.
   */
  private OrderDetActivity target;

  /**
   * Holds a clickable view only so unbind can later remove its listener. The number in the name
   * plays no part in the logic.
   */
  private View view2131231391;

  private View view2131231043;

  private View view2131232001;

  private View view2131231033;

  private View view2131231998;

  private View view2131231999;

  private View view2131231997;

  private View view2131231059;

  private View view2131231006;

  private View view2131231025;

  private View view2131231337;

  private View view2131232145;

  private View view2131232220;

  @UiThread
  public OrderDetActivity_ViewBinding(OrderDetActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetActivity_ViewBinding(final OrderDetActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear.
    this.target = target;

    // Scratch variable that is reused. Each clickable view is looked up once, then cast into its
    // field and also stored for listener removal.
    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description if the id is
    // missing or the view has the wrong type. A layout without any of these views therefore fails
    // here, at bind time, instead of later with a NullPointerException.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // Looked up as a plain View first because the same object is needed both as the typed field
    // and as the holder of the listener.
    view = Utils.findRequiredView(source, R.id.ll_top_right, "field 'll_top_right' and method 'onViewClicked'");
    target.ll_top_right = Utils.castView(view, R.id.ll_top_right, "field 'll_top_right'", LinearLayout.class);
    view2131231391 = view;
    // The anonymous listener captures target, which is why unbind must detach it.
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its posted re-enable, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method with the clicked view, so
        // onViewClicked must tell the views apart itself, for example by getId().
        target.onViewClicked(p0);
      }
    });
    target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);
    target.tv_show_appeal = Utils.findRequiredViewAsType(source, R.id.tv_show_appeal, "field 'tv_show_appeal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_show_appeal, "field 'fl_show_appeal' and method 'onViewClicked'");
    target.fl_show_appeal = Utils.castView(view, R.id.fl_show_appeal, "field 'fl_show_appeal'", FrameLayout.class);
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order-number text is both a bound field and a click target, handled the same way as the
    // layouts above.
    view = Utils.findRequiredView(source, R.id.tv_orderNo, "field 'tv_orderNo' and method 'onViewClicked'");
    target.tv_orderNo = Utils.castView(view, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    view2131232001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tfl_order_tag = Utils.findRequiredViewAsType(source, R.id.tfl_order_tag, "field 'tfl_order_tag'", JustReadTagFlowLayout.class);
    target.tv_contractor = Utils.findRequiredViewAsType(source, R.id.tv_contractor, "field 'tv_contractor'", TextView.class);
    target.fl_contractor = Utils.findRequiredViewAsType(source, R.id.fl_contractor, "field 'fl_contractor'", FrameLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_price, "field 'fl_price' and method 'onViewClicked'");
    target.fl_price = Utils.castView(view, R.id.fl_price, "field 'fl_price'", FrameLayout.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_door_of_time = Utils.findRequiredViewAsType(source, R.id.tv_door_of_time, "field 'tv_door_of_time'", TextView.class);
    target.tv_fault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tv_fault'", TextView.class);
    target.tv_ent_name = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'tv_ent_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_address_det = Utils.findRequiredViewAsType(source, R.id.tv_address_det, "field 'tv_address_det'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_oper_left, "field 'tv_oper_left' and method 'onViewClicked'");
    target.tv_oper_left = Utils.castView(view, R.id.tv_oper_left, "field 'tv_oper_left'", TextView.class);
    view2131231998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oper_right, "field 'tv_oper_right' and method 'onViewClicked'");
    target.tv_oper_right = Utils.castView(view, R.id.tv_oper_right, "field 'tv_oper_right'", TextView.class);
    view2131231999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oper_bottom, "field 'tv_oper_bottom' and method 'onViewClicked'");
    target.tv_oper_bottom = Utils.castView(view, R.id.tv_oper_bottom, "field 'tv_oper_bottom'", TextView.class);
    view2131231997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cl_opers = Utils.findRequiredViewAsType(source, R.id.cl_opers, "field 'cl_opers'", ConstraintLayout.class);
    // Bound as a plain View with no cast, so any view type under that id is accepted.
    target.view_zhanwei = Utils.findRequiredView(source, R.id.view_zhanwei, "field 'view_zhanwei'");
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    target.iv_red_package = Utils.findRequiredViewAsType(source, R.id.iv_red_package, "field 'iv_red_package'", ImageView.class);
    target.rcv_price = Utils.findRequiredViewAsType(source, R.id.rcv_price, "field 'rcv_price'", ExRecyclerView.class);
    target.iv_price_arrow = Utils.findRequiredViewAsType(source, R.id.iv_price_arrow, "field 'iv_price_arrow'", ImageView.class);
    target.rcv_function = Utils.findRequiredViewAsType(source, R.id.rcv_function, "field 'rcv_function'", RecyclerView.class);
    target.fl_fault = Utils.findRequiredViewAsType(source, R.id.fl_fault, "field 'fl_fault'", FrameLayout.class);
    target.ll_time_down = Utils.findRequiredViewAsType(source, R.id.ll_time_down, "field 'll_time_down'", LinearLayout.class);
    target.tv_time_down_key = Utils.findRequiredViewAsType(source, R.id.tv_time_down_key, "field 'tv_time_down_key'", TextView.class);
    target.tv_time_down = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tv_time_down'", TextView.class);
    target.fl_starttime_audit = Utils.findRequiredViewAsType(source, R.id.fl_starttime_audit, "field 'fl_starttime_audit'", FrameLayout.class);
    target.tv_starttime_audit = Utils.findRequiredViewAsType(source, R.id.tv_starttime_audit, "field 'tv_starttime_audit'", TextView.class);
    target.tv_starttime_audit_status = Utils.findRequiredViewAsType(source, R.id.tv_starttime_audit_status, "field 'tv_starttime_audit_status'", TextView.class);
    // Like the other clickable rows, its view is saved so unbind can remove the listener even
    // though the activity field is nulled first.
    view = Utils.findRequiredView(source, R.id.fl_timeout_reason, "field 'fl_timeout_reason' and method 'onViewClicked'");
    target.fl_timeout_reason = Utils.castView(view, R.id.fl_timeout_reason, "field 'fl_timeout_reason'", FrameLayout.class);
    view2131231059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_timeout_reason = Utils.findRequiredViewAsType(source, R.id.tv_timeout_reason, "field 'tv_timeout_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_function_arrow, "field 'fl_function_arrow' and method 'onViewClicked'");
    target.fl_function_arrow = Utils.castView(view, R.id.fl_function_arrow, "field 'fl_function_arrow'", FrameLayout.class);
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_function_arrow = Utils.findRequiredViewAsType(source, R.id.iv_function_arrow, "field 'iv_function_arrow'", ImageView.class);
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcv_child'", ExRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_notice, "field 'fl_notice' and method 'onViewClicked'");
    target.fl_notice = Utils.castView(view, R.id.fl_notice, "field 'fl_notice'", FrameLayout.class);
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    // Another untyped binding; only View methods can be used on this field without a cast.
    target.v_check_normal = Utils.findRequiredView(source, R.id.v_check_normal, "field 'v_check_normal'");
    view = Utils.findRequiredView(source, R.id.ll_check_normal, "field 'll_check_normal' and method 'onViewClicked'");
    // Stored without castView, so the field receives the view as whatever View subclass the layout
    // declares.
    target.ll_check_normal = view;
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: the activity gets no field for this view. After binding, only the
    // private field below refers to it, and unbind uses that field.
    view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
    view2131232145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address touch area, like the back button, is click-only and has no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.view_address_touch, "method 'onViewClicked'");
    view2131232220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes the guard above fire on any later call.
    this.target = null;

    // Clearing the fields lets the view tree be garbage-collected while the activity object still
    // exists. Activity code that uses these fields after unbind will find null.
    target.tv_top_title = null;
    target.ll_top_right = null;
    target.tv_top_right = null;
    target.tv_show_appeal = null;
    target.fl_show_appeal = null;
    target.tv_orderNo = null;
    target.tv_status = null;
    target.tfl_order_tag = null;
    target.tv_contractor = null;
    target.fl_contractor = null;
    target.tv_price = null;
    target.fl_price = null;
    target.tv_door_of_time = null;
    target.tv_fault = null;
    target.tv_ent_name = null;
    target.tv_address = null;
    target.tv_address_det = null;
    target.tv_oper_left = null;
    target.tv_oper_right = null;
    target.tv_oper_bottom = null;
    target.cl_opers = null;
    target.view_zhanwei = null;
    target.cl_bottom = null;
    target.iv_red_package = null;
    target.rcv_price = null;
    target.iv_price_arrow = null;
    target.rcv_function = null;
    target.fl_fault = null;
    target.ll_time_down = null;
    target.tv_time_down_key = null;
    target.tv_time_down = null;
    target.fl_starttime_audit = null;
    target.tv_starttime_audit = null;
    target.tv_starttime_audit_status = null;
    target.fl_timeout_reason = null;
    target.tv_timeout_reason = null;
    target.fl_function_arrow = null;
    target.iv_function_arrow = null;
    target.rcv_child = null;
    target.fl_notice = null;
    target.tv_notice = null;
    target.v_check_normal = null;
    target.ll_check_normal = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener. The two click-only views are detached here too, since the activity never
    // held them.
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131232001.setOnClickListener(null);
    view2131232001 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231998.setOnClickListener(null);
    view2131231998 = null;
    view2131231999.setOnClickListener(null);
    view2131231999 = null;
    view2131231997.setOnClickListener(null);
    view2131231997 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131232145.setOnClickListener(null);
    view2131232145 = null;
    // After this last step the binding holds neither views nor the activity.
    view2131232220.setOnClickListener(null);
    view2131232220 = null;
  }
}
