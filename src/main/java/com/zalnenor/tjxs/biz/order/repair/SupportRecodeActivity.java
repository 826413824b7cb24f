/*
 * Lets a user fill in and submit a support record for one service of a repair order. The record
 * holds device details, which kinds of support were given, a remark and photos. start passes the
 * order's ServiceBean and a record id. initEventAndData adds the device fragment and the
 * picture/description fragment; when a ServiceBean is present it also requests the existing
 * record, which setRecodeData parses into the fragments and checkboxes. Submitting and draft
 * saving both go through saveData, which validates the form and uploads any newly picked local
 * images first. realSaveData then writes the form back into the loaded record and sends it as
 * JSON, and a successful save posts RepairRecodeSaveEvent and leaves the screen.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalnenor.tjxs.http.model.response.SupportRecode;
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

public class SupportRecodeActivity extends BaseActivity implements RepairRecodeContract.View, UpLoadImgContract.View, AndroidBug5497Workaround.OnKeyboardListener {

    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    @BindView(R.id.cb_ensure)
    CheckBox cbEnsure;
    @BindView(R.id.cb_discover)
    CheckBox cbDiscover;
    @BindView(R.id.cb_market)
    CheckBox cbMarket;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @Inject
    UpLoadImgPresenterImpl upLoadImgPresenter;
    private DeviceFragment deviceFragment;
    private PictureDescFragment pictureDescFragment;
    /**
     * Record id from the "id" extra; it is read only when a ServiceBean was passed, and otherwise
     * stays 0.
     */
    private long id;
    private RepairListResponse.ServiceBean response;
    /**
     * Record returned by the server; it is null until setRecodeData stores one, and while it is
     * null both saving and the draft prompt on back are skipped.
     */
    private SupportRecode recodeData = null;
    /**
     * True for a draft save chosen from the back prompt and false for a normal submit; a draft
     * skips the form checks and is sent with saveOnly set.
     */
    private boolean isTemp;

    public static void start(Activity context, long id, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(context, SupportRecodeActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", id);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recode_support;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
        upLoadImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {

        AndroidBug5497Workaround.assistActivity(this);
        tvTopTitle.setText(R.string.sc_top_title);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        initFragment();

        // Without a ServiceBean no record is requested, so recodeData stays null and the submit
        // button only shows the data-error toast.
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
        pictureDescFragment = PictureDescFragment.newInstance(getString(R.string.sc_other_support));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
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

    private void saveData() {
        if (recodeData == null) {
            TjxsLib.showToast("数据异常");
            return;
        }

        // For a full submit the checks run in order and stop at the first failure: the device
        // fragment must be complete, at least one support checkbox must be ticked, and ticking
        // "other" requires description text.
        if (!isTemp) {
            if (!deviceFragment.checkComplete()) {
                return;
            }
            if (!cbEnsure.isChecked() && !cbMarket.isChecked() && !cbDiscover.isChecked() && !cbOther.isChecked()) {
                TjxsLib.showToast("请勾选支持记录至少一项");
                return;
            }
            if (cbOther.isChecked() && TextUtils.isEmpty(pictureDescFragment.getInputData())) {
                TjxsLib.showToast("请输入其他支持内容");
                return;
            }
        }

        // Files are gathered in the same loop that checks required images, so a failed check
        // returns before any upload starts.
        List<ImgsBean> datas = pictureDescFragment.getChosenImgs();
        List<File> files = new ArrayList<>();
        for (ImgsBean data : datas) {
            if (!TextUtils.isEmpty(data.getLocalImg())) {
                files.add(new File(data.getLocalImg()));
            }
            // a required image must be either newly chosen or already uploaded
            if (data.isRequired() && !isTemp && TextUtils.isEmpty(data.getLocalImg())) {
                if (data.getValues() == null || data.getValues().size() == 0
                        || TextUtils.isEmpty(data.getValues().get(0))) {
                    TjxsLib.showToast("请上传所有的必传图片");
                    return;
                }
            }
        }

        // Both branches end in a callback that dismisses this dialog: an upload continues to
        // realSaveData through upLoadImagesSuccess, and the save itself ends in saveRecodeSuccess
        // or showError.
        showLoadingDialog();
        if (files.size() > 0) {
            upLoadImgPresenter.uploadImgs(files, 4);
        } else {
            realSaveData();
        }
    }

    /**
     * Writes the form into the loaded record rather than into a fresh one, so fields this screen
     * never touches keep their server values in the JSON that is sent.
     */
    private void realSaveData() {
        if (recodeData == null) {
            recodeData = new SupportRecode();
        }
        recodeData.setId(id);
        recodeData.setOrderNo(response.getOrderNo());
        recodeData.setSaveOnly(isTemp);
        recodeData.setDeviceTypeId(response.getDeviceTypeId());
        recodeData.setServiceId(response.getServiceId());
        // The device fragment's input list is read by position: 0 is the number, 1 the name and 2
        // the model name, which is the order setRecodeData passes them to setInputData.
        recodeData.setDeviceName(deviceFragment.getInputData().get(1));
        recodeData.setDeviceNo(deviceFragment.getInputData().get(0));
        recodeData.setDeviceModelName(deviceFragment.getInputData().get(2));


        // Only the first fault entry is edited; if the record has none, one is created and
        // appended so the remark, images and support items still have a place to go.
        ArrayList<SupportRecode.FaultsBean> faultsBeans = recodeData.getFaults();
        SupportRecode.FaultsBean faultsBean;
        if (faultsBeans.size() > 0) {
            faultsBean = faultsBeans.get(0);
        } else {
            faultsBean = new SupportRecode.FaultsBean();
            faultsBeans.add(faultsBean);
        }

        faultsBean.setRemark(pictureDescFragment.getInputData());
        faultsBean.setImgs(pictureDescFragment.getChosenImgs());
        // Checkbox to code: ensure 1, discover 2, market 3, other 4, added in that order. For
        // example, ticking discover and other gives [2, 4]. setRecodeData reads the same codes
        // back.
        ArrayList<Integer> supportItems = new ArrayList<>();
        if (cbEnsure.isChecked()) {
            supportItems.add(1);
        }
        if (cbDiscover.isChecked()) {
            supportItems.add(2);
        }
        if (cbMarket.isChecked()) {
            supportItems.add(3);
        }
        if (cbOther.isChecked()) {
            supportItems.add(4);
        }
        faultsBean.setSupportItem(supportItems);

        mRecodePresenter.saveRecode(new Gson().toJson(recodeData));
    }

    /**
     * Yes saves a draft with isTemp set, which skips validation, and the screen closes only once
     * that save succeeds. No leaves at once without saving.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same route as the top-bar back button, so both offer the
        // draft prompt once a record has loaded.
        if (keyCode == KeyEvent.KEYCODE_BACK && recodeData != null) {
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
                if (recodeData != null) {
                    showTempSave();
                } else {
                    doCommonBack();
                }
                break;
            case R.id.tv_bottom:
                // Reset here because an earlier draft attempt may have left isTemp true, which
                // would let this submit skip validation.
                isTemp = false;
                saveData();
                break;
        }
    }

    @Override
    public void onShow(boolean showKeyboard, int height) {
        // Hides the bottom submit bar while the soft keyboard is open and shows it again when the
        // keyboard closes.
        flBottom.setVisibility(showKeyboard ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRecodeData(String recodeJson) {
        dismissLoadingDialog();
        try {
            // The presenter hands over raw JSON. A non-zero code shows the server message and
            // leaves recodeData as it was, and a parse failure is caught so the screen stays open
            // with a toast.
            Type type = new TypeToken<BaseResponse<SupportRecode>>() {
            }.getType();
            BaseResponse<SupportRecode> baseResponse = new Gson().fromJson(recodeJson, type);
            if (baseResponse.getCode() != 0) {
                TjxsLib.showToast(baseResponse.getMsg());
                return;
            }
            recodeData = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据异常");
        }

        // The form is filled only when the record has at least one fault entry; otherwise the
        // fields stay blank, though recodeData is set and saving works.
        if (recodeData != null && recodeData.getFaults() != null && recodeData.getFaults().size() != 0) {
            SupportRecode.FaultsBean faultsBean = recodeData.getFaults().get(0);
            deviceFragment.setInputData(recodeData.getDeviceNo(), recodeData.getDeviceName(), recodeData.getDeviceModelName());
            pictureDescFragment.setDescAndImg(faultsBean.getRemark(), faultsBean.getImgs());

            // Boxes are only ticked here, never cleared, using the same 1 to 4 codes that
            // realSaveData writes.
            ArrayList<Integer> supportItem = faultsBean.getSupportItem();
            if (supportItem.contains(1)) {
                cbEnsure.setChecked(true);
            }
            if (supportItem.contains(2)) {
                cbDiscover.setChecked(true);
            }
            if (supportItem.contains(3)) {
                cbMarket.setChecked(true);
            }
            if (supportItem.contains(4)) {
                cbOther.setChecked(true);
            }
        }
    }

    @Override
    public void saveRecodeSuccess() {
        dismissLoadingDialog();
        // The longer notice about unused materials becoming spare-part stock appears only for a
        // full submit on a service flagged to show tips; drafts always get the plain message.
        if (response.isShowTips() && !isTemp) {
            TjxsLib.showToast("提交成功! 您未使用的物料系统将转成备件库存");
        } else {
            TjxsLib.showToast("提交成功");
        }

        // Posted on every successful save, drafts included, just before the screen closes.
        TjxsLib.eventPost(new RepairRecodeSaveEvent());
        doCommonBack();
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        // Continues the save once the uploads finish; realSaveData takes the images again from the
        // picture fragment's chosen list.
        realSaveData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
