/*
 * Lets the user pick an education level from a list read from the local EducationDao store and
 * saves the choice to the server. The caller passes the current UserInfo as the "userInfo" extra,
 * and initEventAndData reads it back and fills the list. A tap on a row builds a UserUpdateParam,
 * shows a loading dialog and asks ImproveDataPresenterImpl to update. The presenter answers
 * through updateUserInfoSuccess, which posts RefreshUserInfoEvent and closes the screen, or
 * through showError, which shows a toast; both dismiss the dialog. Presenters are attached in
 * initInject and detached in onDestroy.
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
import com.zalnenor.tjxs.biz.mine.adapter.EducationChosenItem;
import com.zalnenor.tjxs.dao.entity.EducationBean;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.EducationDao;
import com.zalnenor.tjxs.event.RefreshUserInfoEvent;
import com.zalnenor.tjxs.http.model.requestparam.UserUpdateParam;
import com.zalnenor.tjxs.http.model.response.EducationResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.EducationChosenContract;
import com.zalnenor.tjxs.presenter.contract.ImproveDataContract;
import com.zalnenor.tjxs.presenter.impl.EducationChosenPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ImproveDataPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.decoration.SpacesItemDecoration;

import io.reactivex.annotations.NonNull;

import java.util.List;

import javax.inject.Inject;

/**
 * 修改学历
 */

public class EducationChosenActivity extends BaseActivity implements
        EducationChosenContract.View, ImproveDataContract.View {
    @Inject
    EducationChosenPresenterImpl mEducationChosenPresenterImpl;
    @Inject
    ImproveDataPresenterImpl mImproveDataPresenterImpl;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    private RVAdapter<EducationBean> mAdapter;

    /**
     * Pass a non-null userInfo, because the row click handler reads its fields without a check.
     * The extra key must match the one read in initEventAndData.
     */
    public static void start(Activity from, @NonNull UserInfo userInfo) {
        Intent intent = new Intent(from, EducationChosenActivity.class);
        intent.putExtra("userInfo", userInfo);
        from.startActivity(intent);
        inOverridePendingTransition(from);
    }

    private UserInfo userInfo;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    public void initInject() {
        super.initInject();
        // Injection has to come before attachView, since both presenter fields stay null until the
        // component fills them.
        getActivityComponent().inject(this);
        mEducationChosenPresenterImpl.attachView(this);
        mImproveDataPresenterImpl.attachView(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_education;
    }

    @Override
    public void initEventAndData() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        tvTopTitle.setText(R.string.improve_edu);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RVAdapter<>(new EducationChosenItem());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, 1, getResources().getColor(R.color.tra_black_10)));
        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int pos) {
                // Phone, email and region ids are copied from the current profile so the request
                // carries them unchanged. Only eduId comes from the row at index pos.
                UserUpdateParam param = new UserUpdateParam();
                param.setPhone(userInfo.getPhone());
                param.setEmail(userInfo.getEmail());
                param.setCountryId(userInfo.getCountyId());
                param.setCityId(userInfo.getCityId());
                param.setProvinceId(userInfo.getProvinceId());
                param.setEduId(mAdapter.getData(pos).getEduID());
                showLoadingDialog();
                mImproveDataPresenterImpl.updateUserInfo(param);
            }
        });
        // Rows are loaded synchronously from the local store, not through a presenter call.
        List<EducationBean> all = EducationDao.getInstance().findAll();
        mAdapter.setDatas(all);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEducationChosenPresenterImpl.detachView();
        mImproveDataPresenterImpl.detachView();
    }

    @Override
    public void showError(RxException e) {
        // Dismissing first keeps a failed update from leaving the dialog over the list, so the
        // user can tap another row.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void setEducationData(List<EducationResponse> educationData) {

    }

    @OnClick(R.id.tv_top_back)
    public void onViewClicked() {
        doCommonBack();
    }

    @Override
    public void updateUserInfoSuccess() {
        dismissLoadingDialog();
        // Posting the event before closing lets other screens that listen for it reload the
        // profile with the new education level.
        TjxsLib.eventPost(new RefreshUserInfoEvent());
        doCommonBack();
    }
}
