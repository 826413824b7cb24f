/*
 * Drives an identity verification screen: it loads the user's verification record, shows a panel
 * for its status, and runs a face liveness check through RPSDK once a token is obtained. The flow
 * is getVerifyInfo, then showVerifyInfo, then checkStatus. A pending status (1) or a missing
 * record requests a token, and showVerifyToken opens the liveness check after camera and storage
 * permissions are granted. The check's result goes to doVerifyCompleted and comes back through
 * onVerifyCompletedSuccess. mStatus and mAudit carry the last loaded status and the last liveness
 * result between these callbacks, and they decide whether a failure leaves the screen or reloads
 * the record.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.VerifyStatusChangedEvent;
import com.zalnenor.tjxs.http.model.response.GetVerifyTokenResponse;
import com.zalnenor.tjxs.http.model.response.VerifyInfoResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.VerifyContract;
import com.zalnenor.tjxs.presenter.impl.VerifyPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;

import java.util.List;

import javax.inject.Inject;

public class VerifyActivity extends BaseActivity implements VerifyContract.View {
    /**
     * These are the codes compared with getSex in setVerifyInfo; a value matching neither leaves
     * tv_gender's text as it was.
     */
    private static final int GENDER_MALE = 2;
    private static final int GENDER_FEMALE = 1;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_perfect_info)
    TextView tv_perfect_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_national)
    TextView tv_national;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.iv_personal)
    ImageView iv_personal;
    @BindView(R.id.iv_national)
    ImageView iv_national;
    @BindView(R.id.fl_photo)
    FrameLayout fl_photo;
    @BindView(R.id.tv_error_tips)
    TextView tv_error_tips;
    @BindView(R.id.fl_oper)
    FrameLayout fl_oper;
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.fl_progress)
    FrameLayout fl_progress;

    @Inject
    PermissionManager mPermissionManager;

    @Inject
    VerifyPresenterImpl mVerifyPresenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VerifyActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_verify;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mVerifyPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.verify_title));

        // showVerifyInfo or showError dismisses this dialog.
        showLoadingDialog();
        mVerifyPresenter.getVerifyInfo();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mVerifyPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_again, R.id.tv_perfect_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            // Retry asks for a fresh token directly instead of reloading the record; the answer
            // arrives in showVerifyToken or showError.
            case R.id.tv_again:
                showLoadingDialog();
                mVerifyPresenter.getVerifyToken();
                break;
            case R.id.tv_perfect_info:
                //完善资料
                ImproveDataActivity.start(this);
                break;
        }
    }

    /**
     * status - 1 待认证 | 2 认证中 | 3 成功 | 4 失败
     */
    private void checkStatus(int status) {
        // Each listed case sets all four panels, so a call after a reload replaces the previous
        // layout, while an unlisted status changes nothing. Only the pending case starts a
        // request, and that request is for a token.
        switch (status) {
            case 1:
                //待认证
                fl_photo.setVisibility(View.GONE);
                tv_error_tips.setVisibility(View.GONE);
                fl_progress.setVisibility(View.GONE);
                fl_oper.setVisibility(View.GONE);

                showLoadingDialog();
                mVerifyPresenter.getVerifyToken();
                break;
            case 2:
                //认证中
                fl_photo.setVisibility(View.GONE);
                tv_error_tips.setVisibility(View.GONE);
                fl_progress.setVisibility(View.VISIBLE);
                fl_oper.setVisibility(View.GONE);
                break;
            case 3:
                //认证成功
                fl_photo.setVisibility(View.VISIBLE);
                tv_error_tips.setVisibility(View.GONE);
                fl_progress.setVisibility(View.GONE);
                fl_oper.setVisibility(View.VISIBLE);
                tv_again.setVisibility(View.GONE);
                tv_perfect_info.setVisibility(View.VISIBLE);
                break;
            case 4:
                //认证失败
                fl_photo.setVisibility(View.GONE);
                tv_error_tips.setVisibility(View.VISIBLE);
                fl_progress.setVisibility(View.GONE);
                fl_oper.setVisibility(View.VISIBLE);
                tv_again.setVisibility(View.VISIBLE);
                tv_perfect_info.setVisibility(View.GONE);
                break;
        }
    }

    private void setVerifyInfo(VerifyInfoResponse data) {
        // Null data leaves every field as it was. Otherwise the text fields are filled, and both
        // photos go to ImageLoader with the verify_personal and verify_national drawables.
        // tv_error_tips gets the status text in every case, but checkStatus makes it visible only
        // for failure.
        if (data != null) {
            tv_name.setText(data.getName());
            if (data.getSex() == GENDER_MALE) { // 2:男 | 1:女
                tv_gender.setText("男");
            } else if (data.getSex() == GENDER_FEMALE) {
                tv_gender.setText("女");
            }
            tv_national.setText(data.getNation());
            tv_birthday.setText(data.getBirthday());
            tv_address.setText(data.getAddress());
            tv_idcard.setText(data.getCardNo());
            ImageLoader.load(this, data.getFront(), iv_personal, R.drawable.verify_personal);
            ImageLoader.load(this, data.getBack(), iv_national, R.drawable.verify_national);
            tv_error_tips.setText(data.getStatusText());
        }
    }

    /**
     * Holds the last liveness result from RPSDK; it is null until the first onAuditResult, and
     * onVerifyCompletedSuccess does nothing while it is null.
     */
    private RPSDK.AUDIT mAudit = null;
    /**
     * -1 means no record has loaded yet or the record was null. showVerifyInfo sets it before
     * checkStatus runs, and showError and onVerifyCompletedSuccess read it.
     */
    private int mStatus = -1;

    private void openFaceLiveness(final String token) {
        // An empty token returns without asking for any permission.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The permissions in cameraPermission are requested first, and RPSDK.start runs only from
        // onSuccess.
        mPermissionManager.addPermission(cameraPermission)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> deniedList) {
                        RPSDK.start(token, VerifyActivity.this,
                                new RPSDK.RPCompletedListener() {
                                    @Override
                                    public void onAuditResult(RPSDK.AUDIT audit, String s, String s1) {
                                        // The result is stored before the presenter call because
                                        // onVerifyCompletedSuccess reads it when that call
                                        // returns; the two string arguments are not used.
                                        VerifyActivity.this.mAudit = audit;
                                        showLoadingDialog();
                                        mVerifyPresenter.doVerifyCompleted();
                                    }
                                });
                    }

                    @Override
                    public void onFailed(List<String> deniedList) {

                    }
                });
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        // Only errors from the token request go beyond the toast. They post
        // VerifyStatusChangedEvent; code 119903, or any code while the status is pending or
        // unknown, then leaves the screen, and any other code reloads the info.
        if (e.getUrl().equals("/user/verify/getVerifyToken")) {
            TjxsLib.eventPost(new VerifyStatusChangedEvent());
            if (e.getErrorCode() == 119903 || mStatus == 1 || mStatus == -1) {
                doCommonBack();
            } else {
                mVerifyPresenter.getVerifyInfo();
            }
        }
    }

    @Override
    public void showVerifyInfo(VerifyInfoResponse data) {
        dismissLoadingDialog();
        // A null record is shown as pending (checkStatus(1), which requests a token) but stored as
        // -1, so a later token error leaves the screen. Example: status 4 gives mStatus 4 and the
        // failure panel with retry.
        mStatus = data == null ? -1 : data.getStatus();
        checkStatus(data == null ? 1 : data.getStatus());
        setVerifyInfo(data);
    }

    @Override
    public void showVerifyToken(GetVerifyTokenResponse response) {
        dismissLoadingDialog();
        // A null response or an empty token does nothing more, and the current panel stays as it
        // is.
        if (response != null) {
            if (!TextUtils.isEmpty(response.getToken())){
                openFaceLiveness(response.getToken());
            }
        }
    }

    @Override
    public void onVerifyCompletedSuccess(String response) {
        //完成人脸识别
        if (mAudit != null) {
            // Example: mStatus 1 with AUDIT_NOT closes the screen without posting an event, while
            // the same result with mStatus 4 posts VerifyStatusChangedEvent and reloads the
            // record.
            if (mStatus == 1 && (mAudit == RPSDK.AUDIT.AUDIT_NOT || mAudit == RPSDK.AUDIT.AUDIT_EXCEPTION)) {
                //待认证阶段获取人脸识别结果不通过和发生错误都退出认证界面
                finish();
                fadeInOverridePendingTransition(VerifyActivity.this);
            } else {
                TjxsLib.eventPost(new VerifyStatusChangedEvent());
                mVerifyPresenter.getVerifyInfo();
            }
        }
    }

    /**
     * These permissions go to PermissionManager before the liveness check; the field is set when
     * the instance is constructed, so it is ready before openFaceLiveness runs.
     */
    private String[] cameraPermission = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
}
