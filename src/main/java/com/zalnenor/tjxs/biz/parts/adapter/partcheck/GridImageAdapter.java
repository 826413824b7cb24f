/*
 * Shows one image, given as a string, with rounded corners of radius 5 in a grid cell.
 * LogisticsHistoryItem uses it for the nested image grid of each history row.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

import android.content.Context;
import android.widget.ImageView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

public class GridImageAdapter extends BaseRViewItem<String> {
    /**
     * This is the context handed to ImageLoader on every bind, and it is kept for as long as the
     * item lives.
     */
    private Context mContext;

    public GridImageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_grid_image;
    }

    @Override
    public void convert(RViewHolder holder, String entity, int position, int itemSize) {
        ImageLoader.loadRoundCorners(mContext, entity, (ImageView) holder.getView(R.id.img), 5);
    }
}
