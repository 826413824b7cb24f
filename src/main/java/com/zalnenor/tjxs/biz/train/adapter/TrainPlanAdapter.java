/*
 * Lists training plans with title, start-to-end time and room number, and labels each plan's
 * reminder block by whether its id is in mSelectedIds. Clicks on the reminder block and
 * room-number text are registered through the base holder's setOnClickListener. setSelectedIds
 * replaces the id list and redraws every row, so reminder labels follow whatever list the caller
 * last passed.
 */
package com.zalnenor.tjxs.biz.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.TrainPlanResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训计划：ll_calendar 添加日历提醒（已添加的显示为已添加），tv_id 复制房间号
 */
public class TrainPlanAdapter extends BaseRecyclerAdapter {

    /**
     * Starts empty, so every plan shows the add label until ids are set; setSelectedIds stores the
     * caller's list itself, not a copy, so later changes to it show on the next bind.
     */
    private List<Long> mSelectedIds = new ArrayList<>();

    public TrainPlanAdapter(Context context) {
        super(context);
    }

    /**
     * 已加入日历的计划 id
     */
    public void setSelectedIds(List<Long> selectedIds) {
        mSelectedIds = selectedIds;
        notifyDataSetChanged();
    }

    /**
     * Narrows the element type so onBind gets a DataBean without its own cast; the conversion is
     * unchecked, so every item must hold a DataBean.
     */
    @SuppressWarnings("unchecked")
    @Override
    public BaseRecyclerData<TrainPlanResponse.DataBean> getData(int position) {
        return super.getData(position);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_train_plan, parent), this);
        itemViewHolder.setOnClickListener(itemViewHolder.ll_calendar);
        itemViewHolder.setOnClickListener(itemViewHolder.tv_id);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        TrainPlanResponse.DataBean bean = getData(position).getData();
        itemViewHolder.tv_title.setText(bean.getTitle());
        // Start and end use the same minute-precision pattern and are joined by " ~ ".
        itemViewHolder.tv_time.setText(DateUtil.getDateToString(bean.getStartTime(), "yyyy-MM-dd HH:mm")
                + " ~ " + DateUtil.getDateToString(bean.getEndTime(), "yyyy-MM-dd HH:mm"));
        itemViewHolder.tv_id.setText("房间号：" + bean.getRoomNo());
        // Membership is an equals check on the boxed id, so the stored ids must be Long for a
        // match.
        boolean selected = mSelectedIds.contains(bean.getId());
        itemViewHolder.tv_calendar.setText(selected ? "已添加提醒" : "添加提醒");
        itemViewHolder.tv_calendar.setTextColor(mContext.getResources().getColor(selected ? R.color.color_999999 : R.color.color_ff6633));
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_id)
        TextView tv_id;
        @BindView(R.id.ll_calendar)
        LinearLayout ll_calendar;
        @BindView(R.id.tv_calendar)
        TextView tv_calendar;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
