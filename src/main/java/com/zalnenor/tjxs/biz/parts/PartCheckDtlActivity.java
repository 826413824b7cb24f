/*
 * Shows one parts verification record and collects the input needed to verify it. The presenter
 * loads the detail for an apply id and verify id pair, and setVerifyData flattens it into one list
 * of mixed row objects for PartCheckAdapter. Items with status 1 get a LogisticsInputBean input
 * row for logistics company, tracking code, photos and fault descriptions. Row clicks record the
 * adapter's single chosen position first, because results from the picker, scanner and logistics
 * list come back later through onActivityResult or @Subscribe events and are written into the row
 * at that position. Submitting validates the rows, builds a PartVerifySubmitParam and uploads the
 * image files; only after the upload succeeds is the param sent, after which the screen posts
 * PartVerifyEvent and closes.
 */
package com.zalnenor.tjxs.biz.parts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.biz.order.OrderDetActivity;
import com.zalnenor.tjxs.biz.parts.adapter.partcheck.LogisticsInputBean;
import com.zalnenor.tjxs.biz.parts.adapter.partcheck.PartCheckAdapter;
import com.zalnenor.tjxs.biz.parts.adapter.partcheck.PartItemBean;
import com.zalnenor.tjxs.biz.parts.adapter.partcheck.RedTitleBean;
import com.zalnenor.tjxs.biz.parts.adapter.partcheck.SenderBean;
import com.zalnenor.tjxs.biz.parts.adapter.partcheck.TitleItemBean;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.dao.entity.LogisticsBean;
import com.zalnenor.tjxs.event.ImgClickEvent;
import com.zalnenor.tjxs.event.PartVerifyEvent;
import com.zalnenor.tjxs.event.ScanEvent;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.http.model.requestparam.PartVerifySubmitParam;
import com.zalnenor.tjxs.http.model.response.PartVerifyDetail;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PartCheckDtlContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.PartCheckDtlPresenterImpl;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 配件单核销界面
 */
