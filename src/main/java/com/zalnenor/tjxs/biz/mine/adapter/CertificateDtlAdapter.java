/*
 * Builds one page per MedalInfoBean. Each page has description rows inflated into ll_desc and an
 * action button whose text follows the medal status. Button taps go through the holder's click
 * registration; this adapter only sets the label.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 勋章详情（横向整屏翻页）：说明条目 + 按状态的操作按钮
 */
public class CertificateDtlAdapter extends BaseRecyclerAdapter {

    public CertificateDtlAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_medal_dtl, parent), this);
        holder.setOnClickListener(holder.tv_button);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        MedalInfoBean bean = (MedalInfoBean) items.get(position).getData();
        // Clears rows from the previous bind first, because holders are recycled. Without this,
        // each rebind would append another copy of the descriptions.
        itemHolder.ll_desc.removeAllViews();
        // A null description list leaves ll_desc empty, and so does an empty list.
        if (bean.getDescBeans() != null) {
            for (MedalInfoBean.DescBean desc : bean.getDescBeans()) {
                View view = getItemView(R.layout.item_medal_desc, itemHolder.ll_desc);
                ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(desc.getIcon());
                ((TextView) view.findViewById(R.id.tv_title)).setText(desc.getTitle());
                ((TextView) view.findViewById(R.id.tv_desc)).setText(desc.getDesc());
                itemHolder.ll_desc.addView(view);
            }
        }
        String button;
        // Statuses 0, 1 and 3 each have their own label. Any other value, for example 2, falls to
        // the default label.
        switch (bean.getStatus()) {
            case 0:
                button = "开始考试";
                break;
            case 1:
                button = "去练习";
                break;
            case 3:
                button = "重新考试";
                break;
            default:
                button = "审核中";
                break;
        }
        itemHolder.tv_button.setText(button);
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_desc)
        LinearLayout ll_desc;
        @BindView(R.id.tv_button)
        TextView tv_button;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
