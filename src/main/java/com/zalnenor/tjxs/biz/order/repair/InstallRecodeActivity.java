/*
 * Screen for filling in and submitting an installation record for one service order. On start it
 * asks RepairRecodePresenterImpl for the saved record, using the record id and the order's service
 * id and number. setRecodeData parses the reply and fills the device fragment, the install type,
 * the network fields, the training choice and the picture/description fragment from the first
 * fault entry. Saving checks the input (a temporary save skips these checks), uploads any locally
 * picked pictures through UpLoadImgPresenterImpl, then realSaveData copies the form back into the
 * loaded record and sends it as JSON. A successful save posts RepairRecodeSaveEvent and closes the
 * screen.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.Group;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.event.RepairRecodeSaveEvent;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.http.model.response.InstallRecodeReoponse;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the keyboard listener so onShow can hide the bottom bar while the keyboard is up.
 */
public class InstallRecodeActivity extends BaseActivity implements RepairRecodeContract.View, AndroidBug5497Workaround
        .OnKeyboardListener, UpLoadImgContract.View {

    @BindView(R.id.tv_top_title)
    TextView       tvTopTitle;
    @BindView(R.id.radioGroup)
    RadioGroup     radioGroup;
    @BindView(R.id.fl_desc)
    FrameLayout    flDesc;
    @BindView(R.id.fl_bottom)
    FrameLayout    flBottom;
    /**
     * Holds the hardware-only fields for MAC, IP and terminal number; the group is shown only
     * while the hardware button is checked.
     */
    @BindView(R.id.group_hard)
    Group          groupHard;
    @BindView(R.id.rb_software)
    RadioButton    rbSoftware;
    @BindView(R.id.rb_hardware)
    RadioButton    rbHardware;
    @BindView(R.id.rg_train)
    RadioGroup     rgTrain;
    @BindView(R.id.et_mac)
    EditText       etMac;
    @BindView(R.id.et_ip)
    EditText       etIp;
    @BindView(R.id.rb_train_yes)
    RadioButton    rbTrainYes;
    @BindView(R.id.rb_train_no)
    RadioButton    rbTrainNo;
    @BindView(R.id.et_port)
    EditText       etPort;
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    @Inject
    UpLoadImgPresenterImpl    mUpLoadImgPresenterImpl;

    private DeviceFragment                 deviceFragment;
    private PictureDescFragment            pictureDescFragment;
    /**
     * The order passed to start. If the extra is missing, no record is requested, and saving stops
     * at the null record check.
     */
    private RepairListResponse.ServiceBean response;
    /**
     * The record id from the intent, 0 when absent; realSaveData writes it back into the record
     * before sending.
     */
    private long                           id;
    /**
     * True for a temporary save from the back dialog and false for the bottom submit button. It
     * skips validation and is sent as saveOnly.
     */
    private boolean                        isTemp;
    /**
     * Stays null until a load succeeds. Saving and the back-save dialog both depend on it being
     * non-null.
     */
    private InstallRecodeReoponse          recodeData = null;

    public static void start(Activity activity, long id, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, InstallRecodeActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_install_recode;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // The presenters are attached right after injection so their callbacks reach this view.
        // They are detached in onDestroyActivity.
        mRecodePresenter.attachView(this);
        mUpLoadImgPresenterImpl.attachView(this);
        ViewUtil.filterEmoji(etIp, 50);
        ViewUtil.filterEmoji(etMac, 50);
        ViewUtil.filterEmoji(etPort, 50);
    }

    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        tvTopTitle.setText(R.string.install_top_title);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        // Creates the fragments that setRecodeData fills later and that saving reads from.
        initFragment();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching between hardware and software only changes whether the network fields
                // are visible; their text is kept.
                switch (checkedId) {
                    case R.id.rb_hardware:
                        groupHard.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_software:
                        groupHard.setVisibility(View.GONE);
                        break;
                    default:break;

                }
            }
        });
        rgTrain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_train_yes:
                        break;
                    case R.id.rb_train_no:
                        break;
                    default:break;

                }
            }
        });
        // The request is made only when the order is present. The loading dialog shown here is
        // dismissed in setRecodeData or showError.
        response = getIntent().getParcelableExtra("response");
        if (response != null) {
            id = getIntent().getLongExtra("id", 0);
            long serviceId = response.getServiceId();
            showLoadingDialog();
            if (response != null) {
                mRecodePresenter.getRecodeData(id, serviceId, response.getOrderNo());
            }
        }
    }

    private void initFragment() {
        deviceFragment = DeviceFragment.newInstance();
        pictureDescFragment = PictureDescFragment.newInstance(getString(R.string.install_desc));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_device, deviceFragment);
        transaction.add(R.id.fl_desc, pictureDescFragment);
        transaction.commit();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
        mUpLoadImgPresenterImpl.detachView();
    }

    /**
     * 保存数据
     */
    private void saveData() {
        if (recodeData != null) {
            // A temporary save skips the device and network checks, so partly filled forms can be
            // stored.
            if (!isTemp) {//暂存直接保存
                if (!deviceFragment.checkComplete()) return;
                // A hardware install needs MAC, IP and terminal number all non-empty. The first
                // empty field stops the save with a toast.
                if (rbHardware.isChecked()) {
                    if (TextUtils.isEmpty(etMac.getText().toString())) {
                        TjxsLib.showToast("请输入mac地址");
                        return;
                    }
                    if (TextUtils.isEmpty(etIp.getText().toString())) {
                        TjxsLib.showToast("请输入ip地址");
                        return;
                    }
                    if (TextUtils.isEmpty(etPort.getText().toString())) {
                        TjxsLib.showToast("请输入终端号");
                        return;
                    }
                }
            }
            List<ImgsBean> datas = pictureDescFragment.getChosenImgs();
            List<File> files = new ArrayList<>();
            // Collects local files to upload. A required picture passes if it has a local path, or
            // if the first entry in getValues is non-empty. Example: a required image with no
            // local path and values [""] stops the save, while values ["a"] lets it pass. Because
            // the check runs inside the loop, files gathered before a failing image are never
            // uploaded.
            for (ImgsBean data : datas) {
                if (!TextUtils.isEmpty(data.getLocalImg())) {
                    files.add(new File(data.getLocalImg()));
                }
                if (data.isRequired() && !isTemp && TextUtils.isEmpty(data.getLocalImg()) && (data
                        .getValues() == null || data
                        .getValues().size() == 0 || TextUtils.isEmpty(data.getValues().get(0)))) {
                    TjxsLib.showToast("请上传所有的必传图片");
                    return;
                }
            }
            showLoadingDialog();
            // When there are files, the save continues in upLoadImagesSuccess after the upload.
            // With no files it goes straight to realSaveData.
            if (files.size() > 0) {
                mUpLoadImgPresenterImpl.uploadImgs(files,4);
            } else {
                realSaveData();
            }
        } else {
            TjxsLib.showToast("数据异常");
        }
    }

    /**
     * 真实保存数据
     */
    private void realSaveData() {
        if (recodeData != null && response != null) {
            recodeData.setId(id);
            recodeData.setOrderNo(response.getOrderNo());
            recodeData.setSaveOnly(isTemp);
            recodeData.setDeviceTypeId(response.getDeviceTypeId());
            recodeData.setServiceId(response.getServiceId());
            // The device input is read by index: 0 is the number, 1 the name and 2 the model name,
            // the same order setRecodeData uses when it fills the fragment.
            recodeData.setDeviceName((String) deviceFragment.getInputData().get(1));
            recodeData.setDeviceNo((String) deviceFragment.getInputData().get(0));
            recodeData.setDeviceModelName( (String) deviceFragment.getInputData().get(2));
            List<InstallRecodeReoponse.FaultsBean> faults = recodeData.getFaults();
            InstallRecodeReoponse.FaultsBean faultsBean;
            // Only the first fault entry carries the install data. One is created and added when
            // the list is empty.
            if (faults.size() > 0) {
                faultsBean = recodeData.getFaults().get(0);
            } else {
                faultsBean = new InstallRecodeReoponse.FaultsBean();
                faults.add(faultsBean);
            }
            // Codes are 1 for hardware and 2 for software, and for training 1 for yes and 2
            // otherwise; setRecodeData maps them back the same way. MAC, IP and terminal number
            // are written only for hardware, so a software record keeps whatever values it had.
            faultsBean.setInstallType(rbHardware.isChecked() ? 1 : 2);
            if (rbHardware.isChecked()) {
                faultsBean.setMac(etMac.getText().toString());
                faultsBean.setIp(etIp.getText().toString());
                faultsBean.setTerminalNo(etPort.getText().toString());
            }
            faultsBean.setUserTrain(rbTrainYes.isChecked() ? 1 : 2);
            faultsBean.setImgs(pictureDescFragment.getChosenImgs());
            faultsBean.setRemark(pictureDescFragment.getInputData());
            // The whole loaded record is serialized, so fields the form never touches are sent
            // back as they were loaded.
            String json = new Gson().toJson(recodeData);
            mRecodePresenter.saveRecode(json);
        }
    }


    /**
     * 是否需要暂存
     */
    private void showTempSave() {
        // The positive button saves the page as a temporary save; the negative button leaves
        // without saving.
        DialogMgr.with(this).setType(1)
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
                 }).create();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key is taken over only after a record has loaded. Before that it behaves as
        // normal.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && recodeData != null) {
            showTempSave();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void showError(RxException e) {
        // Any presenter error closes the loading dialog, so a failed load or save leaves the
        // screen usable.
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
            case R.id.tv_bottom:
                // The bottom button is always a full submit, so it resets any earlier temporary
                // flag before validation.
                isTemp = false;
                saveData();
                break;
            default:break;
        }
    }

    @Override
    public void onShow(boolean show, int height) {
        flBottom.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRecodeData(String json) {
        dismissLoadingDialog();
        try {
            // A non-zero code shows the server message and leaves the record null. A parse failure
            // shows a toast and then falls through to the check below.
            Type type = new TypeToken<BaseResponse<InstallRecodeReoponse>>() {
            }.getType();
            BaseResponse<InstallRecodeReoponse> recodeData = new Gson().fromJson(json, type);
            if (recodeData.getCode() != 0) {
                TjxsLib.showToast(recodeData.getMsg());
                return;
            } else {
                this.recodeData = recodeData.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据异常");
        }
        // This refers to the field, not the parsed response inside the try. The method returns
        // when nothing has loaded or there are no fault entries, which leaves the form at its
        // defaults.
        if (recodeData == null || recodeData.getFaults() == null || recodeData.getFaults()
                                                                              .size() == 0) {
            return;
        }
        InstallRecodeReoponse measureRecodeReoponse = recodeData;
        deviceFragment.setInputData(measureRecodeReoponse.getDeviceNo(),measureRecodeReoponse.getDeviceName(),measureRecodeReoponse.getDeviceModelName());
        InstallRecodeReoponse.FaultsBean faultsBean = measureRecodeReoponse.getFaults().get(0);
        int installType = faultsBean.getInstallType();
        // An install type other than 1 or 2 leaves both radio buttons as they were.
        if (installType == 1) {
            rbHardware.setChecked(true);
        }
        if (installType ==2 ) {
            rbSoftware.setChecked(true);
        }

        etMac.setText(faultsBean.getMac());
        etIp.setText(faultsBean.getIp());
        etPort.setText(faultsBean.getTerminalNo());
        int userTrain = faultsBean.getUserTrain();

        if (userTrain ==1) {
            rbTrainYes.setChecked(true);
        }
        if (userTrain ==2) {
            rbTrainNo.setChecked(true);
        }
        pictureDescFragment.setDescAndImg(faultsBean.getRemark(), faultsBean.getImgs());
    }
    @Override
    public void saveRecodeSuccess() {
        dismissLoadingDialog();
        // The extra stock tip is shown only for a final submit on an order whose isShowTips is
        // true.
        if (response.isShowTips() && !isTemp) {
            TjxsLib.showToast("提交成功! 您未使用的物料系统将转成备件库存");
        } else {
            TjxsLib.showToast("提交成功");
        }
        TjxsLib.eventPost(new RepairRecodeSaveEvent());
        finish();
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        // Continues the save once the uploads finish; the record's images are taken from
        // pictureDescFragment inside realSaveData.
        realSaveData();
    }
}
