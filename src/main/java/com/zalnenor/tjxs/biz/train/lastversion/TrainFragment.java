/*
 * Builds the training home page: a pull-to-refresh, two-column grid that mixes section-title
 * strings with exam papers, documents and downloadable resources. A refresh asks
 * TrainPresenterImpl for data, showTrainData passes the response to getList, and the resulting
 * flat list goes to one RVAdapter built with four item views. Document taps fetch details and open
 * TrainDocDetActivity, and exam taps open BeginExamActivity. Download taps run
 * DownLoadFilePresenterImpl, whose success callback reads the path stored in downloadPath at click
 * time. The fragment is registered on the event bus from initInject until onDestroyFragment, and
 * an ExamEvent triggers a new refresh.
 */
package com.zalnenor.tjxs.biz.train.lastversion;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseFragment;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;
import com.zalnenor.tjxs.biz.train.VerifyExamActivity;
import com.zalnenor.tjxs.biz.train.lastversion.adapter.TrainDownLoadView;
import com.zalnenor.tjxs.biz.train.lastversion.adapter.TrainFragmentDocView;
import com.zalnenor.tjxs.biz.train.lastversion.adapter.TrainFragmentExamView;
import com.zalnenor.tjxs.biz.train.lastversion.adapter.TrainFragmentTitleView;
import com.zalnenor.tjxs.biz.train.preview.PreviewPDFActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.event.ExamEvent;
import com.zalnenor.tjxs.event.UpdateAvatarEvent;
import com.zalnenor.tjxs.http.model.requestparam.BeginExamParam;
import com.zalnenor.tjxs.http.model.response.DownloadCenterDataBean;
import com.zalnenor.tjxs.http.model.response.TrainDocDtlResponse;
import com.zalnenor.tjxs.http.model.response.TrainResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.DownLoadFileContract;
import com.zalnenor.tjxs.presenter.contract.TrainContract;
import com.zalnenor.tjxs.presenter.contract.UserInfoContract;
import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainFragment extends BaseFragment implements UserInfoContract.View,
        TrainContract.View, RVAdapter.OnItemClickListener, RVAdapter.OnItemChildClickListener,
        DownLoadFileContract.View {

    @BindView(R.id.refresh_train)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RVAdapter<Object> mAdapter;
    /**
     * Cached from UserMgr at start; showUserInfo updates its name and verification status in
     * place.
     */
    private UserInfo userInfo;

    @Inject
    UserInfoPresenterImpl mUserInfoPresenterImpl;
    @Inject
    TrainPresenterImpl mTrainPresenter;
    @Inject
    DownLoadFilePresenterImpl mDownLoadFilePresenter;
    /**
     * Kept as a field because onItemClick also uses it to turn an exam's ranges into the scope
     * passed to the exam screen.
     */
    TrainFragmentExamView examView;


    @Override
    public int getLayout() {
        return R.layout.fragment_train;
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
        // Registration enables the @Subscribe methods below; onDestroyFragment unregisters, so the
        // two calls must stay paired.
        TjxsLib.eventRegister(this);

        mUserInfoPresenterImpl.attachView(this);
        mTrainPresenter.attachView(this);
        mDownLoadFilePresenter.attachView(this);
    }

    @Override
    public void onDestroyFragment() {
        super.onDestroyFragment();
        TjxsLib.eventUnRegister(this);
        mUserInfoPresenterImpl.detachView();
        mTrainPresenter.detachView();
        // Cancels any running download before the presenter is detached from this view.
        mDownLoadFilePresenter.cancelDownLoad();
        mDownLoadFilePresenter.detachView();
    }

    @Override
    public void onLoadingDialogCancel(DialogInterface dialog) {
        super.onLoadingDialogCancel(dialog);
        // Both downloads and detail requests use the loading dialog, so cancelling it always calls
        // cancelDownLoad, whichever request the dialog was shown for.
        if (null != mDownLoadFilePresenter) {
            mDownLoadFilePresenter.cancelDownLoad();
        }
    }

    @Override
    public void initEventAndData() {
        userInfo = UserMgr.getInstance().getUser();
        initRecyclerView();
        // autoRefresh fires the refresh listener set in initRecyclerView, so the first data
        // request also goes through requestData.
        mRefreshLayout.autoRefresh();
        setTargetView(mRecyclerView);
    }

    @Override
    public void onResumeFragment() {

    }

    private void initRecyclerView() {
        // Only pull-down refresh is used; each refresh reloads the whole list, with no paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });
        // Two spans per row; the decoration below adds space between the left and right document
        // cells.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        examView = new TrainFragmentExamView(mContext);
        mAdapter = new RVAdapter<Object>(examView,
                new TrainFragmentDocView(mContext),
                new TrainFragmentTitleView(),new TrainDownLoadView());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                int space = DensityUtil.dp2px(mContext, 7.0F);
                int firstPosition = getFirstDocPosition();

                // With no document item found, no offsets are set for any row.
                if (firstPosition == -1) return;
                Object object = mAdapter.getDatas().get(position);
                // 文档两列排布，左右交替留出间距
                if (object instanceof TrainResponse.KnowledgesBean) {
                    // Parity is counted from the first document, not from the adapter position.
                    // With the first document at 6, position 6 gets left 0 and right 7dp, and
                    // position 7 gets left 7dp and right 0.
                    int offsetLeft = (position - firstPosition) % 2 == 0 ? 0 : space;
                    int offsetRight = (position - firstPosition) % 2 == 0 ? space : 0;
                    outRect.set(offsetLeft, 0, offsetRight, 0);
                }
            }
        });
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    public void requestData() {
        mTrainPresenter.getTrainData();
    }

    /**
     * Returns, in order: a title, up to four exam papers, a title, all documents, a title, all
     * resources. onMoreClick relies on these titles being the same string resources it compares
     * against.
     */
    private List<Object> getList(TrainResponse response) {
        List<Object> data = new ArrayList<>();
        List<TrainResponse.ExamPapersBean> examPapers = response.getExamPapers();
        List<TrainResponse.KnowledgesBean> knowledges = response.getKnowledges();
        // Only exams and documents are checked; when both are empty, the empty state is shown and
        // resources are left out even if some exist.
        if (examPapers.size() == 0 && knowledges.size() == 0) {
            showEmptyError();
            return data;
        }
        showContent();
        data.add(mContext.getString(R.string.train_ver_exam));
        // The break comes after the add, so indices 0 through 3 are added; with ten papers, the
        // loop adds four and stops at i = 3.
        for (int i = 0; i < examPapers.size(); i++) {
            data.add(examPapers.get(i));
            if(i > 2){
                break;
            }
        }
        data.add(mContext.getString(R.string.train_doc));
        data.addAll(knowledges);
        data.add(getString(R.string.train_download));
        data.addAll(response.getResourceBeans());
        return data;
    }

    @Override
    public void onItemChildClick(RVAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.fl_download:
                // The type check skips rows whose item is not a resource bean; an empty URL or
                // name makes the click do nothing.
                if(adapter.getDatas().get(position) instanceof DownloadCenterDataBean){
                    DownloadCenterDataBean dataBean = (DownloadCenterDataBean) adapter.getDatas().get(position);
                    if (dataBean != null && !TextUtils.isEmpty(dataBean.getUrl()) && !TextUtils.isEmpty(dataBean.getName())){
                        try {
                            String downloadDir = FileUtil.getPath("/download/");
                            String targetPath = downloadDir + dataBean.getName();
                            // The file name comes from the response, so the combined path is
                            // resolved and must stay under the download folder; a name such as
                            // "../x" resolves outside it and is refused with a toast.
                            if (!isInsideFolder(downloadDir, targetPath)) {
                                TjxsLib.showToast("文件链接异常");
                                break;
                            }
                            showLoadingDialog("正在下载，请稍后", false);
                            // Stored so that downLoadFileSuccess can share the same file once the
                            // presenter reports completion.
                            downloadPath = targetPath;
                            mDownLoadFilePresenter.downLoadFile(dataBean.getUrl(), downloadPath);
                        } catch (Exception e) {
                            TjxsLib.showToast("文件链接异常");
                        }
                    }
                }
                break;
            case R.id.ll_preview:
                if(adapter.getDatas().get(position) instanceof DownloadCenterDataBean){
                    DownloadCenterDataBean dataBean = (DownloadCenterDataBean) adapter.getDatas().get(position);
                    if (dataBean != null && !TextUtils.isEmpty(dataBean.getUrl()) && !TextUtils.isEmpty(dataBean.getName())){
                        // Preview opens only when the text from the URL's last dot is ".pdf" in
                        // any case; for example, "a/b.PDF" opens and "a/b.doc" does nothing.
                        if (dataBean.getUrl().contains(".") && ".pdf".equalsIgnoreCase(dataBean.getUrl().substring(dataBean.getUrl().lastIndexOf(".")))){
                            PreviewPDFActivity.startForDownload(getActivity(), dataBean.getName(), dataBean.getUrl());
                        }
                    }
                }
                break;
            case R.id.tv_more:
                Object item = adapter.getDatas().get(position);
                // Only section-title rows hold a String item; taps on any other row are ignored.
                if (item instanceof String) {
                    String text = (String) item;
                    onMoreClick(text);
                }
                break;
        }
    }

    @Override
    public void onItemClick(RVAdapter adapter, View view, int position) {
        Object data = mAdapter.getDatas().get(position);
        switch (view.getId()) {
            case R.id.ll_doc:
                if (data instanceof TrainResponse.KnowledgesBean) {
                    TrainResponse.KnowledgesBean beanData = (TrainResponse.KnowledgesBean) data;
                    // 文档详情
                    showLoadingDialog();
                    // The answer arrives in getTrainDocDtlSuccess, which closes the dialog and
                    // opens the detail screen.
                    mTrainPresenter.getTrainDocDtl(beanData.getId());
                }
                break;
            case R.id.ll_exam:
                if (data instanceof TrainResponse.ExamPapersBean) {
                    TrainResponse.ExamPapersBean examPapersBean = (TrainResponse.ExamPapersBean) data;
                    // Status 2 stops with a toast. Status 4 with a next-exam time still in the
                    // future shows a dialog naming that date. Any other status starts the exam.
                    if(examPapersBean.getExamStatus() == 2){
                        TjxsLib.showToast("您已通过考试");
                        return;
                    }

                    if(examPapersBean.getExamStatus() == 4 && examPapersBean.getNextExamTime() > System.currentTimeMillis()){
                        String time = DateUtil.getDateToString(examPapersBean.getNextExamTime(),"yyyy年MM月dd日");
                        DialogMgr.with(getActivity()).setTitle("证书审核未通过")
                                .setContent(String.format(getString(R.string.medal_check_failed_tips),time))
                                .setType(1)
                                .setPositive(getString(R.string.sure))
                                .create();
                        return;
                    }

                    BeginExamParam beginExamParam = new BeginExamParam();
                    // The duration is divided by 60000 with integer division, so 1,800,000 becomes
                    // 30 and 90,000 becomes 1.
                    beginExamParam.setDuration(examPapersBean.getDuration() / 60000L);
                    beginExamParam.setId(examPapersBean.getId());
                    beginExamParam.setScope(examView.getTrainScope(examPapersBean.getRanges()));
                    beginExamParam.setName(examPapersBean.getName());
                    BeginExamActivity.start(getActivity(), beginExamParam);
                }

                break;
        }
    }

    /**
     * Compares canonical paths after adding a trailing separator to the base, so "/data/download"
     * does not accept "/data/download2/x"; a target equal to the base itself also fails.
     */
    private static boolean isInsideFolder(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Each check compares against a different string resource, so a tap opens the screen whose
     * section title matches the text.
     */
    private void onMoreClick(String text) {
        if (TextUtils.equals(text, getString(R.string.train_ver_exam))) {
            VerifyExamActivity.start(getActivity());
        }
        if (TextUtils.equals(text, getString(R.string.train_doc))) {
            TrainDocActivity.start(getActivity());
        }
        if(TextUtils.equals(text,getString(R.string.train_download))){
            DownLoadCenterActivity.start(getActivity());
        }
    }

    /**
     * Returns the index of the first document bean, or -1 if none is found. The loop stops before
     * the last element, so a document in the final slot, or a one-item list, gives -1.
     */
    public int getFirstDocPosition() {
        List<Object> datas = mAdapter.getDatas();
        int count = datas.size();
        int position = -1;
        for (int i = 0; i < count - 1; i++) {
            if (datas.get(i) instanceof TrainResponse.KnowledgesBean) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAvatar(UpdateAvatarEvent updateAvatarEvent) {

    }

    @Override
    public void showUserInfo(UserInfo info) {
        if (info != null && userInfo != null) {
            userInfo.setName(info.getName());
            userInfo.setVerifyStatus(info.getVerifyStatus());
            // Only item 0 is redrawn after the cached user is updated.
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                mAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        mRefreshLayout.finishRefresh();
        // The full-page network error appears only when the "/training/index" request failed with
        // a network error and the list is still empty; every other error becomes a toast with its
        // message.
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR && "/training/index".equals(e.getUrl()) && mAdapter.getItemCount() == 0) {
            showNetError();
        } else {
            TjxsLib.showToast(e.getMessage());
        }
    }

    @Override
    public void showTrainData(TrainResponse response) {
        dismissLoadingDialog();
        mRefreshLayout.finishRefresh();
        // A null response only ends the refresh and keeps the current list.
        if (response != null) {
            mAdapter.setDatas(getList(response));
        }
    }

    @Override
    public void getTrainDocDtlSuccess(TrainDocDtlResponse response) {
        dismissLoadingDialog();
        if (null != response) {
            TrainDocDetActivity.start(getActivity(), response);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveExamResultEvent(ExamEvent event) {
        //获取考试的结果，重新获取数据
        mRefreshLayout.autoRefresh();
    }

    /**
     * Written by the download click and read by downLoadFileSuccess, which shares this path rather
     * than the File it receives; a later download click replaces it.
     */
    private String downloadPath;
    @Override
    public void downLoadFileSuccess(File file) {
        dismissLoadingDialog();
        ViewUtil.doSystemShareFile(getActivity(), downloadPath);
    }

    @Override
    public void downError(String message) {
        dismissLoadingDialog();
        // The presenter's message is ignored, and a fixed retry toast is shown instead.
        TjxsLib.showToast("下载失败，请重试");
    }

    @Override
    public void downLoadProgress(long bytesRead, long contentLength) {

    }
}
