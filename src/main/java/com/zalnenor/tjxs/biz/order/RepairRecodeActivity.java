/*
 * Edits or shows the repair entries of one service order as a single list of fault rows (type 0)
 * and replaced-part rows (type 1) held in dataList and rendered by the adapter. The presenter
 * loads the saved entry as raw JSON, and setRecodeData turns it into rows. Clicks open picker and
 * input screens, whose results return as EventBus events and are written into the row at index
 * pos, which the click handler sets. Submitting validates every row, uploads local images, and
 * only after upload success serializes the entry with Gson and saves it. When isCompleted is true
 * the screen is read-only.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.common.SelectImgActivity;
import com.zalnenor.tjxs.biz.order.adapter.RepairRecodeAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.event.FaultChosenEvent;
import com.zalnenor.tjxs.event.RepairInputEvent;
import com.zalnenor.tjxs.event.RepairRecodeSaveEvent;
import com.zalnenor.tjxs.event.SelectImgEvent;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.SelectImgParam;
import com.zalnenor.tjxs.http.model.response.RepairListResponse;
import com.zalnenor.tjxs.http.model.response.RepairRecodeResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.RepairRecodeContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.RepairRecodePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:维修记录
 */
public class RepairRecodeActivity extends BaseActivity implements RepairRecodeContract.View, UpLoadImgContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Device number field; doSubmitImg refuses to submit while it is empty, and setRecodeData
     * fills it and disables it in completed mode.
     */
    @BindView(R.id.et_deviceNo)
    EditText etDeviceOrderNo;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_content)
    NestedScrollView llContent;
    /**
     * Both presenters are attached in initInject and detached in onDestroyActivity, so view
     * callbacks only arrive between those two calls.
     */
    @Inject
    RepairRecodePresenterImpl mRepairRecodePresenter;
    @Inject
    UpLoadImgPresenterImpl upLoadImgPresenter;
    private RepairRecodeAdapter mAdapter;
    /**
     * Child id taken from the intent (0 when absent); it is sent with the load request and set as
     * the id of the saved entry.
     */
    private long id;
    /**
     * When true, save controls are hidden, the adapter shows rows read-only, photo buttons open a
     * viewer instead of the picker, and the device field is disabled.
     */
    private boolean isCompleted;
    /**
     * Copied from the service bean; when true, blank fault rows are not skipped on submit and
     * every fault row needs at least one attachment.
     */
    private boolean isNeed;
    /**
     * Rows shared with the adapter by reference; every structural change here is followed by an
     * adapter notify call.
     */
    private List<BaseRecyclerData> dataList;
    /**
     * Parcelable service bean from the intent; initEventAndData dereferences it directly, so it
     * must be present.
     */
    private RepairListResponse.ServiceBean service;
    /**
     * Ids of deleted rows, collected across the whole session and sent with the save so the server
     * can drop them.
     */
    private List<Long> deleteFaults = new ArrayList<>();
    private List<Long> deleteParts = new ArrayList<>();

    /**
     * Rebuilt by each doSubmitImg from the rows that pass validation, and read later by saveRecode
     * after the image upload succeeds.
     */
    private List<RepairRecodeResponse.FaultsBean> faultsBeans = new ArrayList<>();
    private List<RepairRecodeResponse.PartsBean> partsBeans = new ArrayList<>();
    /**
     * Index of the last clicked row; the event handlers write returned results into this row,
     * guarded by checkPosition.
     */
    private int pos;//位置
    private long serviceId;

    /**
     * Request codes that tell old-part and new-part photo selections apart; fault photos use the
     * literal 188.
     */
    public static final int REQUEST_CODE_BEFORE = 1000;
    public static final int REQUEST_CODE_AFTER = 1001;

    /**
     * Passes the service bean, child id and completed flag as extras that initEventAndData reads
     * back under the same keys.
     */
    public static void start(Activity activity, RepairListResponse.ServiceBean response, long childId,
                             boolean isCompleted) {
        Intent intent = new Intent(activity, RepairRecodeActivity.class);
        intent.putExtra("data", response);
        intent.putExtra("childId", childId);
        intent.putExtra("isCompleted", isCompleted);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_repair_recode;
    }

    @Override
    public void initInject() {
        // Injection must run before attachView, and the event bus registration lets the @Subscribe
        // handlers below receive results from the screens this one opens.
        super.initInject();
        getActivityComponent().inject(this);
        mRepairRecodePresenter.attachView(this);
        upLoadImgPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    /**
     * The extras are read before initRecyclerView because the adapter is handed isCompleted and
     * isNeed there.
     */
    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.repair_title);
        service = getIntent().getParcelableExtra("data");
        isCompleted = getIntent().getBooleanExtra("isCompleted", false);
        isNeed = service.isNeedOrderService();
        id = getIntent().getLongExtra("childId", 0);
        serviceId = service.getServiceId();
        ViewUtil.filterEmoji(etDeviceOrderNo, 50);
        // Read-only mode hides the top-right action and the bottom bar holding the submit button.
        if (isCompleted) {
            tvTopRight.setVisibility(View.GONE);
            flBottom.setVisibility(View.GONE);
        }
        initRecyclerView();
        setTargetView(llContent);
        // The loading dialog opened here is closed by setRecodeData on success or by showError on
        // failure.
        showLoadingDialog();
        mRepairRecodePresenter.getRecodeData(id, service.getServiceId(), service.getOrderNo());
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mRepairRecodePresenter.detachView();
        upLoadImgPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    /**
     * Creates the shared row list and adapter, then routes each row click by the id of the clicked
     * child view. pos is stored first, so that results from any screen opened here land on this
     * row.
     */
    private void initRecyclerView() {
        dataList = new ArrayList<>();
        mAdapter = new RepairRecodeAdapter(RepairRecodeActivity.this, dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setCompleted(isCompleted);
        mAdapter.isNeed(isNeed);
        // The list sits inside the NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, BaseRecyclerData bean) {
                Object data = bean.getData();
                pos = position;
                switch (v.getId()) {
                    case R.id.tv_location://故障定位
                        // Opens the location picker with fault id 0 and the description flag
                        // false; the resulting FaultChosenEvent is handled by
                        // setFualtsLocationAndDesc.
                        FaultsChosenActivity.start(RepairRecodeActivity.this, serviceId, 0, false);
                        break;
                    case R.id.tv_desc://故障描述
                        if (data instanceof RepairRecodeResponse.FaultsBean) {
                            RepairRecodeResponse.FaultsBean faultsBean = (RepairRecodeResponse.FaultsBean) data;
                            // Descriptions are chosen per location, so the description picker is
                            // blocked until a location id is set.
                            if (faultsBean.getFaultId() == 0) {
                                TjxsLib.showToast("请先选择故障定位");
                                return;
                            }
                            FaultsChosenActivity.start(RepairRecodeActivity.this, serviceId, faultsBean.getFaultId(), true);
                        }
                        break;
                    case R.id.tv_add://增加故障
                        // A blank fault row goes to the top, and every row is rebound because all
                        // following positions shifted by one.
                        dataList.add(0, new BaseRecyclerData(new RepairRecodeResponse.FaultsBean(true), 0));
                        mAdapter.notifyItemInserted(0);
                        mAdapter.notifyItemRangeChanged(0, dataList.size());
                        break;
                    case R.id.tv_delete://删除故障
                        // The row's data was read before removal, so its id can still be recorded
                        // for deletion.
                        deleteItem(position);
                        if (data instanceof RepairRecodeResponse.FaultsBean) {
                            RepairRecodeResponse.FaultsBean faultsBean = (RepairRecodeResponse.FaultsBean) data;
                            deleteFaults.add(faultsBean.getId());
                        }
                        break;
                    case R.id.iv_fault_edit:
                    case R.id.tv_notice://故障填写
                        if (data instanceof RepairRecodeResponse.FaultsBean) {
                            RepairRecodeResponse.FaultsBean faultsBean = (RepairRecodeResponse.FaultsBean) data;
                            // In completed mode a fault with no remark opens nothing; otherwise
                            // the input screen opens with the fault flag true and answers through
                            // RepairInputEvent.
                            if (!(isCompleted && TextUtils.isEmpty(faultsBean.getRemark()))) {
                                RepairInputActivity.start(RepairRecodeActivity.this, faultsBean.getRemark(), true, isCompleted);
                            }
                        }
                        break;
                    case R.id.iv_up:
                        if (data instanceof RepairRecodeResponse.FaultsBean) {
                            RepairRecodeResponse.FaultsBean faultsBean = (RepairRecodeResponse.FaultsBean) data;
                            // When editing, the picker starts from the row's current
                            // remote-and-local list, allows up to 9 images, and reports back with
                            // code 188.
                            if (!isCompleted) {
                                SelectImgParam param = new SelectImgParam();
                                param.setRemoteAndLocals(faultsBean.getTemp());
                                param.setMaxCount(9);
                                param.setRequestCode(188);
                                SelectImgActivity.start(RepairRecodeActivity.this, param);
                            } else {
                                ImagePagerActivity.start(RepairRecodeActivity.this, faultsBean.getAttach(), 0);
                            }
                        }
                        break;
                    case R.id.tv_parts_add://新增配件
                        // The new part row is inserted at the clicked row's index, pushing the
                        // clicked row down; for example, clicking add on row 3 puts the new part
                        // at 3 and moves the clicked row to 4.
                        dataList.add(position, new BaseRecyclerData(new RepairRecodeResponse.PartsBean(true), 1));
                        mAdapter.notifyItemInserted(position);
                        mAdapter.notifyItemRangeChanged(0, dataList.size());
                        break;
                    case R.id.tv_parts_delete://删除配件
                        deleteItem(position);
                        if (data instanceof RepairRecodeResponse.PartsBean) {
                            RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) data;
                            deleteParts.add(partsBean.getId());
                        }
                        break;
                    case R.id.iv_up_old://旧件拍照
                        if (data instanceof RepairRecodeResponse.PartsBean) {
                            RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) data;
                            // The old-part and new-part photos each allow a single image.
                            if (!isCompleted) {
                                SelectImgParam param = new SelectImgParam();
                                param.setRemoteAndLocals(partsBean.getBeforeTemp());
                                param.setMaxCount(1);
                                param.setRequestCode(REQUEST_CODE_BEFORE);
                                SelectImgActivity.start(RepairRecodeActivity.this, param);
                            } else {
                                ImagePagerActivity.start(RepairRecodeActivity.this, partsBean.getBefore(), 0);
                            }
                        }
                        break;
                    case R.id.iv_up_new: //新件拍照
                        if (data instanceof RepairRecodeResponse.PartsBean) {
                            RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) data;
                            if (!isCompleted) {
                                SelectImgParam param = new SelectImgParam();
                                param.setRemoteAndLocals(partsBean.getAfterTemp());
                                param.setMaxCount(1);
                                param.setRequestCode(REQUEST_CODE_AFTER);
                                SelectImgActivity.start(RepairRecodeActivity.this, param);
                            } else {
                                ImagePagerActivity.start(RepairRecodeActivity.this, partsBean.getAfter(), 0);
                            }
                        }
                        break;
                    case R.id.iv_parts_edit://填写配件备注
                    case R.id.tv_parts_no:
                        if (data instanceof RepairRecodeResponse.PartsBean) {
                            RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) data;
                            // Opens the input screen with the fault flag false for the part
                            // description; unlike faults, it opens in completed mode even when the
                            // text is empty.
                            RepairInputActivity.start(RepairRecodeActivity.this, partsBean.getDesc(), false, isCompleted);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_top_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_submit:
                doSubmitImg();
                break;
        }
    }


    /**
     * 设置默认数据
     */
    public void setData() {
        dataList.add(new BaseRecyclerData(new RepairRecodeResponse.FaultsBean(true), 0));
        dataList.add(new BaseRecyclerData(new RepairRecodeResponse.PartsBean(true), 1));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 移除增加的信息
     */
    public void deleteItem(int position) {
        dataList.remove(position);
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyItemRangeChanged(position > 0 ? position - 1 : position, dataList.size());
    }

    /**
     * Called once getAttachPath finishes. It stores the converted name list in the row at pos as
     * fault attachments, old-part photos or new-part photos, by request code. These are the lists
     * that doSubmitImg checks for size and that saveRecode serializes.
     */
    private void buildNameFinish(ArrayList<String> paths, int requestCode) {
        if (!checkPosition()) {
            Object data = dataList.get(pos).getData();
            switch (requestCode) {
                case 188://故障凭证
                    if (data instanceof RepairRecodeResponse.FaultsBean) {
                        RepairRecodeResponse.FaultsBean faultsBean = (RepairRecodeResponse.FaultsBean) data;
                        faultsBean.setAttach(paths);
                    }
                    break;
                case REQUEST_CODE_BEFORE://旧件拍照
                    if (data instanceof RepairRecodeResponse.PartsBean) {
                        RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) data;
                        partsBean.setBefore(paths);
                    }
                    break;
                case REQUEST_CODE_AFTER://新件拍照
                    if (data instanceof RepairRecodeResponse.PartsBean) {
                        RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) data;
                        partsBean.setAfter(paths);
                    }
                    break;
            }
        }
    }

    /**
     * Keeps entries that start with "http" unchanged and replaces local paths with the file name
     * built for upload, mapping on the io scheduler. Results are collected in order on the main
     * thread and handed to buildNameFinish on completion. Null entries pass through unchanged. The
     * same argument 4 is passed to uploadImgs in doSubmitImg.
     */
    public void getAttachPath(ArrayList<String> remoteAndLocals, int requestCode) {
        final ArrayList<String> attaches = new ArrayList<>();
        Observable.fromIterable(remoteAndLocals)
                .map(s -> {
                    if (s != null && !s.startsWith("http")) {
                        //本地图片 生成上传后的文件名
                        s = UpLoadImgPresenterImpl.buildFileName(new File(s), 4);
                    }
                    return s;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String string) {
                        attaches.add(string);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        buildNameFinish(attaches, requestCode);
                    }
                });

    }

    /**
     * Checks rows in list order, and the first failing row stops the whole submit with a toast
     * before anything is uploaded. Valid faults and fully filled parts go into faultsBeans and
     * partsBeans, and the compressed files of their local images go into imgs.
     */
    private void doSubmitImg() {
        List<File> imgs = new ArrayList<>();
        faultsBeans.clear();
        partsBeans.clear();
        // An empty device number blocks submit; the toast asks for a fixed placeholder code
        // instead.
        if (TextUtils.isEmpty(etDeviceOrderNo.getText().toString())) {
            TjxsLib.showToast("如无设备编码请填写“0000”代替");
            return;
        }
        for (BaseRecyclerData baseRecyclerData : dataList) {
            int type = baseRecyclerData.getType();
            if (type == 0) {
                RepairRecodeResponse.FaultsBean data = (RepairRecodeResponse.FaultsBean) baseRecyclerData.getData();
                boolean isEmpty = false;
                // A fault counts as blank only when location, description, remark and local images
                // are all missing; blank faults are dropped unless isNeed is set.
                if (TextUtils.isEmpty(data.getFaultName()) && TextUtils.isEmpty(data.getFaultDescName()) && TextUtils.isEmpty(data.getRemark()) && data.getLocalMedia().size() == 0) {
                    isEmpty = true;
                }
                if (isEmpty && !isNeed) {
                    continue;
                }
                // The row is added before the checks below, but any failed check returns, and both
                // lists are cleared on the next submit.
                faultsBeans.add(data);
                if (TextUtils.isEmpty(data.getFaultName())) {
                    TjxsLib.showToast("请选择必填的故障信息的故障定位");
                    return;
                }

                if (TextUtils.isEmpty(data.getFaultDescName())) {
                    TjxsLib.showToast("请选择必填的故障信息的故障描述");
                    return;
                }

                if (isNeed && data.getAttach().size() == 0) {
                    TjxsLib.showToast("请上传必填的故障信息图片");
                    return;
                }

                for (LocalMedia localMedia : data.getLocalMedia()) {
                    imgs.add(new File(localMedia.getCompressPath()));
                }

            } else if (type == 1) {
                RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) baseRecyclerData.getData();

                String desc = partsBean.getDesc();
                int sizeBefore = partsBean.getBefore().size();
                int sizeAfter = partsBean.getAfter().size();

                boolean isItemFullFilled = false;
                // A part is full when description, old photo and new photo are all present, and
                // empty when all three are missing; only full parts are saved, and empty ones are
                // dropped without error.
                if (!TextUtils.isEmpty(desc) && sizeBefore != 0 && sizeAfter != 0) {
                    isItemFullFilled = true;
                }
                boolean isItemEmpty = false;
                if (TextUtils.isEmpty(desc) && sizeBefore == 0 && sizeAfter == 0) {
                    isItemEmpty = true;
                }

                if (isItemFullFilled) {
                    partsBeans.add(partsBean);
                }

                if (isItemEmpty || isItemFullFilled) {
                    for (LocalMedia localMedia : partsBean.getLocalMediasAfter()) {
                        imgs.add(new File(localMedia.getCompressPath()));
                    }
                    for (LocalMedia localMedia : partsBean.getLocalMediasBefore()) {
                        imgs.add(new File(localMedia.getCompressPath()));
                    }
                } else {
                    // A partly filled part shows a toast for each missing piece and then aborts;
                    // for example, a description with an old photo but no new photo gives only the
                    // new-photo toast.
                    if (sizeAfter == 0) {
                        TjxsLib.showToast("请上传更换后图片");
                    }
                    if (sizeBefore == 0) {
                        TjxsLib.showToast("请上传更换前图片");
                    }
                    if (TextUtils.isEmpty(desc)) {
                        TjxsLib.showToast("请输入更换配件信息");
                    }
                    return;
                }
            }
        }

        // Upload success arrives in upLoadImagesSuccess, which then saves the entry.
        showLoadingDialog();
        upLoadImgPresenter.uploadImgs(imgs, 4);
    }

    /**
     * Builds the save payload from the service bean, the device field, the row lists from the last
     * submit and the accumulated deletion ids, and sends it as a JSON string. Nothing is sent when
     * service is null.
     */
    private void saveRecode() {
        if (service != null) {
            RepairRecodeResponse response = new RepairRecodeResponse();
            response.setId(id);
            response.setOrderNo(service.getOrderNo());
            response.setDeviceTypeId(service.getDeviceTypeId());
            response.setServiceId(service.getServiceId());
            response.setDeviceNo(etDeviceOrderNo.getText().toString());
            response.setFaults(faultsBeans);
            response.setParts(partsBeans);
            response.setDeleteFaults(deleteFaults);
            response.setDeleteParts(deleteParts);
            mRepairRecodePresenter.saveRecode(new Gson().toJson(response));
        }
    }

    /**
     * Returns true when pos is out of range, for example after rows were removed; callers act only
     * when it returns false.
     */
    private boolean checkPosition(){
        boolean b = pos >= dataList.size();
        return  b;
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        if (TextUtils.equals(e.getUrl(), "/order/service/detail")) {
            if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR) {
                showNetError();
            } else {
                TjxsLib.showToast(e.getMessage());
            }
        } else {
            TjxsLib.showToast(e.getMessage());
        }
    }


    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        saveRecode();
    }

    @Override
    public void setRecodeData(String recodeJson) {
        dismissLoadingDialog();
        RepairRecodeResponse recodeData = null;
        try {
            Type jsonType = new TypeToken<BaseResponse<RepairRecodeResponse>>() {
            }.getType();
            BaseResponse<RepairRecodeResponse> baseResponse = new Gson().fromJson(recodeJson, jsonType);
            recodeData = baseResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
            TjxsLib.showToast("数据异常");
        }
        if (recodeData == null) {
            if (!isCompleted) {
                setData();
            } else {
                showEmptyError();
            }
        } else {
            String deviceNo = recodeData.getDeviceNo();
            // In completed mode the field is locked, and an empty device number shows the hint "无"
            // rather than blank text.
            if (isCompleted) {
                etDeviceOrderNo.setEnabled(false);
                if (TextUtils.isEmpty(deviceNo)) {
                    etDeviceOrderNo.setHint("无");
                } else {
                    etDeviceOrderNo.setText(deviceNo);
                }
            } else {
                etDeviceOrderNo.setText(deviceNo);
            }

            // Saved faults are listed when present or when in completed mode; otherwise one blank
            // fault row is added. Each fault's attachments are copied into temp so the picker
            // starts from them. For example, an editable entry with 0 faults and 2 parts yields
            // one blank fault followed by the 2 parts.
            if (isCompleted || recodeData.getFaults().size() != 0) {
                for (RepairRecodeResponse.FaultsBean fault : recodeData.getFaults()) {
                    fault.setTemp(fault.getAttach());
                    dataList.add(new BaseRecyclerData(fault, 0));
                }
            } else {
                dataList.add(new BaseRecyclerData(new RepairRecodeResponse.FaultsBean(true), 0));
            }
            // Parts follow the same rule, seeding both photo temp lists from the saved before and
            // after lists, and fault rows always precede part rows.
            if (isCompleted || recodeData.getParts().size() != 0) {
                for (RepairRecodeResponse.PartsBean part : recodeData.getParts()) {
                    part.setBeforeTemp(part.getBefore());
                    part.setAfterTemp(part.getAfter());
                    dataList.add(new BaseRecyclerData(part, 1));
                }
            } else {
                dataList.add(new BaseRecyclerData(new RepairRecodeResponse.PartsBean(true), 1));
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void saveRecodeSuccess() {
        dismissLoadingDialog();
        TjxsLib.eventPost(new RepairRecodeSaveEvent());
        doCommonBack();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFualtsLocationAndDesc(FaultChosenEvent event) {
        if (!checkPosition()) {
            Object object = dataList.get(pos).getData();
            if (object instanceof RepairRecodeResponse.FaultsBean) {
                RepairRecodeResponse.FaultsBean faultsBean = (RepairRecodeResponse.FaultsBean) object;
                if (!event.isEmpty()) {
                    if (event.isDesc()) {
                        faultsBean.setFaultDescName(event.getResponse().getName());
                        faultsBean.setFaultDescId(event.getResponse().getId());
                    } else {
                        faultsBean.setFaultId(event.getResponse().getId());
                        faultsBean.setFaultName(event.getResponse().getName());
                        faultsBean.setFaultDescName("");
                        faultsBean.setFaultDescId(0L);
                    }
                    mAdapter.notifyItemChanged(pos);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFaultsRemarkAndPartsMsg(RepairInputEvent event) {
        if (!checkPosition()) {
            Object object = dataList.get(pos).getData();
            if (object instanceof RepairRecodeResponse.FaultsBean) {
                RepairRecodeResponse.FaultsBean faultsBean = (RepairRecodeResponse.FaultsBean) object;
                faultsBean.setRemark(event.getContent());
            }
            if (object instanceof RepairRecodeResponse.PartsBean) {
                RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) object;
                partsBean.setDesc(event.getContent());
            }
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Subscribe
    public void onSelectImgEvent(SelectImgEvent event) {
        if (!checkPosition()) {
            Object object = dataList.get(pos).getData();
            ArrayList<LocalMedia> locals = event.getLocals();
            ArrayList<String> remoteAndLocals = event.getRemoteAndLocals();
            switch (event.getRequestCode()) {
                case 188://故障凭证点击
                    if (object instanceof RepairRecodeResponse.FaultsBean) {
                        RepairRecodeResponse.FaultsBean faultsBean = (RepairRecodeResponse.FaultsBean) object;
                        faultsBean.setLocalMedia(locals);
                        faultsBean.setTemp(event.getRemoteAndLocals());
                        getAttachPath(event.getRemoteAndLocals(), 188);
                    }
                    mAdapter.notifyItemChanged(pos);
                    break;
                case REQUEST_CODE_BEFORE://旧件拍照
                    if (object instanceof RepairRecodeResponse.PartsBean) {
                        RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) object;
                        partsBean.setLocalMediasBefore(locals);
                        partsBean.setBeforeTemp(event.getRemoteAndLocals());
                        getAttachPath(event.getRemoteAndLocals(), REQUEST_CODE_BEFORE);
                    }
                    mAdapter.notifyItemChanged(pos);
                    break;
                case REQUEST_CODE_AFTER://新件拍照
                    if (object instanceof RepairRecodeResponse.PartsBean) {
                        RepairRecodeResponse.PartsBean partsBean = (RepairRecodeResponse.PartsBean) object;
                        partsBean.setLocalMediasAfter(locals);
                        partsBean.setAfterTemp(event.getRemoteAndLocals());
                        getAttachPath(event.getRemoteAndLocals(), REQUEST_CODE_AFTER);
                    }
                    mAdapter.notifyItemChanged(pos);
                    break;
            }
        }
    }
}
