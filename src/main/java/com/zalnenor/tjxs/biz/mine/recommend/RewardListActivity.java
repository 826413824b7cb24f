/*
 * Shows the user's reward trades page by page, filtered by a month the user picks, with a sticky
 * header that tracks the month and monthly income of the first visible row. A pull-to-refresh, the
 * first load or a month pick calls requestData(true), which asks the presenter for the first page.
 * Loading more passes the last row's trade number as the paging cursor. The presenter answers
 * through showRewardList or showError, which rewrite the shared list and switch load-more on or
 * off. The isRefresh flag is set by each request and tells these callbacks whether to replace or
 * append rows.
 */
package com.zalnenor.tjxs.biz.mine.recommend;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.common.WebViewActivity;
import com.zalnenor.tjxs.biz.mine.wallet.adapter.RewardListAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs.http.model.response.TradeListResponse;
import com.zalnenor.tjxs.http.model.response.TradesBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.BillEmptyBean;
import com.zalnenor.tjxs.presenter.contract.RewardListContract;
import com.zalnenor.tjxs.presenter.impl.RewardListPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的奖励Activity
 */
public class RewardListActivity extends BaseActivity implements RewardListContract.View{

    //头部标题
    @BindView(R.id.tv_top_title)
    TextView             tvTopTitle;
    //头部右侧按钮
    @BindView(R.id.tv_top_right)
    TextView             tvTopRight;
    //列表
    @BindView(R.id.rcv_reward)
    RecyclerView         mRecyclerView;
    /**
     * Raises both the onRefresh and onLoadMore callbacks that drive every request.
     */
    @BindView(R.id.refresh_reward)
    SmartRefreshLayout   mRefresh;

    /**
     * Total income, set only from the first trade of a refresh reply that has data.
     */
    @BindView(R.id.tv_total_price)
    TextView             tvTotalPrice;
    //日期选择按钮
    @BindView(R.id.iv_select_date)
    ImageView            ivSelectDate;
    //粘连头部
    @BindView(R.id.tv_time)
    TextView             tvTime;
    //月收入
    @BindView(R.id.tv_price)
    TextView             tvPrice;
    /**
     * Sticky header container; it is hidden while the refresh header is pulled, when the list is
     * empty and on a network error.
     */
    @BindView(R.id.fl_sticky)
    FrameLayout          flSticky;

    /**
     * Assigned by getActivityComponent().inject in initInject; it is attached there and detached
     * in onDestroyActivity.
     */
    @Inject RewardListPresenterImpl mRewardListPresenter;

    private RewardListAdapter         mAdapter;
    private int                       mFirstVisiblePos = 0;
    /**
     * Rows shown by the adapter: trade rows built by ListUtil.getData, or a single empty-page row
     * of type 2.
     */
    private List<BaseRecyclerData>    list             = new ArrayList<>();
    /**
     * Null until the user picks a month, so the first request and the picker's starting date use
     * no stored month; every request and empty row carries this value.
     */
    private Date                      mSelectDate;  // 选中时间
    private TimePickerView            mTimePicker;
    /**
     * Set by requestData before each call; showRewardList, setRecyclerData and showError read it
     * to tell a refresh reply from a load-more reply.
     */
    private boolean                   isRefresh        = true;


