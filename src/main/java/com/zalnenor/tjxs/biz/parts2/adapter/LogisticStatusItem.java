/*
 * Renders one step of a logistics trace as a timeline row. The row shows a date and a time taken
 * from the accept time, a marker icon, a vertical connector and the station text. The row whose
 * position equals curr gets the current-step marker and dark text, and all other rows get the
 * point marker and gray text. The connector depends on position: the last row has none, the first
 * row a dashed line, and the rows between a solid line.
 */
package com.zalnenor.tjxs.biz.parts2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.LogisticTraceResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.widget.DashedLineView;

public class LogisticStatusItem extends BaseRViewItem<LogisticTraceResponse.TracesBean> {

    @BindView(R.id.tv_hour_minute) TextView tvHourMinute;
    @BindView(R.id.tv_month) TextView tvMonth;
    @BindView(R.id.iv_img) ImageView ivImg;
    @BindView(R.id.tv_ver_line) TextView tvVerLine;
    @BindView(R.id.tv_ver_line_dash) DashedLineView tvVerLineDash;
    @BindView(R.id.tv_status) TextView tvStatus;
    @BindView(R.id.tv_status_down) TextView tvStatusDown;

    //进度位置
    private int curr = 0;

    @Override
    public int getItemLayout() {
        return R.layout.item_logistics_status;
    }

    @Override
    public void convert(RViewHolder holder, LogisticTraceResponse.TracesBean entity, int position, int itemSize) {
        holder.getAdapter().getSingleChosenPosition();


        String acceptTime = entity.getAcceptTime();
        // TextUtils.isEmpty also covers null, so a missing accept time hides both date views.
        if (TextUtils.isEmpty(acceptTime)) {
            tvHourMinute.setVisibility(View.GONE);
            tvMonth.setVisibility(View.GONE);
        } else {
            tvHourMinute.setVisibility(View.VISIBLE);
            tvMonth.setVisibility(View.VISIBLE);
            try {
                // acceptTime must match yyyy-MM-dd HH:mm:ss; it is reformatted to MM-dd for the
                // month view and to HH:mm for the time view.
                String monthDay = DateUtil.string2String(acceptTime, "yyyy-MM-dd HH:mm:ss", "MM-dd");
                String hourMinute = DateUtil.string2String(acceptTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                tvHourMinute.setText(hourMinute);
                tvMonth.setText(monthDay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        boolean isDone = holder.getAdapter().getSingleChosenPosition() != -1;

        setImgRes(position, curr, itemSize, isDone);

        tvStatusDown.setText(entity.getAcceptStation());

        // 最后一项不画竖线，首项画虚线
        if (position == itemSize - 1) {
            // The last-row check comes before the first-row check, so a list with a single entry
            // (position 0 equals itemSize - 1) shows no connector at all.
            tvVerLine.setVisibility(View.GONE);
            tvVerLineDash.setVisibility(View.GONE);
        } else if (position == 0) {
            tvVerLine.setVisibility(View.GONE);
            tvVerLineDash.setVisibility(View.VISIBLE);
        } else {
            tvVerLine.setVisibility(View.VISIBLE);
            tvVerLineDash.setVisibility(View.GONE);
        }

        // Colors are set in both branches because recycled rows may carry the other state's
        // colors.
        if (position == curr) {//当前字体
            Context context = tvHourMinute.getContext();
            int colorCurr = context.getResources().getColor(R.color.color_333333);
            tvHourMinute.setTextColor(colorCurr);
            tvMonth.setTextColor(colorCurr);
            tvStatus.setTextColor(colorCurr);
            tvStatusDown.setTextColor(colorCurr);
        } else {
            Context context = tvHourMinute.getContext();
            int colorGray = context.getResources().getColor(R.color.color_999999);
            tvHourMinute.setTextColor(colorGray);
            tvMonth.setTextColor(colorGray);
            tvStatus.setTextColor(colorGray);
            tvStatusDown.setTextColor(colorGray);
        }
    }


    /**
     * Only pos compared with curr decides the marker: logistic_curr for the current step and
     * logistic_point for every other row.
     */
    private void setImgRes(int pos, int curr, int itemSize, boolean isDone) {
        if (pos == curr) {
            ivImg.setImageResource(R.drawable.logistic_curr);
        } else {
            ivImg.setImageResource(R.drawable.logistic_point);
        }
    }
}
