/*
 * Runs the personal-center screen. It loads the user's profile and a promise-agreement flag
 * through presenters, shows name, verification status, phone, avatar and star rating, and sends
 * each row tap to another screen. An edit mode, switched from the top-right button, reveals the
 * change-avatar row. Picking camera or album asks for permissions, and a successful pick flows
 * through onActivityResult, the image-upload presenter and the avatar presenter before the cached
 * user record is updated. Verification-change events reload the profile. Presenters are attached
 * in initInject after injection and detached in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.common.WebViewActivity;
import com.zalnenor.tjxs.biz.mine.AgreementSignedActivity;
import com.zalnenor.tjxs.biz.mine.FeedBackActivity;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.event.UpdateAvatarEvent;
import com.zalnenor.tjxs.event.VerifyStatusChangedEvent;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PromiseSignContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.contract.UploadAvatarContract;
import com.zalnenor.tjxs.presenter.contract.UserInfoContract;
import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UploadAvatarPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogSelectListener;
import com.zalnenor.tjxs.utils.LoginUtil;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.zalnenor.tjxs.widget.RatingBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心主页面
 */
public class MyInfoActivity extends BaseActivity implements UpLoadImgContract.View, UserInfoContract.View, UploadAvatarContract.View,PromiseSignContract.View {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_realname_status)
    TextView tv_realname_status;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.fl_change_avatar)
    FrameLayout fl_change_avatar;
    @BindView(R.id.tv_curversion)
    TextView tv_curversion;
    @BindView(R.id.rbv_star)
    RatingBarView rbv_star;
    @BindView(R.id.tv_star_title)
    TextView tv_star_title;
    @BindView(R.id.fl_promise)
    FrameLayout fl_promise;

    @Inject
    UpLoadImgPresenterImpl mUpLoadImgPresenter;
    @Inject
    PermissionManager mPermissionManager;
    @Inject
    UserInfoPresenterImpl mUserInfoPresenter;
    @Inject
    UploadAvatarPresenterImpl mUploadAvatarPresenter;
    @Inject
    PromiseSignPresenterImpl mPromiseSignPresenter;

    /**
     * Stays -1 until a non-null profile arrives, and while it is -1 the real-name row ignores
     * taps.
     */
    private int mVerifyStatus = -1;
    /**
     * True while edit mode is on: the change-avatar row is visible and the top-right button shows
     * the text "完成" instead of the edit icon.
     */
    private boolean mCurrentEdit = false;
    /**
     * Avatar dialog options: index 0 is take photo and index 1 is choose from album, an order the
     * switch in requestPermission depends on.
     */
    private List<String> dialogList = new ArrayList<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyInfoActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_info;
    }

    /**
     * Injection must run before the four attachView calls; the PermissionManager is injected too
     * but is not attached.
     */
    @Override
    public void initInject() {
        super.initInject();
        TjxsLib.eventRegister(this);
        getActivityComponent().inject(this);
        mUpLoadImgPresenter.attachView(this);
        mUserInfoPresenter.attachView(this);
        mUploadAvatarPresenter.attachView(this);
        mPromiseSignPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.myinfo_title));
        ViewUtil.setRightIcon(this, tv_top_right, R.drawable.myinfo_edit);
        tv_curversion.setText(String.format(getString(R.string.myinfo_curversion), "1.4.6"));
        dialogList.add("拍照");
        dialogList.add("从相册选择");
        // Only showUserInfo or showError closes this dialog; the promise response leaves it alone.
        showLoadingDialog();
        mUserInfoPresenter.getUserInfo();
        mPromiseSignPresenter.getPromiseData();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
        mUpLoadImgPresenter.detachView();
        mUserInfoPresenter.detachView();
        mUploadAvatarPresenter.detachView();
        mPromiseSignPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right, R.id.fl_change_avatar, R.id.fl_feedback, R.id.fl_egccontact, R.id.fl_statement,
            R.id.fl_about, R.id.fl_realname, R.id.fl_phone, R.id.fl_chanepwd,R.id.fl_promise, R.id.tv_exit, R.id.fl_appupdate,
            R.id.fl_improve_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            case R.id.ll_top_right:
                changeEditState();
                break;
            case R.id.fl_improve_data:
                ImproveDataActivity.start(this);
                break;
            case R.id.fl_change_avatar:
                showChangeAvatarDialog();
                break;
            case R.id.fl_feedback:
                FeedBackActivity.start(this);
                // Opening another screen from these rows also ends edit mode; the phone,
                // improve-data, promise and avatar rows do not reset it.
                resetEditState();
                break;
            case R.id.fl_egccontact:
                EgcContactActivity.start(this);
                resetEditState();
                break;
            case R.id.fl_statement:
                // Both static pages take their URLs from StaticConfigDao and expect
                // getStaticConfig() to return a config.
                WebViewActivity.start(this,
                        getString(R.string.myinfo_statement),
                        StaticConfigDao.getInstance().getStaticConfig().getPage_clause());
                resetEditState();
                break;
            case R.id.fl_about:
                WebViewActivity.start(this,
                        getString(R.string.myinfo_about),
                        StaticConfigDao.getInstance().getStaticConfig().getPage_about());
                resetEditState();
                break;
            case R.id.fl_realname:
                // Ignored until initMyInfo has stored a verification status.
                if (mVerifyStatus != -1) {
                    VerifyActivity.start(this);
                    resetEditState();
                }
                break;
            case R.id.fl_phone:
                ChangeAccountActivity.start(this);
                break;
            case R.id.fl_chanepwd:
                ResetPwdActivity.start(this);
                resetEditState();
                break;
            case R.id.tv_exit:
                // Only the positive button logs out, through LoginUtil.doExit(true); the negative
                // button does nothing.
                DialogMgr.with(this)
                        .setType(1)
                        .setTitle(getString(R.string.myinfo_exit_tips))
                        .setPositive(getString(R.string.myinfo_dialog_ensure))
                        .setNegative(getString(R.string.myinfo_dialog_cancel))
                        .setTouchOutSide(true)
                        .setListener(new DialogListener() {
                            @Override
                            public void onPositive() {
                                LoginUtil.doExit(true);
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).create();
                break;
            case R.id.fl_appupdate:
                UpdateActivity.start(this);
                resetEditState();
                break;
            case R.id.fl_promise:
                AgreementSignedActivity.start(this);
                break;
        }
    }

    /**
     * 初始化用户信息
     */
    private void initMyInfo(UserInfo info) {
        // A null profile changes nothing, so mVerifyStatus and every view keep their earlier
        // values.
        if (info != null) {
            mVerifyStatus = info.getVerifyStatus();
            // Statuses 1, 2 and 4 show the account as the name and status 3 shows the real name;
            // any other value leaves the name text unchanged.
            switch (info.getVerifyStatus()) {
                case 1:
                case 2:
                case 4:
                    tv_name.setText(info.getAccount());
                    break;
                case 3:
                    tv_name.setText(info.getName());
                    break;
            }
            tv_realname_status.setText(info.getVerifyMsg());
            tv_phone.setText(info.getAccount());
            ImageLoader.loadCircleHead(this, info.getAvatar(), iv_avatar);
            // For example, a star value of 3 sets the label to "星级" and passes 3 to the visible
            // rating bar, while 0 or less hides the bar and puts the zero in the label.
            if (info.getStar() > 0) {
                tv_star_title.setText("星级");
                rbv_star.setVisibility(View.VISIBLE);
                rbv_star.setStar(info.getStar(), false);
            } else {
                tv_star_title.setText("星级：0");
                rbv_star.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Entering edit mode shows the avatar row and swaps the edit icon for the "完成" text, clearing
     * the icon by passing 0; leaving reverses both.
     */
    private void changeEditState() {
        if (mCurrentEdit) {
            fl_change_avatar.setVisibility(View.GONE);
            tv_top_right.setText("");
            ViewUtil.setRightIcon(this, tv_top_right, R.drawable.myinfo_edit);
            mCurrentEdit = false;
        } else {
            fl_change_avatar.setVisibility(View.VISIBLE);
            tv_top_right.setText("完成");
            ViewUtil.setRightIcon(this, tv_top_right, 0);
            mCurrentEdit = true;
        }
    }

    /**
     * Does what changeEditState does when leaving edit mode, but does nothing when edit mode is
     * already off, so navigation handlers can call it unconditionally.
     */
    private void resetEditState() {
        if (mCurrentEdit) {
            fl_change_avatar.setVisibility(View.GONE);
            tv_top_right.setText("");
            ViewUtil.setRightIcon(this, tv_top_right, R.drawable.myinfo_edit);
            mCurrentEdit = false;
        }
    }

    /**
     * 显示拍照，我的相册dialog
     */
    private void showChangeAvatarDialog() {
        // Type 2 builds a selection list from dialogList and hands the tapped index straight to
        // requestPermission.
        DialogMgr.with(this)
                .setType(2)
                .setDatas(dialogList)
                .setSelectListener(new DialogSelectListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        requestPermission(position);
                    }
                }).create();
    }

    private void requestPermission(final int position) {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // Runs only after the permissions are granted; a position other than 0 or
                        // 1 opens nothing.
                        switch (position) {
                            case 0:
                                SelectImgUtil.takePhotoAvatar(MyInfoActivity.this);
                                break;
                            case 1:
                                SelectImgUtil.selectAvatarImg(MyInfoActivity.this);
                                break;
                        }
                        // Granted or refused, changeEditState switches the mode, so a dialog
                        // opened from edit mode always leaves edit mode afterwards.
                        changeEditState();
                    }
                    @Override
                    public void onFailed(List<String> permissions) {
                        changeEditState();
                    }
                });
    }

    /**
     * Handles failures from all four presenters the same way: the loading dialog closes and the
     * message is toasted, with no retry.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled; cancelling or picking nothing
        // opens no loading dialog and starts no upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() != 0) {
                        showLoadingDialog();
                        // Uploads the compressed file of the first selected item, with 0 as the
                        // second argument.
                        mUpLoadImgPresenter.uploadImg(new File(selectList.get(0).getCompressPath()), 0);
                    }
                    break;
            }
        }
    }

    /**
     * The loading dialog opened in onActivityResult stays up through this second request and
     * closes in onUploadAvatarSuccess or showError.
     */
    @Override
    public void upLoadImagesSuccess(List<String> path) {
        //拿到头像地址，请求上传方法
        mUploadAvatarPresenter.uploadAvatar(path.get(0));
    }

    @Override
    public void onUploadAvatarSuccess(String url) {
        dismissLoadingDialog();
        // The cached user record is changed and saved before the event is posted, so listeners
        // that read UserMgr see the new avatar.
        UserInfo info = UserMgr.getInstance().getUser();
        info.setAvatar(url);
        UserMgr.getInstance().saveUser(info);
        ImageLoader.loadCircleHead(this, url, iv_avatar);
        TjxsLib.eventPost(new UpdateAvatarEvent());
        // The picker's cached files are deleted only after both uploads succeed; on failure they
        // are kept.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public void showUserInfo(UserInfo info) {
        dismissLoadingDialog();
        initMyInfo(info);
    }

    /**
     * 认证状态发生改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyStatusChanged(VerifyStatusChangedEvent event) {
        // Fetches again without a loading dialog, and the result comes back through showUserInfo.
        mUserInfoPresenter.getUserInfo();
    }

    @Override
    public void setPromiseData(AgreeDetailResponse agreeResponse) {
        // The promise row is visible only when the response is non-null and getAgree() is true.
        fl_promise.setVisibility(agreeResponse!=null&&agreeResponse.getAgree()?View.VISIBLE:View.GONE);
    }
}
