/*
 * Binds one photo cell of a grid. Each ImgsBean item shows only the first entry of its getValues()
 * list, loaded with rounded corners into the bound ImageView. The Context passed at construction
 * is used for loading.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

/**
 * 图片
 */
public class ImageVOItem extends BaseRViewItem<ImgsBean> {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    private Context mContext;
    public ImageVOItem(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_recode_grid_image;
    }

    @Override
    public void convert(RViewHolder holder, ImgsBean entity, int position, int itemSize) {
        // Expects getValues() to hold at least one entry. Any further entries are never displayed
        // by this cell.
        ImageLoader.loadRoundCorners(mContext,entity.getValues().get(0),ivImg,3);
    }
}
