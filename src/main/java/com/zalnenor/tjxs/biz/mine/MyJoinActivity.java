/*
 * Shows one company record fetched through CntrEngGetPresenterImpl: name, logo, a joined-time and
 * order-count line, a deposit line, address, description and an optional status block, plus a
 * button that opens the dialer with the company's contact phone. initInject injects the fields and
 * attaches the activity as the presenter's view. initEventAndData then shows a loading dialog and
 * starts the request. The presenter answers through showCntrEngInfo or showError, and each of them
 * dismisses that dialog. The last non-null response is kept in mResponse so the call button can
 * read the phone number later, and onDestroyActivity detaches the view.
 */
package com.zalnenor.tjxs.biz.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.mine.adapter.MyJoinInfoAdapter;
import com.zalnenor.tjxs.http.model.response.CntrEngInfoResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.CntrEngGetContract;
import com.zalnenor.tjxs.presenter.impl.CntrEngGetPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.widget.ExpandableTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyJoinActivity extends BaseActivity implements CntrEngGetContract.View {


    @Inject
    PermissionManager manager;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status_tips)
    TextView tv_status_tips;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;

    /**
     * 头标题
     */
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    /**
     * 公司基本信息
     */
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_years_orders)
    TextView tv_years_orders;
    @BindView(R.id.iv_company_logo)
    ImageView iv_company_logo;
    @BindView(R.id.rcv_company_info)
    RecyclerView rcv_company_info;

    @BindView(R.id.fl_tag)
    TagFlowLayout fl_tag;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.etv_conditions)
    ExpandableTextView etv_conditions;

    private MyJoinInfoAdapter mInfoAdapter;

    @Inject
    CntrEngGetPresenterImpl mCntrEngGetPresenter;
    /**
     * Stays null until the first non-null response arrives. The call-button handler checks it
     * before use.
     */
    private CntrEngInfoResponse mResponse;


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyJoinActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public void initInject() {
        super.initInject();
        // Injection has to run before attachView, because mCntrEngGetPresenter is null until the
        // component fills it.
        getActivityComponent().inject(this);
        mCntrEngGetPresenter.attachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_join;
    }

    @Override
    public void initEventAndData() {

        tv_top_title.setText(getString(R.string.myjoin_title));
        showLoadingDialog();
        mCntrEngGetPresenter.getCntrEngInfo();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mCntrEngGetPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right, R.id.fl_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;

            case R.id.fl_call:
                // Dials only when a response has arrived, the response carries a company object
                // and the phone number is non-empty. Otherwise the tap does nothing.
                if (mResponse != null && mResponse.getCntr() != null && !TextUtils.isEmpty(mResponse.getCntr().getCtctPhone())) {
                    callPhone(mResponse.getCntr().getCtctPhone());
                }
                break;
        }
    }


    private void initCompanyInfo(CntrEngInfoResponse bean) {

        // Without a company object nothing is filled in, and the views keep whatever they showed
        // before.
        if (bean == null || bean.getCntr() == null) {
            return;
        }

        tv_company_name.setText(bean.getCntr().getName());

        ImageLoader.load(this, bean.getCntr().getLogo(), iv_company_logo, R.drawable.ent_logo_default);

        String timeStr = "";
        if (bean.getCntr() != null) {
            timeStr = bean.getCntr().getJoinedTimeStr();
        }
        int orders = 0;
        if (bean.getCntr() != null) {
            orders = bean.getCntr().getOrderCount();
        }
        // The string resource takes two format arguments, the joined-time text and then the order
        // count, in that order.
        tv_years_orders.setText(getString(R.string.myjoin_years_orders, timeStr, orders));

        List<String> infos = new ArrayList<>();
        // The info list holds a single line, the formatted deposit. Each response builds a new
        // adapter instead of updating the old one.
        infos.add(getString(R.string.myjoin_findeposit, StringUtil.getNumberFormat(bean.getCntr().getFinDeposit())));


        rcv_company_info.setLayoutManager(new LinearLayoutManager(this));
        mInfoAdapter = new MyJoinInfoAdapter(this, ListUtil.getData(infos));
        rcv_company_info.setAdapter(mInfoAdapter);

        // The tag flow layout is hidden on every response.
        fl_tag.setVisibility(View.GONE);

        tv_address.setText(bean.getCntr().getAddress());

        etv_conditions.setText(bean.getCntr().getDesc());

        // The status row is shown only when the response has a status object. Its text, its
        // background colour and the tips line all come from that response.
        ll_status.setVisibility(bean.getStatusObj() == null ? View.GONE : View.VISIBLE);
        if (bean.getStatusObj() != null) {
            tv_status.setText(bean.getStatusObj().getText());
            ViewUtil.setViewShapeColor(tv_status, bean.getStatusObj().getColor());
            tv_status_tips.setText(bean.getTips());
        }


    }

    /**
     * Asks for CALL_PHONE through the permission manager. On grant, it opens the dialer with the
     * number filled in through a tel: URI; ACTION_DIAL leaves placing the call to the user. A
     * refusal shows nothing.
     */
    private void callPhone(final String phoneNum) {
        manager.addPermission(Manifest.permission.CALL_PHONE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    /**
     * Closes the loading dialog and shows the error message as a toast. Any data already on screen
     * stays.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * A null response only closes the dialog, so mResponse and the views keep their earlier
     * values.
     */
    @Override
    public void showCntrEngInfo(CntrEngInfoResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            mResponse = response;
            initCompanyInfo(response);
        }
    }
}