public class PartCheckDtlActivity extends BaseActivity implements PartCheckDtlContract.View,
        AndroidBug5497Workaround.OnKeyboardListener, UpLoadImgContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Bottom submit bar, made visible by setVerifyData once an item with status 1 appears; after
     * that onShow hides it while the keyboard is up.
     */
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    @Inject
    PartCheckDtlPresenterImpl mPartCheckDtlPresenter;

    /**
     * Rows rebuilt from scratch by setVerifyData and handed whole to the adapter; the event
     * handlers read rows back through mAdapter.getDatas rather than this list.
     */
    List<Object> data = new ArrayList<>();
    private PartCheckAdapter mAdapter;
    /**
     * Both ids come from the launch intent and default to 0. setVerifyData replaces verifyId with
     * the verify id of each status-1 item, so submit sends the value of the last such item.
     */
    private long applyId;
    private long verifyId;
    /**
     * True once any item has status 1; onShow toggles the bar only when this is set.
     */
    private boolean needToShowBottom;
    @Inject
    UpLoadImgPresenterImpl upLoadImgPresenter;
    @Inject
    PermissionManager mPermissionManager;
    /**
     * Built in submit and kept here because the upload finishes asynchronously and
     * upLoadImagesSuccess must send it afterwards; it is null until the first submit.
     */
    private PartVerifySubmitParam param;


    /**
     * Stores both ids as long extras, which initEventAndData reads back under the same keys.
     */
    public static void start(Activity context, long applyId, long verifyId) {
        Intent intent = new Intent(context, PartCheckDtlActivity.class);

        intent.putExtra("applyId", applyId);
        intent.putExtra("verifyId", verifyId);

        context.startActivity(intent);
        inOverridePendingTransition(context);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_part_check_dtl;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mPartCheckDtlPresenter.attachView(this);
        upLoadImgPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        setTargetView(mRecyclerView);
        // The activity also implements the OnKeyboardListener of this helper, and its onShow
        // callback hides the bottom bar while the keyboard is showing.
        AndroidBug5497Workaround.assistActivity(this);

        tvTopTitle.setText("配件单核销");
        mAdapter = new PartCheckAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Every branch that opens another screen (picker, scanner, logistics list) stores the row
        // position first. The result later comes back by event or onActivityResult and is applied
        // to whatever row sits at getSingleChosenPosition.
        mAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_select_img: {//选择图片
                        mAdapter.setSingleChosenPosition(position);
                        Object o = mAdapter.getDatas().get(position);
                        if (o instanceof LogisticsInputBean) {
                            LogisticsInputBean bean = (LogisticsInputBean) o;
                            // Hands the row's current local images and a limit of 9 to the picker;
                            // the chosen images are read back in onActivityResult.
                            requestPermission(bean.getImagesLocal());
                        }
                        break;
                    }
                    case R.id.iv_scan://扫码
                        mAdapter.setSingleChosenPosition(position);
                        requestCanmera();
                        break;
                    case R.id.tv_name://物流公司
                        mAdapter.setSingleChosenPosition(position);
                        LogisticsChosenActivity.start(PartCheckDtlActivity.this);
                        break;
                    case R.id.tv_check_order: {//查看工单
                        Object obj = mAdapter.getDatas().get(position);
                        if (obj instanceof TitleItemBean) {
                            TitleItemBean bean = (TitleItemBean) obj;
                            OrderDetActivity.start(PartCheckDtlActivity.this, bean.getOrderId());
                        }
                        break;
                    }
                    case R.id.tv_tel: {
                        Object object = mAdapter.getDatas().get(position);
                        if (object instanceof SenderBean) {
                            SenderBean bean = (SenderBean) object;
                            callPhone(bean.getTel());
                        }
                        break;
                    }
                }
            }
        });
        // Missing extras give 0, and the pair is passed to the presenter unchanged.
        verifyId = getIntent().getLongExtra("verifyId", 0);
        applyId = getIntent().getLongExtra("applyId", 0);
        // Dismissed in setVerifyData when the detail arrives or in showError when loading fails.
        showLoadingDialog();
        mPartCheckDtlPresenter.getPartVerifyDetail(applyId, verifyId);
    }

    /**
     * Opens the multi-image picker only after the permissions are granted; a denial does nothing.
     * onImageClickEvent also uses this method to reopen the picker.
     */
    public void requestPermission(final List<LocalMedia> imgs) {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        SelectImgUtil.selectImgMultiple(PartCheckDtlActivity.this, imgs, 9);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    /**
     * Asks for the same permission set as image selection, then opens ScanActivity; the scanned
     * code returns through onScanEvent.
     */
    private void requestCanmera() {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        ScanActivity.start(PartCheckDtlActivity.this);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the call itself is not placed here.
     */
    private void callPhone(final String phoneNum) {
        mPermissionManager.addPermission(Manifest.permission.CALL_PHONE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPartCheckDtlPresenter.detachView();
        upLoadImgPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through doBack so unsaved input asks for confirmation.
        // Returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Validates and gathers in a single pass over every row. The first failed check shows a tip
     * and returns before anything is uploaded, so nothing is sent partially.
     */
    private void submit() {
        List<Object> datas = mAdapter.getDatas();
        ArrayList<LogisticsInputBean> inputBeans = new ArrayList<>();
        List<PartItemBean> needFaultDescBeans = new ArrayList<>();
        param = new PartVerifySubmitParam();
        List<File> imgs = new ArrayList<>();
        for (Object o : datas) {
            if (o instanceof LogisticsInputBean) {
                LogisticsInputBean bean = (LogisticsInputBean) o;
                // Company and tracking code are required only when the row shows logistics input,
                // which setVerifyData enables when at least one part of that item has a verifyType
                // other than 21.
                if (bean.isShowLogistic()) {
                    if (TextUtils.isEmpty(bean.getLogisticBrandName())) {
                        showTipsDialog("物流公司未填写，\n 请将信息填写完整再提交");
                        return;
                    }
                    if (TextUtils.isEmpty(bean.getLogisticCode())) {
                        showTipsDialog("物流单号未填写，\n 请将信息填写完整再提交");
                        return;
                    }
                }
                // At least one photo is required for every input row, whether or not it shows
                // logistics fields.
                if (bean.getImagesLocal().size() == 0) {
                    showTipsDialog("请至少上传一张图片");
                    return;
                }
                for (LocalMedia media : bean.getImagesLocal()) {
                    // Uploads the compressed files. The images of all input rows go into one list,
                    // in row order.
                    File file = new File(media.getCompressPath());
                    imgs.add(file);
                }
                inputBeans.add(bean);
            }
            if (o instanceof PartItemBean) {
                PartItemBean itemBean = (PartItemBean) o;
                // Only parts of status-1 items whose type is not 21 need a fault description; a
                // remark made only of spaces counts as empty.
                if (itemBean.getStatus() == 1 && itemBean.getType() != 21) {
                    if (itemBean.getRemark() == null || TextUtils.isEmpty(itemBean.getRemark().trim())) {
                        showTipsDialog("请填写寄回配件的故障原因/部位");
                        return;
                    }
                    needFaultDescBeans.add(itemBean);
                }
            }
        }
        param.setApplyId(applyId);
        param.setVerifyId(verifyId);
        param.setItems(inputBeans);
        // Must run after setItems, because dealFaultDesc walks dst.getItems to attach the
        // collected parts.
        dealFaultDesc(param, needFaultDescBeans);
        showLoadingDialog();
        // The upload is asynchronous; upLoadImagesSuccess then sends param. The 7 is the same
        // value getImgsPath passes to buildFileName.
        upLoadImgPresenter.uploadImgs(imgs, 7);
    }

    /**
     * Groups parts by srcItemPos, which is the index of the source item in the detail response,
     * then gives each input row the group with its own srcItemPos. Example: parts 5 and 6 from
     * item 0 and part 9 from item 2 give {0:[5,6], 2:[9]}. Item 0's input row gets [5,6], item 2's
     * gets [9], and an input row for item 1 gets null because map.get finds no key.
     */
    private void dealFaultDesc(PartVerifySubmitParam dst, List<PartItemBean> src) {
        Map<Integer, List<LogisticsInputBean.PartsBean>> map = new HashMap<>();
        for (PartItemBean itemBean : src) {
            int itemPos = itemBean.getSrcItemPos();
            if (map.get(itemPos) == null) {
                map.put(itemPos, new ArrayList<LogisticsInputBean.PartsBean>());
            }
            List<LogisticsInputBean.PartsBean> partsBeans = map.get(itemPos);
            LogisticsInputBean.PartsBean bean = new LogisticsInputBean.PartsBean();
            // Each entry carries only the part id and its remark, which is sent as the fault
            // description.
            bean.setId(itemBean.getId());
            bean.setFaultDesc(itemBean.getRemark());
            partsBeans.add(bean);
        }
        List<LogisticsInputBean> items = dst.getItems();
        for (LogisticsInputBean item : items) {
            List<LogisticsInputBean.PartsBean> partsBeans = map.get(item.getSrcItemPos());
            item.setParts(partsBeans);
        }
    }

    /**
     * 本地图片路径换为上传用的文件名，远程路径保持不变
     */
    public void getImgsPath(List<String> imgLocal, final LogisticsInputBean bean) {
        // Converts local paths to upload file names with buildFileName, using the same 7 that
        // submit passes to uploadImgs; paths starting with http pass through unchanged. The
        // mapping runs on the io thread and the collection on the main thread.
        final ArrayList<String> attaches = new ArrayList<>();
        Observable.fromIterable(imgLocal)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String remoteAndLocal) throws Exception {
                        // Null entries pass through unchanged. Callers already skip images without
                        // a compressed path.
                        if (remoteAndLocal != null && !remoteAndLocal.startsWith("http")) {
                            remoteAndLocal = UpLoadImgPresenterImpl.buildFileName(new File(remoteAndLocal), 7);
                        }
                        return remoteAndLocal;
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
                        // The bean's image names are replaced only when the stream completes, so
                        // they keep the order of the input list. If an error occurs, the previous
                        // names stay.
                        bean.setImages(attaches);
                    }
                });
    }


    /**
     * One-button tip dialog of type 1. No listener is attached, so confirming runs no code here.
     */
    private void showTipsDialog(String s) {
        DialogMgr.with(this)
                .setType(1)
                .setTitle(s)
                .setPositive(getString(R.string.sure))
                .create();
    }

    /**
     * Any input row with a photo, company, tracking code or desc counts as unsaved input and
     * triggers the confirmation; otherwise the screen closes at once. Only LogisticsInputBean rows
     * are checked, so an edited part remark alone does not prompt.
     */
    private void doBack() {
        List<Object> datas = mAdapter.getDatas();
        for (Object o : datas) {
            if (o instanceof LogisticsInputBean) {
                LogisticsInputBean bean = (LogisticsInputBean) o;
                if (bean.getImagesLocal().size() != 0
                        || !TextUtils.isEmpty(bean.getLogisticBrandName())
                        || !TextUtils.isEmpty(bean.getLogisticCode())
                        || !TextUtils.isEmpty(bean.getDesc())) {
                    showbackTips();
                    return;
                }
            }
        }
        doCommonBack();
    }

    /**
     * Confirming leaves through doCommonBack; cancelling keeps the screen and its input.
     */
    private void showbackTips() {
        DialogMgr.with(this)
                .setType(1)
                .setTitle("您已填写内容，若返回 则内容清空，确定返回吗？")
                .setPositive(getString(R.string.sure))
                .setNegative(getString(R.string.cancel))
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        doCommonBack();
                    }

                    @Override
                    public void onNegative() {

                    }
                }).create();
    }

    /**
     * Dismisses whichever loading dialog is open and toasts the error message.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * The bottom bar acts as the submit button; the top back button follows the same path as the
     * hardware back key.
     */
    @OnClick({R.id.fl_bottom, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doBack();
                break;
            case R.id.fl_bottom:
                submit();
                break;
        }
    }

    /**
     * For each item i it adds, in order: a red header with the status text, a sender row, part
     * rows split into 回寄配件 (type not 21) and 物料转备件 (type 21), an input block when the status is 1,
     * and the history rows. Index i is stored as srcItemPos on the part and input rows so
     * dealFaultDesc can pair them later.
     */
    @Override
    public void setVerifyData(PartVerifyDetail verifyData) {
        dismissLoadingDialog();
        if (verifyData == null) {
            showEmptyError();
        } else {
            data.clear();
            TitleItemBean titleItemBean = new TitleItemBean(verifyData.getOrderNo(), verifyData.getReason());
            titleItemBean.setPartId(verifyData.getApplyId());
            data.add(titleItemBean);
            List<PartVerifyDetail.ItemsBean> items = verifyData.getItems();
            int size = items.size();
            for (int i = 0; i < size; i++) {
                PartVerifyDetail.ItemsBean item = items.get(i);
                RedTitleBean redTitleBean = new RedTitleBean();
                redTitleBean.setNeedTopMargin(true);
                if (item.getStatusObj() != null) {
                    redTitleBean.setLargeTitle(item.getStatusObj().getText());
                }
                redTitleBean.setSmallTitle("回寄信息");
                redTitleBean.setSmallTopPadding(9);
                data.add(redTitleBean);
                SenderBean senderBean = new SenderBean(item.getReturnName(), item.getReturnPhone(), item.getReturnAddress());
                data.add(senderBean);
                List<PartVerifyDetail.ItemsBean.PartsBean> parts = item.getParts();
                // Becomes true if any part has a verifyType other than 21. An item with no parts
                // keeps false.
                boolean showLogisticMsgInput = false;
                if (parts != null && parts.size() > 0) {
                    List<PartItemBean> change2spares = new ArrayList<>();
                    List<PartItemBean> partItemBeans = new ArrayList<>();
                    for (PartVerifyDetail.ItemsBean.PartsBean part : parts) {
                        PartItemBean partItemBean = new PartItemBean();
                        partItemBean.setCount(part.getNum());
                        partItemBean.setName(part.getPartName());
                        partItemBean.setType(part.getType());
                        partItemBean.setTips(part.getDesc());
                        partItemBean.setVerifyType(part.getVerifyType());
                        partItemBean.setSrc(part.getSrc());
                        partItemBean.setId(part.getId());
                        // Copied from the item; submit uses it to decide which parts need a fault
                        // description.
                        partItemBean.setStatus(item.getStatus());
                        partItemBean.setSrcItemPos(i);
                        partItemBean.setFaultDesc(part.getFaultDesc());
                        // Type-21 parts start with a null remark, so submit never asks them for a
                        // description. Other parts start with the server's existing fault
                        // description.
                        partItemBean.setRemark(part.getType() == 21 ? null : part.getFaultDesc());
                        // Joins the non-empty names with a dash. Example: ent A, major empty,
                        // minor C and category D give "A—C—D".
                        StringBuilder stringBuilder = new StringBuilder();
                        if (!TextUtils.isEmpty(part.getEntName())) {
                            stringBuilder.append(part.getEntName());
                            stringBuilder.append("—");
                        }
                        if (!TextUtils.isEmpty(part.getMajorName())) {
                            stringBuilder.append(part.getMajorName());
                            stringBuilder.append("—");
                        }
                        if (!TextUtils.isEmpty(part.getMinorName())) {
                            stringBuilder.append(part.getMinorName());
                            stringBuilder.append("—");
                        }
                        if (!TextUtils.isEmpty(part.getCategoryName())) {
                            stringBuilder.append(part.getCategoryName());
                        }
                        partItemBean.setCategory(stringBuilder.toString());

                        if (part.getType() == 21) {
                            change2spares.add(partItemBean);
                        } else {
                            partItemBeans.add(partItemBean);
                        }
                        if (part.getVerifyType() != 21) {
                            showLogisticMsgInput = true;
                        }
                    }
                    if (partItemBeans.size() > 0) {
                        RedTitleBean redTitleBean1 = new RedTitleBean();
                        redTitleBean1.setNeedTopMargin(false);
                        redTitleBean1.setSmallTitle("回寄配件");
                        redTitleBean1.setSmallTitleTips("(寄回配件请按要求张贴随附的标签贴纸并按格式填写)");
                        data.add(redTitleBean1);
                        data.addAll(partItemBeans);
                    }
                    if (change2spares.size() > 0) {
                        RedTitleBean spareTitle = new RedTitleBean();
                        spareTitle.setNeedTopMargin(false);
                        spareTitle.setSmallTitle("物料转备件");
                        data.add(spareTitle);
                        data.addAll(change2spares);
                    }
                }
                // Removed after the fact. An item with no parts, or whose parts all have
                // verifyType 21, therefore shows no return-address block.
                if (!showLogisticMsgInput) {
                    data.remove(redTitleBean);
                    data.remove(senderBean);
                }
                // Only status-1 items get the input row that submit validates and sends.
                if (item.getStatus() == 1) {
                    RedTitleBean redTitleBean2 = new RedTitleBean();
                    redTitleBean2.setNeedTopMargin(false);
                    redTitleBean2.setSmallTitle("核销信息");
                    data.add(redTitleBean2);
                    LogisticsInputBean logisticsInputBean = new LogisticsInputBean();
                    logisticsInputBean.setVerifyItemId(item.getVerifyItemId());
                    logisticsInputBean.setVerifyId(item.getVerifyId());
                    logisticsInputBean.setShowLogistic(showLogisticMsgInput);
                    logisticsInputBean.setSrcItemPos(i);
                    // Overwrites the field read at submit, so with several status-1 items the last
                    // one's verify id wins.
                    verifyId = item.getVerifyId();
                    // The return contact is copied into the input row only when either id is 0.
                    if (item.getVerifyId() == 0 || item.getVerifyItemId() == 0) {
                        logisticsInputBean.setReturnAddress(item.getReturnAddress());
                        logisticsInputBean.setReturnName(item.getReturnName());
                        logisticsInputBean.setReturnPhone(item.getReturnPhone());
                    }
                    data.add(logisticsInputBean);
                    // From here on onShow controls the bar's visibility through the keyboard
                    // callback.
                    needToShowBottom = true;
                    if (flBottom.getVisibility() == View.GONE) {
                        flBottom.setVisibility(View.VISIBLE);
                    }
                }
                if (item.getHistory() != null && item.getHistory().size() > 0) {
                    RedTitleBean redTitleBean3 = new RedTitleBean();
                    redTitleBean3.setNeedTopMargin(false);
                    redTitleBean3.setSmallTitle("历史记录");
                    data.add(redTitleBean3);
                    List<PartVerifyDetail.ItemsBean.HistoryBean> history = item.getHistory();
                    // History beans are added directly as rows, so the adapter receives them in
                    // their response type.
                    data.addAll(history);
                }
            }
            mAdapter.setDatas(data);
        }
    }


    /**
     * Posts PartVerifyEvent so other subscribers can react to the completed verification, then
     * closes.
     */
    @Override
    public void submitSuccess() {
        dismissLoadingDialog();
        TjxsLib.eventPost(new PartVerifyEvent());
        doCommonBack();
    }


    @Override
    public void onShow(boolean showKeyboard, int height) {
        // The bar is hidden while the keyboard shows and restored after. Screens with no input row
        // never set the flag and are left alone.
        if (needToShowBottom) {
            if (showKeyboard) {
                flBottom.setVisibility(View.GONE);
            } else {
                flBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the chosen row's local images with the whole picker result and redraws that row. It
     * then rebuilds the image names through getImgsPath from the compressed paths. Images without
     * a compressed path stay in imagesLocal but get no name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://选择照片
                    List<LocalMedia> selectedImgs = PictureSelector.obtainMultipleResult(data);
                    if (selectedImgs != null) {
                        int singleChosenPosition = mAdapter.getSingleChosenPosition();
                        // -1 means no row was chosen, and then the result is ignored.
                        if (singleChosenPosition != -1) {
                            Object o = mAdapter.getDatas().get(singleChosenPosition);
                            if (o instanceof LogisticsInputBean) {
                                LogisticsInputBean bean = (LogisticsInputBean) o;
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
     * Removes the image at the event's index from the chosen row and rebuilds the names as
     * onActivityResult does. It relies on the row that showed the image having set the chosen
     * position.
     */
    @Subscribe
    public void onDelectImgEvent(SelectImgDeleteEvent event) {
        int singleChosenPosition = mAdapter.getSingleChosenPosition();
        Object o = mAdapter.getDatas().get(singleChosenPosition);
        if (o instanceof LogisticsInputBean) {
            LogisticsInputBean bean = (LogisticsInputBean) o;
            List<LocalMedia> attach = bean.getImagesLocal();
            attach.remove(event.getPosition());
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
     * Writes the scan result into the chosen row's tracking code; the result is ignored when that
     * row is not an input row.
     */
    @Subscribe
    public void onScanEvent(ScanEvent event) {
        int singleChosenPosition = mAdapter.getSingleChosenPosition();
        Object o = mAdapter.getDatas().get(singleChosenPosition);
        if (o instanceof LogisticsInputBean) {
            LogisticsInputBean bean = (LogisticsInputBean) o;
            bean.setLogisticCode(event.getResult());
            mAdapter.notifyItemChanged(singleChosenPosition);
        }
    }

    /**
     * Sets the chosen row's company name from the posted LogisticsBean, which the tv_name click
     * prepared by recording the position before opening LogisticsChosenActivity.
     */
    @Subscribe
    public void onLogisticsEvent(LogisticsBean event) {
        int singleChosenPosition = mAdapter.getSingleChosenPosition();
        Object o = mAdapter.getDatas().get(singleChosenPosition);
        if (o instanceof LogisticsInputBean) {
            LogisticsInputBean bean = (LogisticsInputBean) o;
            bean.setLogisticBrandName(event.getName());
            mAdapter.notifyItemChanged(singleChosenPosition);
        }
    }

    @Subscribe
    public void onImageClickEvent(ImgClickEvent event) {
        // When isShowPic is false, the picker reopens with only the images that have a compressed
        // path. When it is true, those paths open in a preview that starts at the event's
        // position.
        if (!event.isShowPic()) {
            ArrayList<LocalMedia> localMedias = new ArrayList<>();
            for (LocalMedia string : event.getImgs()) {
                if (!TextUtils.isEmpty(string.getCompressPath())) {
                    localMedias.add(string);
                }
            }
            requestPermission(localMedias);
        } else {
            List<LocalMedia> attach = event.getImgs();
            ArrayList<String> imgs = new ArrayList<>();
            for (LocalMedia s : attach) {
                if (!TextUtils.isEmpty(s.getCompressPath())) {
                    imgs.add(s.getCompressPath());
                }
            }
            SelectImgShowActivity.start(this, imgs, event.getPosition());
        }
    }


    /**
     * The beans in param already carry the image names set earlier by getImgsPath, so param is
     * sent as it is.
     */
    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        mPartCheckDtlPresenter.submit(param);
    }
}
