/*
 * Shows the districts of one city passed in the intent as a single-choice list. On confirm, the
 * "from" extra picks what happens. Mode 1 sends a user update with the chosen ids through the
 * presenter, and after success posts a DistrictEvent and a refresh event. Mode 2 posts a
 * RegisterAreaEvent and a refresh event directly, with no request. The province id in both modes
 * is the city's parent id.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.DistrictChosenItem;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.event.DistrictEvent;
import com.zalnenor.tjxs.event.RefreshUserInfoEvent;
import com.zalnenor.tjxs.event.RegisterAreaEvent;
import com.zalnenor.tjxs.http.model.requestparam.UserUpdateParam;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.AreaBean;
import com.zalnenor.tjxs.presenter.contract.ImproveDataContract;
import com.zalnenor.tjxs.presenter.impl.ImproveDataPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import javax.inject.Inject;

public class DistrictChosenActivity extends BaseActivity implements ImproveDataContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RVAdapter<AreaBean> mAdapter;
    private AreaBean cityBean;

    @Inject
    ImproveDataPresenterImpl mImproveDataPresenterImpl;
    /**
     * Confirm acts only for 1 (update profile) and 2 (registration); any other value, including
     * the default 0, does nothing.
     */
    private int from;

    /**
     * The "from", "district" and "userInfo" extra keys set here are the ones read back in
     * initEventAndData and updateUserInfo.
     */
    public static void start(Activity activity, int from, AreaBean areaBean, UserInfo info) {
        Intent intent = new Intent(activity, DistrictChosenActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("district", areaBean);
        intent.putExtra("userInfo", info);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mImproveDataPresenterImpl.attachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_district;
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.district_title));
        from = getIntent().getIntExtra("from", 0);
        cityBean = getIntent().getParcelableExtra("district");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(new DistrictChosenItem());
        mRecyclerView.setAdapter(mAdapter);

        // Without a city in the intent the list stays empty and rows get no click handler.
        if (cityBean != null) {
            tvCity.setText(cityBean.getName());
            mAdapter.setDatas(cityBean.getChildren());
            mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RVAdapter adapter, View view, int position) {
                    // Clicking the chosen row again leaves it chosen; there is no way to clear the
                    // choice.
                    if (mAdapter.getSingleChosenPosition() != position) {
                        mAdapter.setSingleChosenPosition(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_top_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_sure: {
                switch (from) {
                    case 1:
                        updateUserInfo();
                        break;
                    case 2: {
                        int chosenPosition = mAdapter.getSingleChosenPosition();
                        if (chosenPosition == -1) {
                            TjxsLib.showToast("请选择一个地区");
                        } else {
                            AreaBean countyBean = mAdapter.getDatas().get(chosenPosition);
                            RegisterAreaEvent event = new RegisterAreaEvent();
                            // Zero and empty values stand in for a missing city or district, and
                            // the province id comes from the city's parent id.
                            event.setProvinceId(cityBean == null ? 0 : cityBean.getParentId());
                            event.setCityId(cityBean == null ? 0 : cityBean.getId());
                            event.setCityName(cityBean == null ? "" : cityBean.getName());
                            event.setCountyId(countyBean == null ? 0 : countyBean.getId());
                            event.setCountyName(countyBean == null ? "" : countyBean.getName());
                            TjxsLib.eventPost(event);
                            TjxsLib.eventPost(new RefreshUserInfoEvent());
                            doCommonBack();
                        }
                    }
                    break;
                }
            }
            break;
        }
    }

    private void updateUserInfo() {
        // The user info is read only at confirm time; if it is absent, confirm does nothing.
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null) {
            int chosenPosition = mAdapter.getSingleChosenPosition();
            if (chosenPosition == -1) {
                TjxsLib.showToast("请选择一个地区");
            } else {
                AreaBean countyBean = mAdapter.getDatas().get(chosenPosition);
                UserUpdateParam param = new UserUpdateParam();
                param.setPhone(userInfo.getPhone());
                param.setEmail(userInfo.getEmail());
                // Phone, email and edu id are copied from the current user, so the update changes
                // only the area ids.
                param.setCountryId(countyBean == null ? 0 : countyBean.getId());
                param.setCityId(cityBean == null ? 0 : cityBean.getId());
                param.setProvinceId(cityBean == null ? 0 : cityBean.getParentId());
                param.setEduId(userInfo.getEduId());
                showLoadingDialog();
                mImproveDataPresenterImpl.updateUserInfo(param);
            }
        }
    }

    @Override
    public void updateUserInfoSuccess() {
        dismissLoadingDialog();
        // The chosen position is still valid here because updateUserInfo sends the request only
        // after a row is chosen.
        TjxsLib.eventPost(new DistrictEvent(cityBean, mAdapter.getDatas().get(mAdapter.getSingleChosenPosition())));
        TjxsLib.eventPost(new RefreshUserInfoEvent());
        doCommonBack();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }


}
