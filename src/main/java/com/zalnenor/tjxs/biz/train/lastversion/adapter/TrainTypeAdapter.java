/*
 * Shows document categories as horizontal tabs; the tab at mCurrentPos is drawn in color_ff6633
 * with its underline visible, the rest in color_666666 without it. Taps on rl_sum are registered
 * through the base holder's setOnClickListener, and setCurrentPos must be called to move the
 * highlight; it redraws every tab, so the old tab clears as well.
 */
package com.zalnenor.tjxs.biz.train.lastversion.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.TrainDocTypeResponse;

import java.util.List;

/**
 * 培训文档分类横向标签，选中项文字高亮并显示下划线
 */
public class TrainTypeAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so the first tab is highlighted; a value outside the item range highlights no
     * tab.
     */
    private int mCurrentPos = 0;

    public TrainTypeAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder itemViewHolder = new ItemViewHolder(getItemView(R.layout.item_train_type, parent), this);
        itemViewHolder.setOnClickListener(itemViewHolder.rl_sum);
        return itemViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        TrainDocTypeResponse bean = (TrainDocTypeResponse) items.get(position).getData();
        itemViewHolder.tv_name.setText(bean.getName());
        itemViewHolder.tv_name.setTextColor(mContext.getResources().getColor(mCurrentPos == position ?
                R.color.color_ff6633 : R.color.color_666666));
        // INVISIBLE instead of GONE keeps the underline's space, so tab heights stay the same as
        // the selection moves.
        itemViewHolder.view_line.setVisibility(mCurrentPos == position ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Takes any int without a range check; the new value shows after the full redraw.
     */
    public void setCurrentPos(int currentPos) {
        mCurrentPos = currentPos;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.rl_sum)
        RelativeLayout rl_sum;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.view_line)
        View view_line;

        ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
