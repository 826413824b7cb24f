/*
 * Shows one cell of the image-picker grid. A LocalMedia with no compressed path draws the
 * select_img placeholder; otherwise the compressed file is drawn with rounded corners.
 * LogisticsInputItem appends an empty LocalMedia as the add cell, and the click registered on the
 * image is what its child-click listener handles.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.luck.picture.lib.entity.LocalMedia;

public class ImageItemView extends BaseRViewItem<LocalMedia> {

    private Activity activity;

    public ImageItemView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_grid_image2;
    }

    @Override
    public void convert(RViewHolder holder, LocalMedia entity, int position, int itemSize) {
        if (TextUtils.isEmpty(entity.getCompressPath())) {
            ImageLoader.load(activity, R.drawable.select_img, (ImageView) holder.getView(R.id.img));
        } else {
            ImageLoader.loadRoundCorners(activity, entity.getCompressPath(), (ImageView) holder.getView(R.id.img), 5);
        }
        // The click is registered on every bind, for the placeholder and for real images alike, so
        // both kinds of cell report taps.
        holder.setOnClickListener(R.id.img);

    }
}
