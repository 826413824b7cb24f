/*
 * Screen for filling in and saving a check record for one repair service. It asks the record
 * presenter for any saved record and spreads it over a device fragment, a picture and description
 * fragment, and two fault fragments. On save it gathers their data back into one CheckRecode and
 * sends it as JSON. A final submit validates every section, while a draft chosen from the back
 * dialog skips most checks. Local images are uploaded first through the image presenter, and its
 * success callback then runs the actual save.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.zalnenor.tjxs.http.model.response.CheckRecode;
import com.zalnenor.tjxs.http.model.response.FaultItems;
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
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 检查记录填写页面
 */
public class CheckRecodeActivity extends BaseActivity
        implements RepairRecodeContract.View,
        UpLoadImgContract.View,
        AndroidBug5497Workaround.OnKeyboardListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.rb_hardware_yes)
    RadioButton rbHardwareYes;
    @BindView(R.id.rb_hardware_no)
    RadioButton rbHardwareNo;
    @BindView(R.id.rg_hardware)
    RadioGroup rgHardware;
    @BindView(R.id.rb_soft_yes)
    RadioButton rbSoftYes;
    @BindView(R.id.rb_soft_no)
    RadioButton rbSoftNo;
    @BindView(R.id.rg_soft)
    RadioGroup rgSoft;
    @BindView(R.id.fl_hardware)
    FrameLayout flHardware;
    @BindView(R.id.fl_soft)
    FrameLayout flSoft;

    /**
     * The four fragments are created in initFragment and read directly by checkComplete,
     * realSaveData and setRecodeData.
     */
    private DeviceFragment deviceFragment;
    private PictureDescFragment pictureDescFragment;
    FaultFragment faultFragmentHard;
    FaultFragment faultFragmentSoft;

    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    @Inject
    UpLoadImgPresenterImpl mImgPresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Record id from the intent, 0 when absent; it is written into every saved record.
     */
    private long id;
    /**
     * Null until a load succeeds; checkComplete refuses to save without it, and the back actions
     * offer the draft dialog only once it is set.
     */
    private CheckRecode checkRecode;
    private RepairListResponse.ServiceBean response;
    /**
     * True for a draft save confirmed in the back dialog and false for the bottom submit button;
     * it is set just before checkComplete and read again in saveRecodeSuccess.
     */
    private boolean isTemp;


    /**
     * The extra keys "response" and "id" must match the ones read back in initEventAndData.
     */
    public static void start(Activity activity, long id,
                             RepairListResponse.ServiceBean service) {
        Intent intent = new Intent(activity, CheckRecodeActivity.class);
        intent.putExtra("response", service);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_check;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Both presenters are injected here before attachView is called on them, so this order
        // must stay.
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
        mImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        tvTopTitle.setText(R.string.rc_top_title);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        rgSoft.setOnCheckedChangeListener(this);
        rgHardware.setOnCheckedChangeListener(this);
        // The service parcelable supplies the order number, service id and device type that later
        // go into the saved record.
        id = getIntent().getLongExtra("id", 0);
        response = getIntent().getParcelableExtra("response");
        long serviceID = response.getServiceId();
        if (response != null) {
            mRecodePresenter.getRecodeData(id, serviceID, response.getOrderNo());
        }

        initFragment();
    }


    /**
     * Adds all four fragments in one transaction; commit only schedules it, so the setServiceID
     * calls below reach fragment objects that may not be attached yet.
     */
    private void initFragment() {
        deviceFragment = DeviceFragment.newInstance();
        pictureDescFragment = PictureDescFragment.newInstance("描述");
        // 101 marks the hardware fault list and 201 the software one; setRecodeData sorts loaded
        // fault items by the same codes.
        faultFragmentHard = FaultFragment.newInstance("", 101);
        faultFragmentSoft = FaultFragment.newInstance("", 201);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_device, deviceFragment);
        transaction.add(R.id.fl_desc, pictureDescFragment);
        transaction.add(R.id.fl_hardware, faultFragmentHard);
        transaction.add(R.id.fl_soft, faultFragmentSoft);
        transaction.commit();
        faultFragmentSoft.setServiceID(response.getServiceId());
        faultFragmentHard.setServiceID(response.getServiceId());
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
        mImgPresenter.detachView();
    }

    /**
     * Validates the form and starts a save. A missing record stops everything, and a draft skips
     * the device, fault and required-image checks. Any failed check shows a toast and returns
     * before the loading dialog appears.
     */
    private void checkComplete() {
        if (checkRecode == null) {
            TjxsLib.showToast("数据异常");
            return;
        }

        if (!isTemp) {
            //检查设备信息
            if (!deviceFragment.checkComplete()) {
                return;
            }

            //检查硬件故障
            if (rbHardwareNo.isChecked()) {
                // Reached only when the hardware section is answered no, the state in which its
                // fault list is visible.
                List<FaultItems> mFaultsHard = faultFragmentHard.getFaultData();
                if (mFaultsHard.size() == 0) {
                    TjxsLib.showToast("请添加硬件故障信息");
                    return;
                }

                // The first item without a location (faultId 0) or, failing that, without a
                // description (faultDescId 0) stops validation; an item with both ids 0 reports
                // the missing location.
                for (FaultItems faultsBean : mFaultsHard) {
                    if (faultsBean.getFaultId() == 0) {
                        TjxsLib.showToast("请选择所有硬件的故障定位");
                        return;
                    } else if (faultsBean.getFaultDescId() == 0) {
                        TjxsLib.showToast("请选择所有硬件的故障描述");
                        return;
                    }
                }
            }

            //检查软件故障
            if (rbSoftNo.isChecked()) {
                List<FaultItems> mFaultsSoft = faultFragmentSoft.getFaultData();
                if (mFaultsSoft.size() == 0) {
                    TjxsLib.showToast("请添加软件故障信息");
                    return;
                }

                // Same rules as the hardware list, with software messages.
                for (FaultItems faultsBean : mFaultsSoft) {
                    if (faultsBean.getFaultId() == 0) {
                        TjxsLib.showToast("请选择所有软件的故障定位");
                        return;
                    } else if (faultsBean.getFaultDescId() == 0) {
                        TjxsLib.showToast("请选择所有软件的故障描述");
                        return;
                    }
                }
            }
        }


        //检查图片
        List<ImgsBean> imgs = pictureDescFragment.getChosenImgs();
        List<File> tempImgs = new ArrayList<>();

        // Every image with a local path is queued for upload, required or not, and drafts queue
        // them too.
        for (ImgsBean img : imgs) {
            if (!TextUtils.isEmpty(img.getLocalImg())) {
                tempImgs.add(new File(img.getLocalImg()));
            }
            if (img.isRequired()) {
                // A required image counts as present if it has a local file or a non-empty first
                // value; a values list whose first entry is empty still counts as missing.
                if (!isTemp
                        && TextUtils.isEmpty(img.getLocalImg())
                        && (img.getValues() == null || img.getValues().size() == 0 || TextUtils.isEmpty(img.getValues().get(0)))
                ) {
                    TjxsLib.showToast("请上传所有的必传图片");
                    return;
                }
            }
        }


        // The dialog is dismissed again by saveRecodeSuccess or showError.
        showLoadingDialog();
        if (tempImgs.size() > 0) {
            // After the upload, upLoadImagesSuccess continues with realSaveData.
            mImgPresenter.uploadImgs(tempImgs, 4);
        } else {
            realSaveData();
        }
    }

    /**
     * Copies the form into checkRecode and posts it as JSON. Only the first FaultsBean is filled,
     * and it is created if the record has none. It receives both hardware and software fault items
     * in one list.
     */
    private void realSaveData() {
        if (checkRecode == null) {
            checkRecode = new CheckRecode();
        }
        checkRecode.setId(id);
        checkRecode.setOrderNo(response.getOrderNo());
        checkRecode.setSaveOnly(isTemp);
        checkRecode.setDeviceTypeId(response.getDeviceTypeId());
        checkRecode.setServiceId(response.getServiceId());

        // The device input is indexed as 0 device number, 1 device name and 2 model name, the same
        // order in which setRecodeData passes them to setInputData.
        checkRecode.setDeviceName(deviceFragment.getInputData().get(1));
        checkRecode.setDeviceNo(deviceFragment.getInputData().get(0));
        checkRecode.setDeviceModelName(deviceFragment.getInputData().get(2));


        ArrayList<CheckRecode.FaultsBean> faults = checkRecode.getFaults();
        CheckRecode.FaultsBean bean;
        if (faults.size() > 0) {
            bean = faults.get(0);
        } else {
            bean = new CheckRecode.FaultsBean();
            faults.add(bean);
        }

        bean.setRemark(pictureDescFragment.getInputData());
        bean.setImgs(pictureDescFragment.getChosenImgs());

        // This list collects both hardware and software faults. A section answered yes adds none,
        // so its earlier items are dropped from the saved record.
        ArrayList<FaultItems> hardFaults = new ArrayList<>();

        if (rbHardwareNo.isChecked()) {
            List<FaultItems> mFaultsHard = faultFragmentHard.getFaultData();
            hardFaults.addAll(mFaultsHard);
        }

        if (rbSoftNo.isChecked()) {
            List<FaultItems> mFaultsSoft = faultFragmentSoft.getFaultData();
            hardFaults.addAll(mFaultsSoft);
        }

        bean.setFaultItems(hardFaults);

        // 1 means the yes button is checked and 2 anything else; setRecodeData maps 1 back to yes
        // and every other value to no.
        bean.setHardwareStatus(rbHardwareYes.isChecked() ? 1 : 2);
        bean.setSoftwareStatus(rbSoftYes.isChecked() ? 1 : 2);
        checkRecode.setFaults(faults);
        mRecodePresenter.saveRecode(new Gson().toJson(checkRecode));
    }

    /**
     * Confirming marks the save as a draft and runs checkComplete; declining leaves without
     * saving.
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Once a record is loaded, back opens the draft dialog and consumes the key; before
            // that the key falls through to the default handling.
            if (checkRecode != null) {
                showTempSave();
                return true;
            }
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
                if (checkRecode != null) {
                    showTempSave();
                } else {
                    doCommonBack();
                }
                break;
            case R.id.tv_bottom:
                isTemp = false;
                checkComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void onShow(boolean show, int height) {
        // Hides the bottom bar while the keyboard is shown.
        flBottom.setVisibility(show ? View.GONE : View.VISIBLE);
    }


    /**
     * Answering yes hides that section's fault list and answering no shows it. setRecodeData
     * checks these buttons after the listeners are registered, so loaded statuses also drive the
     * visibility.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.rg_hardware) {
            switch (checkedId) {
                case R.id.rb_hardware_yes:
                    flHardware.setVisibility(View.GONE);
                    break;
                case R.id.rb_hardware_no:
                    flHardware.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else if (group.getId() == R.id.rg_soft) {
            switch (checkedId) {
                case R.id.rb_soft_yes:
                    flSoft.setVisibility(View.GONE);
                    break;
                case R.id.rb_soft_no:
                    flSoft.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void setRecodeData(String recordJson) {
        dismissLoadingDialog();
        // Parse errors are printed and shown as a toast. checkRecode then keeps its previous value,
        // which is null on the first load, so the method returns at the check below.
        try {
            Type jsonType = new TypeToken<BaseResponse<CheckRecode>>() {
            }.getType();
            Gson gson = new Gson();
            // Inside the try block this local response shadows the service field of the same name.
            BaseResponse<CheckRecode> response = gson.fromJson(recordJson, jsonType);
            // A non-zero code returns before the form is touched, so any earlier record stays in
            // place.
            if (response.getCode() != 0) {
                TjxsLib.showToast(response.getMsg());
                return;
            }

            checkRecode = response.getData();

        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据异常");
        }


        // A record without fault entries leaves every fragment empty, even though checkRecode
        // stays set.
        if (checkRecode == null
                || checkRecode.getFaults() == null
                || checkRecode.getFaults().size() == 0) return;

        CheckRecode.FaultsBean faultsBean = checkRecode.getFaults().get(0);
        deviceFragment.setInputData(checkRecode.getDeviceNo(),
                checkRecode.getDeviceName(), checkRecode.getDeviceModelName());
        pictureDescFragment.setDescAndImg(faultsBean.getRemark(), faultsBean.getImgs());

        ArrayList<FaultItems> allFaults = faultsBean.getFaultItems();
        ArrayList<FaultItems> hardFaults = new ArrayList<>();
        ArrayList<FaultItems> softFaults = new ArrayList<>();
        // Items whose type is neither 101 nor 201 appear in neither list.
        for (FaultItems bean : allFaults) {
            if (bean.getType() == 101) {
                hardFaults.add(bean);
            }
            if (bean.getType() == 201) {
                softFaults.add(bean);
            }

        }

        // Empty lists are not pushed, so each fragment keeps its current data.
        if (hardFaults.size() > 0) {
            faultFragmentHard.setFaultData(hardFaults);
        }
        if (softFaults.size() > 0) {
            faultFragmentSoft.setFaultData(softFaults);
        }
        if (faultsBean.getHardwareStatus() == 1) {
            rbHardwareYes.setChecked(true);
        } else {
            rbHardwareNo.setChecked(true);
        }
        if (faultsBean.getSoftwareStatus() == 1) {
            rbSoftYes.setChecked(true);
        } else {
            rbSoftNo.setChecked(true);
        }


    }

    @Override
    public void saveRecodeSuccess() {
        dismissLoadingDialog();
        // The longer message appears only for a final submit on a service flagged to show tips.
        if (response.isShowTips() && !isTemp) {
            TjxsLib.showToast("提交成功! 您未使用的物料系统将转成备件库存");
        } else {
            TjxsLib.showToast("提交成功");
        }
        // Other screens learn about the save through this event before this one closes.
        TjxsLib.eventPost(new RepairRecodeSaveEvent());
        finish();
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgUrls) {
        realSaveData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
