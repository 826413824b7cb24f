/*
 * Lists the review trail of an order appeal. Each row shows the chosen item names, the settlement
 * amount, a result badge, the review date and remark, and the appeal date, reason and first image.
 * onCreate builds holders and wires the image card's click once. onBind reads a TraceBean from the
 * item at that position and calls buildDesc and buildReward for the two text lines; each optional
 * section is shown or hidden by whether its data is present.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerViewHolder;
import com.zalnenor.tjxs.http.model.response.OrderAppealDetailResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;

public class OrderAcceptResultAdapter extends BaseRecyclerAdapter {

    public OrderAcceptResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreate(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(getItemView(R.layout.item_order_accept_result, parent), this);
        // Wiring the click at creation rather than in onBind registers it once per holder, not
        // once per rebind.
        holder.setOnClickListener(holder.cvComplainImg);
        return holder;
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void onBind(BaseRecyclerViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The item's data must be a TraceBean, or this cast throws ClassCastException.
        OrderAppealDetailResponse.TraceBean item = (OrderAppealDetailResponse.TraceBean) items.get(position).getData();
        //故障描述
        itemHolder.tv_desc.setText(buildDesc(item));
        //结算
        itemHolder.tv_reward.setText(buildReward(item));
        //审核结果
        itemHolder.iv_result.setVisibility(item.getResult() > 0 ? View.VISIBLE : View.GONE);
        // Any result above 0 makes the badge visible. Codes 11, 31, 51 and 71 each pick a
        // drawable; other positive codes leave the badge visible but empty, because resource 0
        // clears the image.
        switch (item.getResult()) {
            case 11:
                itemHolder.iv_result.setImageResource(R.drawable.order_accept_perfect);
                break;
            case 31:
                itemHolder.iv_result.setImageResource(R.drawable.order_accept_soso);
                break;
            case 51:
                itemHolder.iv_result.setImageResource(R.drawable.order_accept_problem);
                break;
            case 71:
                itemHolder.iv_result.setImageResource(R.drawable.order_accept_failed);
                break;
            default:
                itemHolder.iv_result.setImageResource(0);
                break;
        }
        //审核时间
        itemHolder.tvAuditTime.setText(DateUtil.getDateToString(item.getCtime(), "yyyy年MM月dd日"));

        //审核情况说明
        itemHolder.groupAuditDesc.setVisibility(TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
        // Text is set even when its group is hidden, so visibility alone decides what shows.
        itemHolder.tvAuditDesc.setText(item.getRemark());

        //复议时间
        itemHolder.groupComplainTime.setVisibility(item.getAppealTime() > 0 ? View.VISIBLE : View.GONE);
        // With an appeal time of 0 the date is still formatted, but its group stays hidden.
        itemHolder.tvComplainTime.setText(DateUtil.getDateToString(item.getAppealTime(), "yyyy年MM月dd日"));

        //复议说明
        itemHolder.groupComplainDesc.setVisibility(TextUtils.isEmpty(item.getAppealReason()) ? View.GONE : View.VISIBLE);
        itemHolder.tvComplainDesc.setText(item.getAppealReason());

        //复议图片
        itemHolder.groupComplainImg.setVisibility(item.getAppealImgList().size() > 0 ? View.VISIBLE : View.GONE);
        // Only the first appeal image is loaded, while the caption counts all of them, so three
        // images give 故障图共3张.
        if (item.getAppealImgList().size() > 0) {
            ImageLoader.load(mContext, item.getAppealImgList().get(0), itemHolder.ivComplainImg);
            itemHolder.tvComplainImgSize.setText(String.format("故障图共%d张", item.getAppealImgList().size()));
        }

    }

    //选择项描述
    private String buildDesc(OrderAppealDetailResponse.TraceBean item) {
        // Joins item names with newlines and no trailing separator: names A and B give A, then B
        // on the next line; an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        String desc = "";
        if (item.getItemList().size() != 0) {
            for (int i = 0; i < item.getItemList().size(); i++) {
                sb.append(i == 0 ? "" : "\n")
                        .append(((OrderAppealDetailResponse.TraceBean.ItemListBean) item.getItemList().get(i)).getName());
            }
            desc = TextUtils.isEmpty(sb.toString()) ? "" : sb.toString();
        }
        return desc;
    }

    //结算情况
    @SuppressLint("DefaultLocale")
    private String buildReward(OrderAppealDetailResponse.TraceBean item) {
        String reward = "";
        if (!item.isAllowSettle()) {
            // When settlement is not allowed, the amounts are ignored.
            reward = "不予结算";
        } else {
            // Net settlement is reward minus deduction. The sign is written by hand and
            // formatPrice gets the magnitude, so 100 minus 250 gives -150, which shows as a minus
            // sign before the formatted 150.
            int re = item.getRewardAmount() - item.getDeductAmount();
            if (re >= 0) {
                reward = String.format("+%s元/单", StringUtil.formatPrice(re));
            } else {
                reward = String.format("-%s元/单", StringUtil.formatPrice(-re));
            }
        }
        return reward;
    }

    /**
     * Field names must match the names the view binding class assigns directly.
     */
    static class ItemViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_reward)
        TextView tv_reward;
        @BindView(R.id.iv_result)
        ImageView iv_result;


        @BindView(R.id.tv_audit_time)
        TextView tvAuditTime;
        @BindView(R.id.tv_audit_desc)
        TextView tvAuditDesc;
        @BindView(R.id.tv_complain_time)
        TextView tvComplainTime;
        @BindView(R.id.tv_complain_desc)
        TextView tvComplainDesc;
        @BindView(R.id.iv_complain_img)
        ImageView ivComplainImg;
        @BindView(R.id.tv_complain_img_size)
        TextView tvComplainImgSize;
        @BindView(R.id.cv_complain_img)
        CardView cvComplainImg;
        @BindView(R.id.group_audit_desc)
        Group groupAuditDesc;
        @BindView(R.id.group_complain_time)
        Group groupComplainTime;
        @BindView(R.id.group_complain_desc)
        Group groupComplainDesc;
        @BindView(R.id.group_complain_img)
        Group groupComplainImg;

        public ItemViewHolder(View itemView, BaseRecyclerAdapter adapter) {
            super(itemView, adapter);
        }
    }

}
