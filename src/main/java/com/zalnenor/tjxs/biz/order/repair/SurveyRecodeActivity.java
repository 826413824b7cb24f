/*
 * Drives the site-survey form for one repair service order. start() passes the service bean and
 * record id, initEventAndData asks the presenter for the stored record, and setRecodeData parses
 * it into surveyRecode and fills the form. The option pickers open RepairSingleChooseActivity with
 * type codes 3, 4 and 5, and the chosen option comes back through onServiceOptionEvent. saveData
 * validates unless the save is a draft, uploads any local photos first, then realSaveData writes
 * the form into the record and sends it as JSON. saveRecodeSuccess posts RepairRecodeSaveEvent and
 * closes the screen.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.zalnenor.tjxs.event.OrderServiceOptionsEvent;
import com.zalnenor.tjxs.event.RepairRecodeSaveEvent;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.http.model.response.OrderServiceOptions;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.model.response.SurveyRecode;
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
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for both the record presenter and the image-upload presenter, which report back
 * through setRecodeData, upLoadImagesSuccess, saveRecodeSuccess and showError.
 */
public class SurveyRecodeActivity extends BaseActivity implements RepairRecodeContract.View
        , UpLoadImgContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_screen_length)
    EditText etScreenLength;
    @BindView(R.id.et_screen_width)
    EditText etScreenWidth;
    @BindView(R.id.et_install_length)
    EditText etInstallLength;
    @BindView(R.id.et_install_width)
    EditText etInstallWidth;
    @BindView(R.id.tv_install_env)
    TextView tvInstallEnv; //安装环境
    @BindView(R.id.tv_install_way)
    TextView tvInstallWay; //安装方式
    @BindView(R.id.tv_install_height)
    TextView tvInstallHeight; //距地高度
    @BindView(R.id.tv_install_condition)
    TextView tvInstallCondition; //安装要求
    @BindView(R.id.rg_net)
    RadioGroup rgNet;
    @BindView(R.id.rg_source)
    RadioGroup rgSource;
    @BindView(R.id.rg_air)
    RadioGroup rgAir;
    @BindView(R.id.rg_fit)
    RadioGroup rgFit;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    @Inject
    UpLoadImgPresenterImpl mUpLoadImgPresenterImpl;

    /**
     * Record id from the intent extra "id", defaulting to 0; it is used for the load request and
     * written back into the record on save.
     */
    private long id;
    private PictureDescFragment pictureDescFragment;
    //是否已联网
    @BindView(R.id.net_yes)
    RadioButton netYes;
    @BindView(R.id.net_no)
    RadioButton netNo;
    //是否已提供独立电源
    @BindView(R.id.source_yes)
    RadioButton sourceYes;
    @BindView(R.id.source_no)
    RadioButton sourceNo;
    //是否已提供空调装置
    @BindView(R.id.air_yes)
    RadioButton airYes;
    @BindView(R.id.air_no)
    RadioButton airNo;
    //是否满足安装要求
    @BindView(R.id.fit_yes)
    RadioButton fitYes;
    @BindView(R.id.fit_no)
    RadioButton fitNo;
    /**
     * Service bean from the intent; when it is null nothing is loaded and realSaveData returns
     * without sending.
     */
    private RepairListResponse.ServiceBean response;
    /**
     * Option values for environment, method and height, kept beside the names shown in the text
     * views; they are set by the picker event or by a loaded record.
     */
    private long installEnvID;
    private long installWayId;
    private long heightID;
    /**
     * True for a draft save started from the back prompt: validation and the photo check are
     * skipped and the value is sent as saveOnly.
     */
    private boolean isTemp;
    /**
     * Stays null until a load succeeds; while null, back leaves without the draft prompt and
     * saveData refuses with a toast.
     */
    private SurveyRecode surveyRecode;
    /**
     * Accepts digits optionally followed by a dot and up to two digits, e.g. "12", "3." and
     * "12.05" match, while "1.234" and ".5" do not.
     */
    private Pattern mPattern = Pattern.compile("^[0-9]+(\\.[0-9]{0,2})?$"); //最多两位小数

    /**
     * The extras "response" and "id" set here are the ones read back in initEventAndData.
     */
    public static void start(Activity activity, long recodeId, RepairListResponse.ServiceBean response) {
        Intent intent = new Intent(activity, SurveyRecodeActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("id", recodeId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    /**
     * Both presenters get this view and the activity joins the event bus here; onDestroyActivity
     * detaches and unregisters the same three.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
        mUpLoadImgPresenterImpl.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
        mUpLoadImgPresenterImpl.detachView();
        TjxsLib.eventUnRegister(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_recode_survey;
    }

    /**
     * The picture fragment is added before the load request so setRecodeData can fill it; the
     * loading dialog shown here is closed by setRecodeData or showError.
     */
    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        tvTopTitle.setText(R.string.survey_top_title);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        initFragment();
        response = getIntent().getParcelableExtra("response");
        if (response != null) {
            id = getIntent().getLongExtra("id", 0);
            long serviceId = response.getServiceId();
            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, serviceId, response.getOrderNo());
            // Input filtering is attached only when a service bean was passed.
            initEditText(etInstallLength, etInstallWidth, etScreenLength, etScreenWidth);
        }
    }

    /**
     * Adds one watcher per field that trims input toward the decimal pattern.
     */
    private void initEditText(EditText... editTexts) {
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();

                    if (!TextUtils.isEmpty(str)) {
                        if (s.length() > 1) {
                            // Drops a leading zero unless a dot follows, e.g. "05" becomes "5" and
                            // "0.5" is kept.
                            if (s.charAt(0) == '0' && s.charAt(1) != '.') {
                                s.delete(0, 1);
                            }
                        }
                        // A lone "." becomes "0."; the return avoids checking the stale str,
                        // because the insert has already re-run the watcher.
                        if (str.equals(".")) {
                            s.insert(0, "0");
                            return;
                        }
                        // Removes the last character when the text breaks the pattern, e.g.
                        // "1.234" becomes "1.23". Since every delete re-runs the watcher, a pasted
                        // "ab" shrinks to "a" and then to "".
                        if (mPattern != null && !mPattern.matcher(str).matches()) {
                            if (s.length() > 0) {
                                s.delete(s.length() - 1, s.length());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Puts the picture and remark fragment into fl_desc with multiple choice switched on; its
     * remark and chosen images are read back on save.
     */
    private void initFragment() {
        pictureDescFragment = PictureDescFragment.newInstance("其他", "安装示意图");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_desc, pictureDescFragment);
        fragmentTransaction.commit();
        pictureDescFragment.setMulti(true);
    }

    /**
     * The codes 3, 4 and 5 passed to the picker are the same type values that onServiceOptionEvent
     * switches on.
     */
    @OnClick({R.id.tv_bottom, R.id.tv_top_back, R.id.tv_install_env,
            R.id.tv_install_way, R.id.tv_install_height})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                if (surveyRecode != null) {
                    showTempSave();
                } else {
                    doCommonBack();
                }
                break;
            case R.id.tv_bottom:
                // Reset here so a submit after an earlier draft attempt is validated again.
                isTemp = false;
                saveData();
                break;
            case R.id.tv_install_env: //安装环境
                RepairSingleChooseActivity.start(this, 3);
                break;
            case R.id.tv_install_way:
                RepairSingleChooseActivity.start(this, 4);
                break;
            case R.id.tv_install_height: //距离地高度
                RepairSingleChooseActivity.start(this, 5);
                break;
        }
    }

    /**
     * Checks run in screen order and the first failure shows its toast and stops, before any
     * upload begins.
     */
    private void saveData() {
        if (surveyRecode == null) {
            TjxsLib.showToast("数据异常");
            return;
        }

        if (!isTemp) {//暂存不校验
            if (TextUtils.isEmpty(tvInstallEnv.getText().toString())) {
                TjxsLib.showToast("请选择安装环境");
                return;
            }

            if (TextUtils.isEmpty(tvInstallWay.getText().toString())) {
                TjxsLib.showToast("请选择安装方式");
                return;
            }

            // Zero counts as missing, so "0" or "0.00" is rejected just like an empty field.
            if (TextUtils.isEmpty(etScreenLength.getText().toString().trim())
                    || (Float.valueOf(etScreenLength.getText().toString()) == 0)) {
                TjxsLib.showToast("请输入屏幕尺寸_长");
                return;
            }

            if (TextUtils.isEmpty(etScreenWidth.getText().toString().trim())
                    || (Float.valueOf(etScreenWidth.getText().toString()) == 0)) {
                TjxsLib.showToast("请输入屏幕尺寸_宽");
                return;
            }

            if (TextUtils.isEmpty(etInstallLength.getText().toString().trim())
                    || (Float.valueOf(etInstallLength.getText().toString()) == 0)) {
                TjxsLib.showToast("请输入安装尺寸_长");
                return;
            }

            if (TextUtils.isEmpty(etInstallWidth.getText().toString().trim())
                    || (Float.valueOf(etInstallWidth.getText().toString()) == 0)) {
                TjxsLib.showToast("请输入安装尺寸_宽");
                return;
            }

            if (TextUtils.isEmpty(tvInstallHeight.getText().toString().trim())) {
                TjxsLib.showToast("请选择离地高度");
                return;
            }
        }

        // Only entries with a local path are collected for upload.
        List<ImgsBean> datas = pictureDescFragment.getChosenImgs();
        List<File> files = new ArrayList<>();

        for (ImgsBean data : datas) {
            if (!TextUtils.isEmpty(data.getLocalImg())) {
                files.add(new File(data.getLocalImg()));
            }
        }

        // The photo prompt appears on a full submit only when the chosen list has exactly one
        // entry and no entry has a local path.
        if (!isTemp && files.size() == 0 && datas.size() == 1) {
            TjxsLib.showToast("请上传图片");
            return;
        }
        // Dismissed later by saveRecodeSuccess or showError.
        showLoadingDialog();
        if (files.size() > 0) {
            // Upload type 4 is passed; when it finishes, upLoadImagesSuccess continues with
            // realSaveData.
            mUpLoadImgPresenterImpl.uploadImgs(files, 4);
        } else {
            realSaveData();
        }
    }

    /**
     * Copies ids and the draft flag onto the loaded record, writes the form into its first fault
     * entry and sends the whole record as Gson JSON.
     */
    private void realSaveData() {
        if (surveyRecode == null || response == null) {
            return;
        }
        surveyRecode.setId(id);
        surveyRecode.setOrderNo(response.getOrderNo());
        surveyRecode.setSaveOnly(isTemp);
        surveyRecode.setDeviceTypeId(response.getDeviceTypeId());
        surveyRecode.setServiceId(response.getServiceId());
        ArrayList<SurveyRecode.FaultsBean> faultsBeans = surveyRecode.getFaults();
        SurveyRecode.FaultsBean faultsBean = null;
        // Reuses the first fault entry or appends a new one, so the record sent carries at least
        // one entry.
        if (faultsBeans.size() > 0) {
            faultsBean = faultsBeans.get(0);
        } else {
            faultsBean = new SurveyRecode.FaultsBean();
            faultsBeans.add(faultsBean);
        }
        // A checked "yes" gives 1 and anything else gives 2, so an unanswered group is sent as 2.
        faultsBean.setAirStatus(airYes.isChecked() ? 1 : 2);
        faultsBean.setNetworkStatus(netYes.isChecked() ? 1 : 2);
        faultsBean.setPowerStatus(sourceYes.isChecked() ? 1 : 2);
        faultsBean.setInstallRequirement(fitYes.isChecked() ? 1 : 2);

        faultsBean.setInstallEnvironment(installEnvID); //安装环境
        faultsBean.setInstallEnvironmentName(tvInstallEnv.getText().toString());
        faultsBean.setInstallMethod(installWayId);
        faultsBean.setInstallMethodName(tvInstallWay.getText().toString());

        // Empty size fields are sent as 0; only a draft save can reach this with an empty field,
        // since a full submit rejects them.
        if (!TextUtils.isEmpty(etScreenLength.getText().toString().trim())) {
            faultsBean.setScreenLong(Float.valueOf(etScreenLength.getText().toString()));
        } else {
            faultsBean.setScreenLong(0);
        }
        if (!TextUtils.isEmpty(etScreenWidth.getText().toString().trim())) {
            faultsBean.setScreenWidth(Float.valueOf(etScreenWidth.getText().toString()));
        } else {
            faultsBean.setScreenWidth(0);
        }
        if (!TextUtils.isEmpty(etInstallLength.getText().toString().trim())) {
            faultsBean.setInstallLong(Float.valueOf(etInstallLength.getText().toString()));
        } else {
            faultsBean.setInstallLong(0);
        }
        if (!TextUtils.isEmpty(etInstallWidth.getText().toString().trim())) {
            faultsBean.setInstallWidth(Float.valueOf(etInstallWidth.getText().toString()));
        } else {
            faultsBean.setInstallWidth(0);
        }
        faultsBean.setHight(heightID);
        faultsBean.setHightName(tvInstallHeight.getText().toString());

        faultsBean.setRemart(pictureDescFragment.getInputData());
        faultsBean.setImgs(pictureDescFragment.getChosenImgs());
        surveyRecode.setFaults(faultsBeans);
        mRecodePresenter.saveRecode(new Gson().toJson(surveyRecode));
    }

    /**
     * Confirming runs saveData as a draft; declining leaves without saving.
     */
    private void showTempSave() {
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
                })
                .create();
    }

    /**
     * Back is consumed only once a record has loaded; before that the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回弹窗提示
        if (keyCode == KeyEvent.KEYCODE_BACK && surveyRecode != null) {
            showTempSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A non-zero code shows the server message and leaves surveyRecode as it was. A parse failure
     * is logged and shown.
     */
    @Override
    public void setRecodeData(String data) {
        dismissLoadingDialog();
        try {
            Type type = new TypeToken<BaseResponse<SurveyRecode>>() {
            }.getType();
            BaseResponse<SurveyRecode> baseResponse = new Gson().fromJson(data, type);
            // A code of 0 means success.
            if (baseResponse.getCode() != 0) {
                TjxsLib.showToast(baseResponse.getMsg());
                return;
            } else {
                surveyRecode = baseResponse.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据异常");
        }

        // When the record has no fault entries the form stays blank, but surveyRecode is kept, so
        // a save adds a new entry.
        if (surveyRecode == null || surveyRecode.getFaults() == null || surveyRecode.getFaults().size() == 0) {
            return;
        }

        SurveyRecode.FaultsBean faultsBean = surveyRecode.getFaults().get(0);
        pictureDescFragment.setDescAndImg(faultsBean.getRemark(), faultsBean.getImgs());
        // Everything except the remark and images is filled only when an environment name is
        // present; a record without one shows only the picture section.
        if (!TextUtils.isEmpty(faultsBean.getInstallEnvironmentName())) {
            tvInstallEnv.setText(faultsBean.getInstallEnvironmentName());
            tvInstallWay.setText(faultsBean.getInstallMethodName());
            // Sizes of zero leave their field empty instead of showing "0.0".
            if (faultsBean.getScreenLong() > 0) {
                etScreenLength.setText(String.valueOf(faultsBean.getScreenLong()));
            }
            if (faultsBean.getScreenWidth() > 0) {
                etScreenWidth.setText(String.valueOf(faultsBean.getScreenWidth()));
            }
            if (faultsBean.getInstallLong() > 0) {
                etInstallLength.setText(String.valueOf(faultsBean.getInstallLong()));
            }
            if (faultsBean.getInstallWidth() > 0) {
                etInstallWidth.setText(String.valueOf(faultsBean.getInstallWidth()));
            }
            tvInstallHeight.setText(faultsBean.getHightName());

            heightID = faultsBean.getHight(); //离地高度
            installEnvID = faultsBean.getInstallEnvironment(); //安装环境
            installWayId = faultsBean.getInstallMethod(); //安装方式

            // A status other than 1 or 2 leaves both buttons of that group unchanged.
            if (faultsBean.getNetworkStatus() == 1) {
                netYes.setChecked(true);
            }
            if (faultsBean.getNetworkStatus() == 2) {
                netNo.setChecked(true);
            }
            if (faultsBean.getPowerStatus() == 1) {
                sourceYes.setChecked(true);
            }
            if (faultsBean.getPowerStatus() == 2) {
                sourceNo.setChecked(true);
            }
            if (faultsBean.getAirStatus() == 1) {
                airYes.setChecked(true);
            }
            if (faultsBean.getAirStatus() == 2) {
                airNo.setChecked(true);
            }
            if (faultsBean.getInstallRequirement() == 1) {
                fitYes.setChecked(true);
            }
            if (faultsBean.getInstallRequirement() == 2) {
                fitNo.setChecked(true);
            }
        }
    }

    /**
     * The longer message appears only on a full submit when the service bean asks for tips; the
     * event is posted before the screen finishes.
     */
    @Override
    public void saveRecodeSuccess() {
        dismissLoadingDialog();
        if (response.isShowTips() && !isTemp) {
            TjxsLib.showToast("提交成功! 您未使用的物料系统将转成备件库存");
        } else {
            TjxsLib.showToast("提交成功");
        }
        TjxsLib.eventPost(new RepairRecodeSaveEvent());
        finish();
    }

    /**
     * Shared failure path for the load, upload and save requests; it closes whichever loading
     * dialog is open.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPath) {
        realSaveData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Applies a picker result: the type selects which field gets the option's name and value, and
     * any type other than 3, 4 or 5 is ignored.
     */
    @Subscribe
    public void onServiceOptionEvent(OrderServiceOptionsEvent event) {
        OrderServiceOptions options = event.getOptions();
        int type = event.getType();
        switch (type) {
            case 3: //安装环境
                tvInstallEnv.setText(options.getName());
                installEnvID = options.getValue();
                break;
            case 4: //安装方式
                tvInstallWay.setText(options.getName());
                installWayId = options.getValue();
                break;
            case 5: //离地高度
                tvInstallHeight.setText(options.getName());
                heightID = options.getValue();
                break;
        }

    }
}
