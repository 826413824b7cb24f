/*
 * Draws one cell of the repair image grids; the cell may hold a LocalMedia or a String. A
 * LocalMedia loads from its compressed path, a non-empty String loads as a URL, and an empty
 * String shows the upload drawable.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.luck.picture.lib.entity.LocalMedia;

public class RepairRecImgItem extends BaseRViewItem<Object> {
    @BindView(R.id.iv_img) ImageView ivImg;

    @Override
    public int getItemLayout() {
        return R.layout.item_recode_grid_image;
    }

    /**
     * Always true, so this one item type renders every entry in the grid.
     */
    @Override
    public boolean isItemView(Object entity, int position) {
        /*
        maybe Object is String or LocalMedia
         */
        return true;
    }

    /**
     * An entity of any other type loads nothing, so the ImageView keeps whatever it showed before.
     */
    @Override
    public void convert(RViewHolder holder, Object entity, int position,int itemSize) {
        Context context = holder.getmConvertView().getContext();
        if (entity instanceof LocalMedia) {
            LocalMedia localMedia = (LocalMedia) entity;

            ImageLoader.load(context, localMedia.getCompressPath(), ivImg);

        } else if (entity instanceof String) {
            String url = (String) entity;
            if (TextUtils.isEmpty(url)) {
                ImageLoader.load(context, R.drawable.click_up_img, ivImg);
            } else {
                ImageLoader.load(context, url, ivImg);
            }
        }
    }
}
