/*
 * Binds one photo slot in a repair photo picker: a caption, a thumbnail or placeholder, and a
 * sample button styled by whether an example exists. Type 101 items act as a run in which only the
 * last slot shows its caption and none shows the sample button.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

public class ImgChooseItem extends BaseRViewItem<ImgsBean> {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_sample)
    TextView tvSample;
    @BindView(R.id.tv_name)
    TextView tvName;

    private Context context;


    public ImgChooseItem(Context context) {
        this.context = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_repair_img_choose;
    }

    @Override
    public void convert(RViewHolder holder, ImgsBean entity, int position, int itemSize) {
        // For three type-101 items, positions 0 and 1 get INVISIBLE captions, which keeps their
        // space in the layout, and position 2 shows its name.
        if (TextUtils.isEmpty(entity.getName()) || (entity.getType() == 101 && position != itemSize - 1)) {
            tvName.setVisibility(View.INVISIBLE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(entity.getName());
        }

        if (!TextUtils.isEmpty(entity.getLocalImg())) {
            // dp2px turns 5dp into pixels for the corner radius, so corners look the same on any
            // screen density.
            ImageLoader.loadRoundCorners(context, entity.getLocalImg(), ivImg, DensityUtil.dp2px(context, 5f));
        } else if (entity.getValues().size() > 0 && !TextUtils.isEmpty(entity.getValues().get(0))) {
            // Unlike the local branch, this one needs getValues() to be non-null whenever no local
            // image is set.
            ImageLoader.loadRoundCorners(context, entity.getValues().get(0), ivImg, DensityUtil.dp2px(context, 5f));
        } else {
            if (!entity.isRequired()) {
                ivImg.setImageResource(R.drawable.img_plus);
            } else {
                // Required slots get a red plus, except type 11, which shows its own icon;
                // optional slots get the plain plus.
                ivImg.setImageResource(entity.getType() == 11 ? R.drawable.icon_business : R.drawable.img_plus_red);
            }
        }

        if (101 == entity.getType()) {
            tvSample.setVisibility(View.GONE);
        } else {
            tvSample.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(entity.getExample())) {
            // The red sample background marks slots whose example is non-empty.
            tvSample.setBackground(context.getResources().getDrawable(R.drawable.shape_sample));
        } else {
            tvSample.setBackground(context.getResources().getDrawable(R.drawable.shape_sample_red));
        }

        holder.setOnClickListener(ivImg);
        holder.setOnClickListener(tvSample);
    }
}
