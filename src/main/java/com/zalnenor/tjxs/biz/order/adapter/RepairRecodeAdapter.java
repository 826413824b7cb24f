/*
 * Renders the repair record form as a list of fault entries and replacement-part entries; view
 * type 1 means a part and any other type means a fault. onCreate inflates the matching layout and
 * registers its add, delete, text and image views for taps. onBind fills in the text, hints and
 * first photo of each entry. Two flags set by the caller shape every row: the completed flag makes
 * rows read-only and swaps the hints and placeholder images, and the required flag puts a star on
 * the fault title. Neither setter refreshes the list, so set them before binding or refresh
 * afterwards.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.RepairRecodeResponse;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import java.util.List;

/**
 * 维修记录：条目样式 0 为故障（FaultsBean），1 为更换配件（PartsBean）。
 * 每类的第一条可新增，其余可删除；已完成的记录只读
 */
public class RepairRecodeAdapter extends BaseRecyclerAdapter {

    /**
     * Only parts match this type; every other type, including 0, is created and bound as a fault.
     */
    private static final int TYPE_PART = 1;

    private boolean isCompleted;
    private boolean isNeed;

    public RepairRecodeAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    /**
     * This setter does not call notifyDataSetChanged, so rows already drawn keep their old state
     * until they are next bound.
     */
    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    /**
     * 故障信息是否必填（必填时故障图片必传）
     */
    public void isNeed(boolean need) {
        isNeed = need;
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PART) {
            PartViewHolder partViewHolder = new PartViewHolder(getItemView(R.layout.item_repair_recode_part, parent), this);
            partViewHolder.setOnClickListener(partViewHolder.tv_parts_add);
            partViewHolder.setOnClickListener(partViewHolder.tv_parts_delete);
            partViewHolder.setOnClickListener(partViewHolder.tv_parts_no);
            partViewHolder.setOnClickListener(partViewHolder.iv_parts_edit);
            partViewHolder.setOnClickListener(partViewHolder.iv_up_old);
            partViewHolder.setOnClickListener(partViewHolder.iv_up_new);
            return partViewHolder;
        }
        FaultViewHolder faultViewHolder = new FaultViewHolder(getItemView(R.layout.item_repair_recode_fault, parent), this);
        faultViewHolder.setOnClickListener(faultViewHolder.tv_add);
        faultViewHolder.setOnClickListener(faultViewHolder.tv_delete);
        faultViewHolder.setOnClickListener(faultViewHolder.tv_location);
        faultViewHolder.setOnClickListener(faultViewHolder.tv_desc);
        faultViewHolder.setOnClickListener(faultViewHolder.tv_notice);
        faultViewHolder.setOnClickListener(faultViewHolder.iv_fault_edit);
        faultViewHolder.setOnClickListener(faultViewHolder.iv_up);
        return faultViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // 每类的第一条显示新增，其余显示删除
        boolean isFirst = position == 0 || items.get(position - 1).getType() != items.get(position).getType();
        // isFirst compares each entry with the previous one's type, so it assumes entries of one
        // type are contiguous; for example, types [0,0,1,1] mark positions 0 and 2 as first.
        if (holder instanceof FaultViewHolder) {
            FaultViewHolder faultViewHolder = (FaultViewHolder) holder;
            RepairRecodeResponse.FaultsBean bean = (RepairRecodeResponse.FaultsBean) items.get(position).getData();
            // The star goes on the fault title only when fault information is required; 0 is
            // passed otherwise, as it is for the arrow icons below on completed records.
            ViewUtil.setRightIcon(faultViewHolder.tv_fault_title, isNeed ? R.drawable.star_need : 0);
            // Add and delete never show together, and both are hidden on completed records; for
            // example, the second fault of an open record shows only delete.
            faultViewHolder.tv_add.setVisibility(!isCompleted && isFirst ? View.VISIBLE : View.GONE);
            faultViewHolder.tv_delete.setVisibility(!isCompleted && !isFirst ? View.VISIBLE : View.GONE);
            // Disabling the pickers keeps completed records from being changed, and removing the
            // arrow icon shows they can no longer be chosen.
            faultViewHolder.tv_location.setEnabled(!isCompleted);
            faultViewHolder.tv_desc.setEnabled(!isCompleted);
            ViewUtil.setRightIcon(faultViewHolder.tv_location, isCompleted ? 0 : R.drawable.common_in);
            ViewUtil.setRightIcon(faultViewHolder.tv_desc, isCompleted ? 0 : R.drawable.common_in);
            faultViewHolder.tv_location.setText(bean.getFaultName());
            faultViewHolder.tv_desc.setText(bean.getFaultDescName());
            faultViewHolder.tv_notice.setText(bean.getRemark());
            // Hints follow the record state: completed rows show "无" or a blank hint, and open
            // rows show a prompt to fill the field in.
            faultViewHolder.tv_notice.setHint(isCompleted ? "无" : "请填写维修备注");
            faultViewHolder.tv_location.setHint(isCompleted ? "" : "请选择");
            faultViewHolder.tv_desc.setHint(isCompleted ? "" : "请选择");
            // Only the first photo of the getTemp list is shown, and the list must be non-null.
            loadFirst(bean.getTemp(), faultViewHolder.iv_up);
        } else {
            PartViewHolder partViewHolder = (PartViewHolder) holder;
            RepairRecodeResponse.PartsBean bean = (RepairRecodeResponse.PartsBean) items.get(position).getData();
            partViewHolder.tv_parts_add.setVisibility(!isCompleted && isFirst ? View.VISIBLE : View.GONE);
            partViewHolder.tv_parts_delete.setVisibility(!isCompleted && !isFirst ? View.VISIBLE : View.GONE);
            partViewHolder.tv_parts_no.setText(bean.getDesc());
            partViewHolder.tv_parts_no.setHint(isCompleted ? "无" : "请输入更换配件信息");
            // A part row shows two thumbnails, one from the before list and one from the after
            // list, and both use the same first-image rule.
            loadFirst(bean.getBeforeTemp(), partViewHolder.iv_up_old);
            loadFirst(bean.getAfterTemp(), partViewHolder.iv_up_new);
        }
    }

    /**
     * 显示第一张图（网络地址或本地路径），没有图时显示上传占位图
     */
    private void loadFirst(List<String> imgs, ImageView iv) {
        // An empty list shows a placeholder: the no-image picture on completed records and the
        // upload prompt otherwise.
        if (imgs.size() > 0) {
            ImageLoader.loadRoundCorners(mContext, imgs.get(0), iv, 3);
        } else {
            ImageLoader.load(mContext, isCompleted ? R.drawable.order_det_no_img : R.drawable.click_up_img, iv);
        }
    }

    class FaultViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_fault_title)
        TextView tv_fault_title;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_location)
        TextView tv_location;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_notice)
        TextView tv_notice;
        @BindView(R.id.iv_fault_edit)
        ImageView iv_fault_edit;
        @BindView(R.id.iv_up)
        ImageView iv_up;

        FaultViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class PartViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_parts_add)
        TextView tv_parts_add;
        @BindView(R.id.tv_parts_delete)
        TextView tv_parts_delete;
        @BindView(R.id.tv_parts_no)
        TextView tv_parts_no;
        @BindView(R.id.iv_parts_edit)
        ImageView iv_parts_edit;
        @BindView(R.id.iv_up_old)
        ImageView iv_up_old;
        @BindView(R.id.iv_up_new)
        ImageView iv_up_new;

        PartViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
