/*
 * Lists training download resources and lets the user preview or share each one. With no "text"
 * argument, it pages through the server list. The refresh layout's refresh and load-more callbacks
 * call requestData, which sets the page and isRefresh before querying DownloadCenterPresenterImpl.
 * showResource and showError then use isRefresh to finish the right gesture and to merge results
 * or roll back the page. With a "text" argument, it shows reports parsed from that JSON instead,
 * with refresh and paging turned off. Search events replace searchStr and restart at page 0.
 */
package com.zalnenor.tjxs.biz.train;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.train.adapter.TrainDownLoadView2;
import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity;
import com.zalnenor.tjxs.biz.train.preview.VideoPlayerActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.CommonSearchEvent;
import com.zalnenor.tjxs.http.model.response.DownloadCenterDataBean;
import com.zalnenor.tjxs.http.model.response.DownloadCenterResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.presenter.contract.DownLoadFileContract;
import com.zalnenor.tjxs.presenter.contract.DownloadCenterContract;
import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.DownloadCenterPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainDownLoadFragment extends BaseFragment implements DownloadCenterContract.View,
        DownLoadFileContract.View, RVAdapter.OnItemChildClickListener {

    @BindView(R.id.rcv_download)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    private RVAdapter<DownloadCenterDataBean> mAdapter;
    private List<DownloadCenterDataBean> mDataList = new ArrayList<>();
    /**
     * Zero-based page index. It is reset on refresh, increased on load more, and decreased again
     * when a load-more request fails.
     */
    private int mPage = 0;
    /**
     * Tells the callbacks whether the last request was a refresh or a load more.
     */
    private boolean isRefresh = true;
    /**
     * Sent with every page request. It changes only through search events.
     */
    private String searchStr = "";

    /**
     * Shared between the download start and downLoadFileSuccess, which shares this path.
     */
    private String filePath;

    @Inject
    TrainDownLoadView2 mDownLoadView;

    @Inject
    DownloadCenterPresenterImpl mDownloadCenterPresenter;

    @Inject
    DownLoadFilePresenterImpl mDownLoadFilePresenter;

    public static TrainDownLoadFragment newInstance() {
        Bundle args = new Bundle();
        TrainDownLoadFragment fragment = new TrainDownLoadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * text is a JSON array of check reports, and it switches the fragment to a fixed list with no
     * server paging.
     */
    public static TrainDownLoadFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("text", text);
        TrainDownLoadFragment fragment = new TrainDownLoadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_train_download;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registration for search events, undone in onDestroyFragment.
        TjxsLib.eventRegister(this);
        getFragmentComponent().inject(this);
        mDownloadCenterPresenter.attachView(this);
        mDownLoadFilePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        setTargetView(mRecyclerView);
        initRecyclerView();
        String text = null;
        if (getArguments() != null) {
            text = getArguments().getString("text", null);
        }
        if (text == null) {
            // autoRefresh fires onRefresh, which requests page 0.
            mRefreshLayout.autoRefresh();
        } else {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
            // The reports are parsed with fastjson, and their name and URL are copied into
            // download beans so the same adapter row can show them.
            List<OrderDetBean.CheckReport> checkReports = JSON.parseArray(text, OrderDetBean
                    .CheckReport.class);
            for (int i = 1; i < checkReports.size(); i++){
                DownloadCenterDataBean e = new DownloadCenterDataBean();
                e.setName(checkReports.get(i).getName());
                e.setUrl(checkReports.get(i).getUrl());
                mDataList.add(e);
            }
            mAdapter.setDatas(mDataList);
            // An empty fixed list shows the empty view, since no server response will ever do so.
            if (mDataList.isEmpty())
                showEmptyError("暂无下载资料", 0);
        }
    }

    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
        TjxsLib.eventUnRegister(this);
        mDownloadCenterPresenter.detachView();
        if (mDownLoadFilePresenter != null) {
            mDownLoadFilePresenter.cancelDownLoad();
        }
        mDownLoadFilePresenter.detachView();
    }

    @Override
    public void onLoadingDialogCancel(DialogInterface dialog) {
        super.onLoadingDialogCancel(dialog);
        if (mDownLoadFilePresenter != null) {
            mDownLoadFilePresenter.cancelDownLoad();
        }
    }

    private void initRecyclerView() {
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RVAdapter<>(mDownLoadView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(RVAdapter adapter, View view, int position) {
        DownloadCenterDataBean dataBean = mAdapter.getDatas().get(position);
        // Rows without a URL or name ignore both clicks.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getUrl()) && !TextUtils.isEmpty
                (dataBean.getName())) {
            switch (view.getId()) {
                case R.id.ll_content:
                    previewFile(dataBean);
                    break;
                case R.id.fl_share:
                    try {
                        // The file name comes from the row, and resolveDownloadPath rejects names
                        // that would leave the download directory.
                        String path = resolveDownloadPath(FileUtil.getPath("/download/"),
                                dataBean.getName());
                        showLoadingDialog("正在下载，请稍后", false);
                        filePath = path;
                        mDownLoadFilePresenter.downLoadFile(dataBean.getUrl(), filePath);
                    } catch (Exception e) {
                        TjxsLib.showToast("文件链接异常");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static String resolveDownloadPath(String dir, String name) throws IOException {
        String path = dir + name;
        String base = new File(dir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        if (!target.startsWith(base + File.separator)) {
            throw new IOException("Invalid file name");
        }
        return path;
    }

    //预览文件
    private void previewFile(DownloadCenterDataBean bean) {
        // Only PDF, HTML and the three video types open a viewer. Any other type does nothing on
        // tap.
        switch (bean.getFileType()) {
            case PDF:
                PreviewPDFActivity.startForDownload(getActivity(), bean.getName(), bean.getUrl());
                break;
            case HTML:
                TrainDownLoadDetActivity.start(getActivity(), bean.getName(), bean.getUrl());
                break;
            case MP4:
            case AVI:
            case MOV:
                VideoPlayerActivity.start(getActivity(), bean.getName(), bean.getUrl());
                break;
            default:
                break;
        }
    }

    private void requestData(boolean refresh) {
        isRefresh = refresh;
        if (isRefresh) {
            // A refresh always restarts at page 0. For example, two load-mores move the page 0 to
            // 1 to 2, and the next refresh goes back to 0.
            mPage = 0;
        } else {
            mPage++;
        }
        mDownloadCenterPresenter.getResource(mPage, searchStr);
    }

    private void setData(DownloadCenterResponse response) {
        // An empty or missing page stops paging. Only a refresh also clears the backing list and
        // shows the empty view.
        if (response == null || response.getData() == null || response.getData().size() == 0) {
            if (isRefresh) {
                mDataList.clear();
                showEmptyError("暂无下载资料", 0);
            }
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            showContent();
            if (isRefresh) {
                mDataList.clear();
                mDataList.addAll(response.getData());
                mAdapter.setDatas(mDataList);
            } else {
                mAdapter.addData(response.getData());
            }
            // Load more stays on while fewer items are shown than the server total. For example,
            // with a total of 25 and pages of 10, it stays on at 20 items and turns off at 25.
            mRefreshLayout.setEnableLoadMore(mAdapter.getDatas().size() < response.getTotal());
        }
    }

    /**
     * |--------------------------------------------------------------------------
     * | All Event
     * |--------------------------------------------------------------------------
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(CommonSearchEvent event) {
        // Search events whose superior value is not 9 are ignored.
        if (event != null && event.getSuperior() == 9) {
            searchStr = event.getValue();
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * |--------------------------------------------------------------------------
     * | All View implements
     * |--------------------------------------------------------------------------
     */
    @Override
    public void showError(RxException e) {
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        if (!isRefresh) {
            // Undoes the increment from requestData so the same page is requested on the next load
            // more. For example, a failed page 2 goes back to 1, and the retry asks for 2 again.
            mPage--;
        }
        TjxsLib.showToast(e.getMessage());
        // Only a network error on the resource search call replaces the list with the network
        // error view and stops paging.
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR && e.getUrl().equals("/training/resource/search")) {
            mDataList.clear();
            showNetError();
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showResource(DownloadCenterResponse response) {
        // The pull-down or load-more gesture is finished first, then setData merges or replaces
        // the rows.
        ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
        setData(response);
    }

    @Override
    public void downLoadFileSuccess(File file) {
        dismissLoadingDialog();
        // Shares the path stored when the download began rather than the returned File.
        ViewUtil.doSystemShareFile(getActivity(), filePath);
    }

    @Override
    public void downLoadProgress(long bytesRead, long contentLength) {

    }

    @Override
    public void downError(String message) {
        dismissLoadingDialog();
        TjxsLib.showToast("下载失败，请重试");
    }
}
