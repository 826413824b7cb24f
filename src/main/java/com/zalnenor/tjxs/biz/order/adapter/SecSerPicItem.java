/*
 * Draws one LocalMedia cell of a picture grid. An item with an empty compressed path shows a plus
 * drawable scaled to fit, and any other item loads from its compressed path.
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

public class SecSerPicItem extends BaseRViewItem<LocalMedia> {
    @BindView(R.id.iv_img) ImageView ivImg;
    /**
     * Context supplied at construction and used for every image load, in place of the holder's
     * context.
     */
    private Context mContext;

    public SecSerPicItem(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_sec_ser_pic;
    }

    @Override
    public void convert(RViewHolder holder, LocalMedia entity, int position,int itemSize) {
        // A null path also counts as empty here, so it shows the plus cell.
        if (TextUtils.isEmpty(entity.getCompressPath())) {
            ImageLoader.loadFit(mContext, R.drawable.img_plus,ivImg);
        } else {
            ImageLoader.load(mContext, entity.getCompressPath(), ivImg);
        }
    }
}
