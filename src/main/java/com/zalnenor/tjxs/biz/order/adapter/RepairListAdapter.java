/*
 * Flattens grouped service records into one list. setData adds a title entry for each group,
 * followed by one entry for each record in that group, and every entry wraps a
 * RepairListContentBean. Title rows use a plain layout with no tap target. Record rows get a right
 * arrow icon and a tap target on their text. onBind tells the two kinds apart by whether the bean
 * holds a record, not by the view type.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.model.RepairListContentBean;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务记录列表：每组先是服务名标题，再是其下各记录项；条目数据都是 RepairListContentBean，
 * 标题行的 item 为 null
 */
public class RepairListAdapter extends BaseRecyclerAdapter {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_ITEM = 2;

    public RepairListAdapter(Context context) {
        super(context);
    }

    public void setData(ArrayList<RepairListResponse> groups) {
        List<BaseRecyclerData> data = new ArrayList<>();
        // Both groups and each group's item list must be non-null, and an empty group still adds
        // its title row. For example, group A with two records and group B with one give five
        // entries: A, A1, A2, B, B1.
        for (RepairListResponse group : groups) {
            data.add(new BaseRecyclerData<>(new RepairListContentBean(group.getService(), null), TYPE_TITLE));
            for (RepairListResponse.ItemsBean item : group.getItems()) {
                // Each record entry also holds its group's service, so a single entry carries both
                // the record and its group.
                data.add(new BaseRecyclerData<>(new RepairListContentBean(group.getService(), item), TYPE_ITEM));
            }
        }
        setData(data);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new ItemViewHolder(getItemView(R.layout.item_repair_list_title, parent), this);
        }
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_repair_single_choose, parent), this);
        ViewUtil.setRightIcon(itemViewHolder.tv_content, R.drawable.common_in);
        itemViewHolder.setOnClickListener(itemViewHolder.tv_content);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        RepairListContentBean bean = (RepairListContentBean) items.get(position).getData();
        TextView tv_content = ((ItemViewHolder) holder).tv_content;
        if (bean.getItem() == null) {
            // Title rows show the service name, or an empty string when the group has no service.
            tv_content.setText(bean.getService() == null ? "" : bean.getService().getName());
        } else {
            tv_content.setText(bean.getItem().getName());
        }
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
