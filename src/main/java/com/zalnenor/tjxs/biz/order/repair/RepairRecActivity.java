/*
 * Shows, edits and saves the repair record for one service order. At start the record presenter
 * loads any saved record by id, service id and order number, and setRecodeData copies it into
 * three child fragments (device fields, fault items, solution text with images) and into the parts
 * list. Submit and temporary save both run checkComplete: it validates unless this is a temporary
 * save, gathers new local images, and builds upload file names for each part's before and after
 * photos on an io thread. It then uploads through the image presenter, or calls realSaveData
 * directly when there is nothing to upload. realSaveData merges the input into repairRecode and
 * posts it as JSON. A failed save removes the names it had appended, so a retry does not add them
 * twice.
 */
package com.zalnenor.tjxs.biz.order.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.order.adapter.RepairRecAdapter;
import com.zalnenor.tjxs.event.RepairRecodeSaveEvent;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.response.FaultItems;
import com.zalnenor.tjxs.http.model.response.ImgsBean;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.model.response.RepairRecode;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs.utils.ListUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class RepairRecActivity extends BaseActivity implements RepairRecodeContract.View, UpLoadImgContract.View, AndroidBug5497Workaround.OnKeyboardListener {

    /**
     * Loads and saves the record. It is attached in initInject and detached in onDestroyActivity,
     * and its callbacks arrive as setRecodeData, saveRecodeSuccess and showError.
     */
    @Inject
    RepairRecodePresenterImpl mRecodePresenter;
    /**
     * Uploads the collected local images. Success comes back as upLoadImagesSuccess and failure as
     * showError.
     */
    @Inject
    UpLoadImgPresenterImpl mImgPresenter;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_part_title)
    TextView tvPartTitle;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rg_parts)
    RadioGroup rgParts;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    /**
     * The three fragments are created only in initFragment, which runs only when the intent
     * carries a service bean; checkComplete and realSaveData read from all three.
     */
    private DeviceFragment deviceFragment;
    private FaultFragment faultFragment;
    private PictureDescFragment pictureDescFragment;

    /**
     * Service bean passed through start; it supplies the service id, order number and device type
     * id for both loading and saving.
     */
    private RepairListResponse.ServiceBean response;
    /**
     * Record id from the intent, defaulting to 0 when absent; it is sent with the load request and
     * written back into the record on save.
     */
    private long id;
    /**
     * True only after the user accepts the temporary save dialog; the submit button sets it back
     * to false. It selects the branch in checkComplete, is sent as saveOnly, and hides the spare
     * stock tip on success.
     */
    private boolean isTemp;
    /**
     * Each item wraps a RepairRecode.PartsBean, which is why every reader of getData casts to that
     * type.
     */
    private RepairRecAdapter mAdapter;

    /**
     * Stays null until setRecodeData parses a response with code 0. While it is null, both back
     * paths leave without the temporary save dialog, and the yes option cannot be selected.
     */
    private RepairRecode repairRecode;
    /**
     * Only ever set to true, in realSaveData, and never reset, so once set it stays set for the
     * life of this screen.
     */
    boolean showTips;   //是否提示未使用物料将转成备件库存

    /**
     * Puts the service bean in as a parcelable extra under "response" and the id under "id";
     * initEventAndData reads both back under the same keys.
     */
    public static void start(Activity context, long id, RepairListResponse.ServiceBean data) {
        Intent intent = new Intent(context, RepairRecActivity.class);
        intent.putExtra("response", data);
        intent.putExtra("id", id);
        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_repair_rec;
    }

    /**
     * Injection must come before attachView because both presenters are injected fields.
     * Registering with the event bus is what delivers SelectImgDeleteEvent to onDelectImgEvent,
     * and onDestroyActivity unregisters it.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mRecodePresenter.attachView(this);
        mImgPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        tvTopTitle.setText(R.string.rr_top_title);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        // Choosing yes is refused, with a toast and a switch back to no, when there is no record
        // or it has no parts. Checking rbNo fires this listener again through the else branch,
        // which hides the parts title and list.
        rgParts.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yes) {
                    if (repairRecode == null || repairRecode.getParts().size() == 0) {
                        TjxsLib.showToast("您当前无配件更换");
                        rbNo.setChecked(true);
                    } else {
                        tvPartTitle.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvPartTitle.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        // Without a service bean nothing is requested and no fragments are created. With one, the
        // loading dialog stays up until setRecodeData or showError dismisses it.
        response = getIntent().getParcelableExtra("response");
        if (response != null) {
            id = getIntent().getLongExtra("id", 0);
            final long orderId = response.getServiceId();
            showLoadingDialog();
            mRecodePresenter.getRecodeData(id, orderId, response.getOrderNo());
            initFragment();
        }
    }

    /**
     * Adds the device, fault and description fragments in a single transaction. The service id is
     * handed to the fault fragment instance right after commit, and the parts list is set up last.
     */
    private void initFragment() {
        deviceFragment = DeviceFragment.newInstance();
        pictureDescFragment = PictureDescFragment.newInstance("解决方案", true);
        faultFragment = FaultFragment.newInstance("故障信息", 101);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_device, deviceFragment);
        transaction.add(R.id.fl_fault, faultFragment);
        transaction.add(R.id.fl_desc, pictureDescFragment);
        transaction.commit();
        faultFragment.setServiceID(response.getServiceId());
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Nested scrolling is turned off so the list does not take nested scroll gestures and
        // moves together with its enclosing layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepairRecAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRecodePresenter.detachView();
        mImgPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    /**
     * The temporary branch only gathers files and saves. The other branch checks, in order, the
     * device fields, the fault items, the solution text, the required images and the part photos,
     * and the first failure shows a toast and returns. Both branches end in the same
     * upload-or-save step.
     */
    private void checkComplete() {
        if (repairRecode == null) {
            TjxsLib.showToast("数据异常");
            return;
        }
        // Inside this branch isTemp is true, so the conditions that test !isTemp never stop the
        // save; only the collection of files has an effect here.
        if (isTemp) { //暂存，跳过必填校验
            List<ImgsBean> datas = pictureDescFragment.getChosenImgs();
            List<File> files = new ArrayList<>();
            for (ImgsBean data : datas) {
                // Only images with a local path are new picks and need uploading; images that
                // carry only values are already on the server.
                if (!TextUtils.isEmpty(data.getLocalImg())) {
                    files.add(new File(data.getLocalImg()));
                }
                if (data.isRequired() && !isTemp && TextUtils.isEmpty(data.getLocalImg())) {
                    if (data.getValues() == null || data.getValues().size() == 0 || TextUtils.isEmpty(data.getValues().get(0))) {
                        TjxsLib.showToast("请上传所有的必传图片");
                        return;
                    }
                }
            }
            // Part photos are uploaded only when the yes option is checked; with no checked, the
            // parts' local photos are left out of the file list.
            if (rbYes.isChecked()) {
                List<BaseRecyclerData> datas1 = mAdapter.getData();
                List<RepairRecode.PartsBean> beans = new ArrayList<>();
                for (BaseRecyclerData btr : datas1) {
                    beans.add((RepairRecode.PartsBean) btr.getData());
                }
                for (RepairRecode.PartsBean bean1 : beans) {
                    if (!isTemp && bean1.getNum() != 0 && bean1.getBeforeLocal().size() == 0 && bean1.getBefore().size() == 0) {
                        TjxsLib.showToast("请至少上传一张更换前图片");
                        return;
                    } else {
                        for (LocalMedia image : bean1.getBeforeLocal()) {
                            files.add(new File(image.getCompressPath()));

                        }
                    }
                    if (!isTemp && bean1.getNum() != 0 && bean1.getAfterLocal().size() == 0 && bean1.getAfter().size() == 0) {
                        TjxsLib.showToast("请至少上传一张更换后图片");
                        return;
                    } else {
                        for (LocalMedia image : bean1.getAfterLocal()) {
                            files.add(new File(image.getCompressPath()));
                        }
                    }
                }
            }
            showLoadingDialog();
            // Runs on an io thread. For every part, whatever the radio state, it clears the temp
            // name lists and refills them with buildFileName(file, 4) for each compressed local
            // photo. Clearing first keeps repeated attempts from piling up names. realSaveData
            // later appends these names to the saved before and after lists.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> e) throws Exception {
                    List<BaseRecyclerData> datas = mAdapter.getData();
                    List<RepairRecode.PartsBean> beans = new ArrayList<>();
                    for (BaseRecyclerData data : datas) {
                        beans.add((RepairRecode.PartsBean) data.getData());
                    }
                    for (RepairRecode.PartsBean bean : beans) {
                        bean.getBeforeTemp().clear();
                        bean.getAfterTemp().clear();
                        for (LocalMedia image : bean.getBeforeLocal()) {
                            File file = new File(image.getCompressPath());
                            bean.getBeforeTemp().add(UpLoadImgPresenterImpl.buildFileName(file, 4));
                        }
                        for (LocalMedia image : bean.getAfterLocal()) {
                            File file = new File(image.getCompressPath());
                            bean.getAfterTemp().add(UpLoadImgPresenterImpl.buildFileName(file, 4));
                        }
                    }
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    // Runs on the main thread. With files to send, upLoadImagesSuccess ignores the
                    // returned paths and saves with the names built above; with none, the save
                    // happens at once.
                    if (files.size() > 0) {
                        // 上传图片
                        mImgPresenter.uploadImgs(files, 4);
                    } else {
                        //直接保存
                        realSaveData();
                    }
                }
            });
        } else {
            // The device fragment validates its own fields first. A fault item with fault id 0 or
            // description id 0 counts as not selected; for example, items [{faultId 5, faultDescId
            // 0}] stop with the "select all fault descriptions" toast.
            if (deviceFragment.checkComplete()) { //验证列表数据
                List<FaultItems> items = faultFragment.getFaultData();
                if (items.size() == 0) {
                    TjxsLib.showToast("请添加故障信息");
                    return;
                } else {
                    for (FaultItems item : items) { //验证故障定位，故障描述
                        if (item.getFaultId() == 0) {
                            TjxsLib.showToast("请选择所有故障定位");
                            return;
                        }
                        if (item.getFaultDescId() == 0) {
                            TjxsLib.showToast("请选择所有故障描述");
                            return;
                        }
                    }
                }
                String desc = pictureDescFragment.getInputData();
                if (TextUtils.isEmpty(desc)) {
                    TjxsLib.showToast("请输入解决方案");
                    return;
                }
                List<ImgsBean> datas = pictureDescFragment.getChosenImgs();
                List<File> files = new ArrayList<>();
                for (ImgsBean data : datas) {
                    if (!TextUtils.isEmpty(data.getLocalImg())) {
                        files.add(new File(data.getLocalImg()));
                    }
                    // A required image with no local file still passes when its first value is
                    // non-empty, meaning it was uploaded before. Values ["a"] pass, while null, []
                    // or [""] block the save.
                    if (data.isRequired() && !isTemp && TextUtils.isEmpty(data.getLocalImg())) {
                        if (data.getValues() == null || data.getValues().size() == 0 || TextUtils.isEmpty(data.getValues().get(0))) {
                            TjxsLib.showToast("请上传所有的必传图片");
                            return;
                        }
                    }
                }
                if (rbYes.isChecked()) {
                    List<BaseRecyclerData> datas1 = mAdapter.getData();
                    List<RepairRecode.PartsBean> beans = new ArrayList<>();
                    for (BaseRecyclerData btr : datas1) {
                        beans.add((RepairRecode.PartsBean) btr.getData());
                    }
                    for (RepairRecode.PartsBean bean1 : beans) {
                        // A part with num 0 needs no photos. For num 2, at least one before photo
                        // and one after photo, either local or already saved, must exist. Local
                        // ones are queued for upload.
                        if (!isTemp && bean1.getNum() != 0 && bean1.getBeforeLocal().size() == 0 && bean1.getBefore().size() == 0) {
                            TjxsLib.showToast("请至少上传一张更换前图片");
                            return;
                        } else {
                            for (LocalMedia image : bean1.getBeforeLocal()) {
                                files.add(new File(image.getCompressPath()));

                            }
                        }
                        if (!isTemp && bean1.getNum() != 0 && bean1.getAfterLocal().size() == 0 && bean1.getAfter().size() == 0) {
                            TjxsLib.showToast("请至少上传一张更换后图片");
                            return;
                        } else {
                            for (LocalMedia image : bean1.getAfterLocal()) {
                                files.add(new File(image.getCompressPath()));
                            }
                        }
                    }
                }
                // 上传图片
                showLoadingDialog();
                // The same name building as on the temporary path, so that both paths hand
                // realSaveData the same temp lists.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> e) throws Exception {
                        List<BaseRecyclerData> datas = mAdapter.getData();
                        List<RepairRecode.PartsBean> beans = new ArrayList<>();
                        for (BaseRecyclerData data : datas) {
                            beans.add((RepairRecode.PartsBean) data.getData());
                        }
                        for (RepairRecode.PartsBean bean : beans) {
                            bean.getBeforeTemp().clear();
                            bean.getAfterTemp().clear();
                            for (LocalMedia image : bean.getBeforeLocal()) {
                                File file = new File(image.getCompressPath());
                                bean.getBeforeTemp().add(UpLoadImgPresenterImpl.buildFileName(file, 4));
                            }
                            for (LocalMedia image : bean.getAfterLocal()) {
                                File file = new File(image.getCompressPath());
                                bean.getAfterTemp().add(UpLoadImgPresenterImpl.buildFileName(file, 4));
                            }
                        }
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (files.size() > 0) {
                            // 上传图片
                            mImgPresenter.uploadImgs(files, 4);
                        } else {
                            //直接保存
                            realSaveData();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the request from the current screen state on top of the loaded record, creating an
     * empty record if none exists. Ids and the device type come from the service bean, and device
     * number, name and model come from positions 0, 1 and 2 of the device fragment's input.
     */
    private void realSaveData() {
        //直接保存
        if (repairRecode == null) {
            repairRecode = new RepairRecode();
        }
        repairRecode.setId(id);
        repairRecode.setOrderNo(response.getOrderNo());
        repairRecode.setSaveOnly(isTemp);
        repairRecode.setDeviceTypeId(response.getDeviceTypeId());
        repairRecode.setServiceId(response.getServiceId());
        repairRecode.setDeviceName((String) deviceFragment.getInputData().get(1));
        repairRecode.setDeviceNo((String) deviceFragment.getInputData().get(0));
        repairRecode.setDeviceModelName((String) deviceFragment.getInputData().get(2));
        // Only the first fault entry is written, reused if present or created and added otherwise;
        // any later entries are sent as they were loaded.
        ArrayList<RepairRecode.FaultsBean> faultsBeans = repairRecode.getFaults();
        RepairRecode.FaultsBean faultsBean;
        if (faultsBeans.size() > 0) {
            faultsBean = faultsBeans.get(0);
        } else {
            faultsBean = new RepairRecode.FaultsBean();
            faultsBeans.add(faultsBean);
            repairRecode.setFaults(faultsBeans);
        }
        faultsBean.setRemark(pictureDescFragment.getInputData());
        faultsBean.setImgs(pictureDescFragment.getChosenImgs());
        // The fault fragment's list is copied into a new ArrayList before it is set on the record.
        ArrayList<FaultItems> faultItems = new ArrayList<>(faultFragment.getFaultData());
        faultsBean.setFaultItems(faultItems);
        List<BaseRecyclerData> datas1 = mAdapter.getData();
        ArrayList<RepairRecode.PartsBean> beans = new ArrayList<>();
        for (BaseRecyclerData btr : datas1) {
            beans.add((RepairRecode.PartsBean) btr.getData());
        }
        // The tip flag is set when no is checked and a part has maxNum above 0, or when a part
        // uses fewer than its maximum. For example, maxNum 3 with num 1 sets it, while maxNum 2
        // with num 2 under yes does not.
        for (RepairRecode.PartsBean bean : beans) {
            //不配件的时候 即配件数量大于0
            if (rbNo.isChecked() && bean.getMaxNum() > 0) {
                showTips = true;
            } else {
                if (bean.getMaxNum() > bean.getNum()) {
                    showTips = true;
                }
            }
            // Temp names are appended to the saved photo lists here; showError takes them out
            // again if the save request fails.
            bean.getBefore().addAll(bean.getBeforeTemp());
            bean.getAfter().addAll(bean.getAfterTemp());
        }
        // With yes checked, needPart is 1 and the adapter's parts replace the record's list. With
        // no checked, needPart is 2 and the parts list on the record is not replaced.
        if (rbYes.isChecked()) {
            repairRecode.setNeedPart(1);
            repairRecode.setParts(beans);
        }

        if (rbNo.isChecked()) {
            repairRecode.setNeedPart(2);
            tvPartTitle.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }


        // The whole record is serialised with Gson. The result arrives as saveRecodeSuccess or as
        // showError with the save URL.
        mRecodePresenter.saveRecode(new Gson().toJson(repairRecode));
    }

    /**
     * Positive runs a temporary save through checkComplete with isTemp set to true; negative
     * leaves through doCommonBack without saving.
     */
    private void showTempSave() {
        DialogMgr.with(this)
                .setType(1).
                        setTitle("是否暂存页面信息")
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
                }).create();  //显示弹窗
    }

    /**
     * With a loaded record, the back key opens the temporary save dialog and is consumed. With no
     * record, the case falls through to default, and the base class handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (repairRecode != null) {
                    showTempSave();
                    onKeyDown = true;
                    break;
                }
            default:
                onKeyDown = super.onKeyDown(keyCode, event);
                break;
        }
        return onKeyDown;
    }

    /**
     * A failure on the save URL undoes the appends from realSaveData. removeAll drops every equal
     * string, so a name that was already in the saved list before the append is removed too. Any
     * other failure, including an upload failure, only shows its message.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        if (TextUtils.equals(e.getUrl(), "/order/service/save")) {
            List<BaseRecyclerData> datas1 = mAdapter.getData();
            List<RepairRecode.PartsBean> beans = new ArrayList<>();
            for (BaseRecyclerData btr : datas1) {
                beans.add((RepairRecode.PartsBean) btr.getData());
            }
            for (RepairRecode.PartsBean bean : beans) {
                bean.getBefore().removeAll(bean.getBeforeTemp());
                bean.getAfter().removeAll(bean.getAfterTemp());
            }
        }
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * Submit always runs a full check with isTemp false. Top back behaves like the back key: it
     * opens the dialog only when a record is loaded.
     */
    @OnClick({R.id.tv_bottom, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom:
                isTemp = false;
                checkComplete();
                break;
            case R.id.tv_top_back:
                if (repairRecode != null) {
                    showTempSave();
                } else {
                    doCommonBack();
                }
                break;
        }
    }

    /**
     * Hides the bottom bar while the keyboard is showing and brings it back when the keyboard
     * closes.
     */
    @Override
    public void onShow(boolean isShow, int height) {
        flBottom.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. For request 188, the adapter's last chosen row and tag (0 for
        // before, 1 for after) decide which local list the picker result replaces; the new result
        // replaces that list rather than being appended to it.
        if (resultCode == -1) {
            switch (requestCode) {
                case 188:
                    ArrayList<LocalMedia> result = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    if (result != null) {
                        int chosenImg = mAdapter.getSingleChosenPosition();
                        int tag = mAdapter.getTag();
                        RepairRecode.PartsBean bean = (RepairRecode.PartsBean) mAdapter.getData(chosenImg).getData();
                        if (tag == 0) {
                            bean.setBeforeLocal(result);
                        } else if (tag == 1) {
                            bean.setAfterLocal(result);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * A response code other than 0 shows its message and returns. If parsing throws, a toast is
     * shown and the echo step below still runs with whatever repairRecode already held.
     */
    @Override
    public void setRecodeData(String data) {
        dismissLoadingDialog();
        try {

            Type type = new TypeToken<BaseResponse<RepairRecode>>() {
            }.getType();
            BaseResponse<RepairRecode> response = new Gson().fromJson(data, type);
            if (response.getCode() != 0) {
                TjxsLib.showToast(response.getMsg());
                return;
            }
            repairRecode = response.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据异常");
        }
        //回显已保存的记录
        if (repairRecode != null) {
            // The fragments, radios and parts list are filled only when the record has at least
            // one fault. A record without faults leaves the parts list empty, yet the back dialog
            // is still offered.
            if (repairRecode.getFaults() != null && repairRecode.getFaults().size() != 0) {
                RepairRecode.FaultsBean fault = repairRecode.getFaults().get(0);
                deviceFragment.setInputData(repairRecode.getDeviceNo(), repairRecode.getDeviceName(), repairRecode.getDeviceModelName());
                pictureDescFragment.setDescAndImg(fault.getRemark(), fault.getImgs());
                ArrayList<FaultItems> faultItems = fault.getFaultItems();
                // An empty fault item list gets one blank item, so the fault fragment shows at
                // least one row to fill in.
                if (faultItems.size() == 0) {
                    FaultItems item = new FaultItems();
                    faultItems.add(item);
                }
                if (repairRecode.getNeedPart() == 1) {
                    // Checking yes here fires the radio listener, which accepts it only because
                    // repairRecode is already set; the adapter is filled with the parts just
                    // below.
                    rbYes.setChecked(true);
                    tvPartTitle.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                if (repairRecode.getNeedPart() == 2) {
                    rbNo.setChecked(true);
                    tvPartTitle.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                faultFragment.setFaultData(faultItems);
                mAdapter.setData(ListUtil.getData(repairRecode.getParts()));
            }
        }
    }

    /**
     * The spare stock tip is shown only for a real submit where realSaveData set the flag. Posting
     * RepairRecodeSaveEvent notifies other subscribers before this screen finishes.
     */
    @Override
    public void saveRecodeSuccess() {
        dismissLoadingDialog();
        TjxsLib.showToast("");
        if (showTips && !isTemp) {
            TjxsLib.showToast("提交成功! 您未使用的物料系统将转成备件库存");
        } else {
            TjxsLib.showToast("提交成功");
        }
        TjxsLib.eventPost(new RepairRecodeSaveEvent());
        finish();
    }

    /**
     * The returned paths are not used, because the names were already built in checkComplete; this
     * only continues with the save.
     */
    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        realSaveData();
    }


    /**
     * Uses the adapter's last chosen row and tag to find the photo list. For before photos, local
     * picks are searched first by compressed path and then the saved URLs; for after photos the
     * order is reversed. At most one match is removed, and only that row is refreshed.
     */
    @Subscribe
    public void onDelectImgEvent(SelectImgDeleteEvent event) {
        int chosenImg = mAdapter.getSingleChosenPosition();
        int tag = mAdapter.getTag();
        if (tag == 0) {
            String url = event.getDeletedUrl();
            RepairRecode.PartsBean bean = (RepairRecode.PartsBean) mAdapter.getData(chosenImg).getData();
            ArrayList<LocalMedia> images = bean.getBeforeLocal();
            ArrayList<String> image = bean.getBefore();
            for (Iterator<LocalMedia> iterator = images.iterator(); iterator.hasNext(); ) {
                LocalMedia img = iterator.next();
                if (TextUtils.equals(url, img.getCompressPath())) {
                    iterator.remove();
                    mAdapter.notifyItemChanged(chosenImg);
                    return;
                }
            }
            if (image.contains(url)) {
                image.remove(url);
                mAdapter.notifyItemChanged(chosenImg);
            }

        } else if (tag == 1) {
            String url = event.getDeletedUrl();
            RepairRecode.PartsBean bean = (RepairRecode.PartsBean) mAdapter.getData(chosenImg).getData();
            ArrayList<LocalMedia> images = bean.getAfterLocal();
            ArrayList<String> image = bean.getAfter();
            if (image.contains(url)) {
                image.remove(url);
                mAdapter.notifyItemChanged(chosenImg);
                return;
            }

            for (Iterator<LocalMedia> iterator = images.iterator(); iterator.hasNext(); ) {
                LocalMedia img = iterator.next();
                if (TextUtils.equals(url, img.getCompressPath())) {
                    iterator.remove();
                    mAdapter.notifyItemChanged(chosenImg);
                    return;
                }
            }
        }
    }

}
