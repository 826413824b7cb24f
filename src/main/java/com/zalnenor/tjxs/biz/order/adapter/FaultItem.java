/*
 * Renders one fault row, editable or read-only, with a location field, a description field and a
 * delete button. The mode is fixed when the item is constructed. Each bind restyles the row and
 * registers clicks on the three controls so the holder can report them.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.FaultItems;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

/**
 * 描述： 故障
 */

public class FaultItem extends BaseRViewItem<FaultItems> {

    @BindView(R.id.fl_delete)
    FrameLayout flDelete;
    @BindView(R.id.ll_locate)
    LinearLayout llLocate;
    @BindView(R.id.tv_locate)
    TextView tvLocate;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private boolean viewOnly;


    public FaultItem(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    @Override public int getItemLayout() {
        return R.layout.item_fault;
    }

    @Override
    public void convert(RViewHolder holder, FaultItems entity, int position, int itemSize) {
        // Delete is hidden in read-only mode and when this row is the adapter's only entry, so a
        // lone fault can't be removed from here; with two rows, both show delete.
        flDelete.setVisibility(viewOnly || (position == 0 && holder.getAdapter().getDatas().size() == 1) ? View.GONE : View.VISIBLE);
        // Passing 0 instead of the arrow drawable is how read-only rows lose the right icon.
        ViewUtil.setRightIcon(tvLocate, viewOnly ? 0 : R.drawable.common_in);
        ViewUtil.setRightIcon(tvDesc, viewOnly ? 0 : R.drawable.common_in);

        if (!viewOnly) {
            tvDesc.setHint("请选择");
            tvLocate.setHint("请选择");
        }

        holder.setOnClickListener(tvDelete);
        holder.setOnClickListener(llLocate);
        holder.setOnClickListener(llDesc);

        tvLocate.setText(entity.getFaultName());
        tvDesc.setText(entity.getFaultDescName());
    }

}
