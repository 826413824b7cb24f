/*
 * Renders one picked media entry in the image selection list with the item_select_img layout,
 * using the context given at construction for image loading.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.luck.picture.lib.entity.LocalMedia;

public class SelectImgItem extends BaseRViewItem<LocalMedia> {

    private Context mContext;

    public SelectImgItem(Context context) {
        this.mContext = context;
    }


    @Override
    public int getItemLayout() {
        return R.layout.item_select_img;
    }

    @Override
    public void convert(RViewHolder holder, LocalMedia entity, int position, int itemSize) {
        ImageView iv = holder.getView(R.id.iv_img);
        // A null or empty compressed path shows the select_img drawable; otherwise the compressed
        // file is loaded with a corner radius of 5.
        if (TextUtils.isEmpty(entity.getCompressPath())) {
            iv.setImageResource(R.drawable.select_img);
        } else {
            ImageLoader.loadRoundCorners(mContext, entity.getCompressPath(), iv,5);
        }
    }
}
