/*
 * Fills one second-service application card from a list response entry. It shows the application
 * ID, status text, creation time and a city/county location. It writes one line per tag, and a
 * handling section that is visible only when handle data exists. If there are images it shows a
 * thumbnail and a count; tapping the card opens a pager starting at the first image. The view
 * fields are bound onto the item before convert runs; mContext supplies string resources and image
 * loading.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.http.model.response.SecSerListResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.List;

/**
 * <pre>
 *     desc   : 二次服务itemView
 * </pre>
 */

public class SecondServiceItem extends BaseRViewItem<SecSerListResponse.DataBean> {
    @BindView(R.id.tv_applyId) TextView tvApplyId;
    @BindView(R.id.tv_location) TextView tvLocation;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_customer_status) TextView tvCustomerStatus;
    @BindView(R.id.tv_reason_desc) TextView tvReasonDesc;
    @BindView(R.id.tv_deal_person) TextView tvDealPerson;
    @BindView(R.id.tv_deal_time) TextView tvDealTime;
    @BindView(R.id.tv_deal_suggest) TextView tvDealSuggest;
    @BindView(R.id.group_deal) Group groupDeal;
    @BindView(R.id.iv_img) ImageView ivImg;
    @BindView(R.id.tv_pic_num) TextView tvPicNum;
    @BindView(R.id.cv_img) CardView cvImg;
    /**
     * Activity used for string lookups, image loading and starting the pager.
     */
    private Activity mContext;

    public SecondServiceItem(Activity context) {
        mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_second_service;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(RViewHolder holder, final SecSerListResponse.DataBean entity, int position,int itemSize) {
        tvApplyId.setText(tvApplyId.getResources().getString(R.string.sa_apply_id,entity.getId()));
        // A missing status object shows an empty status.
        tvStatus.setText(entity.getStatusObj()==null?"":entity.getStatusObj().getText());
        // Every tag line reuses the same entity description, and lines are joined by newlines with
        // none after the last. Tags "A" and "B" with description "d" give "A:d；\nB:d；". An empty
        // tag list gives empty text.
        StringBuilder sbTagDesc = new StringBuilder();
        List<SecSerListResponse.DataBean.TagsBean> tags = entity.getTags();
        for (int i = 0; i < tags.size(); i++) {
            SecSerListResponse.DataBean.TagsBean tag = tags.get(i);
            sbTagDesc.append(tag.getTagName());
            sbTagDesc.append(":");
            sbTagDesc.append(entity.getDesc());
            sbTagDesc.append("；");
            if (i != tags.size() - 1) {
                sbTagDesc.append("\n");
            }
        }
        tvReasonDesc.setText(sbTagDesc);
        // The handling group shows only when handle data exists. Otherwise it is hidden, so old
        // handling text from a recycled view stays out of sight.
        if (entity.getHandle()!=null) {
            groupDeal.setVisibility(View.VISIBLE);
            String suggest = entity.getHandle().getReasonName() + ": " + entity.getHandle().getReason();
            // The suggestion line is hidden when the reason is empty, even if a reason name
            // exists.
            if(TextUtils.isEmpty(entity.getHandle().getReason())){
                tvDealSuggest.setVisibility(View.GONE);
            }else {
                tvDealSuggest.setVisibility(View.VISIBLE);
                tvDealSuggest.setText(suggest);
            }

            // The handle's time is formatted with the pattern yyyy-MM-dd HH:mm, the same pattern
            // used for the entry's own time below.
            tvDealTime.setText(mContext.getString(R.string.sa_deal_time, DateUtil.getDateToString(entity
                    .getHandle()
                    .getCtime(), "yyyy-MM-dd HH:mm")));
            // Person and phone are joined as "name / phone" before they go into the string
            // resource.
            tvDealPerson.setText(mContext.getString(R.string.sa_deal_person, entity.getHandle().getUserName()+" / "+entity
                    .getHandle()
                    .getPhone()));
        } else {
            groupDeal.setVisibility(View.GONE);
        }
        // The city name is always appended; the county is added after "-" only when it is
        // non-empty.
        StringBuilder sb = new StringBuilder();
        sb.append(entity.getCityName());
        if (!TextUtils.isEmpty(entity.getCountyName())) {
            sb.append("-");
            sb.append(entity.getCountyName());
        }

        tvLocation.setText(sb);
        tvTime.setText(DateUtil.getDateToString(entity.getCtime(), "yyyy-MM-dd HH:mm"));
        // The images list must be non-null. The first image becomes the thumbnail, and the count
        // text uses the list size, so 3 images give "共3张".
        if (entity.getImages().size()>0) {
            cvImg.setVisibility(View.VISIBLE);
            ImageLoader.load(mContext, entity.getImages().get(0), ivImg);
            tvPicNum.setText(String.format("共%d张", entity.getImages().size()));
        } else {
            cvImg.setVisibility(View.GONE);
        }
        // The listener is set even when there are no images, but the card is hidden then, so it
        // cannot be tapped.
        cvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePagerActivity.start(mContext,entity.getImages(),0);
            }
        });
        // Customer status is hidden on every bind.
        tvCustomerStatus.setVisibility(View.GONE);

    }


}
