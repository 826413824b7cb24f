/*
 * Shows one return's courier record that has already been submitted, with no editing. The courier
 * company and tracking number rows appear only when they have text, and the remark is shown as it
 * is. The images are stored in the bean as a JSON array of strings; they are parsed, laid out in a
 * three-column grid, and each cell opens a full-screen pager. A PartReturnInputBean is claimed
 * only when its local image list is null, the exact opposite of PBLogisticsInputItem's test, so
 * each such bean is drawn by exactly one of the two rows.
 */
package com.zalnenor.tjxs.biz.partspare.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.parts.adapter.partcheck.GridImageAdapter;
import com.zalnenor.tjxs.model.PartReturnInputBean;
import com.zalnenor.tjxs.tjxslib.decoration.SpacesItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 快递信息历史
 */

public class PBLogisticsHistoryItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_pic_tips)
    TextView tvPicTips;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_image)
    RecyclerView glImage;
    @BindView(R.id.fl_company)
    FrameLayout flCompany;
    @BindView(R.id.fl_no)
    FrameLayout flNO;

    /**
     * Built once per item with 12 and 12 spacing and a transparent colour, then reused on every
     * bind so the same instance can be removed and added again.
     */
    private SpacesItemDecoration decoration;
    private Activity mContext;

    public PBLogisticsHistoryItem(Activity mContext) {
        this.mContext = mContext;
        decoration = new SpacesItemDecoration(12, 12, mContext.getResources().getColor(R.color.transparent));
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_pb_logistics_history;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof PartReturnInputBean && (((PartReturnInputBean) entity).getImagesLocal() == null);
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        final PartReturnInputBean bean = (PartReturnInputBean) entity;
        if (TextUtils.isEmpty(bean.getLogisticBrandName())) {
            flCompany.setVisibility(View.GONE);
        } else {
            flCompany.setVisibility(View.VISIBLE);
            tvName.setText(bean.getLogisticBrandName());
        }
        if (TextUtils.isEmpty(bean.getLogisticCode())) {
            flNO.setVisibility(View.GONE);
        } else {
            flNO.setVisibility(View.VISIBLE);
            tvNo.setText(bean.getLogisticCode());
        }
        glImage.setVisibility(View.VISIBLE);
        GridImageAdapter gridImageAdapter = new GridImageAdapter(mContext);
        RVAdapter<String> rvAdapter = new RVAdapter<>(gridImageAdapter);
        // The anonymous TypeToken subclass keeps the ArrayList<String> element type at runtime, so
        // Gson can build a list of strings from the JSON text.
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        final ArrayList<String> images = new Gson().fromJson(bean.getImages(), type);
        rvAdapter.setDatas(images);
        glImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        glImage.setAdapter(rvAdapter);
        // Removing before adding stops the same decoration from piling up each time a recycled
        // view is rebound; without it the spacing would grow with every bind.
        glImage.removeItemDecoration(decoration);
        glImage.addItemDecoration(decoration);
        rvAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int pos) {
                // images is captured final, so the pager gets the same parsed list the grid shows
                // and opens at the tapped cell's index.
                ImagePagerActivity.start(mContext, images, pos);
            }
        });
        tvMark.setText(bean.getRemark());
    }

}
