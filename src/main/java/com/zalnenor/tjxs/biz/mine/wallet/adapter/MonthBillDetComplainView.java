/*
 * Renders one complaint entry in a month's bill detail as a line of complaint number plus status
 * text, with the close time below. It uses the same row layout as MonthBillDetVerifyView. Its top
 * margin depends on the row's position.
 */
package com.zalnenor.tjxs.biz.mine.wallet.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.MyBillSubResp;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;

public class MonthBillDetComplainView extends BaseRViewItem<MyBillSubResp.ComplainListBean> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private Context mContext;

    public MonthBillDetComplainView(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bill_month_det_bottom;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(RViewHolder holder, MyBillSubResp.ComplainListBean entity, int position, int itemSize) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvContent.getLayoutParams();
        // The first row gets no top margin and later rows get 14dp converted to pixels. The cast
        // requires tvContent's parent to be a ConstraintLayout.
        params.setMargins(0, position == 0 ? 0 : DensityUtil.dp2px(mContext, 14), 0, 0);
        tvContent.setLayoutParams(params);
        // When getStatusObj() is null the status part is empty, so complaint number 1024 shows as
        // "投诉单[1024]"; %d needs an integral complaint number.
        tvContent.setText(String.format("投诉单[%d]%s", entity.getComplainNo(), entity.getStatusObj() == null ? "" : entity.getStatusObj().getText()));
        // The close time is formatted to minute precision with the yyyy-MM-dd HH:mm pattern.
        tvTime.setText(DateUtil.getDateToString(entity.getCloseTime(), "yyyy-MM-dd HH:mm"));
    }
}
