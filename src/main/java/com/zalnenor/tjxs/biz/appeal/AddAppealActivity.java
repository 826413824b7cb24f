/*
 * Screen for adding a record to an appeal. The intent's TraceParam supplies the appeal numbers and
 * content shown at the top. The user types a record and may pick images through a permission-gated
 * picker, whose result arrives in onActivityResult. On submit, a loading dialog is shown; if
 * images were picked, they are uploaded first and upLoadImagesSuccess then calls submitTrace with
 * the returned paths, otherwise submitTrace runs at once with an empty list. addTraceSuccess or
 * showError closes the dialog. The presenters are attached in initInject and detached in
 * onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.appeal;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.http.model.requestparam.TraceParam;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.AddAppealContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.AddAppealPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 申诉添加记录：文字必填，可附图片；图片先上传，返回的路径随记录一起提交
 */
public class AddAppealActivity extends BaseActivity implements AddAppealContract.View
        , UpLoadImgContract.View {

    private static final String EXTRA_TRACE_PARAM = "extra_trace_param";

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_contents)
    TextView tv_contents;
    @BindView(R.id.et_record)
    EditText et_record;
    @BindView(R.id.tv_record_length)
    TextView tv_record_length;
    @BindView(R.id.iv_select_img)
    ImageView iv_select_img;
    @BindView(R.id.tv_select_img_length)
    TextView tv_select_img_length;

    @Inject
    AddAppealPresenterImpl mAddAppealPresenter;
    @Inject
    PermissionManager mPermissionManager;
    @Inject
    UpLoadImgPresenterImpl mUpLoadImgPresenter;

    /**
     * 申诉单号、子单号来自详情页；content 进来时是申诉内容（仅展示），提交时换成输入的记录
     */
    private TraceParam mTraceParam;
    /**
     * Replaced by each picker result; it stays empty until images are chosen.
     */
    private List<LocalMedia> selectedImgs = new ArrayList<>();

    public static void start(Activity activity, TraceParam param) {
        Intent starter = new Intent(activity, AddAppealActivity.class);
        // TraceParam is passed as a Parcelable and read back with getParcelableExtra in
        // initEventAndData.
        starter.putExtra(EXTRA_TRACE_PARAM, param);
        activity.startActivity(starter);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_add;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must come first, because the attach calls use the injected presenter fields.
        getActivityComponent().inject(this);
        mAddAppealPresenter.attachView(this);
        mUpLoadImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("添加记录");
        mTraceParam = getIntent().getParcelableExtra(EXTRA_TRACE_PARAM);
        if (mTraceParam == null) {
            // An empty param keeps the page from failing on a missing extra; the appeal numbers
            // then come from a default TraceParam.
            mTraceParam = new TraceParam();
        }
        tv_contents.setText(mTraceParam.getContent());
        // The counter starts at 0, and afterTextChanged sets it to the current length; for
        // example, typing "abc" shows 3.
        tv_record_length.setText(getString(R.string.appeal_create_record_length, 0));
        ViewUtil.filterEmoji(et_record, 500);
        et_record.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_record_length.setText(getString(R.string.appeal_create_record_length, s.length()));
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mAddAppealPresenter.detachView();
        mUpLoadImgPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.iv_select_img, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.iv_select_img:
                // The picker opens only after the permissions are granted; a denial does nothing.
                mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                        .addListener(new PermissionManager.OnPermissionListener() {
                            @Override
                            public void onSuccess(List<String> permissions) {
                                SelectImgUtil.selectImgMultiple(AddAppealActivity.this, selectedImgs);
                            }

                            @Override
                            public void onFailed(List<String> permissions) {
                            }
                        });
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        // Text that is only spaces counts as empty.
        if (TextUtils.isEmpty(et_record.getText().toString().trim())) {
            TjxsLib.showToast("请输入记录");
            return;
        }
        // The dialog is shown before the branch, so both paths rely on addTraceSuccess or
        // showError to dismiss it.
        showLoadingDialog();
        if (selectedImgs == null || selectedImgs.size() == 0) {
            submitTrace(new ArrayList<String>());
        } else {
            List<File> files = new ArrayList<>();
            for (LocalMedia media : selectedImgs) {
                // Uploads use each picked image's compressed path, not its original.
                files.add(new File(media.getCompressPath()));
            }
            // The result arrives in upLoadImagesSuccess, or in showError on failure.
            mUpLoadImgPresenter.uploadImgs(files, 2);
        }
    }

    private void submitTrace(List<String> imgs) {
        // A fresh param carries only the two appeal numbers and the typed record, so the content
        // shown at the top is not sent.
        TraceParam param = new TraceParam();
        param.setComplainNo(mTraceParam.getComplainNo());
        param.setComplainChildNo(mTraceParam.getComplainChildNo());
        param.setContent(et_record.getText().toString().trim());
        param.setAttach(imgs);
        mAddAppealPresenter.addTrace(param);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode != RESULT_OK || requestCode != 188) {
            return;
        }
        // The new result replaces the previous selection entirely; an empty result resets the
        // camera icon and hides the count.
        selectedImgs = PictureSelector.obtainMultipleResult(data);
        if (selectedImgs == null || selectedImgs.size() == 0) {
            tv_select_img_length.setVisibility(View.GONE);
            iv_select_img.setImageResource(android.R.drawable.ic_menu_camera);
        } else {
            // The first image becomes the thumbnail and the label shows the total; for example,
            // three picked images show a count of 3.
            ImageLoader.load(this, selectedImgs.get(0).getCompressPath(), iv_select_img);
            tv_select_img_length.setVisibility(View.VISIBLE);
            tv_select_img_length.setText(getString(R.string.appeal_create_record_img_length, selectedImgs.size()));
        }
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgUrllist) {
        // Uploaded paths are sent in the order the presenter returns them.
        submitTrace(imgUrllist);
    }

    @Override
    public void addTraceSuccess() {
        dismissLoadingDialog();
        TjxsLib.showToast("提交成功");
        // The page closes only after the record has been saved.
        doCommonBack();
    }

    @Override
    public void showError(RxException e) {
        // Covers failures from both the image upload and the record submission.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }
}
