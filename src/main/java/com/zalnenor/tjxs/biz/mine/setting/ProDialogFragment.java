/*
 * Bottom-anchored dialog that offers an app update: it shows the version and description stored by
 * UpdateInfoDao, then either opens an APK already on disk or, once storage permission is granted,
 * asks UpdateAppPresenterImpl to download it. The presenter reports back through the
 * UpdateAppContract.View callbacks: onDownLoadProgress drives the percent label and bar, onInstall
 * restores the button and starts installation, and showError closes the dialog. Dependencies are
 * injected and the presenter attached in onCreateView, and the presenter is detached in
 * onDestroyView, so no injected member may be used before the view exists. In forced mode the
 * cancel icon is hidden, and in every mode back presses and outside touches are ignored.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.dao.entity.UpdateInfoBean;
import com.zalnenor.tjxs.dao.impl.UpdateInfoDao;
import com.zalnenor.tjxs.di.component.DaggerFragmentComponent;
import com.zalnenor.tjxs.di.component.FragmentComponent;
import com.zalnenor.tjxs.di.module.FragmentModule;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.UpdateAppContract;
import com.zalnenor.tjxs.presenter.impl.UpdateAppPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ProDialogFragment extends DialogFragment implements
        UpdateAppContract.View {

    @BindView(R.id.sl_content)
    ScrollView slContent;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.ll_progress)
    FrameLayout llProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Injected only in onCreateView via getFragmentComponent, so this and the presenter below are
     * null before the view is created.
     */
    @Inject
    PermissionManager permissionManager;

    private UpdateInfoBean updateInfo;
    /**
     * Last percentage written to the label and bar, starting at 0; onDownLoadProgress uses it to
     * throttle redraws.
     */
    private int oldProgress;
    @Inject
    UpdateAppPresenterImpl mUpdateAppImpl;
    /**
     * Read from the arguments in onViewCreated; when true the cancel icon is hidden and finding an
     * existing APK keeps the dialog open.
     */
    boolean isForced;

    /**
     * Passes the flag through the arguments Bundle so it survives the system recreating the
     * fragment.
     */
    public static ProDialogFragment newInstance(boolean isForced) {
        ProDialogFragment proDialogFragment = new ProDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("isForced", isForced);
        proDialogFragment.setArguments(args);
        return proDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, hence here in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UpdateAppDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Together with the key listener below, the user cannot close the dialog by touching
        // outside it or pressing back.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes both its down and up events, so back
                // never cancels the dialog; other keys keep their default handling.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.fg_update_app, container);
        unbinder = ButterKnife.bind(this, view);
        // attachView must follow inject because the presenter is itself an injected field.
        getFragmentComponent().inject(this);
        mUpdateAppImpl.attachView(this);
        return view;
    }

    /**
     * Builds a new component on each call, joining the application component with a module bound
     * to the host activity and this fragment.
     */
    public FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(TjxsApp.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    public FragmentModule getFragmentModule() {
        return new FragmentModule(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cached info may be null; then the texts keep their layout values and tapping update
        // does nothing.
        updateInfo = UpdateInfoDao.getInstance().getUpdateInfo();
        isForced = getArguments().getBoolean("isForced");
        if (isForced)
            ivCancel.setVisibility(View.GONE);
        if (updateInfo != null) {
            String version = updateInfo.getVerName();
            String desc = updateInfo.getDesc();
            tvContent.setText(desc);
            tvVersion.setText(getString(R.string.update_app_tips, version));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After these two calls the bound views are released and the presenter no longer has this
        // view attached.
        unbinder.unbind();
        mUpdateAppImpl.detachView();
    }

    @Override
    public void showError(RxException e) {
        // Any download error closes the dialog, unless the host activity is gone or finishing, and
        // shows a fixed failure toast.
        dismissDialog();
        TjxsLib.showToast("下载失败！");
    }

    @Override
    public void onDownLoadProgress(long bytesRead, long contentLength) {
        // Skips the update while the fragment is being removed, when its views may no longer be
        // usable.
        if (isRemoving()) return;
        // Multiplying before dividing, in long arithmetic, keeps the percent from truncating to 0;
        // e.g. 3,500 of 10,000 bytes gives 350000 / 10000 = 35.
        int progress = (int) (100 * bytesRead / contentLength);
        // Redraws only after a rise of at least 2 points over the last shown value: from 10, a
        // value of 11 is skipped and 12 is shown and stored.
        if (progress - oldProgress > 1) {
            tvProgress.setText(progress + "%");
            progressBar.setProgress(progress);
            oldProgress = progress;
        }
    }

    @Override
    public void onInstall() {
        // Re-enables the button that was disabled when the download started, then hands
        // installation to the presenter.
        tvUpdate.setText(getString(R.string.update_app_now));
        tvUpdate.setEnabled(true);
        mUpdateAppImpl.installApp();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing, such as the one thrown once the host state is saved, is
        // printed and swallowed, so the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        // Dismisses only while the host activity exists and is not finishing; allowing state loss
        // avoids the exception a plain dismiss throws after the state is saved.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    @OnClick({R.id.iv_cancel, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                // Asks the presenter to cancel the download before the dialog closes.
                mUpdateAppImpl.cancelDownLoad();
                dismissDialog();
                break;
            case R.id.tv_update:
                if (updateInfo != null) {
                    checkExistOrDown();
                }
                break;
            default:
                break;
        }
    }

    public void checkExistOrDown() {
        // The expected path is the download directory joined with the name FileUtil derives from
        // the version name, so an APK already fetched for this version is reused rather than
        // downloaded again.
        String downLoadApk = FileUtil.getDownLoadApkPath()
                + FileUtil.getApkName(updateInfo.getVerName());
        if (FileUtil.fileExist(downLoadApk)) {
            // A forced update keeps the dialog on screen while the file is opened.
            if (!isForced) {
                dismissDialog();
            }
            FileUtil.openFile(getActivity(), new File(downLoadApk));
        } else {
            // The download starts only from the permission success callback below.
            requestPermission();
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        permissionManager
                .addPermission(Permission.Group.STORAGE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // Swaps the description for the progress area and disables the button, so
                        // a second download cannot be started from it.
                        slContent.setVisibility(View.GONE);
                        llProgress.setVisibility(View.VISIBLE);
                        String url = updateInfo.getDownloadUrl();
                        mUpdateAppImpl.downLoadApp(url, updateInfo.getVerName());
                        tvUpdate.setText(getString(R.string.update_app_ing));
                        tvUpdate.setEnabled(false);
                    }

                    // On denial nothing changes and the update button stays enabled.
                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }
}
