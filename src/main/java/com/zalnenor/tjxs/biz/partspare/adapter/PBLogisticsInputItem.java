/*
 * Shows the editable courier form for a return bean whose local image list is non-null. Company
 * name, tracking number and remark are filled from the bean, and picked photos appear in a
 * three-column grid. Edits are not saved here: PartBackDetAdapter watches the two EditTexts and
 * writes their text back into the bean. Clicks on the name, the add-image button and the scan icon
 * are passed out through the holder, and taps on image cells are posted as an ImgClickEvent.
 */
package com.zalnenor.tjxs.biz.partspare.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.biz.parts.adapter.partcheck.ImageItemView;
import com.zalnenor.tjxs.event.ImgClickEvent;
import com.zalnenor.tjxs.model.PartReturnInputBean;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递信息输入
 */

public class PBLogisticsInputItem extends BaseRViewItem<Object> {

    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_pic_tips)
    TextView tvPicTips;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.iv_select_img)
    ImageView iv_img;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.fl_logistic_company)
    FrameLayout fl_logistic_company;
    @BindView(R.id.fl_logistic_code)
    FrameLayout fl_logistic_code;
    private Activity mContext;

    public PBLogisticsInputItem(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_pb_logistics_input;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof PartReturnInputBean && (((PartReturnInputBean) entity).getImagesLocal() != null);
    }

    @Override
    public void convert(final RViewHolder holder, Object entity, final int position, final int itemSize) {
        final PartReturnInputBean bean = (PartReturnInputBean) entity;
        tvName.setText(bean.getLogisticBrandName());
        etNo.setText(bean.getLogisticCode());
        etMark.setText(bean.getRemark());
        ViewUtil.filterEmoji(etNo, 50);
        ViewUtil.filterEmoji(etMark, 50);
        fl_logistic_code.setVisibility(View.VISIBLE);
        fl_logistic_company.setVisibility(View.VISIBLE);
        // The company name, add-image button and scan icon are routed through the holder, so the
        // handling lives with whoever listens on the adapter, not in this item.
        holder.setOnClickListener(tvName);
        holder.setOnClickListener(iv_img);
        holder.setOnClickListener(ivScan);
        // With no pictures yet, only the tip and the pick button show and the grid is hidden. Once
        // there is at least one, the pick button becomes INVISIBLE rather than GONE, so it keeps
        // its place in the layout while the grid shows.
        if (bean.getImagesLocal().size() == 0) {
            tvPicTips.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.VISIBLE);
            rv_image.setVisibility(View.GONE);
        } else {
            tvPicTips.setVisibility(View.GONE);
            iv_img.setVisibility(View.INVISIBLE);
            rv_image.setVisibility(View.VISIBLE);
            rv_image.setNestedScrollingEnabled(false);
            // Copied so the extra cell added below goes into the adapter's list and not into the
            // bean's own image list.
            List<LocalMedia> dataArr = new ArrayList<>(bean.getImagesLocal());
            // Caps the grid at nine photos: below nine, an empty LocalMedia is appended as an
            // extra cell. So 4 photos give 5 cells, and 9 photos give exactly 9 cells with no
            // extra one.
            if (bean.getImagesLocal().size() < 9) {
                dataArr.add(new LocalMedia());
            }
            rv_image.setLayoutManager(new GridLayoutManager(mContext, 3));
            final RVAdapter<LocalMedia> rvAdapter = new RVAdapter<>(new ImageItemView(mContext));
            rv_image.setAdapter(rvAdapter);
            rvAdapter.setDatas(dataArr);
            rvAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(RVAdapter adapter_parent, View view, int pos) {
                    // Records this row's position as the outer adapter's single chosen position
                    // before the event is posted.
                    holder.getAdapter().setSingleChosenPosition(position);
                    // The flag is true only when the tapped cell has a non-empty compress path.
                    // The event carries the bean's own list, in which the appended extra cell's
                    // pos equals the list size.
                    if (TextUtils.isEmpty(rvAdapter.getDatas().get(pos).getCompressPath())) {
                        TjxsLib.eventPost(new ImgClickEvent(pos, bean.getImagesLocal(), false));
                    } else {
                        TjxsLib.eventPost(new ImgClickEvent(pos, bean.getImagesLocal(), true));
                    }
                }
            });
        }
    }

}
