/*
 * Lists the engineers this user has recommended, one RecommendsBean per row. Each row shows a
 * circular avatar, the name and the creation date.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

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
import com.zalnenor.tjxs.http.model.response.RecommendResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.List;

/**
 * 我推荐的工程师
 */
public class RecommendEngAdapter extends BaseRecyclerAdapter {

    public RecommendEngAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        // No view is registered for clicks here, unlike most adapters in this package.
        return new ItemViewHolder(getItemView(R.layout.item_recommend_eng, parent), this);
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        RecommendResponse.RecommendsBean bean = (RecommendResponse.RecommendsBean) items.get(position).getData();
        // loadCircleHead is used instead of load, so avatars are drawn through ImageLoader's
        // head-image path.
        ImageLoader.loadCircleHead(mContext, bean.getAvatar(), itemHolder.iv_avatar);
        itemHolder.tv_name.setText(bean.getName());
        // getCtime is formatted with the yyyy-MM-dd pattern, so only the day shows and the time of
        // day is dropped.
        itemHolder.tv_time.setText(DateUtil.getDateToString(bean.getCtime(), "yyyy-MM-dd"));
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView iv_avatar;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
