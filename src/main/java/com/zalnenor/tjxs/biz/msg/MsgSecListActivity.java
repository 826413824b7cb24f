/*
 * Second-level message list for one category, opened from MsgListActivity with the category's id,
 * type, title and two icon URLs. Type 1 loads paged articles by id; any other type loads paged
 * push history by type. Refresh and load-more share mPage and isRefresh with the response and
 * error callbacks, which either replace or append rows. A tap marks the row read on the server,
 * then readPushSuccess opens article detail or follows the row's href. Order hrefs may first go
 * through an order check, a permission request and a location upload, with mCheckOrderNo carried
 * between those steps.
 */
package com.zalnenor.tjxs.biz.msg;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.msg.adapter.MsgSecListView;
import com.zalnenor.tjxs.biz.order.OrderAcceptResultActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.event.MsgNoticeDismissEvent;
import com.zalnenor.tjxs.http.model.response.MsgDetailResponse;
import com.zalnenor.tjxs.http.model.response.MsgListResponse;
import com.zalnenor.tjxs.http.model.response.OrderCheckResponse;
import com.zalnenor.tjxs.http.model.response.PushHistoryResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.MsgSecDataBean;
import com.zalnenor.tjxs.presenter.contract.LocationContract;
import com.zalnenor.tjxs.presenter.contract.MsgListContract;
import com.zalnenor.tjxs.presenter.contract.OrderCheckContract;
import com.zalnenor.tjxs.presenter.contract.PushHistoryReadContract;
import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.MsgListPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderCheckPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PushHistoryReadPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.widget.popupwindow.PopupWindowManager;
import com.zalnenor.tjxs.tjxslib.widget.popupwindow.manager.CommonPopupWindow;
import com.zalnenor.tjxs.utils.JumpUtil;
import com.zalnenor.tjxs.utils.NavigationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MsgSecListActivity extends BaseActivity implements
        RVAdapter.OnItemClickListener, RVAdapter.OnItemLongClickListener,
        MsgListContract.View,
        OrderCheckContract.View, LocationContract.View,
        PushHistoryReadContract.View {

    /**
     * These extra keys are shared by start and initEventAndData. The id and title use literal keys
     * in both places, so changing a key on one side means changing it on the other.
     */
    private final static String EXTRA_TYPE = "extra_type";
    private final static String EXTRA_ICON_UNREAD = "extra_icon_unread";
    private final static String EXTRA_ICON_READED = "extra_icon_readed";
    private String mIconUnRead;
    private String mIconReaded;
    /**
     * A value of 1 selects the article branch, keyed by mId. Every other value is sent to the push
     * calls as the type itself.
     */
    private int mType;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @Inject
    MsgListPresenterImpl mMsgListPresenter;
    @Inject
    MsgSecListView mMsgNotifyView;
    @Inject
    OrderCheckPresenterImpl mOrderCheckPresenter;
    @Inject
    LocationPresenterImpl mLocationPresenter;
    @Inject
    PushHistoryReadPresenterImpl mPushHistoryReadPresenter;
    @Inject
    PermissionManager mPermissionManager;

    private RVAdapter<MsgSecDataBean> mAdapter;
    private List<MsgSecDataBean> mDataList = new ArrayList<>();
    /**
     * Category id from the extras. It is used only when mType is 1.
     */
    private long mId;
    /**
     * Zero-based page of the latest list request. It is reset to 0 on refresh, incremented before
     * each load-more, and stepped back in showError when that load-more fails.
     */
    private int mPage;
    /**
     * Mode of the latest list request. The response and error callbacks read it later to decide
     * whether to replace or append rows, and which refresh or load-more animation to finish.
     */
    private boolean isRefresh = true;
    /**
     * Order number carried from toMsgDetail through the order check, permission, location and
     * location-upload callbacks, which read it from here instead of receiving it as an argument.
     */
    private long mCheckOrderNo;
    private String mTitle;

    private PopupWindowManager mPopupWindowManager;

    /**
     * Requires an Activity, because the enter transition is applied to it. The title is shown in
     * the top bar and is also passed to the row formatters.
     */
    public static void start(Activity activity, long id, int type, @NonNull String title,
                             @NonNull String iconUnRead, @NonNull String iconReaded) {
        Intent intent = new Intent(activity, MsgSecListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra("extra_h5_title", title);
        intent.putExtra(EXTRA_ICON_UNREAD, iconUnRead);
        intent.putExtra(EXTRA_ICON_READED, iconReaded);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_msg_sec_list;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mMsgListPresenter.attachView(this);
        mOrderCheckPresenter.attachView(this);
        mLocationPresenter.attachView(this);
        mPushHistoryReadPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        Intent intent = getIntent();
        // Setup runs only when an intent is present. Without one, the list, its listeners and the
        // first load are all skipped.
        if (intent != null) {
            mTitle = intent.getStringExtra("extra_h5_title");
            mId = intent.getLongExtra("id", 0);
            mType = intent.getIntExtra(EXTRA_TYPE, 0);
            mIconUnRead = intent.getStringExtra(EXTRA_ICON_UNREAD);
            mIconReaded = intent.getStringExtra(EXTRA_ICON_READED);

            setTargetView(mRecyclerView);

            tv_top_title.setText(mTitle);
            tv_top_right.setText("全部已读");
            initRecyclerView();
            // Starts the first load through the refresh listener, so it must come after
            // initRecyclerView.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mMsgListPresenter.detachView();
        mOrderCheckPresenter.detachView();
        mLocationPresenter.detachView();
        mPushHistoryReadPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                // Articles are marked read by category id and pushes by type. The dialog is closed
                // in clearPushHistorySuccess, which then marks every loaded row as read, or in
                // showError.
                showLoadingDialog();
                if (mType == 1) {
                    mPushHistoryReadPresenter.doReadAllArticle(mId);
                } else {
                    mPushHistoryReadPresenter.doReadAllPush(mType);
                }
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requsetData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requsetData(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(mMsgNotifyView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(RVAdapter adapter, View view, int position) {
        // Tapping first marks the row read on the server. The position travels with that request
        // and comes back in readPushSuccess, which decides where to go next; the dialog shown here
        // is closed along that path or in showError.
        showLoadingDialog();
        mPushHistoryReadPresenter.doReadPush(mAdapter.getData(position).getId(), mType, position);
    }

    @Override
    public void onItemLongClick(final RVAdapter adapter, View view, final int position) {
        // A new popup manager is created on each long press and kept in the field, so the delete
        // click can dismiss it.
        mPopupWindowManager = new PopupWindowManager();
        mPopupWindowManager.showReminder(this, view, R.layout.item_msg_delete_push, true, new CommonPopupWindow.ViewInterface() {
            @Override
            public void getChildView(View popView, int layoutResId) {
                FrameLayout fl_sum = (FrameLayout) popView.findViewById(R.id.fl_sum);
                fl_sum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at long press, and reads the row's id only
                        // when delete is tapped. The same position comes back in
                        // pushDeleteSuccess, which removes the row.
                        showLoadingDialog();
                        if (mType == 1) {
                            mMsgListPresenter.deleteArticle(mAdapter.getData(position).getId(), position);
                        } else {
                            mMsgListPresenter.deletePush(mAdapter.getData(position).getId(), position);
                        }
                        mPopupWindowManager.dismiss();
                    }
                });
            }
        });
    }

    private void requsetData(boolean isRefresh) {
        // Records the mode before sending, so the callbacks know it. For example, a refresh sends
        // page 0 and two load-mores then send pages 1 and 2. If page 2 fails, showError steps
        // mPage back to 1, so the next load-more asks for page 2 again.
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }
        if (mType == 1) {
            mMsgListPresenter.getMsgList(mId, mPage);
        } else {
            mMsgListPresenter.getPushHistory(mType, mPage);
        }
    }

    private void setRecyclerData(PushHistoryResponse response) {
        // A null response on load-more leaves the rows and the load-more state as they were. On
        // refresh it empties the list, shows the empty view and turns load-more off.
        if (response == null) {
            if (isRefresh) {
                mDataList.clear();
                showEmptyError(" ", R.drawable.empty_msg);
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Push history has no more-flag, so load-more stays enabled while the count held is
            // below the total. The count includes this page, and a refresh starts it from zero.
            List<MsgSecDataBean> datas = MsgSecDataBean.formatPush(mTitle, mIconUnRead, mIconReaded, response.getData());
            // For example, with 20 rows held, a load-more page of 10 and a total of 35, 20 + 10 <
            // 35 keeps load-more on. With a total of 30 it turns off. The held count is read here,
            // before the shared method appends the page.
            setRecyclerData(datas,
                    (isRefresh ? 0 : mDataList.size()) + (datas == null ? 0 : datas.size()) < response.getTotal());
        }
    }

    private void setRecyclerData(MsgListResponse response) {
        if (response == null) {
            if (isRefresh) {
                mDataList.clear();
                showEmptyError(" ", R.drawable.empty_msg);
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Articles carry their own more-flag, which decides load-more directly.
            setRecyclerData(MsgSecDataBean.formatArticle(mTitle, mIconUnRead, mIconReaded, response.getArticles()), response.isMore());
        }
    }

    private void setRecyclerData(List<MsgSecDataBean> datas, boolean isEnableLoadMore) {
        // An empty page matters only on refresh, where it clears the rows, shows the empty view
        // and turns load-more off. On load-more, the list and its load-more state stay as they
        // were.
        if (datas == null || datas.size() == 0) {
            if (isRefresh) {
                mDataList.clear();
                showEmptyError(" ", R.drawable.empty_msg);
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            showContent();
            // A refresh replaces the rows; a load-more appends to them.
            if (isRefresh) {
                mDataList.clear();
            }
            mDataList.addAll(datas);
            mAdapter.setDatas(mDataList);
            mRefreshLayout.setEnableLoadMore(isEnableLoadMore);
        }
    }

    /**
     * Runs after the row has been marked read. It posts the dismiss event for the row id, then the
     * href's jump code picks one of three routes. An order-detail code goes through the order
     * check first. An order-accept code opens OrderAcceptResultActivity directly. Anything else
     * goes to JumpUtil, and only if the href is not empty.
     */
    private void toMsgDetail(int pos) {
        MsgSecDataBean dataBean = mAdapter.getData(pos);
        TjxsLib.eventPost(new MsgNoticeDismissEvent(dataBean.getId()));

        if (getJumpCode(dataBean.getHref()) == TjxsCodes.JUMP_ORDER_DET) {
            try {
                // A missing or non-numeric orderNo throws here and is only logged, so no check
                // starts and no dialog is shown. The row is still marked below.
                mCheckOrderNo = Long.parseLong(getJumpParam(dataBean.getHref()).get("orderNo"));
                showLoadingDialog();
                mOrderCheckPresenter.getOrderCheck(mCheckOrderNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getJumpCode(dataBean.getHref()) == TjxsCodes.JUMP_ORDER_ACCEPT) {
            try {
                long orderNo = Long.parseLong(getJumpParam(dataBean.getHref()).get("orderNo"));
                OrderAcceptResultActivity.start(this, orderNo, dataBean.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!TextUtils.isEmpty(dataBean.getHref())) {
                JumpUtil.jumpHref(MsgSecListActivity.this, dataBean.getHrefType(), dataBean.getHref(), null, false);
            }
        }
        // readPushSuccess and clearPushHistorySuccess set the same status value 2. It is set
        // locally on every route, including when the order number could not be parsed.
        dataBean.setStatus(2);
        mAdapter.notifyItemChanged(pos);
    }

    /**
     * Splits the text after the first '?' into pairs on '&' and '='. For example,
     * "x?orderNo=42&k=v" gives {orderNo=42, k=v}. Without a '?', indexOf returns -1, so the whole
     * string is parsed. A later duplicate key overwrites an earlier one.
     */
    private Map<String, String> getJumpParam(String href) {
        Map<String, String> map = new HashMap<>();
        href = href.substring(href.indexOf("?") + 1);
        String[] split = href.split("&");
        for (String str : split) {
            String[] split1 = str.split("=");
            map.put(split1[0], split1[1]);
        }
        return map;
    }

    /**
     * 从href中解析跳转码，解析失败返回-1
     */
    private int getJumpCode(String href) {
        // Drops the first seven characters and everything from the first '?' onward. For example,
        // "abcdefg12?orderNo=5" becomes "12", which gives 12. A null href, a string shorter than
        // seven characters, or a '?' within the first seven characters makes this line throw, and
        // the method returns -1.
        try {
            href = href.contains("?") ? href.substring(7, href.indexOf("?")) : href.substring(7);
        } catch (Exception e) {
            return -1;
        }
        // A remainder that is not a number also leaves -1.
        int result = -1;
        try {
            result = Integer.parseInt(href);
        } catch (Exception ignore) {
        }
        return result;
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Every error closes the dialog, finishes the animation that matches the pending mode and
        // shows the message.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        TjxsLib.showToast(e.getMessage());
        // Only a failed load-more of the list itself rolls mPage back, so the next load-more
        // retries the same page. Errors from read, delete or order calls leave paging alone.
        if (!isRefresh && ("/article/articles".equals(e.getUrl()) || "/push/history".equals(e.getUrl()))) {
            mPage--;
        }
        // A network error on either list request, in either mode, drops the rows and swaps in the
        // network-error view.
        if ((e.getUrl().equals("/article/articles") || e.getUrl().equals("/push/history"))
                && e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
            showNetError();
            mDataList.clear();
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMsgList(MsgListResponse response) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(response);
    }

    @Override
    public void showMsgDetail(int position, MsgDetailResponse response) {
        // Closes the dialog opened by the row tap in the article branch. With a response, it posts
        // the dismiss event for that id and opens MyMsgDetActivity with the title and URL. A null
        // response only closes the dialog.
        dismissLoadingDialog();
        if (response != null) {
            TjxsLib.eventPost(new MsgNoticeDismissEvent(response.getId()));
            MyMsgDetActivity.start(this, response.getTitle(), response.getUrl());
        }
    }

    @Override
    public void showPushHistory(PushHistoryResponse response) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setRecyclerData(response);
    }

    @Override
    public void pushDeleteSuccess(int position) {
        dismissLoadingDialog();
        // The position was captured at long press, and the rows after it shift down by one. The
        // range rebind starts one row before the removed one: deleting row 3 rebinds from row 2,
        // and deleting row 0 rebinds from row 0.
        mDataList.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position > 0 ? position - 1 : position, mDataList.size());

        // Deleting the last row shows the empty view without reloading.
        if (mDataList.size() == 0) {
            showEmptyError(" ", R.drawable.empty_msg);
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void readPushSuccess(int position) {
        // For articles, the dialog stays open until showMsgDetail, and the row is marked read
        // here. For pushes, the dialog closes now and toMsgDetail marks the row and routes it.
        if (mType == 1) {
            //查看消息详情
            mMsgListPresenter.getMsgDetail(position, mAdapter.getData(position).getId());
            mAdapter.getData(position).setStatus(2);
            mAdapter.notifyItemChanged(position);
        } else {
            dismissLoadingDialog();
            toMsgDetail(position);
        }
    }

    @Override
    public void clearPushHistorySuccess() {
        dismissLoadingDialog();
        // Only rows already loaded are marked locally; nothing is reloaded.
        for (MsgSecDataBean dataBean : mDataList) {
            dataBean.setStatus(2);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void orderCheckResult(OrderCheckResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            // Passing the check opens order detail at once. Otherwise, the required permissions
            // are requested, a one-shot location is fetched and uploaded, and
            // updateOrderLocationSuccess then opens order detail.
            if (response.getPass()) {
                OrderDetActivity.start(this, mCheckOrderNo);
            } else {
                mPermissionManager
                        .addPermission(TjxsConstants.MUST_PERMISSION)
                        .addListener(new PermissionManager.OnPermissionListener() {
                            @Override
                            public void onSuccess(List<String> permissions) {
                                // The dialog cannot be cancelled. It is closed in
                                // updateOrderLocationSuccess, onLocationFailed or showError.
                                showLoadingDialog("正在获取位置，请稍后", false);
                                mLocationPresenter.startOncetLocation();
                            }

                            // If the permissions are denied, nothing further happens and order
                            // detail does not open.
                            @Override
                            public void onFailed(List<String> permissions) {
                            }
                        });
            }
        }
    }

    @Override
    public void updateOrderLocationSuccess() {
        dismissLoadingDialog();
        OrderDetActivity.start(this, mCheckOrderNo);
    }

    //--------------------------定位--------------------------
    @Override
    public void onLocationSuccess(AMapLocation location) {
        // Converts the location with NavigationUtil.gaoDeToBaidu, whose result holds longitude at
        // index 0 and latitude at index 1. updateOrderLocation takes latitude first, then
        // longitude.
        double lng = location.getLongitude();
        double lat = location.getLatitude();
        double[] value = NavigationUtil.gaoDeToBaidu(lng, lat);
        lng = value[0];
        lat = value[1];
        mOrderCheckPresenter.updateOrderLocation(mCheckOrderNo, lat, lng);
    }

    @Override
    public void onLocationFailed(String msg) {
        // Closes the dialog from the permission step and tells the user that location is needed.
        // Order detail does not open.
        dismissLoadingDialog();
        TjxsLib.showToast("操作当前工单需要定位，无法获取定位数据，请检查手机定位功能！");
    }

    //--------------------------定位 end--------------------------
}
