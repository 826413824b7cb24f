/*
 * Shows a support record read-only, with the same request flow as the repair record screen but
 * without parts or a fault fragment. start passes the service entry and id, and initEventAndData
 * sets up the image grid and asks the injected presenter for the record. The presenter replies
 * through setRecodeData or showError, and both close the loading dialog. setRecodeData parses the
 * Gson response and takes the first fault entry. It then joins that entry's support item codes
 * into one line of text and fills the device fields and the image grid.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.model.response.SupportRecode;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SupportRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * After setRecodeData runs, it holds only images with at least one URL, which the click
     * handler needs because it reads the first value of every item.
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
    @BindView(R.id.tv_content)
    TextView tvContent;
    private RepairListResponse.ServiceBean response;
    /**
     * Kept as a field, so a failed or rejected response leaves the previous record in place.
     */
    private SupportRecode recodeData = null;
    private long id;

    /**
     * The extras "response" and "id" must match the keys read in initEventAndData.
     */
    public static void start(Activity activity, long id, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, SupportRecodeVOActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_support_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must come before attachView, since mRecodePresenter is null until the
        // component fills it; detachView pairs with this in onDestroyActivity.
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.sc_top_title);

        // The adapter must exist before the request, because setRecodeData pushes the filtered
        // images into it.
        initRecyclerView();

        response = getIntent().getParcelableExtra("response");
        // Without a response extra no request is made and no loading dialog is shown; a missing id
        // falls back to 0.
        if (response != null) {
            id = getIntent().getLongExtra("id", 0);
            long serviceId = response.getServiceId();
            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, serviceId, response.getOrderNo());

            tvDescLeft.setText(R.string.sc_other_support);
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
        mAdapter = new RVAdapter<>(new ImageVOItem(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Each item gives its first URL in adapter order, so the tapped position indexes
                // the same image in urls.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();
                ArrayList<String> urls = new ArrayList<>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(SupportRecodeVOActivity.this, urls, position);
            }
        });
    }


    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back-button handler to this activity once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void saveRecodeSuccess() {
    }


    @SuppressWarnings("unchecked")
    @Override
    public void setRecodeData(String recodeJson) {
        // Closing the dialog first covers the error, parse-failure and no-fault returns below.
        dismissLoadingDialog();
        try {
            // The TypeToken subclass carries the generic argument, so the data field is built as a
            // SupportRecode.
            Type jsonType = new TypeToken<BaseResponse<SupportRecode>>() {
            }.getType();
            BaseResponse<SupportRecode> baseResponse = new Gson().fromJson(recodeJson, jsonType);
            // A nonzero code shows the server message and leaves recodeData and the views
            // unchanged.
            if (baseResponse.getCode() != 0) {
                TjxsLib.showToast(baseResponse.getMsg());
                return;
            }
            recodeData = baseResponse.getData();
        } catch (Exception e) {
            // After a parse failure the error is shown and earlier screen contents stay.
            e.printStackTrace();
            TjxsLib.showToast("数据解析失败");
            return;
        }

        // With no fault entry nothing is written to the views; only the first entry is ever used.
        if (recodeData == null || recodeData.getFaults() == null || recodeData.getFaults().size() == 0) {
            return;
        }
        SupportRecode.FaultsBean faultsBean = recodeData.getFaults().get(0);

        // Codes 1 to 4 each append their own string resource, in that fixed order whatever the
        // list order is. Because the checks use contains, duplicates are added only once, and
        // unknown codes are ignored.
        List<Integer>  testTypes = faultsBean.getSupportItem();
        StringBuilder sb=new StringBuilder();

        // A null list leaves the builder empty, so the content text is set to an empty string.
        if(testTypes!=null){
            if(testTypes.contains(1)){
                sb.append(getString(R.string.sc_ensure));
            }
            if(testTypes.contains(2)){
                sb.append("、").append(getString(R.string.sc_discover));
            }
            if(testTypes.contains(3)){
                sb.append("、").append(getString(R.string.sc_market));
            }
            if(testTypes.contains(4)){
                sb.append("、").append(getString(R.string.sc_other));
            }
        }

        // Strip the leading separator when the first support item is absent
        if(sb.toString().startsWith("、")){
            // For example, codes [2, 4] build "、" + discover + "、" + other, and dropping index 0
            // leaves discover + "、" + other.
            tvContent.setText(sb.substring(1,sb.length()));
        }else{
            tvContent.setText(sb);
        }

        tvNo.setText(recodeData.getDeviceNo());
        tvName.setText(recodeData.getDeviceName());

        tvType.setText(recodeData.getDeviceModelName());
        etDesc.setText(faultsBean.getRemark());

        // Drop images without any URL
        ArrayList<ImgsBean> imgs = faultsBean.getImgs();
        // Removal goes through the iterator so the list can shrink during the loop without a
        // ConcurrentModificationException.
        for (Iterator<ImgsBean> iterator =imgs.iterator();iterator.hasNext();){
            ImgsBean imgsBean=iterator.next();
            if(imgsBean.getValues()==null || imgsBean.getValues().size()==0){
                iterator.remove();
            }
        }
        // The adapter receives the same filtered list, so every item reaching the click handler
        // has a first URL.
        mAdapter.setDatas(imgs);
    }


}
