/*
 * Shows the details of one bill row passed whole as a Parcelable extra: the order number as title,
 * the service item name, creation and finish times, the amount items with their sum, a check
 * result, and the complaint and part-verification lists. start puts the row into the intent, and
 * initEventAndData reads it back and hands it to initData, which fills each section in turn. With
 * no row in the intent, the title and every section keep what the layout declares.
 */
package com.zalnenor.tjxs.biz.mine.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.wallet.adapter.MonthBillDetAmountView;
import com.zalnenor.tjxs.biz.mine.wallet.adapter.MonthBillDetComplainView;
import com.zalnenor.tjxs.biz.mine.wallet.adapter.MonthBillDetVerifyView;
import com.zalnenor.tjxs.http.model.response.MyBillSubResp;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.widget.ExRecyclerView;

public class MonthBillDetActivity extends BaseActivity{
    private static final String EXTRA_DATA = "extra_data";

    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.tv_device_type) TextView tvDeviceType;
    @BindView(R.id.tv_create_time) TextView tvCreateTime;
    @BindView(R.id.tv_complete_time) TextView tvCompleteTime;
    @BindView(R.id.rcv_price) ExRecyclerView rcvPrice;
    @BindView(R.id.view_price_point) View viewPricePoint;
    @BindView(R.id.tv_sum) TextView tvSum;
    @BindView(R.id.tv_result) TextView tvResult;
    @BindView(R.id.rcv_appeal) ExRecyclerView rcvAppeal;
    @BindView(R.id.group_appeal) Group groupAppeal;
    @BindView(R.id.rcv_verify) ExRecyclerView rcvVerify;
    @BindView(R.id.group_verify) Group groupVerify;

    /**
     * Null when the intent carries no row; initData then writes nothing.
     */
    private MyBillSubResp.DataBean mDataBean;

    public static void start(Activity activity, MyBillSubResp.DataBean data) {
        Intent intent = new Intent(activity, MonthBillDetActivity.class);
        // DataBean must be Parcelable; initEventAndData reads it back with getParcelableExtra
        // under the same key.
        intent.putExtra(EXTRA_DATA, data);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_month_bill_det;
    }


    @Override
    public void initEventAndData() {
        this.mDataBean = getIntent().getParcelableExtra(EXTRA_DATA);
        if (mDataBean!=null){
            // String.valueOf turns the order number into title text whatever its type.
            tvTopTitle.setText(String.valueOf(mDataBean.getOrderNo()));
        }
        initData();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    private void initData(){
        if (mDataBean != null){
            tvDeviceType.setText(mDataBean.getServiceItemName());
            // Both ctime and finishTime are shown to the minute in the yyyy-MM-dd HH:mm pattern.
            tvCreateTime.setText(DateUtil.getDateToString(mDataBean.getCtime(),"yyyy-MM-dd HH:mm"));
            tvCompleteTime.setText(DateUtil.getDateToString(mDataBean.getFinishTime(),"yyyy-MM-dd HH:mm"));

            rcvPrice.setLayoutManager(new LinearLayoutManager(this));
            // Each section builds its own adapter locally; the activity keeps no reference, so
            // only the RecyclerView holds it.
            RVAdapter<MyBillSubResp.AmountItemListBean> mAmountAdapter = new RVAdapter<>(new MonthBillDetAmountView(this));
            rcvPrice.setAdapter(mAmountAdapter);
            mAmountAdapter.setDatas(mDataBean.getAmountItemList());
            // The sum shown is the row's own amount field, not a total added up from the items
            // listed above it.
            tvSum.setText(StringUtil.formatPrice(mDataBean.getAmount()));
            // An absent check object leaves the result blank instead of calling getResultName on
            // null.
            tvResult.setText(mDataBean.getOrderCheckObj()==null?"":mDataBean.getOrderCheckObj().getResultName());

            rcvAppeal.setLayoutManager(new LinearLayoutManager(this));
            RVAdapter<MyBillSubResp.ComplainListBean> mComplainAdapter = new RVAdapter<>(new MonthBillDetComplainView(this));
            rcvAppeal.setAdapter(mComplainAdapter);
            mComplainAdapter.setDatas(mDataBean.getComplainList());
            // The Group hides the complaint heading and list together: zero complaints gives GONE,
            // and one or more gives VISIBLE.
            groupAppeal.setVisibility(mDataBean.getComplainList().size()==0?View.GONE:View.VISIBLE);

            rcvVerify.setLayoutManager(new LinearLayoutManager(this));
            RVAdapter<MyBillSubResp.PartVerifyListBean> mVerifyAdapter = new RVAdapter<>(new MonthBillDetVerifyView(this));
            rcvVerify.setAdapter(mVerifyAdapter);
            mVerifyAdapter.setDatas(mDataBean.getPartVerifyList());
            // Part verifications follow the same rule: their Group is shown only when the list has
            // at least one entry.
            groupVerify.setVisibility(mDataBean.getPartVerifyList().size()==0?View.GONE:View.VISIBLE);
        }

    }

}
