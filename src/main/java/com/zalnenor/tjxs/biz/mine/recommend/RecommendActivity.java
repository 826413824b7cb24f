/*
 * Shows the user's referral summary: name, avatar, referral code, total reward and a list of
 * referred engineers, all filled from one response fetched by the recommend presenter. Both
 * presenters are attached in initInject and detached in onDestroyActivity. The loading dialog
 * shown before the request is dismissed by either setRecommendData or showError. The response and
 * its invite data are kept in fields so the share, copy-code and QR actions can use them later;
 * until the data arrives those actions do nothing. Other buttons open the engineer list and reward
 * list screens.
 */
package com.zalnenor.tjxs.biz.mine.recommend;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.mine.adapter.RecommendEngAdapter;
import com.zalnenor.tjxs.http.model.response.RecommendResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.ShareBean;
import com.zalnenor.tjxs.presenter.contract.RecommendContract;
import com.zalnenor.tjxs.presenter.contract.ShareContract;
import com.zalnenor.tjxs.presenter.impl.RecommendPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

import javax.inject.Inject;

public class RecommendActivity extends BaseActivity implements RecommendContract.View, ShareContract.View {
    @Inject
    RecommendPresenterImpl mRecommendPresenter;
    @Inject
    SharePresenterImpl mSharePresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_recommend_code)
    TextView tvRecommendCode;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Invite data from the last response. It is null until data loads, or when the response
     * carries none, and in either case the share button does nothing.
     */
    private RecommendResponse.InviteBean mShareBean;
    private RecommendEngAdapter adapter;
    /**
     * The last non-null response, read by the copy-code and QR clicks.
     */
    private RecommendResponse response;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RecommendActivity.class);
        activity.startActivity(intent);
        BaseActivity.inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recommend;
    }

    /**
     * The fields are injected first and only then attached, because attachView is called on the
     * injected presenter fields, so the two steps cannot swap.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecommendPresenter.attachView(this);
        mSharePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        ViewUtil.setRightIcon(this, tvTopRight, R.drawable.share);
        tvTopTitle.setText(getString(R.string.recommend_title));
        initRecyclerView();
        // The dialog stays up until the presenter calls back through setRecommendData or
        // showError, and both of those dismiss it.
        showLoadingDialog();
        mRecommendPresenter.getRecommendData();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecommendPresenter.detachView();
        mSharePresenter.detachView();
    }

    private void initRecyclerView() {
        // The adapter starts empty; setRecommendData replaces its contents once the response
        // arrives.
        adapter = new RecommendEngAdapter(this, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {

            }
        });
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * A single handler serves all header and body buttons, dispatched by view id.
     */
    @OnClick({R.id.tv_top_back, R.id.fl_engs, R.id.ll_top_right, R.id.fl_reward, R.id.tv_recommend_code, R.id.tv_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                BaseActivity.outOverridePendingTransition(this);
                break;
            case R.id.fl_engs:
                //推荐的工程师列表
                RecommendEngsActivity.start(this);
                break;
            case R.id.ll_top_right:
                // Builds a share payload from the invite's title, description, logo and link and
                // hands it to the share presenter. This is skipped when no invite data has loaded.
                if (mShareBean != null) {
                    ShareBean shareBean = new ShareBean(this);
                    shareBean.setTitle(mShareBean.getTitle());
                    shareBean.setDescription(mShareBean.getDesc());
                    shareBean.setThumb(mShareBean.getLogo());
                    shareBean.setUrl(mShareBean.getUrl());
                    mSharePresenter.showShareWithDisplay(shareBean);
                }
                break;
            case R.id.fl_reward:
                //我的奖励
                RewardListActivity.start(this);
                break;
            case R.id.tv_recommend_code:
                if (response != null) {
                    // Passes the referral code and a copy-success message to ViewUtil.copyValue;
                    // nothing happens before the response has loaded.
                    ViewUtil.copyValue(response.getRecommendCode(), "复制成功");
                }
                break;
            case R.id.tv_qr:
                if (response != null) {
                    // Opens the QR screen with the response's QR string, which that screen encodes
                    // into the image.
                    QRCodeActivity.start(this, response.getQrCode());
                }
                break;
        }
    }


    @Override
    public void setRecommendData(RecommendResponse response) {
        dismissLoadingDialog();
        // A null response only dismisses the dialog and leaves the earlier fields and views as
        // they were.
        if (response != null) {
            this.response = response;
            mShareBean = response.getInvite();
            // Falls back to a fixed placeholder name when the name is null or empty.
            tvName.setText(TextUtils.isEmpty(response.getName()) ? "暂无姓名" : response.getName());
            ImageLoader.loadCircleHead(this, response.getAvatar(), ivHead);
            tvRecommendCode.setText(response.getRecommendCode());
            // The total award is formatted by StringUtil.getNumberFormat and then inserted into
            // the common_price string.
            tvReward.setText(getString(R.string.common_price, StringUtil.getNumberFormat(response.getTotalAwardAmount())));

            adapter.setData(ListUtil.getData(response.getRecommends()));
        }
    }

    @Override
    public void onShareSuccess(SHARE_MEDIA platform, int eventType, long id) {

    }

    @Override
    public void onShareFailed(SHARE_MEDIA platform, Throwable t) {

    }

    @Override
    public void onShareCancel(SHARE_MEDIA platform) {

    }
}
