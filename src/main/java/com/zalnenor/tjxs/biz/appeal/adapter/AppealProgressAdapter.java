/*
 * Lists the handling records of an appeal as a vertical timeline, or shows a single placeholder.
 * Each TYPE_ITEM row holds one ComplainProgressResponse.TracesBean, and the TYPE_EMPTY row's data
 * is an Integer code. onBind draws the timeline by position: the dot colour and the two connector
 * lines depend on whether the row is first or last among getItemCount() rows. Records with
 * attachments show their first image as a thumbnail card, and that card is the only view
 * registered for clicks.
 */
package com.zalnenor.tjxs.biz.appeal.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.ComplainProgressResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.List;

/**
 * 申诉进度：type 1 处理记录，type 2 空页（1 暂无进度，2 网络异常）
 */
public class AppealProgressAdapter extends BaseRecyclerAdapter {

    public final static int TYPE_ITEM = 1;
    public final static int TYPE_EMPTY = 2;

    public AppealProgressAdapter(Context mContext, List<BaseRecyclerData> items) {
        super(mContext, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                ItemViewHolder itemHolder = new ItemViewHolder(getItemView(R.layout.item_appeal_progress, parent), this);
                // The card is registered even for records without attachments. In that case onBind
                // hides it with GONE, so it cannot be tapped.
                itemHolder.setOnClickListener(itemHolder.cv_img);
                holder = itemHolder;
                break;
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(getItemView(R.layout.item_default_empty, parent), this);
                break;
        }
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                ComplainProgressResponse.TracesBean bean = (ComplainProgressResponse.TracesBean) items.get(position).getData();
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // 最后一条为当前进度，用红点
                itemHolder.iv_point.setImageResource(position == getItemCount() - 1 ? R.drawable.order_progress_red : R.drawable.order_progress_yellow);
                // Hiding the upper connector on the first row and the lower one on the last keeps
                // the line from running past the ends. INVISIBLE keeps their space, so the dots
                // stay aligned.
                itemHolder.view_top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                itemHolder.view_bottom.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                itemHolder.tv_time.setText(DateUtil.getDateToString(bean.getCtime(), "yyyy-MM-dd HH:mm"));
                itemHolder.tv_content.setText(bean.getContent());
                // Only the first attachment is loaded, and the label gives the total: three
                // attachments show one thumbnail and "共3张".
                if (bean.getAttach().size() > 0) {
                    itemHolder.cv_img.setVisibility(View.VISIBLE);
                    ImageLoader.load(mContext, bean.getAttach().get(0), itemHolder.iv_img);
                    itemHolder.tv_pic_num.setText(String.format("共%d张", bean.getAttach().size()));
                } else {
                    itemHolder.cv_img.setVisibility(View.GONE);
                }
                break;
            case TYPE_EMPTY:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
                // The Integer is unboxed and compared with 2. Any other value, including 1, falls
                // to the no-progress image and text.
                boolean netError = (Integer) items.get(position).getData() == 2;
                emptyHolder.iv_img.setImageResource(netError ? R.drawable.network_error : R.drawable.empty_order);
                emptyHolder.tv_tips.setText(netError ? "网络异常" : "暂无处理进度");
                break;
        }
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.view_top)
        View view_top;
        @BindView(R.id.view_bottom)
        View view_bottom;
        @BindView(R.id.iv_point)
        ImageView iv_point;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.cv_img)
        CardView cv_img;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_pic_num)
        TextView tv_pic_num;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class EmptyViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_tips)
        TextView tv_tips;

        public EmptyViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
