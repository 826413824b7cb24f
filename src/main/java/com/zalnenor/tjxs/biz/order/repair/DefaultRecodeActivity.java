/*
 * Screen for editing a repair record, made of a device section and a picture-and-description
 * section hosted as two fragments. On start it reads the record id and service from the intent and
 * asks the record presenter for stored data; setRecodeData parses the reply into defaultRecode and
 * fills both fragments. Submitting or saving temporarily goes through checkComplete. It uploads
 * local images first through the image presenter, and upLoadImagesSuccess then calls realSaveData,
 * which serializes defaultRecode to JSON and saves it. Once defaultRecode is set, back asks
 * whether to save temporarily, and isTemp separates that temporary save from a final submit.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.RepairRecodeSaveEvent;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.DefaultRecodeResponse;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DefaultRecodeActivity extends BaseActivity implements RepairRecodeContract.View,
        UpLoadImgContract.View, AndroidBug5497Workaround.OnKeyboardListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    @Inject
    UpLoadImgPresenterImpl mImgPresenter;
    //维修回馈id
    private long id;
    private DefaultRecodeResponse defaultRecode;
    private DeviceFragment deviceFragment;
    private PictureDescFragment pictureDescFragment;
    private RepairListResponse.ServiceBean mService;
    // 是否时暂存
    private boolean isTemp;
    /**
     * The service goes in as a parcelable under "response" and the record id under "id";
     * initEventAndData reads them back under the same keys.
     */
    public static void start(Activity activity, long id, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, DefaultRecodeActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_default;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Presenters are attached here and detached in onDestroyActivity, pairing their callbacks
        // with the activity's life.
        mRecodePresenter.attachView(this);
        mImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        tvTopTitle.setText(R.string.def_top_title);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        // The fragments are created before the data request because setRecodeData writes the
        // loaded values into them.
        initFragment();
        //请求数据
        id = getIntent().getLongExtra("id", 0);
        mService = getIntent().getParcelableExtra("response");
        // Without a service extra no request is sent and defaultRecode stays null, so submitting
        // only shows the data error toast.
        if (mService != null) {
            long serviceId = mService.getServiceId();
            mRecodePresenter.getRecodeData(id, serviceId, mService.getOrderNo());
        }

    }
    private void initFragment() {
        deviceFragment = DeviceFragment.newInstance();
        pictureDescFragment = PictureDescFragment.newInstance("其他描述");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.add(R.id.fl_device, deviceFragment);
        fragmentTransaction.add(R.id.fl_desc, pictureDescFragment);
        fragmentTransaction.commit();
    }
    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
        mImgPresenter.detachView();
    }

    private void checkComplete() {
        if (null == defaultRecode) {
            TjxsLib.showToast("数据异常");
            return;
        }
        //暂存的情况下不给弹
        if (!isTemp && !deviceFragment.checkComplete()) {
            return;
        }
        List<ImgsBean> datas = pictureDescFragment.getChosenImgs();
        List<File> files = new ArrayList<>();
        // Each image with a local path is queued for upload. A required image blocks a final
        // submit only if it has no local path and no non-empty first value. For example, a
        // required image with values ["x"] passes, while one with null values and no local path
        // stops the loop with a toast before anything is uploaded.
        for (ImgsBean data : datas) {
            if (!TextUtils.isEmpty(data.getLocalImg())) {
                files.add(new File(data.getLocalImg()));
            }
            //没有暂存时必填拦截
            if (data.isRequired() && !isTemp && TextUtils.isEmpty(data.getLocalImg())
                    && (data.getValues() == null || data.getValues().size() == 0 || TextUtils.isEmpty(data.getValues().get(0)))) {
                TjxsLib.showToast("请上传所有的必传图片");
                return;
            }
        }
        // The loading dialog is closed later by showError or saveRecodeSuccess.
        showLoadingDialog();
        if (files.size() > 0) {
            // On success the image presenter calls upLoadImagesSuccess, which continues with
            // realSaveData.
            mImgPresenter.uploadImgs(files,4);
        } else {
            realSaveData();
        }
    }

    /**
     * Copies the fragment inputs into defaultRecode. Indexes 0, 1 and 2 of getInputData are
     * number, name and model, in the order DeviceFragment builds that list.
     */
    private void realSaveData() {
        if (defaultRecode == null) {
            defaultRecode = new DefaultRecodeResponse();
        }
        defaultRecode.setId(id);
        defaultRecode.setDeviceNo(deviceFragment.getInputData().get(0));
        // The saveOnly flag carries isTemp into the saved JSON.
        defaultRecode.setSaveOnly(isTemp);
        defaultRecode.setDeviceName(deviceFragment.getInputData().get(1));
        defaultRecode.setDeviceModelName(deviceFragment.getInputData().get(2));
        defaultRecode.setOrderNo(mService.getOrderNo());
        defaultRecode.setServiceId(mService.getServiceId());
        List<DefaultRecodeResponse.FaultsBean> fault = defaultRecode.getFaults();
        // Only the first fault receives the images and remark; with an empty fault list, the
        // picture section's content is not saved.
        if (fault.size() > 0) {
            DefaultRecodeResponse.FaultsBean f = fault.get(0);
            f.setImgs(pictureDescFragment.getChosenImgs());
            f.setRemark(pictureDescFragment.getInputData());
        }
        String json = new Gson().toJson(defaultRecode);
        mRecodePresenter.saveRecode(json);
    }
    /**
     * Confirming marks the save as temporary and runs checkComplete without device checks;
     * declining leaves through doCommonBack without saving.
     */
    private void showTempSave() {
        DialogMgr.with(this).setType(1).setTitle("是否暂存页面信息")
                .setPositive(getString(R.string.order_phone_complete_dialog_positive))
                .setNegative(getString(R.string.order_phone_complete_dialog_negative))
                .setTouchOutSide(true)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        isTemp = true;
                        checkComplete();
                    }

                    @Override
                    public void onNegative() {
                        doCommonBack();
                    }
                })
                .create();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is only intercepted once a record has loaded; before that, normal back handling
        // applies.
        if (KeyEvent.KEYCODE_BACK == keyCode && null != defaultRecode) {
            showTempSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.tv_top_back, R.id.tv_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                if (defaultRecode != null) {
                    showTempSave();
                } else {
                    doCommonBack();
                }
                break;
            case R.id.tv_bottom:
                // isTemp may still be true from an earlier temporary save that failed, so it is
                // reset to make this button always run the full checks.
                isTemp = false;
                checkComplete();
                break;
        }
    }

    @Override
    public void onShow(boolean isShowKeyboard, int height) {
        // Hides the bottom bar while the soft keyboard is up.
        flBottom.setVisibility(isShowKeyboard? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRecodeData(String recodeData) {
        dismissLoadingDialog();
        try {
            Type jsonType = new TypeToken<BaseResponse<DefaultRecodeResponse>>() {
            }.getType();
            BaseResponse<DefaultRecodeResponse> baseResponse = new Gson().fromJson(recodeData, jsonType);
            // A non-zero code shows the message and leaves defaultRecode unchanged. Parse errors
            // are logged and shown.
            if (baseResponse.getCode() != 0) {
                TjxsLib.showToast(baseResponse.getMsg());
                return;
            }
            defaultRecode = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据异常");
        }
        // This also runs after a parse exception, using whatever defaultRecode held before. Device
        // fields are always refreshed, but only the first fault is shown in the picture section.
        if (defaultRecode != null) {
            deviceFragment.setInputData(defaultRecode.getDeviceNo(), defaultRecode.getDeviceName(), defaultRecode.getDeviceModelName());
            if (defaultRecode.getFaults().size() == 0) {
                return;
            }
            DefaultRecodeResponse.FaultsBean faultsBean = defaultRecode.getFaults().get(0);
            pictureDescFragment.setDescAndImg(faultsBean.getRemark(), faultsBean.getImgs());
        }
    }

    @Override
    public void saveRecodeSuccess() {
        dismissLoadingDialog();
        // The spare-stock note is shown only on a final submit, and only when the service asks for
        // tips.
        if (mService.isShowTips() && !isTemp) {
            TjxsLib.showToast("提交成功! 您未使用的物料系统将转成备件库存");
        } else {
            TjxsLib.showToast("提交成功");
        }
        // The event is posted before finish so other screens can react to the save.
        TjxsLib.eventPost(new RepairRecodeSaveEvent());
        finish();
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        realSaveData();
    }

}
