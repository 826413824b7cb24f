/*
 * Draws a RedTitleBean row. The large title and the small-title tips are hidden when empty, while
 * the small title is always shown. The row's top margin and the small title's top padding come
 * from the bean, scaled by TjxsLib.density.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

public class RedTitleItem extends BaseRViewItem<Object> {

    @BindView(R.id.tv_large)
    TextView tvLarge;
    @BindView(R.id.tv_title_small)
    TextView tvTitleSmall;
    @BindView(R.id.tv_title_small_tips)
    TextView tvTitleSmallTips;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    public int getItemLayout() {
        return R.layout.item_pc_red_title;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof RedTitleBean;
    }

    @Override
    public void convert(RViewHolder holder, Object entity, int position, int itemSize) {
        RedTitleBean bean = (RedTitleBean) entity;
        tvLarge.setText(bean.getLargeTitle());
        tvLarge.setVisibility(!TextUtils.isEmpty(bean.getLargeTitle()) ? View.VISIBLE : View.GONE);
        tvTitleSmall.setText(bean.getSmallTitle());
        tvTitleSmallTips.setText(bean.getSmallTitleTips());
        tvTitleSmallTips.setVisibility(!TextUtils.isEmpty(bean.getSmallTitleTips()) ? View.VISIBLE : View.GONE);

        if (bean.isNeedTopMargin()) {
            // The cast holds only while ll_content is the root of item_pc_red_title, because only
            // the RecyclerView's direct children carry these layout params.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llContent.getLayoutParams();
            layoutParams.topMargin = (int) (TjxsLib.density * 10);
            llContent.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llContent.getLayoutParams();
            layoutParams.topMargin = 0;
            llContent.setLayoutParams(layoutParams);
        }

        // Padding is the density times smallTopPadding, truncated to int; the default 29 at
        // density 3 gives 87 pixels.
        tvTitleSmall.setPadding(0, (int) (TjxsLib.density * bean.getSmallTopPadding()), 0, 0);
    }
}
