/*
 * Shows a level of type 51 as a titled three-column grid of ImgItem cells held in a nested
 * adapter. Each bind builds the cell list from the level's values, with an optional sample image
 * in front and an empty add cell at the end. It also installs a click handler that opens an image
 * pager, a multi-image picker or the selected-image viewer, depending on the cell tapped and on
 * whether the row is view-only. The row's own position is stored on the outer adapter before any
 * of these screens opens.
 */
package com.zalnenor.tjxs.biz.order.repair.step.item;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.model.StepBean;
import com.zalnenor.tjxs.tjxslib.decoration.GridSpaceItemDecoration;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.zalnenor.tjxs.utils.SelectImgUtil;

import java.util.ArrayList;
import java.util.List;

public class PictureChoseItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    private Activity mContext;
    private boolean viewOnly;
    /**
     * Column count for the grid; it is also handed to the spacing decoration so the gaps match the
     * columns.
     */
    private int spanCount = 3;
    private RecyclerView.ItemDecoration decoration;

    public PictureChoseItem(Activity mContext, boolean viewOnly) {
        this.mContext = mContext;
        this.viewOnly = viewOnly;
        // Created once per item instance with 22dp spacing and reused on every bind.
        this.decoration = new GridSpaceItemDecoration(spanCount, DensityUtil.dp2px(mContext, 22.0F));
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof StepBean.ItemsBean.LevelsBean && ((StepBean.ItemsBean.LevelsBean) entity).getType() == 51;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_step_img;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, final int pos, int itemSize) {
        final StepBean.ItemsBean.LevelsBean levelsBean = (StepBean.ItemsBean.LevelsBean) entity;
        tvText.setText(levelsBean.getName());
        final RVAdapter<StepBean.ItemsBean.ValueBean> ivAdapter = new RVAdapter<>(new ImgItem(mContext));
        rvImg.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        rvImg.setAdapter(ivAdapter);
        // Removing before adding leaves a single copy of the decoration on the RecyclerView;
        // adding it alone on every rebind would stack the spacing.
        rvImg.removeItemDecoration(decoration);
        rvImg.addItemDecoration(decoration);
        ivAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                holder.getAdapter().setSingleChosenPosition(pos);
                List<StepBean.ItemsBean.ValueBean> values = levelsBean.getValues();
                ArrayList<String> imgs = new ArrayList<>();
                List<StepBean.ItemsBean.ValueBean> adapterDatas = ivAdapter.getDatas();
                if (viewOnly) {
                    for (StepBean.ItemsBean.ValueBean value : adapterDatas) {
                        imgs.add(value.getSrc());
                    }
                    ImagePagerActivity.start(mContext, imgs, position);
                } else {
                    // In edit mode a named cell at index 0 is the sample image, which opens alone
                    // in the pager and not with the user's photos.
                    if (position == 0 && !TextUtils.isEmpty(adapterDatas.get(0).getName())) {
                        imgs.add(adapterDatas.get(0).getSrc());
                        ImagePagerActivity.start(mContext, imgs, position);
                    } else {
                        //点击的是添加图片
                        if (TextUtils.isEmpty(adapterDatas.get(position).getName()) && TextUtils.isEmpty(adapterDatas.get(position).getSrc())) {
                            // Requests only as many images as still fit under the limit of nine;
                            // with 3 values already present the picker allows 6.
                            SelectImgUtil.selectImgMultiple(mContext, null, 9 - values.size());
                        } else {
                            // Only the level's own values are collected, so the sample is left
                            // out. When a sample occupies cell 0 the tapped index is shifted down
                            // by one, e.g. tapping cell 2 opens the viewer at index 1, the second
                            // value.
                            for (StepBean.ItemsBean.ValueBean value : values) {
                                if (!TextUtils.isEmpty(value.getSrc())) {
                                    imgs.add(value.getSrc());
                                }
                            }
                            if (!TextUtils.isEmpty(adapterDatas.get(0).getName())) {
                                SelectImgShowActivity.start(mContext, imgs, position - 1);
                            } else {
                                SelectImgShowActivity.start(mContext, imgs, position);
                            }
                        }
                    }
                }
            }
        });
        List<StepBean.ItemsBean.ValueBean> values = levelsBean.getValues();
        ArrayList<StepBean.ItemsBean.ValueBean> valueBeans = new ArrayList<>(values);
        // A non-blank example becomes a sample cell at index 0; its non-empty name is what the
        // click handler and ImgItem use to recognise it.
        if (!TextUtils.isEmpty(levelsBean.getExample().trim())) {
            StepBean.ItemsBean.ValueBean valueBean = new StepBean.ItemsBean.ValueBean();
            valueBean.setSrc(levelsBean.getExample());
            valueBean.setName("样图");
            valueBeans.add(0, valueBean);
        }
        // The trailing add cell, with neither name nor src, appears only in edit mode and only
        // while fewer than nine images exist. Trace: 3 values plus an example give the sample,
        // three photos and the add cell, five cells over two rows.
        if (!viewOnly && values.size() < 9) {
            valueBeans.add(new StepBean.ItemsBean.ValueBean());
        }
        ivAdapter.setDatas(valueBeans);
    }
}
