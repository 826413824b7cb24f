/*
 * Downloads a PDF from a URL given in the starting intent and shows it in a PDFView, asking for a
 * password when the document is protected. startForDownload opens the screen only after storage
 * permission is granted. initInject attaches this view to the injected presenter. initEventAndData
 * then reads the URL, wires the password field and starts the download, and the presenter reports
 * back through downLoadProgress, downLoadFileSuccess or downError. A success stores the file,
 * renders it with setData and enables sharing, and each submitted password runs setData again.
 */
package com.zalnenor.tjxs.biz.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.DownLoadFileContract;
import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.shockwave.pdfium.PdfPasswordException;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class PreviewPDFReportActivity extends BaseActivity implements DownLoadFileContract.View {
    /**
     * Only downLoadFileSuccess sets this, and setData does nothing while it is null.
     */
    private File mPdfFile;
    private final static String EXTRA_FILE_URL = "extra_file_url";
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.fl_sum)
    FrameLayout fl_sum;
    @BindView(R.id.fl_progress)
    FrameLayout fl_progress;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.pdfView)
    PDFView mPDFView;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.et_password)
    EditText et_password;

    @Inject
    DownLoadFilePresenterImpl mDownLoadFilePresenter;

    private String mFileUrl;
    private String mPassWord;
    /**
     * Holds the last percentage written to the progress views. It starts at 0 and only
     * downLoadProgress raises it.
     */
    private int oldProgress;
    /**
     * Becomes true when the downloaded file arrives; until then the share button does nothing.
     */
    private boolean isDownloaded = false;
    private String absFilePath;

    /**
     * Requests the storage permission group first. Only the success callback starts the activity
     * with the URL, so a denial opens nothing.
     */
    public static void startForDownload(final Activity activity, final String fileUrl) {
        new PermissionManager(activity).addPermission(Permission.Group.STORAGE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissionList) {
                        Intent intent = new Intent(activity, PreviewPDFReportActivity.class);
                        intent.putExtra(EXTRA_FILE_URL, fileUrl);
                        activity.startActivity(intent);
                        BaseActivity.inOverridePendingTransition(activity);
                    }

                    @Override
                    public void onFailed(List<String> permissionList) {
                    }
                });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_preview_file;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // attachView must come after inject, because the presenter field is null until the
        // component fills it.
        mDownLoadFilePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        setTargetView(fl_sum);
        ViewUtil.setRightIcon(tv_top_right, R.drawable.file_share_icon);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing or empty extra becomes an empty string, so the download still starts, with
            // "" rather than null.
            mFileUrl = TextUtils.isEmpty(intent.getStringExtra(EXTRA_FILE_URL)) ? "" : intent.getStringExtra(EXTRA_FILE_URL);
            initEdit();
            startDownLoad();
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // The download is cancelled before detaching so it can no longer call back into this view.
        // recycle then releases the viewer's loaded document.
        mDownLoadFilePresenter.cancelDownLoad();
        mDownLoadFilePresenter.detachView();
        mPDFView.recycle();
    }

    @Override
    public void onLoadingDialogCancel(DialogInterface dialog) {
        super.onLoadingDialogCancel(dialog);
        if (null != mDownLoadFilePresenter) {
            mDownLoadFilePresenter.cancelDownLoad();
        }
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                if (isDownloaded) {
                    ViewUtil.doSystemShareFile(this, absFilePath);
                }
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    private void initEdit() {
        ViewUtil.filterEmoji(et_password, 30);
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                // Empty or whitespace-only input only shows a prompt. Returning true consumes the
                // editor action in both branches.
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    TjxsLib.showToast("请输入密码");
                    return true;
                }
                // The trimmed password is reused by every later setData call until the next
                // submit.
                mPassWord = et_password.getText().toString().trim();
                setData();
                ViewUtil.hideInputWindow(PreviewPDFReportActivity.this);
                return true;
            }
        });
    }

    private void startDownLoad() {
        String filePath = FileUtil.getPath("/download/");
        mDownLoadFilePresenter.downLoadFile(mFileUrl, filePath);
    }

    private void setData() {
        if (null != mPdfFile) {
            // Each call reloads the whole document with the current mPassWord, which is still null
            // on the first load after a download.
            mPDFView.fromFile(mPdfFile)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .enableAntialiasing(true)
                    .autoSpacing(false)
                    .pageSnap(true)
                    .pageFling(false)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            // A successful load hides the password panel and shows the viewer
                            // again, undoing what the error path did after a protected or
                            // wrong-password attempt.
                            if (ll_password.getVisibility() == View.VISIBLE) {
                                ll_password.setVisibility(View.GONE);
                            }
                            if (mPDFView.getVisibility() == View.GONE) {
                                mPDFView.setVisibility(View.VISIBLE);
                            }
                        }
                    })
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            // On the first protected load this only reveals the panel. If the
                            // panel was already visible, a password was just submitted, so the
                            // toast reports it as wrong.
                            if (t instanceof PdfPasswordException) {
                                if (ll_password.getVisibility() == View.VISIBLE) {
                                    TjxsLib.showToast("密码错误");
                                }
                                ll_password.setVisibility(View.VISIBLE);
                                mPDFView.setVisibility(View.GONE);
                            } else {
                                showNetError();
                                mPDFView.setVisibility(View.GONE);
                            }
                        }
                    })
                    .password(mPassWord)
                    .load();
        }
    }

    @Override
    public void showError(RxException e) {
    }

    @Override
    public void downLoadFileSuccess(File file) {
        showContent();
        fl_progress.setVisibility(View.GONE);
        mPDFView.setVisibility(View.VISIBLE);
        isDownloaded = true;
        // The file must be stored before setData, which skips rendering while mPdfFile is null.
        mPdfFile = file;
        setData();
        absFilePath = file.getAbsolutePath();
        tv_top_title.setText(file.getName());
    }

    @Override
    public void downError(String info) {
        showNetError();
        fl_progress.setVisibility(View.GONE);
        mPDFView.setVisibility(View.GONE);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void downLoadProgress(long current, long total) {
        if (!isFinishing() && total > 0) {
            // Long arithmetic gives an integer percent: current 512 of total 1024 gives 50.
            // Checking total > 0 avoids dividing by zero when the size is unknown.
            int progress = (int) (100 * current / total);
            // The views update only when the value rises by at least 2 over the last shown one:
            // from 10, a report of 11 is skipped and 12 is shown.
            if (progress - oldProgress > 1) {
                tv_progress.setText(String.format("正在加载 %d%%", progress));
                mProgressBar.setProgress(progress);
                oldProgress = progress;
            }
        }

    }
}
