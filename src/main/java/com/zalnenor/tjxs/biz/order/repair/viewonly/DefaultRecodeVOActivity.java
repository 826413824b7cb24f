/*
 * Shows a read-only default repair record. start passes a record id and a parcelled service entry,
 * and initEventAndData uses them to ask the injected presenter for the record. setRecodeData
 * parses the JSON reply into device fields, a remark and a three-column image grid; tapping an
 * image opens a pager over all image urls at that position. Unlike CheckRecodeVOActivity, the
 * device fields are filled even when there is no fault entry, and there are no fault panels. The
 * presenter is attached in initInject and detached in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.order.repair.viewonly;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.zalnenor.tjxs.biz.order.repair.viewonly.adapter.ImageVOItem;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.DefaultRecodeResponse;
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

public class DefaultRecodeVOActivity extends BaseActivity implements RepairRecodeContract.View {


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
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;
    @BindView(R.id.et_desc)
    TextView etDesc;
    @BindView(R.id.tv_up_img_left)
    TextView tvUpImgLeft;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Filled by getActivityComponent().inject(this) in initInject, through
     * DefaultRecodeVOActivity_MembersInjector.
     */
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    private RVAdapter<ImgsBean> mAdapter;
    private RepairListResponse.ServiceBean response;
    private DefaultRecodeResponse defaultRecode;
    /**
     * Record id read from the intent; 0 when the extra is absent.
     */
    private long id;

    /**
     * The extra keys "response" and "id" must match the ones initEventAndData reads back.
     */
    public static void start(Activity activity, long id, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, DefaultRecodeVOActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_recode_default_vo;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.def_top_title);
        // The adapter must exist before the request, because setRecodeData hands the images to it.
        initRecyclerView();
        id = getIntent().getLongExtra("id", 0);
        response = getIntent().getParcelableExtra("response");
        // start must have put a service entry in the intent, since this line dereferences it.
        long serviceId = response.getServiceId();
        mRecodePresenter.getRecodeData(id, serviceId, response.getOrderNo());
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
    }

    private void initRecyclerView() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RVAdapter<ImgsBean>(new ImageVOItem(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Uses the first url of every image in adapter order, so position picks the same
                // image in the pager; images without values were already removed in setRecodeData.
                List<ImgsBean> imgsBeans = mAdapter.getDatas();

                ArrayList<String> urls = new ArrayList<>();
                for (ImgsBean imgsBean : imgsBeans) {
                    urls.add(imgsBean.getValues().get(0));
                }
                ImagePagerActivity.start(DefaultRecodeVOActivity.this, urls, position);
            }
        });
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
        // Only the back button has a case, so a click from any other view id does nothing.
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    /**
     * A non-zero code shows the server message and returns early. A parse exception is logged and
     * shown as a toast, and defaultRecode keeps its previous value, which is null on the first
     * call.
     */
    @Override
    public void setRecodeData(String recodeData) {
        dismissLoadingDialog();

        try {
            // The TypeToken subclass keeps the generic argument, so Gson builds a
            // DefaultRecodeResponse as the data object.
            Type jsonType = new TypeToken<BaseResponse<DefaultRecodeResponse>>() {
            }.getType();
            // Gson returns null for empty input, so getCode then throws into the catch below.
            BaseResponse<DefaultRecodeResponse> baseResponse = new Gson().fromJson(recodeData, jsonType);
            if (baseResponse.getCode() != 0) {
                TjxsLib.showToast(baseResponse.getMsg());
                return;
            }
            this.defaultRecode = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据解析失败");
        }
        // Device fields are set whenever a record is present, even with no fault entries; in that
        // case the remark and the image grid are left unchanged.
        if (defaultRecode != null) {
            tvDescLeft.setText("其他描述");
            tvNo.setText(defaultRecode.getDeviceNo());
            tvName.setText(defaultRecode.getDeviceName());
            tvType.setText(defaultRecode.getDeviceModelName());

            if (defaultRecode.getFaults() != null && defaultRecode.getFaults().size() != 0) {
                // Only the first fault entry supplies the remark and the images.
                DefaultRecodeResponse.FaultsBean faultsBean = defaultRecode.getFaults().get(0);
                etDesc.setText(faultsBean.getRemark());
                ArrayList<ImgsBean> imgs = faultsBean.getImgs();
                // drop images that carry no url
                Iterator<ImgsBean> iterator = imgs.iterator();
                // For example, four images where one has a null values list leave three, shown at
                // positions 0 to 2.
                while (iterator.hasNext()) {
                    ImgsBean imgsBean = iterator.next();
                    if (imgsBean.getValues() == null || imgsBean.getValues().size() == 0) {
                        iterator.remove();
                    }
                }
                mAdapter.setDatas(imgs);
            }
        }
    }
}
