/*
 * Shows the red packet screen. On start it shows a loading dialog and asks the presenter for the
 * ticket config, then builds tabs from the result. setTicketStatus and showError are the
 * presenter's two replies, and both close the dialog. The top-right entry opens
 * TicketExchangeActivity, and back finishes this screen with the exit transition.
 */
package com.zalnenor.tjxs.biz.mine.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.mine.adapter.TicketPagerAdapter;
import com.zalnenor.tjxs.http.model.response.RedTicketConfigBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RedPacketContract;
import com.zalnenor.tjxs.presenter.impl.RedPacketPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.List;

import javax.inject.Inject;

public class RedPacketActivity extends BaseActivity implements
        RedPacketContract.View{

    @Inject RedPacketPresenterImpl mRedPacketPresenter;
    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.tabLayout) XTabLayout tabLayout;
    @BindView(R.id.mViewPager) ViewPager viewPager;
    @BindView(R.id.tv_top_right) TextView tvTopRight;

    /**
     * Starts this screen from another activity and applies the enter transition right after
     * startActivity.
     */
    public static void start(Activity activity){
        Intent intent = new Intent(activity, RedPacketActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_redpacket;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attached here so the reply to the request sent in initEventAndData reaches this view;
        // onDestroyActivity detaches it.
        mRedPacketPresenter.attachView(this);

    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.red_title));
        tvTopRight.setText(getString(R.string.red_exchange_title));
        // The dialog stays up until either reply arrives, setTicketStatus or showError.
        showLoadingDialog();
        mRedPacketPresenter.getTicketsConfig();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRedPacketPresenter.detachView();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());

    }

    /**
     * One handler serves both the back button and the top-right exchange entry.
     */
    @OnClick({R.id.tv_top_back,R.id.ll_top_right})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.ll_top_right:
                TicketExchangeActivity.start(this);
                break;
        }
    }

    @Override
    public void setTicketStatus(List<RedTicketConfigBean> dataBeans) {
        dismissLoadingDialog();
        // A null list leaves the pager without an adapter, so no tabs are shown.
        if (dataBeans!=null){
            TicketPagerAdapter mPagerAdapter = new TicketPagerAdapter(getSupportFragmentManager(),
                    dataBeans);
            //给ViewPager设置适配器
            viewPager.setAdapter(mPagerAdapter);
            // Keeps up to five pages on each side of the current one alive, so moving between
            // nearby tabs does not rebuild their fragments.
            viewPager.setOffscreenPageLimit(5);
            //TabLayout关联ViewPager
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
