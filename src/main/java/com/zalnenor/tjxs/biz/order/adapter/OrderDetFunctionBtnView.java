/*
 * Shows one function button on the order detail page: an icon from the entry's drawable id, a
 * label from its name, and an enabled state on the container.
 */
package com.zalnenor.tjxs.biz.order.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.model.OrderDetBean;

import javax.inject.Inject;

/**
 * 描述： 订单详情：功能按钮
 */

public class OrderDetFunctionBtnView extends BaseRViewItem<OrderDetBean.OpersBean> {

    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.cl_sum)
    ConstraintLayout cl_sum;

    /**
     * The injectable constructor lets Dagger build this item through its factory.
     */
    @Inject
    public OrderDetFunctionBtnView() {
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_order_det_function_btn;
    }

    @Override
    public void convert(RViewHolder holder, OrderDetBean.OpersBean entity, int position, int itemSize) {
        // The button is disabled when the operation code is 0 or the name is empty; both must be
        // set to enable it.
        cl_sum.setEnabled(!(entity.getOper() == 0 || TextUtils.isEmpty(entity.getOperName())));
        iv_img.setImageResource(entity.getImgSrc());
        tv_name.setText(entity.getOperName());
    }

}
