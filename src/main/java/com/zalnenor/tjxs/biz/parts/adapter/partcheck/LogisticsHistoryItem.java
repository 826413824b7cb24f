/*
 * Renders one logistics history entry in a mixed-type list: the date, optional logistic brand and
 * code rows, a three-column grid of images, and a remark. convert casts its entity to HistoryBean,
 * relying on isItemView having matched it. Each bind builds a fresh RVAdapter over
 * GridImageAdapter for the images, and tapping an image opens ImagePagerActivity at that index.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.http.model.response.PartVerifyDetail;
import com.zalnenor.tjxs.tjxslib.decoration.SpacesItemDecoration;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;

public class LogisticsHistoryItem extends BaseRViewItem<Object> {
    @BindView(R.id.rv_image)
    RecyclerView glImage;
    @BindView(R.id.fl_company)
    FrameLayout flCompany;
    @BindView(R.id.fl_no)
    FrameLayout flNO;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pic_tips)
    TextView tvPicTips;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_mark)
    TextView tvMark;

    /**
     * This decoration is created once per item object and shared by every bound row's grid. It is
     * removed before it is added so that a reused RecyclerView does not collect the same
     * decoration twice, which would double the spacing.
     */
    private SpacesItemDecoration decoration;
    private Activity mContext;

    public LogisticsHistoryItem(Activity context) {
        mContext = context;
        // The values 12 and 12 go to SpacesItemDecoration together with a transparent colour, so
        // the gaps show whatever lies behind them.
        decoration = new SpacesItemDecoration(12, 12, context.getResources().getColor(R.color.transparent));
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_logistics_history;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof PartVerifyDetail.ItemsBean.HistoryBean;
    }

    @Override
    public void convert(RViewHolder holder, Object entitys, int position, int itemSize) {
        final PartVerifyDetail.ItemsBean.HistoryBean bean = (PartVerifyDetail.ItemsBean.HistoryBean) entitys;
        // The date is prefixed with a bullet, giving "•" followed by the yyyy-MM-dd HH:mm text.
        tvDate.setText(String.format("•%s", DateUtil.getDateToString(bean.getCtime(), "yyyy-MM-dd HH:mm")));

        // Both visibility branches are set so that a recycled row does not keep the hidden or
        // shown state of a previous entry.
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
        // A new adapter and layout manager are made on every bind rather than reused, so the grid
        // always reflects this bean's images.
        RVAdapter<String> adapter = new RVAdapter<>(new GridImageAdapter(mContext));
        adapter.setDatas(bean.getImages());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        glImage.setLayoutManager(gridLayoutManager);
        glImage.setAdapter(adapter);
        glImage.removeItemDecoration(decoration);
        glImage.addItemDecoration(decoration);
        adapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // bean is final so the listener captures this row's image list. position here is
                // the index within the nested grid, and ImagePagerActivity opens at that image
                // first.
                ImagePagerActivity.start(mContext, bean.getImages(), position);
            }
        });
        tvMark.setText(bean.getDesc());
    }
}
