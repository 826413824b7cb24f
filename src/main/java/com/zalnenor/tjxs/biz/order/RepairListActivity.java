/*
 * Shows the service groups of one order as a list and sends each tapped item to the matching
 * record screen, either editable or view-only. The order number arrives as an intent extra. At
 * start, two presenters are attached and queried: the repair list response fills the adapter and
 * sets isViewOnly, and the parts list response only sets showTips. Item clicks read both flags, so
 * each stays at its default of false until its response has arrived. A save event from a record
 * screen re-fetches the repair list only, so showTips keeps its last value.
 */
package com.zalnenor.tjxs.biz.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.order.adapter.RepairListAdapter;
import com.zalnenor.tjxs.http.config.ApiHost;
import com.zalnenor.tjxs.biz.order.repair.CheckRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.DefaultRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.InstallRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.PlaceRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.RepairRecActivity;
import com.zalnenor.tjxs.biz.order.repair.SupportRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.SurveyRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.TestingRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.step.StepRecodeActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.CheckRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.DefaultRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.InstallRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.PlaceRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.RepairRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.SupportRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.SurveyRecodeVOActivity;
import com.zalnenor.tjxs.biz.order.repair.viewonly.TestingRecodeVOActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.RepairRecodeSaveEvent;
import com.zalnenor.tjxs.http.model.response.PartResponse;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.model.response.RepairListWrapper;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.RepairListContentBean;
import com.zalnenor.tjxs.presenter.contract.PartsListContract;
import com.zalnenor.tjxs.presenter.contract.RepairListContract;
import com.zalnenor.tjxs.presenter.impl.PartsListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.RepairListPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class RepairListActivity extends BaseActivity implements RepairListContract.View, PartsListContract.View {

    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rcv_repair_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;

    private long orderNo;
    private RepairListAdapter mAdapter;
    /**
     * Launches this screen for one order, and showReport decides whether the top-right report
     * button is visible. The extra keys written here must match the ones read in initEventAndData.
     */
    public static void start(Activity activity, long orderNo, boolean showReport) {
        Intent intent = new Intent(activity, RepairListActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("showReport", showReport);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Inject
    RepairListPresenterImpl mRepairListPresenter;
    @Inject
    PartsListPresenterImpl mPartsListPresenterImpl;

    @Override
    public int getLayout() {
        return R.layout.activity_repair_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must come before attachView, because the presenter fields stay null until the
        // component fills them. The event bus registration here pairs with the unregister in
        // onDestroyActivity.
        getActivityComponent().inject(this);
        mRepairListPresenter.attachView(this);
        mPartsListPresenterImpl.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.repair_add_title));
        tvTopRight.setText("服务报告");
        // A missing extra gives order 0, which is still sent to both presenters.
        orderNo = getIntent().getLongExtra("orderNo", 0);
        boolean showReport = getIntent().getBooleanExtra("showReport", false);
        llTopRight.setVisibility(showReport ? View.VISIBLE : View.GONE);
        setTargetView(mRecyclerView);
        initRecyclerView();
        // The two requests run in parallel. Only the repair list response or an error dismisses
        // the loading dialog; the parts response does not.
        showLoadingDialog();
        mRepairListPresenter.getRepairList(orderNo);
        mPartsListPresenterImpl.getPartList(orderNo, 0);
    }

    /**
     * Copied from the last repair list response. When true, every tapped item opens a view-only
     * screen.
     */
    private boolean isViewOnly;//是否是仅查看
    /**
     * True only when the parts list reports a non-zero total, and passed on only along the
     * template path.
     */
    private boolean showTips; //是否显示提示语
    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRepairListPresenter.detachView();
        mPartsListPresenterImpl.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                // Trailing slashes are removed from the base URL before the report path is
                // appended, and the order number is added as the only query parameter, so for
                // order 42 the string ends with ?orderNo=42.
                String url = ApiHost.getBaseUrl().replaceAll("/+$", "") + ApiHost.REPORT_DOWNLOAD + "?orderNo=" + orderNo;
                PreviewPDFReportActivity.startForDownload(this, url);
                break;
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepairListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, BaseRecyclerData bean) {
                // The row payload is cast to RepairListContentBean, so a row holding any other
                // data type would throw here.
                RepairListContentBean data = (RepairListContentBean) mAdapter.getData(position).getData();
                RepairListResponse.ServiceBean service = data.getService();
                RepairListResponse.ItemsBean item = data.getItem();
                // A row missing either its service or its item is ignored, and the tap does
                // nothing.
                if (service != null && item != null) {
                    // Writes this screen's order number onto the service object before that object
                    // is handed to the next screen.
                    service.setOrderNo(orderNo);
                    // pageType 1 opens RepairRecodeActivity whatever the templateType. Only the
                    // template path sets showTips.
                    TjxsApp.orderItemId = service.getOrderItemId();
                    if (item.getPageType() == 1) {
                        RepairRecodeActivity.start(RepairListActivity.this, service, item.getId(), isViewOnly);
                    } else {
                        service.setShowTips(showTips);
                        go2RecodeActivity(item.getTemplateType(),item.getId(), service,isViewOnly);
                    }
                }
            }
        });
    }

    /**
     * Chooses the target screen from templateType and `or`. For types 1 to 8, true opens the
     * view-only screen and false the editable one, so type 3 with `or` false opens
     * CheckRecodeActivity. Type 101 opens StepRecodeActivity whatever `or` holds, and any other
     * type only shows a toast and opens nothing.
     */
    private void go2RecodeActivity(int templateType,long itemId, RepairListResponse.ServiceBean serviceBean, boolean or) {
        switch (templateType) {
            case 1:
                if (or) {
                    DefaultRecodeVOActivity.start(this, itemId, serviceBean);
                } else {
                    DefaultRecodeActivity.start(this, itemId, serviceBean);
                }
                break;
            case 2:
                if (or) {
                    InstallRecodeVOActivity.start(this, itemId, serviceBean);
                } else {
                    InstallRecodeActivity.start(this, itemId, serviceBean);
                }
                break;
            case 3:
                if (or) {
                    //点检
                    CheckRecodeVOActivity.start(this, itemId, serviceBean);
                } else {
                    CheckRecodeActivity.start(this, itemId, serviceBean);
                }
                break;
            case 4:
                if (or) {
                    //调查
                    SurveyRecodeVOActivity.start(this, itemId, serviceBean);
                } else {
                    SurveyRecodeActivity.start(this, itemId, serviceBean);
                }
                break;
            case 5:
                if (or) {
                    //检测
                    TestingRecodeVOActivity.start(this, itemId, serviceBean);
                } else {
                    TestingRecodeActivity.start(this, itemId, serviceBean);
                }
                break;
            case 6:
                if (or) {
                    //支持
                    SupportRecodeVOActivity.start(this, itemId, serviceBean);
                } else {
                    SupportRecodeActivity.start(this, itemId, serviceBean);
                }
                break;
            case 7:
                if (or) {
                    //修复
                    RepairRecodeVOActivity.start(this, itemId, serviceBean);
                } else {
                    RepairRecActivity.start(this, itemId, serviceBean);
                }
                break;
            case 8:
                if (or) {
                    //放置
                    PlaceRecodeVOActivity.start(this, itemId, serviceBean);
                } else {
                    PlaceRecodeActivity.start(this, itemId, serviceBean);
                }
                break;
            case 101:
                //流程
                StepRecodeActivity.start(this, itemId, serviceBean);
                break;
            // Any type outside 1 to 8 and 101 lands here, for example 0 or 9.
            default:
                TjxsLib.showToast("模板配置异常");
                break;
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Only a network failure on the service groups request switches the page to the net error
        // state. Every error, including that one, is also shown as a toast.
        if (TextUtils.equals(e.getUrl(), "/order/service/groups")
                && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
        }
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * Runs on the main thread because it shows a dialog. It reloads the groups after a record
     * screen saves, but it does not reload the parts list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RepairRecodeSaveEvent event) {
        showLoadingDialog();
        mRepairListPresenter.getRepairList(orderNo);
    }

    @Override
    public void setRepairList(RepairListWrapper wrapper) {
        dismissLoadingDialog();
        if (wrapper == null) {
            showEmptyError();
        } else {
            isViewOnly = wrapper.isViewOnly();
            ArrayList<RepairListResponse> data = wrapper.getGroups();
            if (data.size() == 0) {
                showEmptyError();
            } else {
                showContent();
                mAdapter.setData(data);
            }
        }
    }

    @Override
    public void setPartListData(PartResponse data) {
        // A null response, null data or a total of zero all leave showTips false, while a total of
        // 3 sets it true.
        showTips = (data != null && data.getData() != null && data.getData().getTotal() != 0);
    }

}
