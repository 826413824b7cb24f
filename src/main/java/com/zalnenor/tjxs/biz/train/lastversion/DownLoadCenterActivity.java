/*
 * A screen that lists downloadable resources page by page and lets the user preview PDF entries or
 * download a file and pass it to the system share sheet. Opening it triggers an automatic refresh,
 * and the refresh listener calls requestData, which sets the page number and the isRefresh mode
 * before asking the list presenter for data. The presenter answers through showResource or
 * showError, which use isRefresh to replace or append rows and to roll the page back. A download
 * stores its target in filePath, which downLoadFileSuccess later shares. Both presenters are
 * attached in initInject and detached in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.train.lastversion;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.zalnenor.tjxs.biz.train.adapter.DownLoadCenterView;
import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity;
import com.zalnenor.tjxs.http.model.response.DownloadCenterDataBean;
import com.zalnenor.tjxs.http.model.response.DownloadCenterResponse;
import com.zalnenor.tjxs.http.utils.RxException;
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

import javax.inject.Inject;

public class DownLoadCenterActivity extends BaseActivity implements DownloadCenterContract.View, DownLoadFileContract.View,
		RVAdapter.OnItemChildClickListener {

	/**
	 * Starts this screen from the given activity, then applies the transition from
	 * inOverridePendingTransition after startActivity.
	 */
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, DownLoadCenterActivity.class);
		activity.startActivity(intent);
		inOverridePendingTransition(activity);
	}

	@BindView(R.id.tv_top_title)
	TextView tv_top_title;
	@BindView(R.id.rcv_download_center)
	RecyclerView mRecyclerView;
	@BindView(R.id.refresh_download_center)
	SmartRefreshLayout mRefreshLayout;
	/**
	 * Zero-based index of the last requested page: reset to 0 on refresh, raised by one on load
	 * more, and lowered again when a load more fails.
	 */
	private int mPage = 0;
	private RVAdapter<DownloadCenterDataBean> mAdapter;
	/**
	 * Mode of the request in flight, read by showResource, showError and setData; a refresh and a
	 * load more that overlap share this single flag.
	 */
	private boolean isRefresh;
    /**
     * Target of the download last started; downLoadFileSuccess shares this path rather than the
     * File it receives.
     */
    private String filePath;

	@Inject
	DownloadCenterPresenterImpl mDownloadCenterPresenter;
    @Inject
    DownLoadFilePresenterImpl mDownLoadFilePresenter;

	@Override
	public int getLayout() {
		return R.layout.activity_download_center;
	}

	@Override
	public void initInject() {
		super.initInject();
		// Injection must run before attachView, because the presenter fields are null until then.
		getActivityComponent().inject(this);
		mDownloadCenterPresenter.attachView(this);
        mDownLoadFilePresenter.attachView(this);
	}

	@Override
	public void initEventAndData() {

		tv_top_title.setText("下载中心");

		initRecyclerView();

		// Fires the onRefresh listener set in initRecyclerView, so the first page arrives through
		// requestData(true); initRecyclerView must therefore run first.
		mRefreshLayout.autoRefresh();
	}

	@Override
	public void onDestroyActivity() {
		super.onDestroyActivity();
		mDownloadCenterPresenter.detachView();
        mDownLoadFilePresenter.cancelDownLoad();
        mDownLoadFilePresenter.detachView();
	}

    @Override
    public void onLoadingDialogCancel(DialogInterface dialog) {
        // Cancelling the loading dialog also cancels the download it was shown for.
        super.onLoadingDialogCancel(dialog);
        if (mDownLoadFilePresenter != null){
            mDownLoadFilePresenter.cancelDownLoad();
        }
    }

	@OnClick({R.id.tv_top_back})
	public void onViewClicked() {
		doCommonBack();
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

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new RVAdapter<>(new DownLoadCenterView());
		mRecyclerView.setAdapter(mAdapter);
		// Child clicks inside rows are routed to onItemChildClick.
		mAdapter.setOnItemChildClickListener(this);
	}

	/**
	 * After a refresh requests page 0, two load mores request pages 1 and 2; if page 2 fails,
	 * showError sets mPage back to 1, so the next load more asks for page 2 again.
	 */
	private void requestData(boolean isRefresh) {
		this.isRefresh = isRefresh;
		if (isRefresh){
			mPage = 0;
		} else {
		    mPage ++;
        }
		mDownloadCenterPresenter.getResource(mPage, null);
	}

	private void setData(DownloadCenterResponse response){
		if (response != null){
			if (response.getData() != null){
				// A refresh replaces the list and a load more appends to it; null data leaves the
				// list unchanged but still updates the load-more switch below.
				if (isRefresh){
					mAdapter.setDatas(response.getData());
				} else {
					mAdapter.addData(response.getData());
				}
			}
			// Compares the item count from after this page is merged with the server's total.
			mRefreshLayout.setEnableLoadMore(mAdapter.getDatas().size() < response.getTotal());
		}
	}

	@Override
	public void onItemChildClick(RVAdapter adapter, View view, int position) {
        // Rows with an empty url or name are ignored for both actions.
        DownloadCenterDataBean data = mAdapter.getDatas().get(position);
        if (data != null && !TextUtils.isEmpty(data.getUrl()) && !TextUtils.isEmpty(data.getName())) {
            switch (view.getId()) {
                case R.id.ll_preview:
                    // Only PDF files can be previewed
                    if (data.getUrl().contains(".")) {
                        if (".pdf".equalsIgnoreCase(data.getUrl().substring(data.getUrl().lastIndexOf(".")))) {
                            PreviewPDFActivity.startForDownload(this, data.getName(), data.getUrl());
                        }
                    }

                    break;
                case R.id.fl_download:
                    try {
                        // The path is checked before the dialog is shown, so a rejected name only
                        // shows the toast below.
                        String downloadPath = resolveDownloadPath(FileUtil.getPath("/download/"), data.getName());
                        showLoadingDialog("正在下载，请稍后", false);
                        filePath = downloadPath;
                        mDownLoadFilePresenter.downLoadFile(data.getUrl(), filePath);
                    } catch (Exception e) {
                        TjxsLib.showToast("文件链接异常");
                    }
                    break;
            }
        }
	}

    /**
     * Builds dir + name and accepts it only if its canonical form lies under the canonical dir.
     * For example, dir "/sd/download/" with name "../a.pdf" resolves to "/sd/a.pdf" and throws.
     * The name is appended without a separator, so dir needs a trailing one. The uncanonicalized
     * string is returned.
     */
    private static String resolveDownloadPath(String dir, String name) throws IOException {
        File base = new File(dir).getCanonicalFile();
        File target = new File(dir + name).getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator keeps a sibling such as "/sd/download2/x" from passing a
        // "/sd/download" prefix check.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.getPath().startsWith(prefix)) {
            throw new IOException("Invalid file name: " + name);
        }
        return dir + name;
    }

    @Override
    public void showError(RxException e) {
		// Stops the refresh or load-more animation that matches the failed request.
		ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
		if (!isRefresh) {
			mPage --;
		}
		TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void showResource(DownloadCenterResponse response) {
		ViewUtil.setRefreshComplete(mRefreshLayout, isRefresh);
		setData(response);
    }

    @Override
    public void downLoadProgress(long downLoadTotal, long fileSize) {

    }

    @Override
    public void downLoadFileSuccess(File file) {
        dismissLoadingDialog();
        ViewUtil.doSystemShareFile(this, filePath);
    }

    @Override
    public void downError(String error) {
        dismissLoadingDialog();
        TjxsLib.showToast("下载失败，请重试");
    }
}
