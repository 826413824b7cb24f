/*
 * Renders the horizontal medal list from MedalTypeBean items. The item at mCurrentPosition is
 * drawn at full size with dark text. Every other item is shrunk to 80% with grey text. Icons whose
 * status is not 1 are drawn at 40% opacity.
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
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.List;

/**
 * 勋章列表（横向），当前项放大高亮，未获得的置灰
 */
public class CTypeAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so the first medal is highlighted until setCurrentPosition is called.
     */
    private int mCurrentPosition = 0;

    public CTypeAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    public void setCurrentPosition(int currentPosition) {
        this.mCurrentPosition = currentPosition;
        // Rebinds every row, because both the old current item and the new one change their look.
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_medal_type, parent), this);
        holder.setOnClickListener(holder.ll_honer);
        return holder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        MedalTypeBean bean = (MedalTypeBean) items.get(position).getData();
        ImageLoader.load(mContext, bean.getIcon(), itemHolder.iv_icon);
        // Status 1 gives full opacity. Status 0, 2 or any other value gives 0.4.
        itemHolder.iv_icon.setAlpha(bean.getStatus() == 1 ? 1f : 0.4f);
        itemHolder.tv_content.setText(bean.getContent());
        boolean current = position == mCurrentPosition;
        float scale = current ? 1f : 0.8f;
        // Scale and colour are set on every bind. A recycled holder that was current therefore
        // drops back to 0.8 and grey.
        itemHolder.iv_icon.setScaleX(scale);
        itemHolder.iv_icon.setScaleY(scale);
        itemHolder.tv_content.setTextColor(mContext.getResources().getColor(current ? R.color.color_333333 : R.color.color_999999));
    }

    class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.ll_honer)
        LinearLayout ll_honer;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
