/*
 * Shows a read-only on-site service record: a remark and which one of four service items was
 * chosen. start passes the record id and the service entry, and initEventAndData requests the
 * record through the injected presenter under a loading dialog. setRecodeData parses the JSON
 * reply and shows only the first fault entry. Its remark fills tvDesc, and its server item marks
 * one of four option views as selected.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.PlaceRecodeResponse;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class PlaceRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_child_1)
    TextView tvChild1;
    @BindView(R.id.tv_child_2)
    TextView tvChild2;
    @BindView(R.id.tv_child_3)
    TextView tvChild3;
    @BindView(R.id.tv_child_4)
    TextView tvChild4;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;


    /**
     * Last parsed record; it stays null until a reply with data is parsed.
     */
    private PlaceRecodeResponse placeRecode = null;

    public static void start(Activity activity, long id, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, PlaceRecodeVOActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_place_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        // The presenter field is filled by this inject call, so attachView must follow it.
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("驻场服务");
        // A missing id defaults to 0. No request is sent without a service entry, so the loading
        // dialog appears only when a reply is awaited.
        long id = getIntent().getLongExtra("id", 0);
        RepairListResponse.ServiceBean response = getIntent().getParcelableExtra("response");

        if (response != null) {
            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, response.getServiceId(), response.getOrderNo());
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked(View view) {
        doCommonBack();
    }

    /**
     * All four selections are cleared first so at most one option shows as chosen. For example,
     * child 3 selects only tvChild3, and values outside 1 to 4 leave none selected.
     */
    private void checkServerItemChild(int child) {
        tvChild1.setSelected(false);
        tvChild2.setSelected(false);
        tvChild3.setSelected(false);
        tvChild4.setSelected(false);
        switch (child) {
            case 1:
                tvChild1.setSelected(true);
                break;
            case 2:
                tvChild2.setSelected(true);
                break;
            case 3:
                tvChild3.setSelected(true);
                break;
            case 4:
                tvChild4.setSelected(true);
                break;

        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * A non-zero response code shows the server message and a parse failure shows an error toast.
     * Both return before any view is changed.
     */
    @Override
    public void setRecodeData(String recodeData) {
        dismissLoadingDialog();
        try {
            Type jsonType = new TypeToken<BaseResponse<PlaceRecodeResponse>>() {
            }.getType();
            BaseResponse<PlaceRecodeResponse> body = new Gson().
                    fromJson(recodeData, jsonType);
            if (body.getCode() != 0) {
                TjxsLib.showToast(body.getMsg());
                return;
            }
            this.placeRecode = body.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据解析失败");
            return;
        }
        // Records without fault entries are ignored.
        if (this.placeRecode == null || this.placeRecode.getFaults() == null || this.placeRecode.getFaults().size() == 0) {
            return;
        }

        tvDesc.setText(this.placeRecode.getFaults().get(0).getRemark());
        checkServerItemChild(this.placeRecode.getFaults().get(0).getServerItem());


    }

    @Override
    public void saveRecodeSuccess() {

    }
}
