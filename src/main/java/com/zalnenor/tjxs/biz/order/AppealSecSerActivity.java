/*
 * Collects an appeal for one order: one reason from a server-supplied list, optional extra text
 * and up to nine pictures. initInject attaches both presenters, and initEventAndData reads the
 * order number and requests the reasons, which arrive in setSecSerReasons. On submit,
 * checkConditionPassed decides whether the request can go out. With no pictures the apply call is
 * sent at once; otherwise the compressed files are uploaded first, and upLoadImagesSuccess sends
 * the apply call with the returned paths. applySuccess posts the response as an event, opens the
 * result screen and closes this one.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.order.adapter.SecSerPicItem;
import com.zalnenor.tjxs.biz.order.adapter.SecSerReasonItem;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.http.model.requestparam.SecSerApplyParam;
import com.zalnenor.tjxs.http.model.response.ApplySecResponse;
import com.zalnenor.tjxs.http.model.response.SecSerReasons;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.AppealSecSerContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.AppealSecSerPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppealSecSerActivity extends BaseActivity implements AppealSecSerContract.View,
        UpLoadImgContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_choose)
    RecyclerView rvReason;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    @Inject
    AppealSecSerPresenterImpl mAppealSecSerPresenter;
    @Inject
    UpLoadImgPresenterImpl mUpLoadImgPresenter;
    @Inject
    PermissionManager mPermissionManager;

    private RVAdapter<SecSerReasons> mReasonAdapter;
    private RVAdapter<LocalMedia> mImgAdapter;

    /**
     * Read from the launch intent and defaults to 0 when the extra is absent.
     */
    private long orderNo;
    /**
     * Pictures chosen so far. The list is handed to the picker as the current selection and
     * replaced as a whole by each picker result, so the picture grid is rebuilt from it rather
     * than appended to.
     */
    private ArrayList<LocalMedia> localMedias = new ArrayList<>();

    /**
     * The order number travels as the "orderNo" extra, which initEventAndData reads back.
     */
    public static void start(Activity activity, long orderNo) {
        Intent intent = new Intent(activity, AppealSecSerActivity.class);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_sec_ser;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection has to run before attachView, because both presenter fields are null until the
        // component fills them.
        getActivityComponent().inject(this);
        mAppealSecSerPresenter.attachView(this);
        mUpLoadImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.sad_title);
        initRvReasons();
        initRvPicture();

        ViewUtil.filterEmoji(etReason, 200);

        // This loading dialog is dismissed by setSecSerReasons on success or by showError on
        // failure.
        showLoadingDialog();
        orderNo = getIntent().getLongExtra("orderNo", 0);
        mAppealSecSerPresenter.getSecSerReasons();
    }

    private void initRvPicture() {
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new RVAdapter<>(new SecSerPicItem(this));
        rvPic.setAdapter(mImgAdapter);
        // empty trailing item serves as the "add picture" entry
        mImgAdapter.getDatas().add(new LocalMedia());
        mImgAdapter.notifyDataSetChanged();

        // A tap on any cell, including one that already shows a picture, goes through the
        // permission request and reopens the multi-picker with the current selection, capped at 9.
        mImgAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                requestPermission();
            }
        });
    }

    private void initRvReasons() {
        rvReason.setLayoutManager(new GridLayoutManager(this, 2));
        mReasonAdapter = new RVAdapter<>(new SecSerReasonItem());
        rvReason.setAdapter(mReasonAdapter);
        mReasonAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Keeps exactly one chosen reason. getSingleChosenPosition later reads it back,
                // with -1 meaning nothing is chosen.
                mReasonAdapter.setSingleChosenPosition(position);
                mReasonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mAppealSecSerPresenter.detachView();
        mUpLoadImgPresenter.detachView();
    }

    private void requestPermission() {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        SelectImgUtil.selectImgMultiple(AppealSecSerActivity.this,
                                localMedias, 9);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:
                // The picker result replaces the selection, and the grid is refilled from it. For
                // example, 4 pictures give 5 cells because the blank add entry follows; 9 pictures
                // give 9 cells and no add entry.
                localMedias = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                List<LocalMedia> datas = mImgAdapter.getDatas();
                datas.clear();
                datas.addAll(localMedias);
                if (localMedias.size() < 9) {
                    datas.add(new LocalMedia());
                }
                mImgAdapter.notifyDataSetChanged();
            default:
                break;
        }
    }

    /**
     * Fails when no reason is chosen. It also fails when the chosen reason's id is 1003 or 1004
     * and the extra text is blank; text of spaces only counts as blank because of trim.
     */
    private boolean checkConditionPassed() {
        boolean success = true;
        int position = mReasonAdapter.getSingleChosenPosition();
        if (position == -1) {
            TjxsLib.showToast("请至少选择一项申请原因");
            success = false;
        } else {
            long reasonId = mReasonAdapter.getData(position).getId();
            if ((reasonId == 1003 || reasonId == 1004)
                    && TextUtils.isEmpty(etReason.getText().toString().trim())) {
                TjxsLib.showToast("请输入原因补充");
                success = false;
            }
        }
        return success;
    }


    /**
     * Expects a chosen reason. Both callers reach it only after checkConditionPassed has passed.
     * The description is sent untrimmed, and the tags list always holds exactly one entry, built
     * from the chosen reason.
     */
    private SecSerApplyParam getApplyParam(List<String> imgPaths) {
        SecSerApplyParam param = new SecSerApplyParam();
        param.setOrderNo(orderNo);
        param.setDesc(etReason.getText().toString());
        int position = mReasonAdapter.getSingleChosenPosition();
        SecSerReasons reasons = mReasonAdapter.getData(position);
        List<SecSerApplyParam.TagsBean> tagsBeans = new ArrayList<>();
        SecSerApplyParam.TagsBean tagsBean = new SecSerApplyParam.TagsBean();
        tagsBean.setTagId(reasons.getId());
        tagsBean.setTagName(reasons.getName());
        tagsBeans.add(tagsBean);
        param.setTags(tagsBeans);
        param.setImages(imgPaths);
        return param;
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
                doCommonBack();
                break;
            case R.id.tv_bottom:
                if (checkConditionPassed()) {
                    showLoadingDialog();
                    // With no pictures the upload step is skipped, and the apply call carries an
                    // empty image list.
                    if (localMedias.size() == 0) {
                        SecSerApplyParam param = getApplyParam(new ArrayList<String>());
                        mAppealSecSerPresenter.doApplyOption(param);
                        return;
                    }
                    // Only pictures that have a compressed path are uploaded; the others are left
                    // out. If none have one, the upload still runs with an empty list.
                    List<File> fileList = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        String compressPath = localMedia.getCompressPath();
                        if (!TextUtils.isEmpty(compressPath)) {
                            fileList.add(new File(compressPath));
                        }
                    }
                    // The uploaded paths arrive in upLoadImagesSuccess, which sends the apply
                    // call. A failure goes to showError.
                    mUpLoadImgPresenter.uploadImgs(fileList, 16);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void setSecSerReasons(List<SecSerReasons> reasons) {
        dismissLoadingDialog();
        mReasonAdapter.setDatas(reasons);
    }

    @Override
    public void applySuccess(ApplySecResponse response) {
        // The response is posted as an event before this screen closes. finish() means pressing
        // back on the result screen does not return here.
        TjxsLib.eventPost(response);
        dismissLoadingDialog();
        ApplySecSerResultActivity.start(this, orderNo, response.getApplyId());
        finish();
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        SecSerApplyParam applyParam = getApplyParam(imgPaths);
        mAppealSecSerPresenter.doApplyOption(applyParam);
    }

}
