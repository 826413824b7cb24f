/*
 * Connects PartBoxFragment's annotated fields to the views found by id under the root view, using
 * ButterKnife's Utils. A lookup fails with an exception if a view is missing or has the wrong
 * type. Clicks on the clear, box and sure views go through debouncing listeners to the fragment's
 * onViewClicked. unbind nulls every field, detaches those listeners, and throws if called a second
 * time.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class PartBoxFragment_ViewBinding implements Unbinder {
    private PartBoxFragment target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View partBoxClearView;
    private View ivBoxView;
    private View tvSureView;

    @UiThread
    public PartBoxFragment_ViewBinding(final PartBoxFragment target, View source) {
        this.target = target;

        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.tvPartChosen = Utils.findRequiredViewAsType(source, R.id.tv_part_chosen, "field 'tvPartChosen'", TextView.class);
        View view;
        // The description names both the field and the method, so a missing view reports every
        // binding that needed it.
        view = Utils.findRequiredView(source, R.id.part_box_clear, "field 'partBoxClear' and method 'onViewClicked'");
        target.partBoxClear = Utils.castView(view, R.id.part_box_clear, "field 'partBoxClear'", TextView.class);
        partBoxClearView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a double tap does not toggle the panel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPartBox = Utils.findRequiredViewAsType(source, R.id.rv_part_box, "field 'rvPartBox'", RecyclerView.class);
        target.llPartBoxDetail = Utils.findRequiredViewAsType(source, R.id.ll_part_box_detail, "field 'llPartBoxDetail'", LinearLayout.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_box, "field 'ivBox' and method 'onViewClicked'");
        target.ivBox = Utils.castView(view, R.id.iv_box, "field 'ivBox'", ImageView.class);
        ivBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flBox = Utils.findRequiredViewAsType(source, R.id.fl_box, "field 'flBox'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartBoxFragment target = this.target;
        // A second unbind finds target already null and throws, rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContainer = null;
        target.tvPartChosen = null;
        target.partBoxClear = null;
        target.rvPartBox = null;
        target.llPartBoxDetail = null;
        target.tvBottom = null;
        target.ivBox = null;
        target.tvTotalCount = null;
        target.tvSure = null;
        target.flBox = null;

        // Detaching listeners drops the anonymous classes' references to the fragment held by the
        // views.
        partBoxClearView.setOnClickListener(null);
        partBoxClearView = null;
        ivBoxView.setOnClickListener(null);
        ivBoxView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
