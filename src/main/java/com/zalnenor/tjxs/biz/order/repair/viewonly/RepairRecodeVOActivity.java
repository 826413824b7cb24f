/*
 * Shows a finished repair record read-only. start passes a service entry and an id, and
 * initEventAndData builds the image grid, the parts list and the fault fragment before asking the
 * injected presenter for the record. The presenter answers through the view contract with
 * setRecodeData, which gets the raw JSON, or with showError, and both first close the loading
 * dialog shown before the request. setRecodeData parses the JSON with Gson, takes the first fault
 * entry and fills the device fields, the image grid, the parts section and the fault fragment. The
 * presenter is attached during injection and detached when the activity is destroyed.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.order.repair.FaultFragment;
import com.zalnenor.tjxs.biz.order.repair.viewonly.adapter.ImageVOItem;
import com.zalnenor.tjxs.biz.order.repair.viewonly.adapter.RepairRecVOAdapter;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.FaultItems;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.model.response.RepairRecode;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class RepairRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {

    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Once setRecodeData has filtered the images, every item here has at least one URL, which the
     * click handler relies on when it reads the first value of each item.
     */
    private RVAdapter<ImgsBean> mAdapter;

    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.tv_no_left)
    TextView tvNoLeft;
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_up_img_left)
    TextView tvUpImgLeft;
    @BindView(R.id.tv_change_part)
    TextView tvChangePart;
    @BindView(R.id.rvPart)
    RecyclerView rvPart;
    @BindView(R.id.tv_part_title)
    TextView tvPartTitle;

    /**
     * Created in initFragment before the request goes out, and given the fault items as the last
     * step of setRecodeData.
     */
    private FaultFragment faultFragment;
    private RepairListResponse.ServiceBean response;
    private RepairRecode repairRecode = null;
    private RepairRecVOAdapter mPartAdapter;
    private long id;

    /**
     * The extra keys "response" and "id" must stay in step with the keys read back in
     * initEventAndData.
     */
    public static void start(Activity activity, long id, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, RepairRecodeVOActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_repair_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection has to come before attachView because mRecodePresenter is null until the
        // component fills it; the matching detachView runs in onDestroyActivity.
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.rr_top_title);

        // Both adapters and the fragment are created before the request is sent, because
        // setRecodeData writes into all three.
        initRecyclerView();
        initPartRecyclerView();
        initFragment();

        response = getIntent().getParcelableExtra("response");
        // Without a response extra nothing is requested and no loading dialog appears, so the
        // screen keeps its layout defaults; a missing id extra falls back to 0.
        if (response != null) {
            id = getIntent().getLongExtra("id", 0);
            long serviceId = response.getServiceId();
            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, serviceId, response.getOrderNo());

            // The description label is changed only when a record is actually requested.
            tvDescLeft.setText("解决方案");
        }

    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
    }

    private void initFragment() {
        // The fragment is added to the fl_fault container with a title text and the flag true.
        faultFragment = FaultFragment.newInstance("故障信息", true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_fault, faultFragment);
        fragmentTransaction.commit();
    }

    private void initRecyclerView() {
        // Stops the grid from handling nested scrolling itself, so it scrolls together with the
        // rest of the screen.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RVAdapter<>(new ImageVOItem(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // URLs are collected in adapter order, so position maps to the same index in urls.
                // For example, with three images a tap on the second gives position 1, and the
                // pager opens at the second URL.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();
                ArrayList<String> urls = new ArrayList<>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(RepairRecodeVOActivity.this, urls, position);
            }
        });
    }

    private void initPartRecyclerView() {
        rvPart.setNestedScrollingEnabled(false);
        rvPart.setLayoutManager(new LinearLayoutManager(this));
        mPartAdapter=new RepairRecVOAdapter(this);
        rvPart.setAdapter(mPartAdapter);
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({ R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    @Override
    public void saveRecodeSuccess() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setRecodeData(String recodeJson) {
        // Dismissing first means the dialog closes on every path below, including the early
        // returns.
        dismissLoadingDialog();
        try {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a typed
            // RepairRecode for the data field instead of a generic map.
            Type jsonType = new TypeToken<BaseResponse<RepairRecode>>() {
            }.getType();
            BaseResponse<RepairRecode> baseResponse = new Gson().fromJson(recodeJson, jsonType);
            // A nonzero code shows the server message and stops, and repairRecode keeps whatever
            // value it had before.
            if (baseResponse.getCode() != 0) {
                TjxsLib.showToast(baseResponse.getMsg());
                return;
            }
            repairRecode = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据解析失败");
            return;
        }

        // With no fault entry the method returns before touching any view; when there are several
        // entries, only the first is shown.
        if (repairRecode == null || repairRecode.getFaults() == null || repairRecode.getFaults().size() == 0) {
            return;
        }
        RepairRecode.FaultsBean faultsBean = repairRecode.getFaults().get(0);

        tvNo.setText(repairRecode.getDeviceNo());
        tvName.setText(repairRecode.getDeviceName());

        tvType.setText(repairRecode.getDeviceModelName());
        etDesc.setText(faultsBean.getRemark());

        // Drop images without any URL
        ArrayList<ImgsBean> imgs = faultsBean.getImgs();
        // Iterator.remove is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        for (Iterator<ImgsBean> iterator =imgs.iterator();iterator.hasNext();){
            ImgsBean imgsBean=iterator.next();
            if(imgsBean.getValues()==null || imgsBean.getValues().size()==0){
                iterator.remove();
            }
        }

        mAdapter.setDatas(imgs);

        ArrayList<FaultItems> faultItems = faultsBean.getFaultItems();
        // An empty list gets one default FaultItems, so the fragment always receives at least one
        // entry.
        if (faultItems.size() == 0) {
            FaultItems f = new FaultItems();
            faultItems.add(f);
        }

        int needPart = repairRecode.getNeedPart();
        // needPart 1 shows the parts title and list and fills the adapter, and 2 hides both. Any
        // other value leaves the text and visibility as they already were.
        if(needPart==1){
            tvChangePart.setText("是");
            tvPartTitle.setVisibility(View.VISIBLE);
            rvPart.setVisibility(View.VISIBLE);
            mPartAdapter.setDatas(repairRecode.getParts());
        }
        if(needPart==2){
            tvChangePart.setText("否");
            tvPartTitle.setVisibility(View.GONE);
            rvPart.setVisibility(View.GONE);
        }

        // Runs last, after every early return has been passed, so the fragment only gets data from
        // a record that has a fault entry.
        faultFragment.setFaultData(faultItems);
    }
}
