/*
 * Edits one contact field of the user, phone or email, chosen by the type extra set in start.
 * initEventAndData reads the extras, shows the matching input frame and pre-fills it from the
 * passed UserInfo. Confirming validates any non-empty input, then sends an update built from the
 * edited field plus the unchanged values from that UserInfo. On success it posts
 * RefreshUserInfoEvent so the profile screen fetches again, then closes.
 */
package com.zalnenor.tjxs.biz.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.event.RefreshUserInfoEvent;
import com.zalnenor.tjxs.http.model.requestparam.UserUpdateParam;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.ImproveDataContract;
import com.zalnenor.tjxs.presenter.impl.ImproveDataPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import javax.inject.Inject;

public class ImproveDataInputActivity extends BaseActivity implements ImproveDataContract.View {
    /**
     * Values for the type extra; any other value shows neither input frame.
     */
    public static final int TYPE_TEL = 0x0001;
    public static final int TYPE_EMAIL = 0x0002;
    @Inject
    ImproveDataPresenterImpl mImproveDataPresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.fl_tel)
    FrameLayout flTel;
    @BindView(R.id.etMail)
    EditText etMail;
    @BindView(R.id.fl_email)
    FrameLayout flEmail;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;

    private int type;
    private UserInfo info;

    public static void start(Activity activity, UserInfo info, int type) {
        // The extra keys "type" and "userInfo" must match the ones read back in initEventAndData.
        Intent intent = new Intent(activity, ImproveDataInputActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userInfo", info);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mImproveDataPresenter.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mImproveDataPresenter.detachView();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_improve_input;
    }

    @Override
    public void initEventAndData() {
        // Defaults to -1 when the extra is missing, which matches neither case below.
        type = getIntent().getIntExtra("type", -1);
        tvTopRight.setText(R.string.sure);
        Object extra = getIntent().getSerializableExtra("userInfo");
        // The instanceof test leaves info null for a missing or wrongly typed extra, and with info
        // null confirming does nothing.
        if (extra instanceof UserInfo) info = (UserInfo) extra;
        ViewUtil.filterEmoji(etTel, 11);
        switch (type) {
            case TYPE_TEL:
                tvTopTitle.setText(R.string.improve_tel);
                flTel.setVisibility(View.VISIBLE);
                if (info != null) etTel.setText(info.getPhone());

                break;
            case TYPE_EMAIL:
                tvTopTitle.setText(R.string.improve_email);
                flEmail.setVisibility(View.VISIBLE);
                if (info != null) etMail.setText(info.getEmail());
                break;
        }
    }

    @Override
    public void updateUserInfoSuccess() {
        // ImproveDataActivity's onAddCertSuccess receives this and fetches the user info again.
        TjxsLib.eventPost(new RefreshUserInfoEvent());
        doCommonBack();
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                // Each check runs only when its field has text, so an empty email or phone passes.
                // Both fields are checked whatever the type, and a failure shows a toast and stops
                // before any request.
                if (!TextUtils.isEmpty(etMail.getText()) && !StringUtil.isEmail(etMail.getText().toString())) {
                    TjxsLib.showToast("请输入正确的邮箱");
                    break;
                }
                if (!TextUtils.isEmpty(etTel.getText()) && !StringUtil.isPhoneNumberValid(etTel.getText().toString())) {
                    TjxsLib.showToast("请输入正确的电话");
                    break;
                }
                if (info != null) {
                    UserUpdateParam param = new UserUpdateParam();
                    // Only the field named by type is taken from the input; the other field and
                    // the area and education ids are copied from info, so the update keeps them.
                    // For example, with TYPE_EMAIL the phone sent is info.getPhone(). setCountryId
                    // receives the county id.
                    String phone = type == TYPE_TEL ? etTel.getText().toString() : info.getPhone();
                    param.setPhone(phone);
                    String email = type == TYPE_EMAIL ? etMail.getText().toString() : info.getEmail();
                    param.setEmail(email);
                    param.setCountryId(info.getCountyId());
                    param.setCityId(info.getCityId());
                    param.setProvinceId(info.getProvinceId());
                    param.setEduId(info.getEduId());
                    // The dialog is dismissed in showError; on success the screen closes through
                    // updateUserInfoSuccess.
                    showLoadingDialog();
                    mImproveDataPresenter.updateUserInfo(param);
                }
                break;
        }
    }
}
