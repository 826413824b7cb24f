/*
 * Shows a read-only check record for one service order. start passes a record id and a parcelled
 * service entry, and initEventAndData uses them to ask the injected presenter for the record. The
 * reply arrives as raw JSON in setRecodeData, or as an error in showError. setRecodeData fills the
 * device fields from the first fault entry and loads that entry's images into a three-column grid,
 * where a tap opens a full-screen pager. It also splits the fault items between two FaultFragment
 * panels, each shown only when its status is not 1. The presenter is attached in initInject and
 * detached in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.order.repair.FaultFragment;
import com.zalnenor.tjxs.biz.order.repair.viewonly.adapter.ImageVOItem;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.CheckRecode;
import com.zalnenor.tjxs.http.model.response.FaultItems;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class CheckRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_hardware)
    TextView tvHardware;
    @BindView(R.id.tv_soft)
    TextView tvSoft;
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;

    @BindView(R.id.fl_hardware)
    FrameLayout flHardware;
    @BindView(R.id.fl_soft)
    FrameLayout flSoft;
    /**
     * Record id read back from the launching intent; it is 0 when the extra is absent.
     */
    private long id;

    private RVAdapter<ImgsBean> mAdapter;
    /**
     * Hardware and software fault panels, created in initFragment and filled by setRecodeData only
     * when the matching status is not 1.
     */
    FaultFragment faultFragmentHard;
    FaultFragment faultFragmentSoft;
    /**
     * Filled by getActivityComponent().inject(this) in initInject, through
     * CheckRecodeVOActivity_MembersInjector.
     */
    @Inject
    RepairRecodePresenterImpl mPresenter;
    /**
     * Service entry parcelled by start; its service id and order number go, together with id, into
     * the record request.
     */
    private RepairListResponse.ServiceBean response;
    private CheckRecode checkRecode;

    /**
     * The extra keys "response" and "id" must match the ones initEventAndData reads back.
     */
    public static void start(Activity activity, long id, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, CheckRecodeVOActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back-button click handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_check_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.rc_top_title);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        // Fragments and the adapter are set up before the request is made, because setRecodeData
        // writes into both.
        initFragment();
        initRecyclerView();
        id = getIntent().getLongExtra("id", 0);
        response = getIntent().getParcelableExtra("response");
        // start must have put a service entry in the intent, since this line dereferences it.
        long serviceId = response.getServiceId();
        mPresenter.getRecodeData(id, serviceId, response.getOrderNo());

    }

    /**
     * Both panels come from FaultFragment.newInstance with the same arguments and are added in one
     * transaction to their frame containers; commit schedules the transaction rather than running
     * it at once.
     */
    private void initFragment() {
        faultFragmentHard = FaultFragment.newInstance("",true);
        faultFragmentSoft = FaultFragment.newInstance("",true);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_hardware, faultFragmentHard);
        fragmentTransaction.add(R.id.fl_soft, faultFragmentSoft);
        fragmentTransaction.commit();
    }

    private void initRecyclerView() {
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Three columns, so seven images fill rows of 3, 3 and 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RVAdapter<ImgsBean>(new ImageVOItem(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Takes the first url of every image in adapter order, so position picks the same
                // image in the pager; setRecodeData removed images without values, so get(0)
                // always has an entry.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();

                ArrayList<String> urls = new ArrayList<>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(CheckRecodeVOActivity.this, urls, position);
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPresenter.detachView();
    }

    @Override
    public void saveRecodeSuccess() {

    }

    @Override
    public void showError(RxException e) {
        // An error closes the loading dialog the same way a reply does in setRecodeData.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }


    @OnClick(R.id.tv_top_back)
    public void onViewClicked(View view) {
        doCommonBack();
    }

    /**
     * The raw JSON is parsed into BaseResponse<CheckRecode>. A non-zero code shows the server
     * message and returns without touching the views. An empty or unparsable reply is logged, a
     * message is shown and the method returns without touching the views.
     */
    @Override
    public void setRecodeData(String recodeData) {
        dismissLoadingDialog();

        try {
            // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
            // CheckRecode as the data object.
            Type jsonType = new TypeToken<BaseResponse<CheckRecode>>() {
            }.getType();
            // Gson returns null for empty input, so the getCode call then throws into the catch
            // below.
            BaseResponse<CheckRecode> baseResponse = new Gson().fromJson(recodeData, jsonType);
            if (baseResponse.getCode() != 0) {
                TjxsLib.showToast(baseResponse.getMsg());
                return;
            }
            this.checkRecode = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据解析失败");
            return;
        }
        // Nothing is shown unless there is at least one fault entry, and only the first entry is
        // used; even the device fields are set only inside this check.
        if (checkRecode != null && checkRecode.getFaults() != null && checkRecode.getFaults().size() != 0) {
            CheckRecode.FaultsBean faultsBean = checkRecode.getFaults().get(0);
            tvDescLeft.setText("其他描述");
            tvNo.setText(checkRecode.getDeviceNo());
            tvName.setText(checkRecode.getDeviceName());
            tvType.setText(checkRecode.getDeviceModelName());
            etDesc.setText(faultsBean.getRemark());
            ArrayList<ImgsBean> imgs = faultsBean.getImgs();
            // drop images that carry no url
            Iterator<ImgsBean> iterator = imgs.iterator();
            // For example, with three images where the middle one has an empty values list, two
            // remain and the grid shows them at positions 0 and 1.
            while (iterator.hasNext()) {
                ImgsBean imgsBean = iterator.next();
                if (imgsBean.getValues() == null || imgsBean.getValues().size() == 0) {
                    iterator.remove();
                }
            }
            mAdapter.setDatas(imgs);
            ArrayList<FaultItems> faultItems = faultsBean.getFaultItems();
            ArrayList<FaultItems> faultItemsHard = new ArrayList<>();
            ArrayList<FaultItems> faultItemsSoft = new ArrayList<>();
            // 101: hardware fault, 201: software fault
            for (FaultItems faultItem : faultItems) {
                if (faultItem.getType() == 101) {
                    faultItemsHard.add(faultItem);
                }
                if (faultItem.getType() == 201) {
                    faultItemsSoft.add(faultItem);
                }
            }
            // Status 1 hides the panel and leaves its fragment unfilled; any other value,
            // including 0, shows the panel with the matching list, and the label text differs
            // between the two branches.
            if (faultsBean.getHardwareStatus() == 1) {
                tvHardware.setText("是");
                flHardware.setVisibility(View.GONE);
            } else {
                tvHardware.setText("否");
                flHardware.setVisibility(View.VISIBLE);
                faultFragmentHard.setFaultData(faultItemsHard);
            }
            // The same rule as for hardware, applied to the software panel and list.
            if (faultsBean.getSoftwareStatus() == 1) {
                tvSoft.setText("是");
                flSoft.setVisibility(View.GONE);
            } else {
                tvSoft.setText("否");
                flSoft.setVisibility(View.VISIBLE);
                faultFragmentSoft.setFaultData(faultItemsSoft);
            }

        }
    }
}
