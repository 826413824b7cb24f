/*
 * Shows remark images followed by an optional add cell; entries of type 2 are add cells and every
 * other type is an image card. The edit flag decides whether each card shows its close overlay.
 * setIsEdit stores the flag and refreshes the whole list so every visible card rebinds. Taps on
 * the card, the close overlay and the add icon are all registered through the holders.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.List;

/**
 * 备注图片：条目样式 1 为图片（点击 cv_img，编辑时可删 fl_close），2 为添加图片格（iv_add）
 */
public class OrderRemarkAdapter extends BaseRecyclerAdapter {

    private static final int TYPE_ADD = 2;

    /**
     * Starts false, so close overlays stay hidden until setIsEdit(true) is called.
     */
    private boolean isEdit;

    public OrderRemarkAdapter(Context context, List<BaseRecyclerData> items) {
        super(context, items);
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // A full refresh is needed because the flag affects every card, not a single position.
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            AddViewHolder addViewHolder = new AddViewHolder(getItemView(R.layout.item_img_add, parent), this);
            addViewHolder.setOnClickListener(addViewHolder.iv_add);
            return addViewHolder;
        }
        ImgViewHolder imgViewHolder = new ImgViewHolder(getItemView(R.layout.item_img_card, parent), this);
        imgViewHolder.setOnClickListener(imgViewHolder.cv_img);
        // The close overlay is registered even while hidden, but a GONE view receives no touches,
        // so it can only be tapped once onBind makes it visible.
        imgViewHolder.setOnClickListener(imgViewHolder.fl_close);
        return imgViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        if (holder instanceof ImgViewHolder) {
            ImgViewHolder imgViewHolder = (ImgViewHolder) holder;
            imgViewHolder.fl_close.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            ImageLoader.loadRoundCorners(mContext, items.get(position).getData(), imgViewHolder.iv_img, 3);
        }
    }

    class ImgViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.cv_img)
        View cv_img;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.fl_close)
        View fl_close;

        ImgViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

    class AddViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_add)
        ImageView iv_add;

        AddViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }
}
