/*
 * Connects MyJoinActivity to its layout with ButterKnife. The constructor looks up twelve views by
 * id and stores them in the activity's fields. It then attaches click listeners to the back,
 * top-right and call views, and all three forward to onViewClicked. Every lookup is required, so a
 * layout that lacks one of these ids, or holds a view of another type under it, fails at
 * construction. unbind reverses all of this by clearing the fields and the listeners, and it may
 * run only once per binding.
 */
package com.zalnenor.tjxs.biz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.widget.ExpandableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 公司入驻信息
 */
public class MyJoinActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null and uses that as the sign that the binding was
     * already cleared.
     */
    private MyJoinActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131232145;
    private View view2131231391;
    private View view2131230975;

    @UiThread
    public MyJoinActivity_ViewBinding(MyJoinActivity target) {
        // With only the activity given, the window's decor view is the root for every lookup, so
        // the activity's content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyJoinActivity_ViewBinding(final MyJoinActivity target, View source) {
        this.target = target;

        View view;
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.tv_top_right = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tv_top_right'", TextView.class);

        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_years_orders = Utils.findRequiredViewAsType(source, R.id.tv_years_orders, "field 'tv_years_orders'", TextView.class);
        target.iv_company_logo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'iv_company_logo'", ImageView.class);
        target.rcv_company_info = Utils.findRequiredViewAsType(source, R.id.rcv_company_info, "field 'rcv_company_info'", RecyclerView.class);

        target.fl_tag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'fl_tag'", TagFlowLayout.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.etv_conditions = Utils.findRequiredViewAsType(source, R.id.etv_conditions, "field 'etv_conditions'", ExpandableTextView.class);

        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_status_tips = Utils.findRequiredViewAsType(source, R.id.tv_status_tips, "field 'tv_status_tips'", TextView.class);
        target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);


        view = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
        view2131232145 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset it posts to
        // the main thread has run, so a quick double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_top_right, "method 'onViewClicked'");
        view2131231391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_call, "method 'onViewClicked'");
        view2131230975 = view;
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
        MyJoinActivity target = this.target;
        // A second unbind throws IllegalStateException instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_top_title = null;
        target.tv_top_right = null;

        target.tv_company_name = null;
        target.tv_years_orders = null;
        target.iv_company_logo = null;
        target.rcv_company_info = null;

        target.fl_tag = null;

        target.tv_address = null;
        target.etv_conditions = null;

        target.tv_status = null;
        target.tv_status_tips = null;
        target.ll_status = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through the anonymous listeners.
        view2131232145.setOnClickListener(null);
        view2131232145 = null;
        view2131231391.setOnClickListener(null);
        view2131231391 = null;
        view2131230975.setOnClickListener(null);
        view2131230975 = null;

    }
}
