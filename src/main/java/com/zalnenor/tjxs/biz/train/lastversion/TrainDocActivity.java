/*
 * Shows a horizontal row of training-document categories above a pull-to-refresh, paged list of
 * the documents in the chosen category, with share, like and detail actions on each row. At
 * startup the presenter is asked for categories. setTrainDocType takes the first one's id into
 * parentId and triggers a refresh, whose listener calls requestData, and setTrainDocList fills the
 * list. Tapping a row action records its position in sharePos or praisePos, and the later success
 * callbacks, from the presenters or from PraiseEvent and ShareEvent on the event bus, use that
 * position to raise the row's counters and redraw only that item. isRefresh and page are shared
 * between requestData and the response and error handlers, so each response is read against the
 * most recent request.
 */
package com.zalnenor.tjxs.biz.train.lastversion;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.common.SearchActivity;
import com.zalnenor.tjxs.biz.train.lastversion.adapter.TrainDocDataAdapter;
import com.zalnenor.tjxs.biz.train.lastversion.adapter.TrainTypeAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.PraiseEvent;
import com.zalnenor.tjxs.event.ShareEvent;
import com.zalnenor.tjxs.http.model.response.TrainDocBean;
import com.zalnenor.tjxs.http.model.response.TrainDocDtlResponse;
import com.zalnenor.tjxs.http.model.response.TrainDocTypeResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.ShareBean;
import com.zalnenor.tjxs.presenter.contract.PraiseContract;
import com.zalnenor.tjxs.presenter.contract.ShareContract;
import com.zalnenor.tjxs.presenter.contract.ShareRecodeContract;
import com.zalnenor.tjxs.presenter.contract.TrainDocContract;
import com.zalnenor.tjxs.presenter.impl.PraisePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SharePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ShareRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainDocPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for four presenters, which answer through the callback methods below; they are
 * attached in initInject and detached in onDestroyActivity.
 */
