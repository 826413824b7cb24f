/*
 * Binds one grid cell for a plain image URL string, loading it with rounded corners into iv_img of
 * the shared grid-image layout.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

public class ImageViewOnlyItem extends BaseRViewItem<String> {
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    public int getItemLayout() {
        return R.layout.item_recode_grid_image;
    }

    @Override
    public void convert(RViewHolder holder, String entity, int position, int itemSize) {
        // Takes the Context from the row's own view, so unlike ImageVOItem no Context is needed at
        // construction.
        Context context = holder.getmConvertView().getContext();
        ImageLoader.loadRoundCorners(context,entity, ivImg,2);
    }
}
