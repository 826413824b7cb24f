/*
 * Connects PartDetExpressView's view fields to the widgets under a given root view and later
 * disconnects them. The constructor looks up each of the fifteen ids under source, checks its type
 * and stores it in the matching field. unbind sets every field and the target reference to null,
 * and a second unbind on the same instance throws.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class PartDetExpressView_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the bindings as already cleared.
     */
    private PartDetExpressView target;

    @UiThread
    public PartDetExpressView_ViewBinding(PartDetExpressView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not
        // the given class. The quoted field name goes into that error message.
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.tv_user_address = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tv_user_address'", TextView.class);
        target.tv_express_undelivery = Utils.findRequiredViewAsType(source, R.id.tv_express_undelivery, "field 'tv_express_undelivery'", TextView.class);
        target.tv_express_delivery = Utils.findRequiredViewAsType(source, R.id.tv_express_delivery, "field 'tv_express_delivery'", TextView.class);
        target.tv_express_company_name = Utils.findRequiredViewAsType(source, R.id.tv_express_company_name, "field 'tv_express_company_name'", TextView.class);
        target.tv_express_company_no = Utils.findRequiredViewAsType(source, R.id.tv_express_company_no, "field 'tv_express_company_no'", TextView.class);
        target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_express_time = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tv_express_time'", TextView.class);
        target.tv_return_user_name = Utils.findRequiredViewAsType(source, R.id.tv_return_user_name, "field 'tv_return_user_name'", TextView.class);
        target.tv_return_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_return_user_phone, "field 'tv_return_user_phone'", TextView.class);
        target.ll_return_user_address = Utils.findRequiredViewAsType(source, R.id.ll_return_user_address, "field 'll_return_user_address'", LinearLayout.class);
        target.tv_return_user_address = Utils.findRequiredViewAsType(source, R.id.tv_return_user_address, "field 'tv_return_user_address'", TextView.class);
        target.rcv_parts = Utils.findRequiredViewAsType(source, R.id.rcv_parts, "field 'rcv_parts'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is nulled, so its views can still be
        // cleared. A repeat call finds null and throws IllegalStateException.
        PartDetExpressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the item's references to the old view hierarchy.
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_user_address = null;
        target.tv_express_undelivery = null;
        target.tv_express_delivery = null;
        target.tv_express_company_name = null;
        target.tv_express_company_no = null;
        target.ll_desc = null;
        target.tv_desc = null;
        target.tv_express_time = null;
        target.tv_return_user_name = null;
        target.tv_return_user_phone = null;
        target.ll_return_user_address = null;
        target.tv_return_user_address = null;
        target.rcv_parts = null;
    }
}
