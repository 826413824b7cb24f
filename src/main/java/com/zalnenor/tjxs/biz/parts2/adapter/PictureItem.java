/*
 * Shows one LocalMedia picture in a list. An item with no compressed path shows the take_pic_plus
 * drawable, and any other item loads its compressed file with rounded corners.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.luck.picture.lib.entity.LocalMedia;

public class PictureItem extends BaseRViewItem<LocalMedia> {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    @Override
    public int getItemLayout() {
        return R.layout.item_part_picture;
    }

    @Override
    public void convert(RViewHolder viewHolder, LocalMedia item, int position, int itemSize) {
        Context context = viewHolder.getmConvertView().getContext();
        // Only the compressed path is checked, so an item that has a file but no compressed copy
        // still shows the plus drawable.
        if (TextUtils.isEmpty(item.getCompressPath())) {
            ImageLoader.load(context, R.drawable.take_pic_plus, ivPicture);
        } else {
            ImageLoader.loadRoundCorners(context, item.getCompressPath(), ivPicture, 2);
        }
    }
}
