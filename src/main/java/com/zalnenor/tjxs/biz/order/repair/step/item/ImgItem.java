/*
 * Renders one image cell of the picture grid that PictureChoseItem builds. A ValueBean with a src
 * is loaded into the ImageView with rounded corners, one without a src shows a fixed placeholder
 * drawable, and the tips label appears only when the value has a name.
 */
package com.zalnenor.tjxs.biz.order.repair.step.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.StepBean;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

public class ImgItem extends BaseRViewItem<StepBean.ItemsBean.ValueBean> {

    private Context mContext;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    public ImgItem(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_single_img;
    }

    @Override
    public void convert(RViewHolder holder, StepBean.ItemsBean.ValueBean entity, int position, int itemSize) {
        // PictureChoseItem names the sample entry it prepends and leaves its trailing add entry
        // unnamed, so in that grid this label marks the sample cell and never the add cell.
        if (TextUtils.isEmpty(entity.getName())) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(entity.getSrc())) {
            ivImage.setImageResource(R.drawable.order_complain_select_img);
        } else {
            ImageLoader.loadRoundCorners(mContext, entity.getSrc(), ivImage, 5);

        }
    }
}
