/*
 * Renders one amount line of a month's bill detail: a trade type name in a SpacingTextView and its
 * total amount formatted as a price. getKeySpacing picks the label's spacing from its character
 * count, so names of different lengths get different spacing. The amount's text color depends on
 * its sign.
 */
package com.zalnenor.tjxs.biz.mine.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.MyBillSubResp;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.widget.SpacingTextView;

public class MonthBillDetAmountView extends BaseRViewItem<MyBillSubResp.AmountItemListBean> {

    @BindView(R.id.tv_key)
    SpacingTextView tvKey;
    @BindView(R.id.tv_value)
    TextView tvValue;
    private Context mContext;

    public MonthBillDetAmountView(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bill_month_det_amount;
    }

    @Override
    public void convert(RViewHolder holder, MyBillSubResp.AmountItemListBean entity, int position, int itemSize) {
        String key = entity.getTradeTypeName();
        long value = entity.getTotalAmount();
        // The spacing is computed from the same key that is displayed, so a key of 3 characters is
        // laid out with spacing 41.
        tvKey.setSpacing(key, getKeySpacing(key));
        tvValue.setText(StringUtil.formatPrice(value));
        // Only strictly negative totals get the literal color; zero and positive totals use
        // color_333333.
        int color = value < 0 ? Color.parseColor("#FF5353") : mContext.getResources().getColor(R.color.color_333333);
        tvValue.setTextColor(color);
    }

    /**
     * Maps key length to spacing: 2 gives 122, 3 gives 41, 4 gives 13. A null, empty or longer key
     * gives 0; for example, a five-character key gets 0.
     */
    private int getKeySpacing(String key) {
        int spacing = 0;
        if (!TextUtils.isEmpty(key)) {
            switch (key.length()) {
                case 2:
                    spacing = 122;
                    break;
                case 3:
                    spacing = 41;
                    break;
                case 4:
                    spacing = 13;
                    break;
                default:
                    break;
            }
        }
        return spacing;
    }
}
