/*
 * Shows a read-only installation record for one service entry. start packs the record id and the
 * service entry into the Intent, and initEventAndData reads them back and asks the injected
 * presenter for the record under a loading dialog. The reply arrives through setRecodeData as raw
 * JSON, or through showError, and both close the dialog. setRecodeData parses the JSON, fills the
 * text views from the first fault entry and hands its images to a three-column grid. Tapping an
 * image opens a full-screen pager over every listed image URL.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.zalnenor.tjxs.biz.order.repair.viewonly.adapter.ImageVOItem;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.http.model.response.InstallRecodeReoponse;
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

public class InstallRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_port)
    TextView tvPort;
    @BindView(R.id.tv_train)
    TextView tvTrain;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Service entry passed in by start; when it cannot be read back, nothing is requested.
     */
    private RepairListResponse.ServiceBean response;
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;

    /**
     * Record id from the Intent, 0 if the extra is absent; it is read only when a service entry is
     * present.
     */
    private long id;
    private RVAdapter<ImgsBean> mAdapter;
    /**
     * Record parsed from the last successful reply; it stays null until one arrives.
     */
    private InstallRecodeReoponse recodeData = null;
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.tv_no_left)
    TextView tvNoLeft;
    @BindView(R.id.tv_up_img_left)
    TextView tvUpImgLeft;
    @BindView(R.id.group_hard)
    Group groupHard;

    /**
     * Both extras are needed: initEventAndData sends the request only when the service entry can
     * be read back, pairing id with that entry's service id and order number.
     */
    public static void start(Activity activity, long id, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, InstallRecodeVOActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_install_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        // The presenter field is filled by this inject call, so attachView must come after it or
        // it would run on null.
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.install_top_title);
        initRecyclerView();
        response = getIntent().getParcelableExtra("response");
        // Without a service entry no request is made and the loading dialog is never shown.
        if (response != null) {
            id = getIntent().getLongExtra("id", 0L);
            long serviceId = response.getServiceId();
            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, serviceId, response.getOrderNo());
        }

    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RVAdapter(new ImageVOItem(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // The pager gets the first URL of every adapter item in adapter order, so the
                // clicked position indexes the same image in the list. Each item must have at
                // least one value, which setRecodeData ensures before filling the adapter.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();
                ArrayList<String> urls = new ArrayList<>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(InstallRecodeVOActivity.this, urls, position);
            }
        });
    }

    @Override
    public void showError(RxException e) {
        // Closes the loading dialog opened in initEventAndData before reporting the failure.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Parses the raw JSON into BaseResponse<InstallRecodeReoponse>, using a TypeToken subclass so
     * Gson keeps the generic type. A non-zero code shows the server message and leaves the views
     * untouched.
     */
    @Override
    public void setRecodeData(String recodeData) {
        dismissLoadingDialog();
        try {
            Type jsonType = new TypeToken<BaseResponse<InstallRecodeReoponse>>() {
            }.getType();
            BaseResponse<InstallRecodeReoponse> body = new Gson().fromJson(recodeData,
                    jsonType);
            if (body.getCode() != 0) {
                TjxsLib.showToast(body.getMsg());
                return;
            }
            this.recodeData = body.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据解析失败");
        }
        // Nothing is displayed unless the record has at least one fault entry, and only the first
        // entry is used below.
        if (this.recodeData == null || this.recodeData.getFaults() == null || this.recodeData.getFaults().size() == 0) {
            return;
        }
        this.recodeData= this.recodeData;
        tvDescLeft.setText("其他描述");
        tvNo.setText(this.recodeData.getDeviceNo());
        tvName.setText(this.recodeData.getDeviceName());
        tvType.setText(this.recodeData.getDeviceModelName());
        InstallRecodeReoponse.FaultsBean faultsBean = this.recodeData.getFaults().get(0);
        int installType = faultsBean.getInstallType();//1硬件安装 2软件安装
        // installType 1 shows the hardware text and the hardware-only field group, and 2 shows the
        // software text and hides that group. Any other value leaves both as the layout set them.
        if(installType==1){
            tvContent.setText(R.string.install_hardware);
            groupHard.setVisibility(View.VISIBLE);
        }
        if(installType==2){
            tvContent.setText(R.string.install_software);
            groupHard.setVisibility(View.GONE);
        }

        tvMac.setText(faultsBean.getMac());
        tvIp.setText(faultsBean.getIp());
        tvPort.setText(faultsBean.getTerminalNo());

        int userTrain = faultsBean.getUserTrain();//1是 2否
        // Values other than 1 and 2 leave the training text unchanged.
        if(userTrain==1){
            tvTrain.setText("是");
        }
        if(userTrain==2){
            tvTrain.setText("否");
        }

        etDesc.setText(faultsBean.getRemark());
        // Entries with null or empty value lists are removed in place, because the grid and the
        // click handler read the first value of each. For example, images A[u1], B[], C(null) and
        // D[u4, u5] leave only A and D, and tapping position 1 opens the pager on [u1, u4] at
        // index 1.
        ArrayList<ImgsBean> imgs = faultsBean.getImgs();
        Iterator<ImgsBean> iterator = imgs.iterator();
        while (iterator.hasNext()) {
            ImgsBean next = iterator.next();
            if(next.getValues() == null||next.getValues().size()==0){
                iterator.remove();
            }
        }

        mAdapter.setDatas(imgs);

    }

    @Override
    public void saveRecodeSuccess() {

    }
}
