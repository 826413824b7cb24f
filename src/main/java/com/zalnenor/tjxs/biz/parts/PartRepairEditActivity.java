/*
 * Collects a new part-repair submission: photos, handling type, contact name and phone, a
 * map-picked address, and for the logistics type a logistics company and one or more tracking
 * numbers. Results from other screens come back two ways: the picture picker through
 * onActivityResult, and address, logistics company and scan results through event-bus handlers
 * that write straight into mParam. doSubmit copies the typed fields into mParam, validates them in
 * a fixed order, and then uploads the compressed images through the presenter. upLoadImagesSuccess
 * fills in the image paths and order number, clears logistics fields for self-delivery, saves the
 * record, posts PartRepairAddEvent and closes the screen. A keyboard listener hides the bottom bar
 * while the keyboard is open.
 */
package com.zalnenor.tjxs.biz.parts;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.base.ToolbarActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.parts.adapter.PartExpressNoAdapter;
import com.zalnenor.tjxs.biz.parts2.SelectMapActivity;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.dao.entity.LogisticsBean;
import com.zalnenor.tjxs.event.PartRepairAddEvent;
import com.zalnenor.tjxs.event.ScanEvent;
import com.zalnenor.tjxs.event.SelectMapNewEvent;
import com.zalnenor.tjxs.http.model.requestparam.PartRepairAddParam;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogWheelListener;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs.tjxslib.widget.ExRecyclerView;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@SuppressLint("NonConstantResourceId")
public class PartRepairEditActivity extends ToolbarActivity implements UpLoadImgContract.View,
        AndroidBug5497Workaround.OnKeyboardListener {

    /**
     * Parallel arrays indexed by wheel position: position 0 is logistics with code 11, and
     * position 1 is self-delivery with code 21.
     */
    private static final String[] TYPE_NAMES = {"物流","自送"};
    private static final int[] TYPE_VALUES = {11,21};

    @BindView(R.id.iv_choice)
    ImageView ivChoice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rcv_express_no)
    ExRecyclerView rvLogisticCode;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_logistic_brand_name)
    TextView tvLogisticBrandName;
    @BindView(R.id.ll_logistic)
    LinearLayout llLogistic;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.et_desc)
    EditText etDesc;

    //=================vals
    ArrayList<LocalMedia> mImgList = new ArrayList<>();
    /**
     * Request body built up over the screen's life; the address, coordinates and logistics company
     * are set only by the event handlers, so doSubmit does not overwrite them.
     */
    PartRepairAddParam mParam = new PartRepairAddParam();
    /**
     * Holds the editable list of tracking-number rows; each row has add, remove and scan controls.
     */
    PartExpressNoAdapter mAdapter;
    @Inject
    UpLoadImgPresenterImpl mUpLoadImgPresenter;
    @Inject
    PermissionManager mPermissionManager;

    @Override
    public int getLayout() {
        return R.layout.activity_part_repair_edit;
    }

    @Override
    public String getTitleText() {
        return "添加返修件";
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        TjxsLib.eventRegister(this);
        // Attaching after inject ensures the injected presenter field is already set.
        mUpLoadImgPresenter.attachView(this);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mUpLoadImgPresenter.detachView();
    }

    @Override
    public void initEventAndData() {
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(true);
        AndroidBug5497Workaround.assistActivity(this);

        mAdapter = new PartExpressNoAdapter(this);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()){
                    // The add control appends an empty tracking-number row.
                    case R.id.iv_add:
                        mAdapter.addNewItem();
                        break;
                    // The close control removes the row at the clicked position.
                    case R.id.iv_close:
                        mAdapter.deleteItem(position);
                        break;
                    case R.id.iv_scan:
                        // Remembers the row so onScanEvent writes the scanned code into the row
                        // that asked for it.
                        mPosition = position;
                        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                                .addListener(new PermissionManager.OnPermissionListener() {
                                    @Override
                                    public void onSuccess(List<String> permissions) {
                                        // The scanner opens only after the permissions are
                                        // granted; a refusal does nothing.
                                        ScanActivity.start(PartRepairEditActivity.this);
                                    }

                                    @Override
                                    public void onFailed(List<String> permissions) {

                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });

        rvLogisticCode.setAdapter(mAdapter);
        rvLogisticCode.setLayoutManager(new LinearLayoutManager(this));

        // Preselects position 0, so the logistics block is visible and type 11 is stored before
        // the user picks anything.
        doSelectType(0);
    }


    //===============================actions=========================================================
    @OnClick(R.id.iv_choice)
    void doSelectPhoto() {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // The picker opens only once the permissions are granted; a refusal does
                        // nothing.
                        SelectImgUtil.selectImgMultiple(PartRepairEditActivity.this, mImgList);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    @OnClick(R.id.tv_type)
    void showSelectType() {
        DialogMgr.with(this)
                .setType(7)
                .setTitle("选择处理方式")
                .setDatas(TYPE_NAMES)
                .setWheelListener(new DialogWheelListener() {
                    @Override
                    public void onSelected(int position) {
                        // The wheel position picks the entry in both type arrays.
                        doSelectType(position);
                    }
                })
                .create();
    }

    /**
     * Keeps the label, the visibility of the logistics block and the stored type code in step for
     * one wheel position.
     */
    void doSelectType(int position) {
        llLogistic.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvType.setText(TYPE_NAMES[position]);
        tvType.setTextColor(getResources().getColor(R.color.color_333333));
        mParam.setType(TYPE_VALUES[position]);
    }

    @OnClick(R.id.tv_address)
    void doSelectAddress() {
        SelectMapActivity.start(this);
    }

    @OnClick(R.id.tv_logistic_brand_name)
    void doSelectLogistic() {
        LogisticsChosenActivity.start(this);
    }

    @OnClick(R.id.tv_submit)
    public void doSubmit() {
        // Only the typed fields are copied here; the address, coordinates and logistics company
        // already sit in mParam from the event handlers.
        mParam.setContactName(etContactName.getText().toString());
        mParam.setContactPhone(etContactPhone.getText().toString());
        mParam.setAddressHouseNumber(etDetailAddress.getText().toString());
        mParam.setLogisticCode(mAdapter.getExpressNoDatas());
        mParam.setDesc(etDesc.getText().toString());

        // The first failed check shows its toast and stops the submit; both logistics checks apply
        // only to type 11, so self-delivery skips them.
        if (mImgList.size() == 0) {
            TjxsLib.showToast("请上传照片");
        } else if (mParam.getType() == null) {
            TjxsLib.showToast("请选择处理方式");
        } else if (TextUtils.isEmpty(mParam.getContactName())) {
            TjxsLib.showToast("请输入收货人");
        } else if (TextUtils.isEmpty(mParam.getContactPhone())) {
            TjxsLib.showToast("请输入联系电话");
        } else if (TextUtils.isEmpty(mParam.getAddressDetail())) {
            TjxsLib.showToast("请选择收货地址");
        } else if (mParam.getType() == 11 && TextUtils.isEmpty(mParam.getLogisticBrandCode())) {
            TjxsLib.showToast("请选择物流公司");
        } else if (mParam.getType() == 11 && TextUtils.isEmpty(mParam.getLogisticCode())) {
            TjxsLib.showToast("请填写物流单号");
        } else {
            // Uploads each image's compressed path, not its original file.
            List<File> imgFiles = new ArrayList<>();
            for (LocalMedia localMedia : mImgList) {
                imgFiles.add(new File(localMedia.getCompressPath()));
            }
            // The dialog is closed by showError if the upload fails, or by the save callbacks in
            // upLoadImagesSuccess.
            showLoadingDialog();
            mUpLoadImgPresenter.uploadImgs(imgFiles, 2);
        }

    }

    //=================================event===========================================

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous selection stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        // A new selection replaces the old list instead of appending to it, and
                        // its first image becomes the preview.
                        mImgList.clear();
                        mImgList.addAll(selectList);
                        ImageLoader.loadCenter(this, selectList.get(0).getCompressPath(), ivChoice, 0);
                    } else {
                        // An empty result clears the list and restores the placeholder, so
                        // doSubmit then blocks with the photo prompt.
                        mImgList.clear();
                        ivChoice.setImageResource(R.drawable.click_up_img);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onSelectedAddress(SelectMapNewEvent event) {
        // District, address and place name are joined with no separators; the shown text is what
        // gets stored as addressDetail.
        tvAddress.setText(String.format(Locale.CHINA, "%s%s%s", event.getDistrict(), event.getAddress(), event.getName()));
        tvAddress.setTextColor(getResources().getColor(R.color.color_333333));
        mParam.setAddressDetail(tvAddress.getText().toString());
        mParam.setLat(String.valueOf(event.getLat()));
        mParam.setLng(String.valueOf(event.getLng()));

    }

    @Subscribe
    public void onSelectedLogistic(LogisticsBean event) {
        tvLogisticBrandName.setText(event.getName());
        tvLogisticBrandName.setTextColor(getResources().getColor(R.color.color_333333));
        mParam.setLogisticBrandCode(event.getCode());
        mParam.setLogisticBrandName(event.getName());
    }

    /**
     * Row index set by the last scan click and read when the scan result arrives.
     */
    int mPosition;
    @Subscribe
    public void onScanEvent(ScanEvent event) {
        // Empty or missing scan results leave the row unchanged.
        if (event == null || TextUtils.isEmpty(event.getResult()))
            return;
        // The character class removes ASCII and full-width punctuation before trimming; for
        // example "SF123,456." becomes "SF123456".
        String regEx = "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]";
        Pattern speChat = Pattern.compile(regEx);
        Matcher speMatcher = speChat.matcher(event.getResult());
        mAdapter.changeNoData(speMatcher.replaceAll("").trim(),mPosition);
    }

    @Override
    public void upLoadImagesSuccess(List<String> path) {
        // Server paths returned by the upload replace the local selection in the request.
        mParam.setImages(path);
        // The order number is sent as a string, and "0" is used when the extra is missing.
        mParam.setOrderNo(String.valueOf(getIntent().getLongExtra("orderNo", 0)));
        //自送时清空物流信息
        if (mParam.getType() == 21) {
            mParam.setLogisticBrandCode(null);
            mParam.setLogisticBrandName(null);
            mParam.setLogisticCode(null);
        }
        HttpManager.getInstance().getGsonHttpApi().PART_REPAIR_SAVE(mParam)
                .compose(RxUtils.handleResult())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The event is posted before finishing so the list screen reloads and
                        // shows the new record.
                        TjxsLib.eventPost(new PartRepairAddEvent());
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFailed(RxException e) {
                        // On a failed save the screen stays open with its inputs, and a new submit
                        // uploads the images again.
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void showError(RxException error) {
        // Called by the presenter when the upload fails; the dismiss ends the loading state
        // started in doSubmit.
        dismissLoadingDialog();
    }

    @Override
    public void onShow(boolean show, int height) {
        // The bottom bar is hidden while the keyboard is shown and returns when it closes.
        if (show) {
            flBottom.setVisibility(View.GONE);
        } else {
            flBottom.setVisibility(View.VISIBLE);
        }
    }
}
