/*
 * Shows one image in a grid cell: the string entity is handed to ImageLoader.loadRoundCorners as
 * the image source, drawn into iv_img with a corner argument of 5.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

public class PartDetailItem extends BaseRViewItem<String> {

    private Context mContext;

    public PartDetailItem(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_select_img;
    }

    @Override
    public void convert(RViewHolder holder, String entity, int position, int itemSize) {

        ImageView iv = holder.getView(R.id.iv_img);
        // The Context is passed to the loader along with the source string and target view.
        ImageLoader.loadRoundCorners(mContext, entity, iv, 5);

    }

}
