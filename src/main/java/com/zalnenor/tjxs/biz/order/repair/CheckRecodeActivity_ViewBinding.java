/*
 * Wires a CheckRecodeActivity to its layout by looking up views by id from a root view. It stores
 * ten of them in the activity's fields and attaches click handlers to the back and bottom views.
 * The constructor does all lookups at once, so every id must exist in the layout when it runs.
 * unbind reverses this: it nulls the fields and detaches both listeners, and may run only once per
 * binding.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnenor.tjxs.R;

public class CheckRecodeActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity's fields; unbind sets it to null, which is how a
     * second unbind call is detected.
     */
    private CheckRecodeActivity target;

    /**
     * The two click views are held here rather than on the activity, because unbind needs them to
     * remove their listeners.
     */
    private View tvTopBackView;
    private View tvBottomView;

    @UiThread
    public CheckRecodeActivity_ViewBinding(CheckRecodeActivity target) {
        // Searches the window's decor view, so every id is looked up across the whole activity
        // window; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckRecodeActivity_ViewBinding(final CheckRecodeActivity target, View source) {
        this.target = target;

        // Throws if an id is missing or the view has another type; the quoted text names the field
        // in that error.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
        target.rgHardware = Utils.findRequiredViewAsType(source, R.id.rg_hardware, "field 'rgHardware'", RadioGroup.class);
        target.flHardware = Utils.findRequiredViewAsType(source, R.id.fl_hardware, "field 'flHardware'", FrameLayout.class);
        target.rgSoft = Utils.findRequiredViewAsType(source, R.id.rg_soft, "field 'rgSoft'", RadioGroup.class);
        target.flSoft = Utils.findRequiredViewAsType(source, R.id.fl_soft, "field 'flSoft'", FrameLayout.class);
        target.rbHardwareYes = Utils.findRequiredViewAsType(source, R.id.rb_hardware_yes, "field 'rbHardwareYes'", RadioButton.class);
        target.rbHardwareNo = Utils.findRequiredViewAsType(source, R.id.rb_hardware_no, "field 'rbHardwareNo'", RadioButton.class);
        target.rbSoftYes = Utils.findRequiredViewAsType(source, R.id.rb_soft_yes, "field 'rbSoftYes'", RadioButton.class);
        target.rbSoftNo = Utils.findRequiredViewAsType(source, R.id.rb_soft_no, "field 'rbSoftNo'", RadioButton.class);

        tvTopBackView = Utils.findRequiredView(source, R.id.tv_top_back, "method 'onViewClicked'");
        // The debouncing listener ignores a click that quickly follows another, so a double tap
        // does not call onViewClicked twice.
        tvTopBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views share one handler, and the activity tells them apart by view id.
                target.onViewClicked(p0);
            }
        });

        tvBottomView = Utils.findRequiredView(source, R.id.tv_bottom, "method 'onViewClicked'");
        tvBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckRecodeActivity target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.flBottom = null;
        target.rgHardware = null;
        target.flHardware = null;
        target.rgSoft = null;
        target.flSoft = null;
        target.rbHardwareYes = null;
        target.rbHardwareNo = null;
        target.rbSoftYes = null;
        target.rbSoftNo = null;

        // Removing the listeners matters because the anonymous listeners hold the activity; left
        // attached, the views would keep it reachable.
        tvTopBackView.setOnClickListener(null);
        tvTopBackView = null;
        tvBottomView.setOnClickListener(null);
        tvBottomView = null;
    }
}
