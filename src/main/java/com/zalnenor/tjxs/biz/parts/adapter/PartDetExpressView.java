/*
 * Renders one shipment record of a part request detail. It shows the sender's contact and address,
 * logistics company and tracking number, a note, the arrival time, the return contact, and a
 * nested list of shipped parts. isItemView selects PartDtlResponse.DetailBean.HandlesBean
 * entities. convert fills each field and hides its view when the value is empty or not positive.
 * The view fields are filled by PartDetExpressView_ViewBinding, which must run for this row's
 * views before convert.
 */
package com.zalnenor.tjxs.biz.parts.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.recyclerview.BaseRViewItem;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.base.recyclerview.RViewHolder;
import com.zalnenor.tjxs.http.model.response.PartDtlResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;

public class PartDetExpressView extends BaseRViewItem<Object> {

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.tv_express_undelivery)
    TextView tv_express_undelivery;
    @BindView(R.id.tv_express_delivery)
    TextView tv_express_delivery;
    @BindView(R.id.tv_express_company_name)
    TextView tv_express_company_name;
    @BindView(R.id.tv_express_company_no)
    TextView tv_express_company_no;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_express_time)
    TextView tv_express_time;
    @BindView(R.id.tv_return_user_name)
    TextView tv_return_user_name;
    @BindView(R.id.tv_return_user_phone)
    TextView tv_return_user_phone;
    @BindView(R.id.ll_return_user_address)
    LinearLayout ll_return_user_address;
    @BindView(R.id.tv_return_user_address)
    TextView tv_return_user_address;
    @BindView(R.id.rcv_parts)
    RecyclerView rcv_parts;

    /**
     * Supplies string resources with format arguments and the nested list's layout manager.
     */
    private Context mContext;


    public PartDetExpressView(Context context) {
        this.mContext = context;

    }

    @Override
    public int getItemLayout() {
        return R.layout.item_part_det_express;
    }

    @Override
    public boolean isItemView(Object entity, int position) {
        return entity instanceof PartDtlResponse.DetailBean.HandlesBean;
    }

    @Override
    public void convert(RViewHolder holder, Object entity1, int position, int itemSize) {

        PartDtlResponse.DetailBean.HandlesBean entity = (PartDtlResponse.DetailBean.HandlesBean) entity1;

        tv_user_name.setText(entity.getContactName());
        tv_user_phone.setText(entity.getContactPhone());
        tv_user_address.setText(entity.getShippingAddress());
        // Visibility is decided from the raw value, while the text is formatted in every case, so
        // an empty brand still yields a formatted string behind a GONE view.
        tv_express_company_name.setVisibility(TextUtils.isEmpty(entity.getLogisticBrandName()) ? View.GONE : View.VISIBLE);
        tv_express_company_name.setText(mContext.getString(R.string.part_det_express_name, entity.getLogisticBrandName()));
        tv_express_company_no.setVisibility(TextUtils.isEmpty(entity.getLogisticCode()) ? View.GONE : View.VISIBLE);
        tv_express_company_no.setText(mContext.getString(R.string.part_det_express_no, entity.getLogisticCode()));
        ll_desc.setVisibility(TextUtils.isEmpty(entity.getDesc()) ? View.GONE : View.VISIBLE);
        tv_desc.setText(entity.getDesc());
        // An arrival time of 0 or less hides the line, but the date is still formatted on the next
        // statement.
        tv_express_time.setVisibility(entity.getArrivedTime() > 0 ? View.VISIBLE : View.GONE);
        tv_express_time.setText(mContext.getString(R.string.part_det_express_time,
                DateUtil.getDateToString(entity.getArrivedTime(),"yyyy-MM-dd HH:mm")));
        // The return name, phone and address each hide on their own, so a record can show any mix
        // of them.
        tv_return_user_name.setVisibility(TextUtils.isEmpty(entity.getReturnName()) ? View.GONE : View.VISIBLE);
        tv_return_user_name.setText(mContext.getString(R.string.part_det_return_user_name, entity.getReturnName()));

        tv_return_user_phone.setVisibility(TextUtils.isEmpty(entity.getReturnPhone()) ? View.GONE : View.VISIBLE);
        tv_return_user_phone.setText(mContext.getString(R.string.part_det_return_user_phone, entity.getReturnPhone()));
        ll_return_user_address.setVisibility(TextUtils.isEmpty(entity.getReturnAddress()) ? View.GONE : View.VISIBLE);
        tv_return_user_address.setText(entity.getReturnAddress());


        // Null or empty parts sets a null adapter, so a recycled row does not keep the previous
        // record's parts.
        if (entity.getParts() != null && entity.getParts().size() > 0) {
            rcv_parts.setFocusableInTouchMode(false);
            rcv_parts.requestFocus();
            rcv_parts.setLayoutManager(new LinearLayoutManager(mContext));
            // A new adapter with PartManageView rows is built on every bind. It is attached before
            // setDatas so the data change reaches the RecyclerView.
            RVAdapter<PartDtlResponse.DetailBean.HandlesBean.PartsBean> mAdapter = new RVAdapter<>(new PartManageView());
            rcv_parts.setAdapter(mAdapter);
            mAdapter.setDatas(entity.getParts());
        } else {
            rcv_parts.setAdapter(null);
        }

        // Both delivery status labels are always hidden in this row, whatever the entity holds.
        tv_express_delivery.setVisibility(View.GONE);
        tv_express_undelivery.setVisibility(View.GONE);

    }

}