public class TrainDocActivity extends BaseActivity implements
        ShareContract.View, TrainDocContract.View,
        PraiseContract.View, ShareRecodeContract.View {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.rcv_msg_type)
    RecyclerView rcv_msg_type;
    @BindView(R.id.refresh_train_doc)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcv_msg_data)
    RecyclerView rcv_doc_data;
    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;

    @Inject
    SharePresenterImpl mSharePresenter;
    @Inject
    TrainDocPresenterImpl mTrainDocPresenter;
    @Inject
    PraisePresenterImpl mPraisePresenter;
    @Inject
    ShareRecodePresenterImpl mShareRecodePresenter;

    private TrainTypeAdapter mTypeAdapter;
    private TrainDocDataAdapter mDataAdapter;

    /**
     * Id of the selected category, sent with every list request; it comes from the first category
     * on load or from a tapped tab.
     */
    private long parentId;
    /**
     * -1 means no row has been chosen yet; submitSuccess and praiseSuccess check the range before
     * using these.
     */
    private int sharePos = -1;
    private int praisePos = -1;
    /**
     * The adapters are built around these same lists, and getTypeData and getItemData change them
     * in place before handing them back to setData.
     */
    private List<BaseRecyclerData> types = new ArrayList<>();
    private List<BaseRecyclerData> datas = new ArrayList<>();

    /**
     * True when the latest list request replaces the list, false when it appends; setTrainDocList,
     * getItemData and showError read it.
     */
    private boolean isRefresh = true;
    /**
     * Zero-based page of the latest request: a refresh resets it to 0 and each load-more adds 1,
     * so after a refresh two load-mores ask for pages 1 and 2.
     */
    private int page = 0;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TrainDocActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_train_doc;
    }

    @Override
    public void initInject() {
        // Injection has to come first, because the presenter fields are only set by it;
        // registering on the event bus lets the two @Subscribe methods receive events.
        getActivityComponent().inject(this);
        mSharePresenter.attachView(this);
        mTrainDocPresenter.attachView(this);
        mPraisePresenter.attachView(this);
        mShareRecodePresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void onDestroyActivity() {
        // Detaches the same four presenters and unregisters from the bus, so no callback or event
        // reaches the activity after it is destroyed.
        mSharePresenter.detachView();
        mTrainDocPresenter.detachView();
        mPraisePresenter.detachView();
        mShareRecodePresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.train_doc));
        ViewUtil.setRightIcon(this, tv_top_right, R.drawable.my_msg_search);
        // The search entry is hidden, though its click is still handled in onViewClicked.
        ll_top_right.setVisibility(View.GONE);

        initTypesRecyclerView();
        initDatasRecyclerView();
        // 请求类型
        mTrainDocPresenter.getTrainDocTypeData(null);
    }


    /**
     * Back closes the screen with the exit transition; the top-right entry opens SearchActivity
     * with 4 and an empty string.
     */
    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.ll_top_right: {
                // 搜索
                SearchActivity.start(TrainDocActivity.this, 4, "");
            }

            break;
        }
    }

    private void initTypesRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_msg_type.setLayoutManager(manager);
        mTypeAdapter = new TrainTypeAdapter(TrainDocActivity.this, types);
        rcv_msg_type.setAdapter(mTypeAdapter);
        // types is still empty when this runs from initEventAndData, so position 0 is only
        // highlighted if entries already exist.
        if (types.size() > 0) {
            mTypeAdapter.setCurrentPos(0);
        }
        mTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // While the refresh layout's state is opening, the tap is dropped, so parentId
                // does not change under a request that is still running.
                if (mRefreshLayout.getState().isOpening) {
                    return;
                }
                moveRcvType(position);
                switch (view.getId()) {
                    case R.id.rl_sum: {
                        mTypeAdapter.setCurrentPos(position);
                        Object data = bean.getData();
                        if (data instanceof TrainDocTypeResponse) {
                            TrainDocTypeResponse response = (TrainDocTypeResponse) data;
                            parentId = response.getId();
                            // autoRefresh fires onRefresh, which calls requestData(true) with the
                            // new parentId.
                            mRefreshLayout.autoRefresh();
                        }
                    }
                    break;

                }

            }
        });
    }

    private void initDatasRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }
        });
        rcv_doc_data.setLayoutManager(new LinearLayoutManager(this));
        mDataAdapter = new TrainDocDataAdapter(TrainDocActivity.this, datas);
        rcv_doc_data.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.fl_num_forward: {
                        //分享
                        if (bean.getData() instanceof TrainDocBean.KnowledgesBean) {
                            TrainDocBean.KnowledgesBean dataBean = (TrainDocBean.KnowledgesBean) bean.getData();
                            ShareBean shareBean = new ShareBean(TrainDocActivity.this);
                            shareBean.setUrl(dataBean.getUrl());
                            shareBean.setTitle(dataBean.getName());
                            shareBean.setDescription(dataBean.getDesc());
                            shareBean.setId(dataBean.getId());
                            // A thumbnail is set only when the document has a non-empty icon.
                            if (!TextUtils.isEmpty(dataBean.getIcon())) {
                                shareBean.setThumb(dataBean.getIcon());
                            }
                            mSharePresenter.showShareWithDisplay(shareBean);
                            // Remembered so that submitSuccess, reached after the share record is
                            // submitted, raises this row's share count.
                            sharePos = position;
                        }
                    }
                    break;
                    case R.id.fl_num_like: {
                        // 点赞
                        if (bean.getData() instanceof TrainDocBean.KnowledgesBean) {
                            TrainDocBean.KnowledgesBean dataBean = (TrainDocBean.KnowledgesBean) bean.getData();
                            // A praise flag of 1 shows a toast and stops, with no request sent.
                            if (dataBean.getPraise() == 1) {
                                TjxsLib.showToast("您已点过赞了哟");
                                return;
                            }
                            praisePos = position;
                            showLoadingDialog();
                            mPraisePresenter.doPraise(dataBean.getId());
                        }
                    }
                    break;
                    case R.id.ll_sum: {
                        // 文档详情
                        if (bean.getData() instanceof TrainDocBean.KnowledgesBean) {
                            TrainDocBean.KnowledgesBean dataBean = (TrainDocBean.KnowledgesBean) bean.getData();
                            // Both positions point at the opened row, so getTrainDocDtlSuccess
                            // raises its view count there, and a later praiseSuccess or
                            // submitSuccess also lands on this row.
                            sharePos = praisePos = position;
                            showLoadingDialog();
                            mTrainDocPresenter.getTrainDocDtl(dataBean.getId());
                        }
                    }
                    break;
                }
            }
        });
    }

    /**
     * Scrolls the tab row so the tapped tab's center lines up with the screen center. For example,
     * left 600 and width 200 give a center of 700, and on a 1080-pixel screen the row scrolls by
     * 700 - 540 = 160. If the tab has no laid-out view, nothing scrolls.
     */
    private void moveRcvType(int pos) {
        RecyclerView.LayoutManager layoutManager = rcv_msg_type.getLayoutManager();
        View viewByPosition = layoutManager.findViewByPosition(pos);
        if (viewByPosition != null) {
            int left = viewByPosition.getLeft();
            int width = viewByPosition.getWidth();
            int center = left + width / 2;
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            rcv_msg_type.smoothScrollBy(center - screenWidth / 2, 0);
        }
    }

    /**
     * 请求数据
     *
     * @param isRefresh
     */
    private void requestData(boolean isRefresh) {
        // Stored so the response and error handlers know whether to replace or append. A refresh
        // turns load-more back on, because setTrainDocList turns it off once the server reports no
        // more pages.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            page = 0;
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            page++;
        }
        mTrainDocPresenter.getTrainDocKnowledgeData(parentId, page, null, null);
    }

    /**
     * 设置类型数据
     *
     * @param trainDocTypes
     * @return
     */
    private List<BaseRecyclerData> getTypeData(List<TrainDocTypeResponse> trainDocTypes) {
        // A null list returns types unchanged. Otherwise each category is appended without
        // clearing first, and the same list the adapter was built with is returned.
        if (trainDocTypes == null) {
            return types;
        }
        for (TrainDocTypeResponse trainDocType : trainDocTypes) {
            types.add(new BaseRecyclerData(trainDocType));
        }
        return types;
    }

    /**
     * 设置列表数据
     *
     * @param knowledges
     * @return
     */
    private List<BaseRecyclerData> getItemData(List<TrainDocBean.KnowledgesBean> knowledges) {
        // On a refresh the old rows are cleared first; on a load-more the new rows are appended
        // after the existing ones. knowledges is iterated directly, so it must not be null.
        if (isRefresh) {
            datas.clear();
        }
        for (TrainDocBean.KnowledgesBean knowledge : knowledges) {
            datas.add(new BaseRecyclerData(knowledge, 1));
        }
        return datas;
    }

    /**
     * 设置无网络数据
     */
    private void setErrorItemData() {
        // Replaces the adapter's rows with a new one-item list, so datas itself keeps its earlier
        // items.
        List<BaseRecyclerData> data = new ArrayList<>();
        data.add(new BaseRecyclerData(0, 2));
        mDataAdapter.setData(data);
    }


    @Override
    public void onShareSuccess(SHARE_MEDIA platform, int platformId, long id) {
        // The share is recorded through the share-record presenter, whose success comes back
        // through submitSuccess.
        mShareRecodePresenter.submitShareRecode(platformId, id);
        TjxsLib.showToast("分享成功");
    }

    @Override
    public void onShareFailed(SHARE_MEDIA platform, Throwable throwable) {
        TjxsLib.showToast("分享失败");
    }

    @Override
    public void onShareCancel(SHARE_MEDIA platform) {
        TjxsLib.showToast("分享取消");
    }

    @Override
    public void submitSuccess() {
        dismissLoadingDialog();
        if (sharePos < 0 || sharePos >= mDataAdapter.getItemCount()) {
            return;
        }
        BaseRecyclerData bean = mDataAdapter.getData(sharePos);
        if (bean.getData() instanceof TrainDocBean.KnowledgesBean) {
            TrainDocBean.KnowledgesBean dataBean = (TrainDocBean.KnowledgesBean) bean.getData();
            int shareCount = dataBean.getShareCount();
            dataBean.setShareCount(++shareCount);
            mDataAdapter.notifyItemChanged(sharePos, "share");
        }
    }


    /**
     * 错误情况
     *
     * @param e
     */
    @Override
    public void showError(RxException e) {
        // The refresh or load animation always ends first.
        dismissLoadingDialog();
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        // A failed load-more steps the page back, so the next load-more asks for the same page.
        if (!isRefresh && "/training/knowledge/knowledges".equals(e.getUrl())) {
            page--;
        }
        // A category failure turns off both refresh and load-more and shows the error row. The
        // next check then fails on the URL, so a toast with the message is shown as well.
        if ("/training/knowledge/categorys".equals(e.getUrl())) {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
            setErrorItemData();
        }
        // The error row replaces the toast only for a network error on the document list while the
        // adapter is empty; any other error just shows the message.
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR && "/training/knowledge/knowledges".equals(e.getUrl())
                && mDataAdapter.getItemCount() == 0) {
            setErrorItemData();
        } else {
            TjxsLib.showToast(e.getMessage());
        }
    }

    /**
     * 设置文档类型
     *
     * @param trainDocTypes
     */
    @Override
    public void setTrainDocType(List<TrainDocTypeResponse> trainDocTypes) {
        // A null list is ignored. An empty list fills the tabs but sends no document request, so
        // the list stays empty.
        if (trainDocTypes != null) {
            mTypeAdapter.setData(getTypeData(trainDocTypes));
            if (trainDocTypes.size() > 0) {
                parentId = trainDocTypes.get(0).getId();
                mRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 设置文档列表
     *
     * @param trainDocBean
     */
    @Override
    public void setTrainDocList(TrainDocBean trainDocBean) {
        // Once the server says there are no more pages, load-more stays off until the next refresh
        // turns it back on.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (trainDocBean != null) {
            if (!trainDocBean.isMore()) {
                mRefreshLayout.setEnableLoadMore(false);
            }
            List<TrainDocBean.KnowledgesBean> knowledges = trainDocBean.getKnowledges();
            // An empty refresh shows a placeholder row in place of the list, and datas itself is
            // left as it was.
            if (isRefresh && knowledges.size() == 0) {
                List<BaseRecyclerData> data = new ArrayList<>();
                data.add(new BaseRecyclerData(1, 2));
                mDataAdapter.setData(data);
            } else {
                mDataAdapter.setData(getItemData(knowledges));
            }
        }
    }

    @Override
    public void getTrainDocDtlSuccess(TrainDocDtlResponse response) {
        // Opens the detail screen with the response, then raises the view count of the row at
        // sharePos by one, say from 9 to 10, and redraws it with the "viewCount" payload.
        dismissLoadingDialog();
        if (response != null) {
            TrainDocDetActivity.start(this, response);
            Object object = mDataAdapter.getData(sharePos).getData();
            if (object instanceof TrainDocBean.KnowledgesBean) {
                TrainDocBean.KnowledgesBean dataBean = (TrainDocBean.KnowledgesBean) object;
                int viewCount = dataBean.getViewCount();
                dataBean.setViewCount(++viewCount);
                mDataAdapter.notifyItemChanged(sharePos, "viewCount");
            }
        }
    }

    @Override
    public void praiseSuccess() {
        // Setting the praise flag to 1 makes a later tap on the like button stop at the check in
        // the click handler. The count goes up by one and only that item is redrawn.
        dismissLoadingDialog();
        if (praisePos < 0 || praisePos >= mDataAdapter.getItemCount()) {
            return;
        }
        BaseRecyclerData bean = mDataAdapter.getData(praisePos);
        if (bean.getData() instanceof TrainDocBean.KnowledgesBean) {
            TrainDocBean.KnowledgesBean dataBean = (TrainDocBean.KnowledgesBean) bean.getData();
            dataBean.setPraise(1);
            int praiseCount = dataBean.getPraiseCount();
            dataBean.setPraiseCount(++praiseCount);
            mDataAdapter.notifyItemChanged(praisePos, "like");
        }
    }


    /**
     * 详情页点赞成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void praiseSuccessFromDetail(PraiseEvent event) {
        // Delivered on the main thread, and uses the same path as a direct praise success, so it
        // updates the row at praisePos.
        praiseSuccess();
    }

    /**
     * 分享成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccessFromDetail(ShareEvent event) {
        // Delivered on the main thread, and uses the same path as submitSuccess, so it updates the
        // row at sharePos.
        submitSuccess();
    }
}
