/*
 * Screen for entering a repair service's testing record, with device details, test-type
 * checkboxes, and a description with pictures. On start it reads the service from the intent, adds
 * the two fragments, and asks the record presenter for existing data, which setRecodeData loads
 * into the form. A save first validates the form, unless it is a temporary save, then uploads any
 * local images, and only after upLoadImagesSuccess does realSaveData build the record and send it
 * as JSON; saveRecodeSuccess closes the screen. recodeData gates both saving and the
 * temporary-save prompt on back, and isTemp carries the kind of save from the click or dialog
 * through the async callbacks.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.RepairRecodeSaveEvent;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.model.response.TestRecode;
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

public class TestingRecodeActivity extends BaseActivity implements RepairRecodeContract.View,
        UpLoadImgContract.View, AndroidBug5497Workaround.OnKeyboardListener {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.cb_hard)
    CheckBox cbHard;
    @BindView(R.id.cb_soft)
    CheckBox cbSoft;
    @BindView(R.id.cb_other)
    CheckBox cbOther;

    private DeviceFragment deviceFragment;
    private PictureDescFragment pictureDescFragment;

    /**
     * Service passed by the caller; it supplies the order number, service id, device type and tip
     * flag. If the extra is absent, no data is loaded.
     */
    private RepairListResponse.ServiceBean response;
    /**
     * Stays null until a load succeeds, so saving then only shows a data-error toast and back
     * exits without the prompt.
     */
    private TestRecode recodeData;

    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    @Inject
    UpLoadImgPresenterImpl upLoadImgPresenter;

    /**
     * True for a temporary save from the back dialog. It skips validation, is sent as saveOnly,
     * and picks the plain success toast. The bottom button resets it to false.
     */
    private boolean isTemp;
    /**
     * Record id from the intent; it defaults to 0 when the extra is missing.
     */
    private long id;

    public static void start(Activity activity, long id, RepairListResponse.ServiceBean serviceBean) {
        Intent intent = new Intent(activity, TestingRecodeActivity.class);
        intent.putExtra("response", serviceBean);
        intent.putExtra("id", id);
        activity.startActivity(intent);

        inOverridePendingTransition(activity);
    }

    public TestingRecodeActivity() {
        recodeData = null;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_testing;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attaching lets the presenters call back into the View methods below; both are detached
        // in onDestroyActivity.
        mRecodePresenter.attachView(this);
        upLoadImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        tvTopTitle.setText(R.string.tr_top_title);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);

        // The fragments are created before the load request, so the references exist by the time
        // setRecodeData or saveData uses them.
        initFragment();

        response = getIntent().getParcelableExtra("response");
        if (response != null) {
            id = getIntent().getLongExtra("id", 0);
            long serviceId = response.getServiceId();
            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, serviceId, response.getOrderNo());
        }
    }

    private void initFragment() {
        deviceFragment = DeviceFragment.newInstance();
        pictureDescFragment = PictureDescFragment.newInstance(getString(R.string.tr_other_content));
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_device, deviceFragment);
        fragmentTransaction.add(R.id.fl_desc, pictureDescFragment);
        fragmentTransaction.commit();
    }


    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
        upLoadImgPresenter.detachView();
    }

    /**
     * Validates the form and starts the save chain. The loading dialog shown here stays up until
     * saveRecodeSuccess or showError dismisses it.
     */
    private void saveData() {
        if (recodeData != null) {
            // A temporary save skips every completeness check, so a half-filled form can be
            // stored.
            if (!isTemp) {
                if (!deviceFragment.checkComplete()) {
                    return;
                }
                if (!cbHard.isChecked() && !cbSoft.isChecked() && !cbOther.isChecked()) {
                    TjxsLib.showToast("请勾选检测内容");
                    return;
                }
                if (cbOther.isChecked()) {
                    if (TextUtils.isEmpty(pictureDescFragment.getInputData())) {
                        TjxsLib.showToast("请输入其他内容");
                        return;
                    }
                }
            }

            // Each picture with a local path is queued for upload. For a final save, a required
            // picture without a local path must already have a non-empty first value: values ["x"]
            // passes, while an empty or null list, or an empty first entry, stops the save.
            List<ImgsBean> datas = pictureDescFragment.getChosenImgs();
            List<File> files = new ArrayList<>();
            for (ImgsBean data : datas) {
                if (!TextUtils.isEmpty(data.getLocalImg())) {
                    files.add(new File(data.getLocalImg()));
                }
                if (!isTemp && data.isRequired() && TextUtils.isEmpty(data.getLocalImg())) {
                    if (data.getValues() == null || data.getValues().size() == 0) {
                        TjxsLib.showToast("请上传所有的必传图片");
                        return;
                    }
                    if (TextUtils.isEmpty((CharSequence) data.getValues().get(0))) {
                        TjxsLib.showToast("请上传所有的必传图片");
                        return;
                    }
                }
            }

            showLoadingDialog();
            // When local files exist, the record is saved only from upLoadImagesSuccess, after the
            // upload succeeds. With no files it is saved directly.
            if (files.size() > 0) {
                upLoadImgPresenter.uploadImgs(files, 4);
            } else {
                realSaveData();
            }
        } else {
            TjxsLib.showToast("数据异常");
        }
    }

    private void realSaveData() {
        if (recodeData == null) {
            recodeData = new TestRecode();
        }
        recodeData.setId(id);
        recodeData.setOrderNo(response.getOrderNo());
        recodeData.setSaveOnly(isTemp);
        recodeData.setDeviceTypeId(response.getDeviceTypeId());
        recodeData.setServiceId(response.getServiceId());

        // Fragment input order is number, name, model (indices 0, 1, 2), matching the argument
        // order of setInputData in setRecodeData.
        recodeData.setDeviceName((String) deviceFragment.getInputData().get(1));
        recodeData.setDeviceNo((String) deviceFragment.getInputData().get(0));
        recodeData.setDeviceModelName((String) deviceFragment.getInputData().get(2));

        // Only the first fault entry is used; one is created and added when the list is empty, so
        // a first save produces exactly one fault.
        ArrayList<TestRecode.FaultsBean> faultsBeans = recodeData.getFaults();
        TestRecode.FaultsBean faultsBean;
        if (faultsBeans.size() > 0) {
            faultsBean = faultsBeans.get(0);
        } else {
            faultsBean = new TestRecode.FaultsBean();
            faultsBeans.add(faultsBean);
        }
        faultsBean.setRemark(pictureDescFragment.getInputData());
        faultsBean.setImgs(pictureDescFragment.getChosenImgs());
        // Checkbox codes are hardware 1, software 2 and other 3. For example, hardware and other
        // checked gives [1, 3]. setRecodeData reads back the same codes.
        ArrayList<Integer> testTypes = new ArrayList<>();
        if (cbHard.isChecked()) {
            testTypes.add(1);
        }
        if (cbSoft.isChecked()) {
            testTypes.add(2);
        }
        if (cbOther.isChecked()) {
            testTypes.add(3);
        }
        faultsBean.setTestTypes(testTypes);
        recodeData.setFaults(faultsBeans);
        mRecodePresenter.saveRecode(new Gson().toJson(recodeData));
    }

    /**
     * Yes saves temporarily through the normal saveData path; no leaves without saving.
     */
    private void showTempSave() {
        DialogMgr.with(this)
                .setType(1)
                .setTitle("是否暂存页面信息")
                .setPositive(getString(R.string.order_phone_complete_dialog_positive))
                .setNegative(getString(R.string.order_phone_complete_dialog_negative))
                .setTouchOutSide(true)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        isTemp = true;
                        saveData();
                    }

                    @Override
                    public void onNegative() {
                        doCommonBack();
                    }
                })
                .create();
    }

    /**
     * The back key prompts only once data has loaded; otherwise it gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && recodeData != null) {
            showTempSave();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Shared failure callback for load, upload and save. isTemp keeps its value, so the next tap
     * decides it again.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.tv_top_back, R.id.tv_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                if (recodeData != null) {
                    showTempSave();
                } else {
                    doCommonBack();
                }
                break;
            // A submit is always a final save, even if an earlier temporary save left isTemp true.
            case R.id.tv_bottom:
                isTemp = false;
                saveData();
                break;
        }
    }

    /**
     * Keyboard callback from the resize workaround. The bottom bar is hidden while the keyboard is
     * open; length is not used.
     */
    @Override
    public void onShow(boolean show, int length) {
        flBottom.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRecodeData(String data) {
        dismissLoadingDialog();
        // A parse exception shows a data-error toast, leaving recodeData as it was (null on first
        // load) and the form empty.
        try {
            Type jsonType = new TypeToken<BaseResponse<TestRecode>>() {
            }.getType();
            BaseResponse<TestRecode> response = new Gson().fromJson(data, jsonType);
            if (response.getCode() != 0) {
                TjxsLib.showToast(response.getMsg());
                return;
            }
            recodeData = response.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据异常");
        }
        // The form is filled only when at least one fault exists, so a record without faults also
        // leaves the device inputs empty.
        if (recodeData != null && recodeData.getFaults() != null && recodeData.getFaults().size() != 0) {
            TestRecode.FaultsBean faultsBean = recodeData.getFaults().get(0);
            List<Integer> testTypes = faultsBean.getTestTypes();
            // Boxes are only ever checked here, never cleared, so a later load cannot untick one.
            if (testTypes != null) {
                if (testTypes.contains(1)) {
                    cbHard.setChecked(true);
                }
                if (testTypes.contains(2)) {
                    cbSoft.setChecked(true);
                }
                if (testTypes.contains(3)) {
                    cbOther.setChecked(true);
                }
            }
            deviceFragment.setInputData(recodeData.getDeviceNo(), recodeData.getDeviceName(), recodeData.getDeviceModelName());
            pictureDescFragment.setDescAndImg(faultsBean.getRemark(), faultsBean.getImgs());
        }
    }

    @Override
    public void saveRecodeSuccess() {
        dismissLoadingDialog();
        // The longer tip is shown only for a final submit on a service flagged to show it. The
        // event is posted before closing so other screens can refresh.
        if (response.isShowTips() && !isTemp) {
            TjxsLib.showToast("提交成功! 您未使用的物料系统将转成备件库存");
        } else {
            TjxsLib.showToast("提交成功");
        }
        TjxsLib.eventPost(new RepairRecodeSaveEvent());
        doCommonBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, so the getLayout view must already be in the window by this
        // point.
        ButterKnife.bind(this);
    }

    @Override
    public void upLoadImagesSuccess(List<String> path) {
        realSaveData();
    }
}
