/*
 * Shows the images attached to a complaint as a grid. Entries of type 1 become an add cell, and
 * all other types become an image cell whose data is loaded with rounded corners. The adapter has
 * no setData of its own, so the caller builds the typed entries and decides where the add cell
 * goes.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

/**
 * 申诉图片：条目样式 1 为添加图片格（iv_add），2 为图片路径（iv_img）
 */
public class OrderComplainImgAdapter extends BaseRecyclerAdapter {

    private static final int TYPE_ADD = 1;

    public OrderComplainImgAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        // Only type 1 is checked, so any other view type, not just 2, is created as an image cell.
        if (viewType == TYPE_ADD) {
            AddViewHolder addViewHolder = new AddViewHolder(getItemView(R.layout.item_img_add, parent), this);
            addViewHolder.setOnClickListener(addViewHolder.iv_add);
            return addViewHolder;
        }
        ImgViewHolder imgViewHolder = new ImgViewHolder(getItemView(R.layout.item_recode_grid_image, parent), this);
        imgViewHolder.setOnClickListener(imgViewHolder.iv_img);
        return imgViewHolder;
    }

    @Override
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        // Add cells are left as inflated, and only image cells are bound.
        if (holder instanceof ImgViewHolder) {
            ImageLoader.loadRoundCorners(mContext, items.get(position).getData(), ((ImgViewHolder) holder).iv_img, 3);
        }
    }

    class ImgViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;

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
