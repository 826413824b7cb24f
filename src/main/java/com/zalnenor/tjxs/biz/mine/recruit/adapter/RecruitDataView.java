/*
 * Binds one recruit entry to a list row for RVAdapter. getItemLayout names the row layout. convert
 * fills the row's image, title, status, remark and sign-up date range from a DataBean, using the
 * context given at construction for image loading and colours.
 */
package com.zalnenor.tjxs.biz.mine.recruit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.RecruitListResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

public class RecruitDataView extends BaseRViewItem<RecruitListResponse.DataBean> {
    /**
     * Context passed in by the owning screen; convert needs it for ImageLoader and for reading
     * colour resources.
     */
    private Context mContext;

    public RecruitDataView(Context context) {
        mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_recruit_data;
    }


    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Fills one row. The start and end times are each formatted as yyyy-MM-dd and placed into the
     * sign-up period text.
     */
    @Override
    public void convert(RViewHolder holder, RecruitListResponse.DataBean entity, int position, int itemSize) {
        // 图片
        ImageLoader.loadCenter(mContext, entity.getImage(), ivIcon, 0);

        // 名称
        tvTitle.setText(entity.getName());

        // Status text is taken as given from the entity. Only status code 3 is drawn in grey;
        // every other code is drawn in orange.
        tvStatus.setText(entity.getApplyStatusText());
        // 状态 3 置灰，其他橙色
        tvStatus.setTextColor(entity.getApplyStatus() == 3 ?
                mContext.getResources().getColor(R.color.color_999999) :
                mContext.getResources().getColor(R.color.color_ff6633));

        // 备注
        tvDesc.setText(entity.getRemark());
        // An empty or null remark hides the line with GONE so it takes no space; any other remark
        // makes it visible.
        tvDesc.setVisibility(TextUtils.isEmpty(entity.getRemark()) ? View.GONE : View.VISIBLE);

        // 报名时间
        tvTime.setText(String.format("报名时间：%s 至 %s",
                DateUtil.getDateToString(entity.getStartTime(), "yyyy-MM-dd"),
                DateUtil.getDateToString(entity.getEndTime(), "yyyy-MM-dd")));
    }
}
