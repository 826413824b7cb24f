/*
 * Shows the user's added certificates as a list of overlapping cards, from which the user can open
 * one or start adding a new one. The injected presenter fetches the list in initEventAndData and
 * answers through setAddedCertList or showError, which switch between content, empty and
 * network-error states. A RefreshUserInfoEvent from the event bus runs the same fetch again. The
 * presenter is attached in initInject before initEventAndData uses it, and both it and the
 * event-bus registration are released in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.CertItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.RefreshUserInfoEvent;
import com.zalnenor.tjxs.http.model.response.CertificateAddedResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.MyCertListContract;
import com.zalnenor.tjxs.presenter.impl.MyCertListPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCertListActivity extends BaseActivity implements MyCertListContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initEventAndData; setAddedCertList replaces all of its rows each time a non-empty
     * list arrives.
     */
    private RVAdapter<CertificateAddedResponse> certAdapter;

    @Inject
    MyCertListPresenterImpl mMyCertListPresenter;

    public static void start(Activity activity){
        Intent intent=new Intent(activity,MyCertListActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_cert_list;
    }

    /**
     * attachView must follow inject, because the presenter field stays null until the component
     * fills it.
     */
    @Override
    public void initInject() {
        super.initInject();
        TjxsLib.eventRegister(this);
        getActivityComponent().inject(this);
        mMyCertListPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.cert_title);
        ViewUtil.setRightIcon(tvTopRight, R.drawable.cert_add);
        setTargetView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        certAdapter = new RVAdapter<>(new CertItem(this));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getChildAdapterPosition returns -1 for a view no longer bound to the adapter,
                // and since that is not 0, such a view also gets the negative offset.
                int position = parent.getChildAdapterPosition(view);
                // later cards overlap the previous one
                if(position != 0)
                    outRect.top = -DensityUtil.dp2px(MyCertListActivity.this, 95.0F);
            }
        });
        mRecyclerView.setAdapter(certAdapter);
        certAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Passes the row's certificate id and its record id, while the add button passes
                // zero for both.
                CertificateAddedResponse data = certAdapter.getData(position);
                CertificateChosenActivity.start(MyCertListActivity.this, data.getCertId(), data.getId());
            }
        });
        // Whichever callback answers, setAddedCertList or showError, closes this dialog.
        showLoadingDialog();
        mMyCertListPresenter.getAddedCertList();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
        mMyCertListPresenter.detachView();
    }

    /**
     * Every failure is toasted, but the network-error page replaces the list only when the failed
     * request is the added-cert list and the code is HTTP_NET_ERROR.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        if(TextUtils.equals(e.getUrl(), "/training/custom/cert/added")){
               if(e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR){
                   showNetError();
               }
        }
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                CertificateChosenActivity.start(this, 0, 0);
                break;
        }
    }

    /**
     * Reloads on the main thread without opening the loading dialog.
     */
    @SuppressLint("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCertSuccess(RefreshUserInfoEvent event){
        mMyCertListPresenter.getAddedCertList();
    }

    @Override
    public void setAddedCertList(List<CertificateAddedResponse> list) {
        dismissLoadingDialog();
        // A null or empty result shows the prompt to tap the + at the top right, and the adapter
        // keeps its earlier rows.
        if(list != null && list.size() != 0){
            showContent();
            certAdapter.setDatas(list);
        }else {
            showEmptyError("请点击右上角+号上传技能证书", R.drawable.empty_icon_01);
        }
    }

}
