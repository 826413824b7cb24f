/*
 * Downloads a PDF from a URL to local storage and shows it in a PDFView, asking for a password
 * when the document needs one. The two static starters request storage permission and only then
 * launch the activity with name, URL and mode extras. initEventAndData reads those extras, picks a
 * target path and hands it to the injected presenter. The presenter reports back through
 * downLoadProgress, downLoadFileSuccess or downError. Success stores the file and calls setData,
 * which the password panel calls again with the typed password. The presenter must be injected and
 * attached in initInject before startDownLoad runs, and onDestroyActivity cancels, detaches and
 * recycles.
 */
package com.zalnenor.tjxs.biz.train.preview;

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

public class PreviewPDFActivity extends BaseActivity implements DownLoadFileContract.View {

    /**
     * Intent extra keys, written by the static starters and read back in initEventAndData.
     */
    private static final String EXTRA_FILE_URL = "extra_file_url";
    private static final String EXTRA_FILE_NAME = "extra_file_name";
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * Mode values: preview hides the share button and caches under a hashed name, while download
     * keeps the file name and offers sharing.
     */
    private static final int TYPE_PREVIEW = 1;
    private static final int TYPE_DOWNLOAD = 2;

    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;

    @BindView(R.id.fl_sum)
    FrameLayout fl_sum;
    @BindView(R.id.pdfView)
    PDFView mPDFView;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.fl_progress)
    FrameLayout fl_progress;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    @Inject
    DownLoadFilePresenterImpl mDownLoadFilePresenter;
    //--------------------------------------------------
    private String mFileUrl;
    private String mFileName;
    /**
     * Local target of the download; it stays empty until startDownLoad and is the path handed to
     * the share action.
     */
    private String filePath = "";
    private int mType = TYPE_PREVIEW;
    /**
     * Set only by downLoadFileSuccess, so the share button does nothing before the file exists.
     */
    private boolean isDownloaded = false;
    /**
     * Null on the first load, so setData opens the file without a password; afterwards it holds
     * the last trimmed text from the password box.
     */
    private String mPassWord;
    /**
     * The downloaded file. setData is a no-op while it is null, so submitting a password before
     * the download finishes does nothing.
     */
    private File mPdfFile;
    /**
     * Last percentage shown, used to throttle progress redraws.
     */
    private int oldProgress;
    //--------------------------------------------------

    /**
     * 在线预览文件
     */
    public static void startForPreview(final Activity activity, final String fileName, final String fileUrl) {
        // The intent is built only in onSuccess; onFailed is empty, so a refused permission opens
        // nothing and shows no message.
        new PermissionManager(activity)
                .addPermission(Permission.Group.STORAGE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> successList) {
                        Intent intent = new Intent(activity, PreviewPDFActivity.class);
                        intent.putExtra(EXTRA_FILE_NAME, fileName);
                        intent.putExtra(EXTRA_FILE_URL, fileUrl);
                        intent.putExtra(EXTRA_TYPE, TYPE_PREVIEW);
                        activity.startActivity(intent);
                        inOverridePendingTransition(activity);
                    }

                    @Override
                    public void onFailed(List<String> failureList) {
                    }
                });
    }

    /**
     * 下载文件并打开
     */
    public static void startForDownload(final Activity activity, final String fileName, final String fileUrl) {
        // Same flow as startForPreview but with TYPE_DOWNLOAD, which later shows the share button
        // and keeps the file name.
        new PermissionManager(activity)
                .addPermission(Permission.Group.STORAGE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> successList) {
                        Intent intent = new Intent(activity, PreviewPDFActivity.class);
                        intent.putExtra(EXTRA_FILE_NAME, fileName);
                        intent.putExtra(EXTRA_FILE_URL, fileUrl);
                        intent.putExtra(EXTRA_TYPE, TYPE_DOWNLOAD);
                        activity.startActivity(intent);
                        inOverridePendingTransition(activity);
                    }

                    @Override
                    public void onFailed(List<String> failureList) {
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
        // Injection has to come before attachView, which would otherwise run on a null presenter
        // field.
        getActivityComponent().inject(this);
        mDownLoadFilePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        ViewUtil.setLeftIcon(tv_top_right, R.drawable.train_download_share, 0);
        setTargetView(fl_sum);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing or empty extras become an empty string, so hashCode and endsWith in
            // startDownLoad never meet null.
            mFileName = TextUtils.isEmpty(intent.getStringExtra(EXTRA_FILE_NAME)) ? "" : intent.getStringExtra(EXTRA_FILE_NAME);
            mFileUrl = TextUtils.isEmpty(intent.getStringExtra(EXTRA_FILE_URL)) ? "" : intent.getStringExtra(EXTRA_FILE_URL);
            // Without the extra, the screen falls back to preview mode.
            mType = intent.getIntExtra(EXTRA_TYPE, TYPE_PREVIEW);
            ll_top_right.setVisibility(mType == TYPE_PREVIEW ? View.GONE : View.VISIBLE);
            tv_top_title.setText(mFileName);
            // The password listener is wired before the download starts, so it is ready whenever a
            // password error appears.
            initEdit();
            startDownLoad();
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Cancelling first stops the transfer before the view is detached; recycle then releases
        // the viewer's loaded document.
        mDownLoadFilePresenter.cancelDownLoad();
        mDownLoadFilePresenter.detachView();
        mPDFView.recycle();
    }

    @Override
    public void onLoadingDialogCancel(DialogInterface dialog) {
        super.onLoadingDialogCancel(dialog);
        if (mDownLoadFilePresenter != null) {
            // Dismissing the loading dialog aborts the running download.
            mDownLoadFilePresenter.cancelDownLoad();
        }
    }

    @OnClick({R.id.ll_top_right, R.id.tv_top_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                // Sharing needs the finished file; before downLoadFileSuccess the tap is ignored.
                if (isDownloaded) {
                    ViewUtil.doSystemShareFile(this, filePath);
                }
                break;
            case R.id.tv_sure:
                // A blank or whitespace-only entry only shows a toast; otherwise the trimmed text
                // becomes the password and the document is reloaded with it.
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    TjxsLib.showToast("请输入密码");
                } else {
                    mPassWord = et_password.getText().toString().trim();
                    setData();
                    ViewUtil.hideInputWindow(this);
                }
                break;
        }
    }

    private void initEdit() {
        ViewUtil.filterEmoji(et_password, 30);
        //设置点击软键盘搜索按钮监听事件
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Mirrors the tv_sure branch; returning true consumes every editor action,
                // whatever its actionId.
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    TjxsLib.showToast("请输入密码");
                } else {
                    mPassWord = et_password.getText().toString().trim();
                    setData();
                    ViewUtil.hideInputWindow(PreviewPDFActivity.this);
                }
                return true;
            }
        });
    }

    /**
     * 开始下载
     */
    private void startDownLoad() {
        // Any exception while building the path or starting the download is only printed, so the
        // screen gets neither an error state nor content.
        try {
            switch (mType) {
                case TYPE_PREVIEW:
                    // The URL's hashCode names the cache file, so reopening the same URL targets
                    // the same path; the hash can be negative, giving a name such as -12345.
                    filePath = FileUtil.getPath("/tbs_file/") + mFileUrl.hashCode();
                    break;
                case TYPE_DOWNLOAD:
                    // Appends .pdf unless the name already ends with it, case-sensitively: manual
                    // becomes manual.pdf, manual.pdf stays as it is, and A.PDF becomes A.PDF.pdf.
                    filePath = FileUtil.getPath("/download/") + mFileName + (mFileName.endsWith(".pdf") ? "" : ".pdf");
                    break;
            }
            mDownLoadFilePresenter.downLoadFile(mFileUrl, filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 填充PDF控件
     */
    private void setData() {
        // Without a downloaded file there is nothing to load.
        if (mPdfFile != null) {
            // Each call rebuilds the viewer from the file with the current mPassWord, so a
            // password retry reloads the whole document.
            mPDFView.fromFile(mPdfFile)
                    .enableSwipe(true) // allows to block changing pages using swipe
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .enableAntialiasing(true)
                    .autoSpacing(false)
                    .pageSnap(true) // snap pages to screen boundaries
                    .pageFling(false)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            // A successful load, including one after a correct password, hides the
                            // password panel and shows the document.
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
                            // A password error shows the password panel; any other load error
                            // shows the error view. The wrong-password toast shows only when the
                            // panel is already visible, i.e. on a retry, not on the first prompt.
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
    public void downLoadFileSuccess(File file) {
        // On success, content is shown, progress is hidden, isDownloaded is set and the file is
        // stored before setData loads it; the load can still end in the password panel through
        // onError.
        showContent();
        fl_progress.setVisibility(View.GONE);
        mPDFView.setVisibility(View.VISIBLE);
        isDownloaded = true;
        mPdfFile = file;
        setData();
    }

    @Override
    public void downError(String message) {
        // Failure hides both the progress and the viewer, leaving only the error view.
        showNetError();
        fl_progress.setVisibility(View.GONE);
        mPDFView.setVisibility(View.GONE);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void downLoadProgress(long bytesRead, long contentLength) {
        // Skips updates once the activity is finishing and when the length is unknown or zero,
        // which also avoids dividing by zero.
        if (!isFinishing() && contentLength > 0) {
            // Multiplying as long keeps large byte counts from overflowing int: 512000 of 1024000
            // bytes gives 50.
            int progress = (int) (100L * bytesRead / contentLength);
            // Redraws only when the percentage has moved more than one point past the last shown
            // value: starting at 0, 1 is skipped, 2 is shown, 3 is skipped and 4 is shown.
            if (progress - oldProgress > 1) {
                tv_progress.setText(String.format("正在加载 %d%%", progress));
                mProgressBar.setProgress(progress);
                oldProgress = progress;
            }
        }
    }

    /**
     * Ignores the RxException; the error screen here is driven by downError.
     */
    @Override
    public void showError(RxException e) {
    }

}
