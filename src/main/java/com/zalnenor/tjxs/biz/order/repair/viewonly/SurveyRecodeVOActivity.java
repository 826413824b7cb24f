/*
 * Shows one survey record for a repair service as read-only text and images. start() passes a
 * service bean and an id, initEventAndData sends them to the injected presenter, and the presenter
 * answers through setRecodeData with raw JSON or through showError. The JSON is parsed with Gson
 * into a SurveyRecode, and the first fault entry fills the text views. Its images go into a
 * three-column grid, and tapping one opens a pager over every image's first URL. The presenter is
 * attached in initInject and detached in onDestroyActivity, and the loading dialog opened before
 * the request is closed by whichever callback arrives.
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
import com.zalnenor.tjxs.http.model.response.SurveyRecode;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SurveyRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_install_env)
    TextView tvInstallEnv;
    @BindView(R.id.tv_install_way)
    TextView tvInstallWay;
    @BindView(R.id.tv_screen_length)
    TextView tvScreenLength;
    @BindView(R.id.et_screen_width)
    TextView etScreenWidth;
    @BindView(R.id.tv_install_length)
    TextView tvInstallLength;
    @BindView(R.id.tv_install_width)
    TextView tvInstallWidth;
    @BindView(R.id.tv_install_height)
    TextView tvInstallHeight;
    @BindView(R.id.tv_install_condition)
    TextView tvInstallCondition;
    @BindView(R.id.tv_net)
    TextView tvNet;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_air)
    TextView tvAir;
    @BindView(R.id.tv_fitir)
    TextView tvFitir;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.rv_img)
    RecyclerView mRecyclerView;


    /**
     * Service passed in by start(); when it is missing no request is made and every view keeps its
     * layout text.
     */
    private RepairListResponse.ServiceBean response;
    /**
     * Last parsed record; it stays at its previous value if parsing throws.
     */
    private SurveyRecode surveyRecode;
    /**
     * Record id read from the intent, 0 when the extra is absent; it is sent together with the
     * service id and order number.
     */
    private long id;
    private RVAdapter<ImgsBean> mAdapter;


    /**
     * The bean travels as a Parcelable under "response" and the id as a long under "id", the same
     * keys initEventAndData reads back.
     */
    public static void start(Activity from, long id, RepairListResponse.ServiceBean response) {
        Intent i = new Intent(from, SurveyRecodeVOActivity.class);
        i.putExtra("response", response);
        i.putExtra("id", id);
        from.startActivity(i);
        inOverridePendingTransition(from);
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attaching lets the presenter call back into this view through setRecodeData,
        // saveRecodeSuccess and showError; the matching detach is in onDestroyActivity.
        mRecodePresenter.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        mRecodePresenter.detachView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_survey_vo;
    }

    @Override
    public void initEventAndData() {
        // The adapter is built before the request goes out, so it already exists when
        // setRecodeData hands it images.
        initRecyclerView();

        response = getIntent().getParcelableExtra("response");
        if (response != null) {
            id = getIntent().getLongExtra("id", 0);
            long serviceId = response.getServiceId();
            // Closed again by setRecodeData, saveRecodeSuccess or showError.
            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, serviceId, response.getOrderNo());
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RVAdapter<>(new ImageVOItem(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Builds the pager list from the adapter's current items, one URL per item, so the
                // tapped position is also the right index into urls. Reading index 0 of each
                // values list relies on setRecodeData having dropped entries whose values are null
                // or empty.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();
                ArrayList<String> urls = new ArrayList<String>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(SurveyRecodeVOActivity.this, urls, position);
            }
        });
    }


    @Override
    public void setRecodeData(String recodeData) {
        dismissLoadingDialog();
        try {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson fills the data
            // field as a SurveyRecode instead of a generic map.
            Type jsonType = new TypeToken<BaseResponse<SurveyRecode>>() {
            }.getType();
            BaseResponse<SurveyRecode> recode = new Gson().fromJson(recodeData, jsonType);
            surveyRecode = recode.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据解析失败");
            return;
        }

        // With no record or no fault entries the screen stays as laid out; when several faults
        // arrive only the first is shown.
        if (surveyRecode == null || surveyRecode.getFaults() == null || surveyRecode.getFaults().size() == 0) {
            return;
        } else {
            SurveyRecode.FaultsBean faultsBean = surveyRecode.getFaults().get(0);
            tvInstallEnv.setText(faultsBean.getInstallEnvironmentName());
            tvInstallWay.setText(faultsBean.getInstallMethodName());
            tvScreenLength.setText(String.valueOf(faultsBean.getScreenLong()));
            etScreenWidth.setText(String.valueOf(faultsBean.getScreenWidth()));
            tvInstallLength.setText(String.valueOf(faultsBean.getInstallLong()));
            tvInstallWidth.setText(String.valueOf(faultsBean.getInstallWidth()));
            // Each flag shows one label when it equals 1 and the other label for any other value,
            // so 0 and an unexpected 2 look the same.
            tvAir.setText(faultsBean.getAirStatus() == 1 ? "是" : "否");
            tvSource.setText(faultsBean.getPowerStatus() == 1 ? "是" : "否");
            tvFitir.setText(faultsBean.getInstallRequirement() == 1 ? "是" : "否");
            tvNet.setText(faultsBean.getNetworkStatus() == 1 ? "是" : "否");
            tvInstallHeight.setText(faultsBean.getHightName());
            tvOther.setText(faultsBean.getRemark());


            ArrayList<ImgsBean> imgs = faultsBean.getImgs();
            // Removing through the iterator lets entries be dropped during the loop without a
            // ConcurrentModificationException. Example: items whose values are [url], null and []
            // leave one item in the grid.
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
        dismissLoadingDialog();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the back-button handler through
        // SurveyRecodeVOActivity_ViewBinding, searching the window's decor view, so it must run
        // after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }
}
