/*
 * Shows one picture thumbnail in a grid, choosing between a locally picked image, the first stored
 * image value and an upload placeholder.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

/**
 * 描述： 选择图片
 */

public class ImageItem extends BaseRViewItem<ImgsBean> {

    @BindView(R.id.iv_img)
    ImageView ivImg;

    private Context mContext;

    public ImageItem(Context mContext) {
        this.mContext = mContext;
    }

    @Override public int getItemLayout() {
        return R.layout.item_recode_grid_image;
    }

    @Override
    public void convert(RViewHolder holder, ImgsBean entity, int position, int itemSize) {
        // A local path wins over stored values, so a freshly picked image is shown in place of one
        // already saved.
        if (!TextUtils.isEmpty(entity.getLocalImg())) {
            ImageLoader.loadRoundCorners(mContext, entity.getLocalImg(), ivImg, 3);
        } else if (entity.getValues() != null
                && entity.getValues().size() != 0
                && !TextUtils.isEmpty(entity.getValues().get(0))) {
            // The values list is checked for null, emptiness and a blank first entry before use,
            // and only its first entry is shown.
            ImageLoader.loadRoundCorners(mContext, entity.getValues().get(0), ivImg, 3);
        } else {
            ImageLoader.load(mContext, R.drawable.click_up_img, ivImg);
        }
    }
}
