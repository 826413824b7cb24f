/*
 * Shows a spare-part return sheet as one flat list. Each handle group becomes a header row, its
 * part rows and one editable input row, where the user enters carrier, tracking number, remark and
 * photos before submitting. Data arrives either as a parcelable response in the intent or by id
 * through the detail presenter, whose setData callback fills the same list. Carrier choice,
 * barcode scan and photo deletion come back as EventBus events, and picked photos come back
 * through onActivityResult; each is applied to the row the adapter stored as its single chosen
 * position. Submitting checks the input rows, copies their values into the response handles,
 * uploads compressed photos, and only after upload success submits the response.
 */
package com.zalnenor.tjxs.biz.partspare;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.parts.LogisticsChosenActivity;
import com.zalnenor.tjxs.biz.parts.ScanActivity;
import com.zalnenor.tjxs.biz.parts.adapter.partcheck.TitleItemBean;
import com.zalnenor.tjxs.biz.partspare.adapter.PartBackDetAdapter;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.dao.entity.LogisticsBean;
import com.zalnenor.tjxs.dao.impl.PartDao;
import com.zalnenor.tjxs.event.ImgClickEvent;
import com.zalnenor.tjxs.event.PartReturnEvent;
import com.zalnenor.tjxs.event.ScanEvent;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.PartReturnInputBean;
import com.zalnenor.tjxs.presenter.contract.PartBackDetContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.PartBackDetPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class PartBackDetActivity extends BaseActivity implements
        PartBackDetContract.View, AndroidBug5497Workaround.OnKeyboardListener, UpLoadImgContract.View {

    /**
     * Passes the whole preview response under "data", so initEventAndData renders it at once
     * without a detail request; isCheck true opens review mode, false opens submit mode.
     */
    public static void start(Activity activity, PBPreviewResponse response, boolean isCheck) {
        Intent intent = new Intent(activity, PartBackDetActivity.class);
        intent.putExtra("data", response);
        intent.putExtra("isCheck", isCheck);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Passes only an id; initEventAndData asks the presenter for the detail when it is non-zero,
     * and the list stays empty until setData(PBPreviewResponse) arrives.
     */
    public static void start(Activity activity, long id, boolean isCheck) {
        Intent intent = new Intent(activity, PartBackDetActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCheck", isCheck);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_part_id)
    TextView tvPartId;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @Inject
    PermissionManager mPermissionManager;
    @Inject
    PartBackDetPresenterImpl mPartBackDetPresenter;
    @Inject
    UpLoadImgPresenterImpl upLoadImgPresenter;

    /**
     * Source of truth for submission: submitData writes each input row back into the handle at
     * that row's pos, and upLoadImagesSuccess submits this object. Stays null until the intent or
     * the detail callback fills it.
     */
    private PBPreviewResponse response;
    /**
     * Holds a mixed list of HandlesBean, part items and PartReturnInputBean rows, plus the single
     * chosen position that event handlers and picker results write into.
     */
    private PartBackDetAdapter mAdapter;
    private boolean isCheck;//true为审核、false为提交

    @Override
    public int getLayout() {
        return R.layout.activity_part_back_det;
    }

    /**
     * Injection must come before attachView because both presenters are injected fields; event
     * registration here is paired with the unregister in onDestroyActivity.
     */
    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mPartBackDetPresenter.attachView(this);
        upLoadImgPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        setTargetView(mRecyclerView);
        AndroidBug5497Workaround.assistActivity(this);
        tvTopTitle.setText(R.string.pb_det_title);

        mAdapter = new PartBackDetAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // A missing extra yields 0, which the check further down treats as nothing to fetch.
        long id = getIntent().getLongExtra("id", 0);
        response = getIntent().getParcelableExtra("data");
        isCheck = getIntent().getBooleanExtra("isCheck", false);

        if (response != null) {
            setData();
        }
        // Review mode shows the status label and hides the bottom submit bar; onShow leaves the
        // bar alone in this mode, so it never reappears.
        if (isCheck) {
            tvStatus.setVisibility(View.VISIBLE);
            flBottom.setVisibility(View.GONE);
        }

        // The three editing actions store the clicked position first, so the later event or picker
        // result updates that same input row.
        mAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        //物流公司选择
                        mAdapter.setSingleChosenPosition(position);
                        LogisticsChosenActivity.start(PartBackDetActivity.this);
                        break;
                    case R.id.iv_scan:
                        //条码扫描
                        mAdapter.setSingleChosenPosition(position);
                        requestCanmera();//请求权限，成功后调取扫描
                        break;
                    case R.id.iv_select_img:
                        //选图
                        mAdapter.setSingleChosenPosition(position);
                        // The row's current local images go to the picker; that list is only
                        // created outside review mode, in setData.
                        Object bean = mAdapter.getDatas().get(position);
                        if (bean instanceof PartReturnInputBean) {
                            PartReturnInputBean pri = (PartReturnInputBean) bean;
                            requestPermission(pri.getImagesLocal());
                        }
                        break;
                    case R.id.tv_check_order:
                        //查看订单
                        bean = mAdapter.getDatas().get(position);
                        if (bean instanceof TitleItemBean) {
                            TitleItemBean titleItemBean = (TitleItemBean) bean;
                            OrderDetActivity.start(PartBackDetActivity.this, titleItemBean.getOrderId());
                        }
                        break;
                }
            }
        });

        if (id != 0) {
            // The loading dialog is closed by either setData(PBPreviewResponse) or showError.
            showLoadingDialog();
            mPartBackDetPresenter.getDetail(id);
        }
    }

    /**
     * Asks for the same permission set used for image selection; when granted, opens the scanner,
     * whose result returns as a ScanEvent; a denial does nothing.
     */
    private void requestCanmera() {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        ScanActivity.start(PartBackDetActivity.this);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    /**
     * Detaching and unregistering keep late presenter callbacks and events away from a destroyed
     * screen.
     */
    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPartBackDetPresenter.detachView();
        upLoadImgPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    /**
     * Builds the flat list: for handles with 3 and 1 parts the rows are [handle0, p, p, p, input
     * pos 0, handle1, p, input pos 1], 8 in total. Status 1, 11, 31 and 51 get a label; any other
     * value leaves the label text as it was.
     */
    private void setData() {
        if (response != null) {
            tvPartId.setText(getString(R.string.pb_id_d, response.getId()));
            int status = response.getStatus();
            switch (status) {
                case 1:
                    tvStatus.setText("待提交");
                    break;
                case 11:
                    tvStatus.setText("待审核");
                    break;
                case 31:
                    tvStatus.setText("待归还");
                    break;
                case 51:
                    tvStatus.setText("已归还");
                    break;
            }

            List<PBPreviewResponse.HandlesBean> handles = response.getHandles();
            List<Object> data = new ArrayList<>();
            // getHandles() must not be null here; an empty list yields an empty sheet.
            int size = handles.size();
            for (int i = 0; i < size; i++) {
                PBPreviewResponse.HandlesBean handle = handles.get(i);
                data.add(handle);
                data.addAll(handle.getParts());

                // The input row copies the handle's saved values so they show as defaults, and pos
                // records the handle index that submitData writes back to.
                PartReturnInputBean inputBean = new PartReturnInputBean();
                inputBean.setImages(handle.getImages());
                inputBean.setLogisticBrandCode(handle.getLogisticBrandCode());
                inputBean.setLogisticBrandName(handle.getLogisticBrandName());
                inputBean.setRemark(handle.getRemark());
                inputBean.setLogisticCode(handle.getLogisticCode());
                if (!isCheck) {
                    inputBean.setImagesLocal(new ArrayList<>());
                }
                inputBean.setPos(i);
                data.add(inputBean);
            }

            mAdapter.setDatas(data);
        }
    }

    /**
     * Checks input rows in list order and stops at the first missing carrier name, tracking number
     * or photo, with a toast. Rows before that one have already had their values copied into
     * response handles. Only photos with a compressed path are uploaded.
     */
    private void submitData() {
        List<Object> datas = mAdapter.getDatas();
        List<File> files = new ArrayList<>();
        for (Object data : datas) {
            if (data instanceof PartReturnInputBean) {
                PartReturnInputBean pri = (PartReturnInputBean) data;
                if (TextUtils.isEmpty(pri.getLogisticBrandName())) {
                    TjxsLib.showToast("物流公司未填写，\n 请将信息填写完整再提交");
                    return;
                }
                if (TextUtils.isEmpty(pri.getLogisticCode())) {
                    TjxsLib.showToast("物流单号未填写，\n 请将信息填写完整再提交");
                    return;
                }
                // Relies on imagesLocal being set, which setData does only outside review mode,
                // where the submit bar is visible.
                if (pri.getImagesLocal().size() == 0) {
                    TjxsLib.showToast("请至少上传一张图片");
                    return;
                }
                int pos = pri.getPos();
                PBPreviewResponse.HandlesBean handle = response.getHandles().get(pos);
                handle.setLogisticCode(pri.getLogisticCode());
                handle.setLogisticBrandCode(pri.getLogisticBrandCode());
                handle.setLogisticBrandName(pri.getLogisticBrandName());
                handle.setRemark(pri.getRemark());
                // images holds the JSON array built by getImgsPath, not the local paths.
                handle.setImages(pri.getImages());

                List<LocalMedia> imagesLocal = pri.getImagesLocal();
                for (LocalMedia localMedia : imagesLocal) {
                    String compressPath = localMedia.getCompressPath();
                    if (compressPath != null) {
                        files.add(new File(compressPath));
                    }
                }
            }
        }

        DialogMgr.with(this)
                .setType(1)
                .setTitle("确认提交该备件归还单？")
                .setPositive("确定")
                .setNegative("取消")
                .setLeftOk(false)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        showLoadingDialog();
                        // Upload success triggers upLoadImagesSuccess, which sends the response;
                        // 17 is the same value getImgsPath passes to buildFileName.
                        upLoadImgPresenter.uploadImgs(files, 17);
                    }

                    @Override
                    public void onNegative() {

                    }
                })
                .create();
    }

    /**
     * Only a successful result with request code 188 is handled; the picked list replaces the
     * chosen row's local images and its images JSON is rebuilt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectedImgs = PictureSelector.obtainMultipleResult(data);
                    if (selectedImgs != null) {
                        int singleChosenPosition = mAdapter.getSingleChosenPosition();
                        // -1 means no row was chosen, so the result is dropped.
                        if (singleChosenPosition != -1) {
                            Object o = mAdapter.getDatas().get(singleChosenPosition);
                            if (o instanceof PartReturnInputBean) {
                                PartReturnInputBean bean = (PartReturnInputBean) o;
                                bean.setImagesLocal(selectedImgs);
                                mAdapter.notifyItemChanged(singleChosenPosition);
                                List<String> list = new ArrayList<>();
                                for (LocalMedia localMedia : bean.getImagesLocal()) {
                                    if (localMedia.getCompressPath() != null) {
                                        list.add(localMedia.getCompressPath());
                                    }
                                }
                                getImgsPath(list, bean);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Maps each path on an io thread: null or "http" entries pass unchanged, others become
     * UpLoadImgPresenterImpl.buildFileName(file, 17). On completion on the main thread the names
     * are stored in bean as a Gson JSON array; an empty input stores "[]". An error leaves images
     * unchanged.
     */
    public void getImgsPath(List<String> imgLocal, final PartReturnInputBean bean) {
        final ArrayList<String> attaches = new ArrayList<>();
        Observable.fromIterable(imgLocal)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String remoteAndLocal) {
                        return (remoteAndLocal == null || remoteAndLocal.startsWith("http"))
                                ? remoteAndLocal : UpLoadImgPresenterImpl.buildFileName(
                                new File(remoteAndLocal), 17);
                    }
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
                        String s = new Gson().toJson(attaches);
                        bean.setImages(s);
                    }
                });
    }

    /**
     * Removes the image at the event's index from the chosen row, redraws it and rebuilds its
     * images JSON, so the uploaded files and the stored names stay in step.
     */
    @Subscribe
    public void onDelectImgEvent(SelectImgDeleteEvent selectImgDeleteEvent) {
        int singleChosenPosition = mAdapter.getSingleChosenPosition();
        Object o = mAdapter.getDatas().get(singleChosenPosition);
        if (o instanceof PartReturnInputBean) {
            PartReturnInputBean bean = (PartReturnInputBean) o;
            List<LocalMedia> attach = bean.getImagesLocal();
            attach.remove(selectImgDeleteEvent.getPosition());
            mAdapter.notifyItemChanged(singleChosenPosition);
            List<String> list = new ArrayList<>();
            for (LocalMedia localMedia : bean.getImagesLocal()) {
                if (localMedia.getCompressPath() != null) {
                    list.add(localMedia.getCompressPath());
                }
            }
            getImgsPath(list, bean);
        }
    }

    /**
     * Writes the scanned text as the chosen row's tracking number.
     */
    @Subscribe
    public void onScanEvent(ScanEvent scanEvent) {
        int singleChosenPosition = mAdapter.getSingleChosenPosition();
        Object o = mAdapter.getDatas().get(singleChosenPosition);
        if (o instanceof PartReturnInputBean) {
            PartReturnInputBean bean = (PartReturnInputBean) o;
            bean.setLogisticCode(scanEvent.getResult());
            mAdapter.notifyItemChanged(singleChosenPosition);
        }
    }

    /**
     * Sets both carrier name and code on the chosen row; submitData checks only the name.
     */
    @Subscribe
    public void onLogisticsEvent(LogisticsBean logisticsBean) {
        int singleChosenPosition = mAdapter.getSingleChosenPosition();
        Object o = mAdapter.getDatas().get(singleChosenPosition);
        if (o instanceof PartReturnInputBean) {
            PartReturnInputBean bean = (PartReturnInputBean) o;
            bean.setLogisticBrandName(logisticsBean.getName());
            bean.setLogisticBrandCode(logisticsBean.getCode());
            mAdapter.notifyItemChanged(singleChosenPosition);
        }
    }

    /**
     * When isShowPic is false, reopens the picker with the images that have a compressed path.
     * Otherwise opens the full-screen viewer over those compressed paths at the clicked position.
     */
    @Subscribe
    public void onImageClickEvent(ImgClickEvent imgClickEvent) {
        if (!imgClickEvent.isShowPic()) {
            ArrayList<LocalMedia> localMedias = new ArrayList<>();
            for (LocalMedia localMedia : imgClickEvent.getImgs()) {
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    localMedias.add(localMedia);
                }
            }
            requestPermission(localMedias);
        } else {
            List<LocalMedia> attach = imgClickEvent.getImgs();
            ArrayList<String> imgs = new ArrayList<>();
            for (LocalMedia message : attach) {
                if (!TextUtils.isEmpty(message.getCompressPath())) {
                    imgs.add(message.getCompressPath());//with local path
                }
            }
            SelectImgShowActivity.start(this, imgs, imgClickEvent.getPosition());
        }
    }


    /**
     * Opens multi-select with at most 9 images once the permission set is granted; the result
     * returns through onActivityResult.
     */
    public void requestPermission(final List<LocalMedia> imgs) {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        SelectImgUtil.selectImgMultiple(PartBackDetActivity.this, imgs, 9);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * The bottom button starts submission; the back button leaves the screen.
     */
    @OnClick({R.id.tv_bottom, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom:
                submitData();
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    /**
     * Outside review mode the submit bar hides while the keyboard is up so it does not cover input
     * fields.
     */
    @Override
    public void onShow(boolean showKeyboard, int height) {
        if (!isCheck) {
            if (showKeyboard) {
                flBottom.setVisibility(View.GONE);
            } else {
                flBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setData(PBPreviewResponse response) {
        dismissLoadingDialog();
        this.response = response;
        setData();
    }

    @Override
    public void submitSuccess() {
        dismissLoadingDialog();
        TjxsLib.showToast("归还成功");
        TjxsLib.eventPost(new PartReturnEvent());
        PartDao.getInstance().clear(0, 3);
        doCommonBack();
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        mPartBackDetPresenter.submit(response);
    }
}
