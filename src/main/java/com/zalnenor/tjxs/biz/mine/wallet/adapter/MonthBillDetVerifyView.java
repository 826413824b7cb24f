/*
 * Renders one verification entry in a month's bill detail as a line of the entry's id plus status
 * text, with its update time below. It shares the item_bill_month_det_bottom layout with
 * MonthBillDetComplainView and applies the same position-based top margin.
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

public class MonthBillDetVerifyView extends BaseRViewItem<MyBillSubResp.PartVerifyListBean> {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private Context mContext;

    public MonthBillDetVerifyView(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bill_month_det_bottom;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(RViewHolder holder, MyBillSubResp.PartVerifyListBean entity, int position, int itemSize) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvContent.getLayoutParams();
        // Only the row at position 0 sits flush; every later row is pushed down by 14dp converted
        // to pixels. tvContent must sit inside a ConstraintLayout for the cast above.
        params.setMargins(0, position == 0 ? 0 : DensityUtil.dp2px(mContext, 14), 0, 0);
        tvContent.setLayoutParams(params);

        // A null status object drops the suffix, so id 57 shows as "核销单[57]"; %d needs getId() to
        // be integral.
        tvContent.setText(String.format("核销单[%d]%s", entity.getId(), entity.getStatusObj() == null ? "" : entity.getStatusObj().getText()));
        // Uses the update time rather than a close time, formatted with the yyyy-MM-dd HH:mm
        // pattern.
        tvTime.setText(DateUtil.getDateToString(entity.getUtime(), "yyyy-MM-dd HH:mm"));
    }
}
