/*
 * Binds an editable logistics entry in a mixed-type list from a LogisticsInputBean. It fills the
 * brand name, tracking code and remark fields, sets whether the logistic rows show, and builds an
 * image-picker grid. Clicks on the name, the select button and the scan icon are registered on the
 * holder. A tap inside the nested grid first marks this row as the adapter's chosen position and
 * then posts an ImgClickEvent through TjxsLib.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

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
import com.zalnenor.tjxs.biz.parts.PartCheckDtlActivity;
import com.zalnenor.tjxs.event.ImgClickEvent;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInputItem extends BaseRViewItem<Object> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pic_tips)
    TextView tvPicTips;
    @BindView(R.id.fl_logistic_company)
    FrameLayout fl_logistic_company;
    @BindView(R.id.fl_logistic_code)
    FrameLayout fl_logistic_code;
    @BindView(R.id.iv_select_img)
    ImageView iv_img;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.iv_scan)
    ImageView ivScan;

    private PartCheckDtlActivity mContext;

    public LogisticsInputItem(PartCheckDtlActivity context) {
        mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_logistics_input;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof LogisticsInputBean;
    }

    @Override
    public void convert(RViewHolder holder, Object entitys, int position, int itemSize) {
        // The cast relies on isItemView, which accepts only LogisticsInputBean entities for this
        // item.
        final LogisticsInputBean bean = (LogisticsInputBean) entitys;
        tvName.setText(bean.getLogisticBrandName());
        etNo.setText(bean.getLogisticCode());
        etMark.setText(bean.getDesc());
        ViewUtil.filterEmoji(etNo, 50);
        ViewUtil.filterEmoji(etMark, 50);

        // Both branches set both rows, so a recycled view always matches this bean's showLogistic
        // flag.
        if (bean.isShowLogistic()) {
            fl_logistic_code.setVisibility(View.VISIBLE);
            fl_logistic_company.setVisibility(View.VISIBLE);
        } else {
            fl_logistic_code.setVisibility(View.GONE);
            fl_logistic_company.setVisibility(View.GONE);
        }

        // These three views have no listeners of their own here; their clicks are registered on
        // the holder instead.
        holder.setOnClickListener(tvName);
        holder.setOnClickListener(iv_img);
        holder.setOnClickListener(ivScan);

        // With no images the grid is hidden, and the standalone select button and its tip take its
        // place.
        if (bean.getImagesLocal().size() == 0) {
            tvPicTips.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.VISIBLE);
            rv_image.setVisibility(View.GONE);
        } else {
            tvPicTips.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the button's space in the layout while the grid is
            // showing.
            iv_img.setVisibility(View.INVISIBLE);
            rv_image.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the grid does not scroll by itself inside the
            // outer list.
            rv_image.setNestedScrollingEnabled(false);
            // A copy is used so the placeholder added below never enters the bean's own list. With
            // 4 images the grid shows 5 cells, and the last is an empty LocalMedia that
            // ImageItemView draws as the select placeholder. At 9 or more images no placeholder is
            // added, so no add cell shows.
            List<LocalMedia> dataArr = new ArrayList<>(bean.getImagesLocal());
            if (bean.getImagesLocal().size() < 9) {
                dataArr.add(new LocalMedia());
            }
            GridLayoutManager manager = new GridLayoutManager(this.mContext, 3);
            rv_image.setLayoutManager(manager);
            final RVAdapter<LocalMedia> rvAdapter = new RVAdapter<>(new ImageItemView(this.mContext));
            rv_image.setAdapter(rvAdapter);
            rvAdapter.setDatas(dataArr);
            rvAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(RVAdapter adapter, View view, int inPosition) {
                    // position is this outer row's index at bind time. It is recorded as the
                    // single chosen position before the event goes out, so the code that handles
                    // the event can find which row the images belong to.
                    holder.getAdapter().setSingleChosenPosition(position);
                    // inPosition indexes the displayed list, which may include the placeholder. An
                    // empty compress path sends false for the add cell, and a real image sends
                    // true. The list passed is the bean's own, without the placeholder, so with 4
                    // images the add cell's inPosition of 4 equals that list's size.
                    if (TextUtils.isEmpty(rvAdapter.getDatas().get(inPosition).getCompressPath())) {
                        TjxsLib.eventPost(new ImgClickEvent(inPosition, bean.getImagesLocal(), false));
                    } else {
                        TjxsLib.eventPost(new ImgClickEvent(inPosition, bean.getImagesLocal(), true));
                    }
                }
            });
        }
    }
}