    public static void start(Activity activity){
        Intent intent = new Intent(activity, RewardListActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override public int getLayout() {
        return R.layout.activity_reward_list;
    }

    @Override public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // The presenter exists only after inject, so attachView has to come after it.
        mRewardListPresenter.attachView(this);
    }

    @Override public void initEventAndData() {
        tvTopTitle.setText("我的奖励");
        tvTopRight.setText("奖励说明");

        // The picker is built before the first load so the date button can show it at once.
        initTimeDialog();
        initRecyclerView();
        // Fires onRefresh, which calls requestData(true) for the first page.
        mRefresh.autoRefresh();
    }

    @Override public void onDestroyActivity() {
        super.onDestroyActivity();
        mRewardListPresenter.detachView();
    }


    @OnClick({R.id.tv_top_back, R.id.ll_top_right,R.id.iv_select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.ll_top_right:
                //奖励说明
                WebViewActivity.start(this,"奖励说明", StaticConfigDao.getInstance().getStaticConfig().getPage_award());
                break;
            case R.id.iv_select_date:
                //日期选择
                if(mTimePicker!=null) mTimePicker.show();
                break;
        }
    }

    //列表
    private void initRecyclerView(){
        addOnRefreshListener();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RewardListAdapter(mContext, list);
        mRecyclerView.setAdapter(mAdapter);

        //滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动时根据第一个显示出来的奖励条目，更新悬停头部显示的月份及月收入
                LinearLayoutManager manager      = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // Returns -1 when no row is on screen, which is why the index is checked against 0
                // before use.
                mFirstVisiblePos = manager.findFirstVisibleItemPosition();
                if (list.size() > 0 && mFirstVisiblePos >= 0) {
                    // The empty-page row holds a BillEmptyBean, so the header is left unchanged
                    // while it is first.
                    if ((list.get(mFirstVisiblePos).getData() instanceof TradesBean)) {
                        TradesBean tradesBean = (TradesBean) list.get(mFirstVisiblePos).getData();
                        tvTime.setText(DateUtil.getDateToString(tradesBean.getCtime(), "yyyy年MM月"));
                        tvPrice.setText(getString(R.string.reward_list_price,StringUtil.getNumberFormat(tradesBean.getMonthIncomeAmount())));
                    }
                }
            }
        });

        // A row's own iv_select_date view opens the same picker as the top button.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.iv_select_date:
                        //时间选择
                        if(mTimePicker!=null) mTimePicker.show();
                        break;
                }
            }
        });
    }

    private void addOnRefreshListener() {
        mRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                if (flSticky != null) {
                    // A non-zero offset means the refresh header is pulled out, so the sticky
                    // header is hidden. It reappears at offset 0 only when the first row is not
                    // the empty-page row.
                    if (offset != 0) {
                        flSticky.setVisibility(View.GONE);
                    } else {
                        // 类型 2 为空页面条目，空页面时不显示悬停头部
                        if (list.size() > 0 && list.get(0).getType() != 2) {
                            flSticky.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
    }

    /**
     * 请求列表数据
     */
    private void requestData(boolean isRefresh) {
        // Stored before the request so the reply callbacks know whether to replace or append.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            // A refresh passes 0 as the starting trade number, together with the chosen month.
            mRewardListPresenter.getRewardList(0L,  mSelectDate);
        } else {
            // 只有当列表数据里包含奖励数据时，才能够取 tradeNo
            if (list.get(list.size() - 1).getData() instanceof TradesBean) {
                TradesBean bean = (TradesBean) list.get(list.size() - 1).getData();
                mRewardListPresenter.getRewardList(bean != null ? bean.getTradeNo() : 0L,  mSelectDate);
            }
        }
    }

    /**
     * 列表数据赋值
     */
    private void setRecyclerData(TradeListResponse response) {
        // A null reply leaves the list and load-more state unchanged.
        if (response == null) return;
        // Read as (trades non-empty) OR load-more. A load-more reply always takes this branch,
        // even with no trades. For example, a refresh returning 5 trades replaces the list with
        // them, while a refresh returning 0 trades goes to the else branch.
        if (response.getTrades()!=null && response.getTrades().size() != 0 || !isRefresh) {
            List<TradesBean> datas = response.getTrades();
            if (isRefresh) {
                list.clear();
                list.addAll(ListUtil.getData(datas,1));
                mAdapter.setData(list);
            } else {
                // Appends the new rows through the adapter, so the last row then gives the next
                // paging cursor.
                mAdapter.addData(ListUtil.getData(datas,1));
            }

            checkListSize(response.isMore());
        }else {
            // A refresh with no trades empties the list, so checkListSize puts in the empty-page
            // row.
            list.clear();
            checkListSize(response.isMore());
        }
    }

    // 检查列表数据情况，以及 加载更多、空页面显示问题
    private void checkListSize(boolean hasMore) {
        // 列表数据为空时不显示加载更多
        mRefresh.setEnableLoadMore(list.size() > 0);

        // Code 1001 marks an empty-page row for a month with no rewards; 1002 in showError marks a
        // network failure.
        if (list.size() == 0) {
            flSticky.setVisibility(View.GONE);
            list.clear();
            list.add(new BaseRecyclerData(new BillEmptyBean(1001,mSelectDate), 2));
            mAdapter.setData(list);
            // The earlier call ran while the list was still empty, but the new empty row makes the
            // size 1, so load-more is turned off again here.
            mRefresh.setEnableLoadMore(false);
        } else {
            // 有数据时，根据是否还有更多决定加载更多是否可用
            mRefresh.setEnableLoadMore(hasMore);
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initTimeDialog() {
        int        mainColor = getResources().getColor(R.color.color_333333);
        Calendar calender = Calendar.getInstance();
        // Starts the picker at the chosen month, or at the current time when no month has been
        // picked yet.
        if(mSelectDate!=null)
            calender.setTime(mSelectDate);
        // The type array turns on only the year and month columns.
        mTimePicker = new TimePickerBuilder(RewardListActivity.this, mTimeListener)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(mainColor)
                .setCancelColor(mainColor)
                .setDate(calender)
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    //选择时间监听
    private OnTimeSelectListener mTimeListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date,  View v) {//选中事件回调
            // The picked date becomes the filter, and autoRefresh reloads from the first page
            // through onRefresh.
            mSelectDate = date;
            mRefresh.autoRefresh();
        }
    };

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Ends the refresh or load-more animation, depending on which request failed.
        ViewUtil.setRefreshComplete(mRefresh,isRefresh);

        // Only a network error on the awards endpoint swaps the list for an empty-page row with
        // code 1002. Any other failure keeps the list and shows a toast.
        if (e.getUrl().equals("/user/account/awards") && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR){
            flSticky.setVisibility(View.GONE);
            list.clear();
            list.add(new BaseRecyclerData(new BillEmptyBean(1002, mSelectDate), 2));
            mAdapter.setData(list);
            mRefresh.setEnableLoadMore(false);
        }else {
            TjxsLib.showToast(e.getMessage());
        }
    }

    @Override
    public void showRewardList(TradeListResponse response) {
        // Stops the matching animation before the rows change.
        ViewUtil.setRefreshComplete(mRefresh,isRefresh);
        setRecyclerData(response);
        // The header totals change only on a refresh with trades; the first trade supplies the
        // total income, the month and the monthly income.
        if (response != null && response.getTrades() != null && response.getTrades().size()>0 && isRefresh){
            TradesBean tradesBean = (TradesBean) response.getTrades().get(0);
            tvTotalPrice.setText(getString(R.string.reward_list_total_price,StringUtil.getNumberFormat(tradesBean.getTotalIncomeAmount())));
            tvTime.setText(DateUtil.getDateToString(tradesBean.getCtime(), "yyyy年MM月"));
            tvPrice.setText(getString(R.string.reward_list_price,StringUtil.getNumberFormat(tradesBean.getMonthIncomeAmount())));
        }
    }
}
