/*
 * Completes a work order: it collects a customer signature and a satisfaction rating, and usually
 * a verification code, then uploads the signature image and reports the order complete. Tapping
 * the sign button opens SignActivity, which posts a SignEvent back over the event bus; onSignEvent
 * keeps the file path and the rating. Submitting checks the code and the signature, then uploads
 * the image through the upload presenter. upLoadImagesSuccess passes the returned image URL, code,
 * rating and coordinates to the order presenter, and onOrderOperSuccess closes the screen. Bus
 * registration and presenter attachment begin in initInject and end in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.SecretKeyEvent;
import com.zalnenor.tjxs.event.SignEvent;
import com.zalnenor.tjxs.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.OrderOperContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.FileUtil;
import com.zalnenor.tjxs.tjxslib.widget.SeparatedEditText;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceSureActivity extends BaseActivity implements
        UpLoadImgContract.View, OrderOperContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_begin_sign)
    TextView tv_begin_sign;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.et_key)
    SeparatedEditText et_key;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.cb_artificial)
    CheckBox cb_artificial;
    @BindView(R.id.fl_input)
    FrameLayout fl_input;

    @Inject
    PermissionManager manager;
    @Inject
    UpLoadImgPresenterImpl mUpLoadImgPresenter;
    @Inject
    OrderOperPresenterImpl mOrderOperPresenter;

    /**
     * Read from the launching intent, and 0 when the extra is absent.
     */
    private long mOrderNo;
    /**
     * Stays null until a SignEvent with a non-empty path arrives, and submitting is refused while
     * it is empty.
     */
    private String mSignPath;
    /**
     * Both coordinates default to 0.0 when the intent lacks them and are sent unchanged with the
     * completion request.
     */
    private double mLat;
    private double mLng;
    /**
     * 3 不好评 1 好评
     */
    private int mAttitudeType;

    /**
     * The extra keys written here must match the ones read in initEventAndData. The argument order
     * is longitude then latitude, the reverse of the field declarations.
     */
    public static void start(Activity context, long orderNo,double lng,double lat) {
        Intent intent = new Intent(context, ServiceSureActivity.class);
        intent.putExtra("extra_order_no", orderNo);
        intent.putExtra("lng", lng);
        intent.putExtra("lat", lat);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_service_sure;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registration happens at setup rather than on resume, so a SignEvent posted while
        // SignActivity is in front still reaches this screen.
        TjxsLib.eventRegister(this);
        getActivityComponent().inject(this);
        mUpLoadImgPresenter.attachView(this);
        mOrderOperPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("工单完工");
        tvBottom.setText(R.string.feedback_submit);
        Intent intent = getIntent();
        // When there is no intent, the order fields keep their defaults and the checkbox listener
        // is never installed.
        if (intent != null) {
            mOrderNo = intent.getLongExtra("extra_order_no", 0);
            mLng=  intent.getDoubleExtra("lng", 0.0d);
            mLat = intent.getDoubleExtra("lat", 0.0d);
            subscribeUI();
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        // Removes every file in the sign folder, including each PNG that SignActivity saved during
        // this visit, so it must run only after the upload no longer needs the file.
        FileUtil.deleteAllFiles(new File(FileUtil.getPath("/sign/")));
        TjxsLib.eventUnRegister(this);
        mUpLoadImgPresenter.detachView();
        mOrderOperPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_begin_sign, R.id.tv_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_begin_sign:
                SignActivity.start(this);
                break;
            case R.id.tv_bottom:
                // The code must be at least 4 characters unless manual mode is checked. For
                // example, "12" with the box unchecked shows a toast and stops before any upload.
                if (!cb_artificial.isChecked()
                        && et_key.getText().toString().length() < 4) {
                    TjxsLib.showToast("请输入完整的验证码");
                    break;
                }
                if (TextUtils.isEmpty(mSignPath)) {
                    TjxsLib.showToast(getString(R.string.ss_sign_tips));
                    break;
                }
                showLoadingDialog();
                // Only the image is uploaded here. The completion request starts from
                // upLoadImagesSuccess, so a failed upload never reaches the order call.
                mUpLoadImgPresenter.uploadImg(new File(mSignPath),
                        9);
                break;
            default:
                break;
        }
    }

    private void subscribeUI() {
        cb_artificial
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Checking the box disables code entry, greys the input area and clears
                        // any typed code. Unchecking restores white and also clears the text.
                        tv_code.setEnabled(!isChecked);
                        et_key.setEnabled(!isChecked);
                        fl_input.setBackgroundColor(isChecked ? getResources()
                                .getColor(R.color.common_gray_bg) : getResources()
                                .getColor(R.color.white));
                        et_key.setText("");
                    }
                });
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Failures from the completion endpoint show the server's message, and a failure from any
        // other URL is reported as an image upload failure.
        if (e.getUrl().equals("/order/complete")) {
            TjxsLib.showToast(e.getMessage());
        } else {
            TjxsLib.showToast("上传图片失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignEvent(SignEvent event) {
        // Events without a file path are ignored, so the placeholder stays visible and mSignPath
        // keeps its previous value.
        if (event != null && !TextUtils.isEmpty(event.getFilePath())) {
            tv_begin_sign.setVisibility(View.GONE);
            iv_sign.setVisibility(View.VISIBLE);
            mSignPath = event.getFilePath();
            // Maps the rating to the codes listed on mAttitudeType: good gives 1, anything else
            // gives 3.
            mAttitudeType = event.isGood() ? 1 : 3;
            // Memory and disk caching are both skipped, so the preview is always decoded straight
            // from the saved file.
            Glide.with(this)
                    .load(mSignPath)
                    .apply(RequestOptions.centerInsideTransform()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(iv_sign);
        }
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgUrl) {
        String mkey;
        // In manual mode an empty key is sent whatever the field holds.
        if (cb_artificial.isChecked()){
            mkey = "";
        }else {
            mkey = et_key.getText().toString();
        }
        String img = null;
        // A null or empty result list sends a null image URL, and only the first URL is used when
        // several come back.
        if (imgUrl != null && imgUrl.size() > 0){
            img = imgUrl.get(0);
        }
        mOrderOperPresenter.doOrderComplete(mOrderNo,
                mkey,
                img,
                mAttitudeType,
                mLng,mLat);
    }

    @Override
    public void onOrderOperSuccess(String msg) {
        // The SecretKeyEvent goes to the bus before the screen closes, so subscribers elsewhere
        // learn that the order completed.
        TjxsLib.eventPost(new SecretKeyEvent());
        doCommonBack();
    }

    @Override
    public void getSecretNoSuccess(String data) {

    }

    @Override
    public void getAXBResult() {

    }

    @Override
    public void onComplainOrderSuccess(ComplainOrderResponse data) {

    }

    @Override
    public void onOrderAllowComplete() {

    }

    @Override
    public void onUpdateStartWorkTimeSuccess() {

    }

    @Override
    public void onSignInSuccess() {

    }

    @Override
    public void onSignOutSuccess() {

    }

    @Override
    public void getSupportNumSuccess(String data) {

    }
}
