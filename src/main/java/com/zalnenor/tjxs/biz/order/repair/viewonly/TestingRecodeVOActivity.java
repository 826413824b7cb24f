/*
 * Shows one testing record for a repair service as read-only text and images, following the same
 * flow as the survey screen. start() passes the service bean and id, initEventAndData sends a
 * request through the injected presenter, and setRecodeData parses the returned JSON with Gson. A
 * nonzero response code is reported with the server message before any data is read. The record
 * supplies the device number, name and model, while its first fault entry supplies the test types,
 * remark and images. Images with no URLs are filtered out before the three-column grid gets them,
 * and tapping one opens a pager over every first URL.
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
import com.zalnenor.tjxs.http.model.response.TestRecode;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TestingRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_no_left)
    TextView tvNoLeft;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.tv_up_img_left)
    TextView tvUpImgLeft;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * 0 when the intent lacks the "id" extra.
     */
    private long id;
    private RVAdapter<ImgsBean> mAdapter;
    private RepairListResponse.ServiceBean response;

    /**
     * Parsed record; it is only replaced after a response with code 0 parses.
     */
    private TestRecode recodeData = null;

    /**
     * The keys "response" and "id" must match the ones initEventAndData reads.
     */
    public static void start(Activity from, long id, RepairListResponse.ServiceBean response) {
        Intent i = new Intent(from, TestingRecodeVOActivity.class);
        i.putExtra("response", response);
        i.putExtra("id", id);
        from.startActivity(i);
        inOverridePendingTransition(from);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_testing_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.tr_top_title);
        // The adapter is built before the request, so it exists when setRecodeData delivers
        // images.
        initRecyclerView();


        response = getIntent().getParcelableExtra("response");
        if (response != null) {
            id = getIntent().getLongExtra("id", 0);
            long serviceId = response.getServiceId();
            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, serviceId, response.getOrderNo());
            // The description label is only switched when a request is actually sent; otherwise
            // the layout text stays.
            tvDescLeft.setText(R.string.tr_other_content);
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
                // One URL per item keeps the tapped position valid as an index into urls. Index 0
                // is readable because setRecodeData drops items with null or empty values.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();
                ArrayList<String> urls = new ArrayList<String>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(TestingRecodeVOActivity.this, urls, position);
            }
        });
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked(View view) {
        // The only case is the back button, the single id bound to this handler.
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setRecodeData(String recodeJson) {
        dismissLoadingDialog();
        try {
            Type jsonType = new TypeToken<BaseResponse<TestRecode>>() {
            }.getType();
            BaseResponse<TestRecode> recode = new Gson().fromJson(recodeJson, jsonType);

            // 0 is the only code treated as success; any other code shows the response message,
            // and recodeData keeps its previous value.
            if (recode.getCode() != 0) {
                TjxsLib.showToast(recode.getMsg());
                return;
            }
            recodeData = recode.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据解析失败");
            return;
        }

        // With no record or no faults the screen stays as laid out; only the first fault is ever
        // shown.
        if (recodeData == null || recodeData.getFaults() == null || recodeData.getFaults().size() == 0) {
            return;
        } else {

            TestRecode.FaultsBean faultsBean = recodeData.getFaults().get(0);


            //测试类型
            List<Integer> testTypes = faultsBean.getTestTypes();
            StringBuilder sb = new StringBuilder();
            if (testTypes != null) {
                // Labels are appended in a fixed hardware, software, other order whatever the list
                // order, and a repeated type adds nothing because each contains check runs once.
                // Example: [3, 2] builds the separator, software, the separator, other; [1, 3]
                // gives hardware, separator, other; a null or empty list leaves the text empty.
                if (testTypes.contains(1))
                    sb.append(getString(R.string.tr_hardware));
                if (testTypes.contains(2))
                    sb.append("、").append(getString(R.string.tr_software));
                if (testTypes.contains(3))
                    sb.append("、").append(getString(R.string.tr_other));
            }
            // The separator is written before software and other, so it leads only when type 1 is
            // absent; substring(1) removes that single leading character.
            if (sb.toString().startsWith("、"))
                tvContent.setText(sb.substring(1, sb.length()));
            else
                tvContent.setText(sb);

            // Device details come from the record itself, not from the fault entry.
            tvNo.setText(recodeData.getDeviceNo());
            tvName.setText(recodeData.getDeviceName());
            tvType.setText(recodeData.getDeviceModelName());
            etDesc.setText(faultsBean.getRemark());

            ArrayList<ImgsBean> imgs = faultsBean.getImgs();
            // Iterator removal drops items with null or empty values during the loop without a
            // ConcurrentModificationException.
            Iterator<ImgsBean> iterator = imgs.iterator();
            while (iterator.hasNext()) {
                ImgsBean imgsBean = iterator.next();
                List<String> values = imgsBean.getValues();
                if (values == null || values.size() == 0) {
                    iterator.remove();
                }
            }
            mAdapter.setDatas(imgs);
        }
    }

    @Override
    public void saveRecodeSuccess() {

    }

}
