/*
 * Shows a downloadable training document in an embedded web view and lets the user save and share
 * it. start() passes the title and URL as intent extras. initEventAndData shows the title and
 * places a WebViewFragment in the fl_webview container. The top-right button checks the target
 * path, shows a loading dialog and asks the injected presenter to download the URL to that path.
 * downLoadFileSuccess then hands the stored path to the system share sheet. The download is
 * cancelled when the loading dialog is cancelled or the activity is destroyed.
 */
package com.zalnenor.tjxs.biz.train;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.WebViewFragment;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.DownLoadFileContract;
import com.zalnenor.tjxs.presenter.impl.DownLoadFilePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class TrainDownLoadDetActivity extends BaseActivity implements DownLoadFileContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @Inject
    DownLoadFilePresenterImpl mDownLoadFilePresenter;

    private String mTitle;
    private String mUrl;
    private WebViewFragment mFragment;
    /**
     * Set just before a download starts and read back in downLoadFileSuccess.
     */
    private String filePath;

    public static void start(Activity context, String title, String url) {
        Intent intent = new Intent(context, TrainDownLoadDetActivity.class);
        // These extra keys must match the ones read in initEventAndData.
        intent.putExtra("extra_h5_title", title);
        intent.putExtra("extra_h5_url", url);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_train_download_det;
    }

    @Override
    public int getFragmentGroupId() {
        // Container into which the web view fragment is placed.
        return R.id.fl_webview;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mDownLoadFilePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        mTitle = getIntent().getStringExtra("extra_h5_title");
        mUrl = getIntent().getStringExtra("extra_h5_url");
        tv_title.setText(mTitle);
        mFragment = WebViewFragment.initWebViewFragment(this, mUrl);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Cancels before detaching, so an unfinished download does not keep running for a view
        // that is gone.
        mDownLoadFilePresenter.cancelDownLoad();
        mDownLoadFilePresenter.detachView();
    }

    @Override
    public void onLoadingDialogCancel(DialogInterface dialog) {
        super.onLoadingDialogCancel(dialog);
        if (mDownLoadFilePresenter != null) {
            mDownLoadFilePresenter.cancelDownLoad();
        }
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                // When a web fragment exists, back is given to it first and the activity is not
                // finished here.
                if (mFragment != null) {
                    mFragment.onKeyDown(KeyEvent.KEYCODE_BACK);
                } else {
                    finish();
                    outOverridePendingTransition(this);
                }
                break;
            case R.id.ll_top_right:
                try {
                    // The title is used as the file name. A name that fails the path check, or any
                    // other exception here, ends in the link-error toast and no download.
                    String path = resolveDownloadPath(FileUtil.getPath("/download/"), mTitle);
                    showLoadingDialog("正在下载，请稍后", false);
                    filePath = path;
                    mDownLoadFilePresenter.downLoadFile(mUrl, filePath);
                } catch (Exception e) {
                    TjxsLib.showToast("文件链接异常");
                }
                break;
            default:
                break;
        }
    }


    private static String resolveDownloadPath(String dir, String name) throws IOException {
        String path = dir + name;
        String base = new File(dir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // Comparing canonical paths keeps the file inside dir. For example, with dir
        // "/sdcard/x/download/", the name "a.pdf" resolves to "/sdcard/x/download/a.pdf" and
        // passes, while "../a.pdf" resolves to "/sdcard/x/a.pdf" and throws. An empty name
        // resolves to the directory itself and also throws.
        if (!target.startsWith(base + File.separator)) {
            throw new IOException("Invalid file name");
        }
        return path;
    }

    @Override
    public void showError(RxException e) {
        // Only closes the dialog; no message is shown for these errors.
        dismissLoadingDialog();
    }

    @Override
    public void downLoadFileSuccess(File file) {
        dismissLoadingDialog();
        // Shares the path computed before the download, not the File argument.
        ViewUtil.doSystemShareFile(this, filePath);
    }

    @Override
    public void downLoadProgress(long bytesRead, long contentLength) {

    }

    @Override
    public void downError(String message) {
        dismissLoadingDialog();
        // The presenter's message is not shown; the user always sees the same retry toast.
        TjxsLib.showToast("下载失败，请重试");
    }
}
