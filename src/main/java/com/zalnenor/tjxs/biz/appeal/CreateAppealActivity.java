/*
 * Lets the user file an appeal against one order. It reads the order and its allowed complaint
 * contents from the launching intent, shows the order number and status, and collects the chosen
 * content items, a text record and optional images. Chosen contents arrive through an
 * AppealSelectContentEvent on the main thread, and images arrive through onActivityResult from the
 * picker. On submit, any images are uploaded first by the upload presenter, whose success callback
 * builds the ComplainSubmitParam and passes it to the submit presenter; without images the param
 * is built and sent at once. A successful submit posts CreateAppealEvent, opens the appeal detail
 * page and closes this form.
 */
package com.zalnenor.tjxs.biz.appeal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.appeal.adapter.AppealCreateAdapter;
import com.zalnenor.tjxs.biz.common.WebViewActivity;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs.event.AppealSelectContentEvent;
import com.zalnenor.tjxs.event.CreateAppealEvent;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.model.requestparam.ComplainSubmitParam;
import com.zalnenor.tjxs.http.model.response.AppealContentsBean;
import com.zalnenor.tjxs.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs.http.model.response.ComplainSubmitResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.ComplainSubmitContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.ComplainSubmitPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs.tjxslib.widget.ExRecyclerView;
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateAppealActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener
        , ComplainSubmitContract.View
        , UpLoadImgContract.View {

    /**
     * Puts the order bundle under EXTRA_COMPLAIN_BEAN, which initEventAndData reads back, then
     * plays the enter transition.
     */
    public static void start(Activity activity
            , ComplainOrderResponse complainOrderResponse) {
        Intent starter = new Intent(activity, CreateAppealActivity.class);
        starter.putExtra(EXTRA_COMPLAIN_BEAN, complainOrderResponse);
        activity.startActivity(starter);
        inOverridePendingTransition(activity);
    }

    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.rcv_content)
    ExRecyclerView mRecyclerView;
    @BindView(R.id.tv_content_select)
    TextView tv_content_select;
    @BindView(R.id.iv_select_img)
    ImageView iv_select_img;
    @BindView(R.id.et_record)
    EditText et_record;
    @BindView(R.id.tv_record_length)
    TextView tv_record_length;

    @BindView(R.id.tv_select_img_length)
    TextView tv_select_img_length;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.fl_bottom)
    FrameLayout fl_bottom;

    @Inject
    PermissionManager mPermissionManager;
    @Inject
    ComplainSubmitPresenterImpl mComplainSubmitPresenter;
    @Inject
    UpLoadImgPresenterImpl mUpLoadImgPresenter;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Intent key shared by start and initEventAndData.
     */
    private static final String EXTRA_COMPLAIN_BEAN = "extra_complain_bean";
    /**
     * Null when the extra is missing, so content selection and doSubmit check it before use.
     */
    private ComplainOrderResponse mComplainBean;

    private AppealCreateAdapter mAdapter;

    /**
     * The content items chosen so far. setContentData replaces them, the selector page receives
     * them as the current selection, and doSubmit maps them to ids.
     */
    private ArrayList<AppealContentsBean> contents = new ArrayList<>();

    /**
     * Passed to SelectImgUtil when the picker opens and replaced by the picker result in
     * onActivityResult. The compressed paths of these items are what gets uploaded.
     */
    private java.util.List<LocalMedia> selectedImgs = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_create;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registered here and unregistered in onDestroyActivity, so content-selection events reach
        // this page only while it exists.
        TjxsLib.eventRegister(this);
        getActivityComponent().inject(this);
        // Attaching lets the presenters call back showError, onComplainSubmit and
        // upLoadImagesSuccess. Both are detached in onDestroyActivity.
        mComplainSubmitPresenter.attachView(this);
        mUpLoadImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        AndroidBug5497Workaround.assistActivity(this);
        tv_top_title.setText(getString(R.string.appeal_create_title));
        tv_top_right.setText(getString(R.string.appeal_create_title_right));

        Intent intent = getIntent();
        if (intent != null) {
            mComplainBean = intent.getParcelableExtra(EXTRA_COMPLAIN_BEAN);
            // Setup runs only when an order and a non-empty contents list exist. Otherwise
            // mAdapter stays null, setContentData updates only the backing list, and the record
            // counter is never initialised.
            if (mComplainBean != null && mComplainBean.getOrder() != null
                    && mComplainBean.getContents() != null && mComplainBean.getContents().size() != 0) {
                initOrderNoAndStatus();
                initContentItemRecyclerView();
                setRecordInputListener();
            }
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
        mComplainSubmitPresenter.detachView();
        mUpLoadImgPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right, R.id.tv_submit, R.id.fl_content_select, R.id.iv_select_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;

            case R.id.ll_top_right:
                // Opens the appeal description page, whose address comes from the static config.
                WebViewActivity.start(this, getString(R.string.appeal_create_title_right),
                        StaticConfigDao.getInstance().getStaticConfig().getPage_appealDesc());
                break;

            case R.id.fl_content_select:
                if (mComplainBean != null && mComplainBean.getContents() != null) {
                    // Sends both the full option list and the current selection, so the selector
                    // can start from what is already chosen.
                    AppealContentActivity.start(this, mComplainBean.getContents(), contents);
                }
                break;

            case R.id.iv_select_img:
                // The picker opens only after the permission listener reports success.
                requestPermission();
                break;

            case R.id.tv_submit:
                doSubmit();
                break;
        }
    }

    private void initOrderNoAndStatus() {
        tv_order_no.setText(String.valueOf(mComplainBean.getOrder().getOrderNo()));

        // Status text and badge colour are set only when the order carries a status object.
        if (mComplainBean.getOrder().getStatusObj() != null) {
            tv_status.setText(mComplainBean.getOrder().getStatusObj().getText());
            ViewUtil.setViewShapeColor(tv_status, mComplainBean.getOrder().getStatusObj().getColor());
        }
    }

    /**
     * 初始化投诉申报内容
     */
    private void initContentItemRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppealCreateAdapter(this, ListUtil.getData(contents));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 更新投诉申报内容
     */
    private void setContentData(List<AppealContentsBean> datas) {
        // Replaces the selection in place, so the field keeps the same list object. The adapter is
        // refreshed only if initContentItemRecyclerView built it.
        contents.clear();
        contents.addAll(datas);
        if (mAdapter != null) {
            mAdapter.setData(ListUtil.getData(contents));
        }
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        // On grant, the multi-image picker opens with the current selection. A denial does
        // nothing.
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        SelectImgUtil.selectImgMultiple(CreateAppealActivity.this, selectedImgs);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    /**
     * 提交申诉
     */
    private void doSubmit() {
        // Returns silently when there is no order, or when the order number is 0, which is treated
        // as missing.
        if (mComplainBean == null || mComplainBean.getOrder() == null
                || mComplainBean.getOrder().getOrderNo() == 0) {
            return;
        }
        if (contents == null || contents.size() == 0) {
            TjxsLib.showToast("请选择投诉内容");
            return;
        }
        // The text is trimmed first, so whitespace-only input such as "   " counts as empty.
        if (TextUtils.isEmpty(et_record.getText().toString().trim())) {
            TjxsLib.showToast("请输入记录");
            return;
        }

        // With no images, buildParamAndSubmit runs at once and shows the loading dialog itself.
        // With images, the dialog is shown here and stays up through upload and submit, because
        // upLoadImagesSuccess continues into buildParamAndSubmit.
        if (selectedImgs == null || selectedImgs.size() == 0) {
            buildParamAndSubmit(null);
        } else {
            showLoadingDialog();
            mUpLoadImgPresenter.uploadImgs(getSelectImgPaths(), 2);
        }
    }

    /**
     * 拼接提交param
     */
    private void buildParamAndSubmit(List<String> imgs) {
        ComplainSubmitParam param = new ComplainSubmitParam();
        param.setOrderNo(mComplainBean.getOrder().getOrderNo());
        param.setContent(et_record.getText().toString().trim());
        param.setContents(getSelectContentsIds());
        // With no images, attach is an empty list rather than null.
        param.setAttach(imgs != null ? imgs : new ArrayList<String>());

        // A null imgs means the upload path was skipped, so the dialog has not been shown yet. On
        // the upload path, doSubmit already showed it. showError or onComplainSubmit dismisses it.
        if (imgs == null) {
            showLoadingDialog();
        }
        mComplainSubmitPresenter.doSubmitComplain(param);
    }

    /**
     * 获取投诉点集合
     */
    private List<ComplainSubmitParam.ComplainContent> getSelectContentsIds() {
        // Each chosen item becomes a ComplainContent carrying only its id, in selection order. The
        // result is empty when nothing is chosen, although doSubmit already rejects that case.
        List<ComplainSubmitParam.ComplainContent> ids = new ArrayList<>();
        if (contents != null && contents.size() != 0) {
            for (AppealContentsBean bean : contents) {
                ids.add(new ComplainSubmitParam.ComplainContent(bean.getId()));
            }
        }
        return ids;
    }

    /***
     * 获取图片路径 准备上传图片
     */
    private List<File> getSelectImgPaths() {
        // Builds one File per selected image, in selection order, from its compressed local path.
        List<File> imgs = new ArrayList<>();
        if (selectedImgs != null && selectedImgs.size() != 0) {
            for (LocalMedia media : selectedImgs) {
                //压缩后的地址(本地)
                String path = media.getCompressPath();
                File file = new File(path);
                imgs.add(file);
            }
        }
        return imgs;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, so the earlier selection and thumbnail stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // image picker result
            case 188:
                // Replaces the previous selection instead of adding to it.
                selectedImgs = PictureSelector.obtainMultipleResult(data);
                // An empty result restores the default icon and hides the count. Otherwise the
                // first image becomes the thumbnail and the count shows the total; with 3 images,
                // the label is formatted with 3.
                if (selectedImgs == null || selectedImgs.size() == 0) {
                    tv_select_img_length.setVisibility(View.GONE);
                    iv_select_img.setImageResource(R.drawable.appeal_select_img);
                } else {
                    ImageLoader.load(this, selectedImgs.get(0).getCompressPath(), iv_select_img);
                    tv_select_img_length.setVisibility(View.VISIBLE);
                    tv_select_img_length.setText(getString(R.string.appeal_create_record_img_length, selectedImgs.size()));
                }
                break;
        }
    }

    /**
     * 接收 选择投诉内容后 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppealSelectContentEvent(AppealSelectContentEvent event) {
        // The placeholder hint appears only when the event carries no contents. Otherwise the
        // label is cleared and the chosen items are listed instead.
        tv_content_select.setText((event == null || event.getContents() == null || event.getContents().size() == 0) ?
                getString(R.string.appeal_cretae_content_select) : "");
        // Null contents leave the current selection unchanged, while an empty list clears it.
        if (event != null && event.getContents() != null) {
            setContentData(event.getContents());
        }
    }

    @Override
    public void onShow(boolean showKeyboard, int height) {
        // Callback from AndroidBug5497Workaround: the top bar is hidden while the keyboard is up.
        if (showKeyboard) {
            //显示键盘时，隐藏 toolbar
            ll_top.setVisibility(View.GONE);
        } else {
            //隐藏键盘时，显示 toolbar
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ll_top!=null){
                        ll_top.setVisibility(View.VISIBLE);
                    }
                }
            },100);
        }
    }

    /**
     * 设置 输入申诉文字监听
     */
    private void setRecordInputListener() {
        // The counter starts at 0 before any typing.
        tv_record_length.setText(mContext.getString(R.string.appeal_create_record_length, 0));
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
                // Shows 0 for empty text and the character count otherwise. s.length() counts
                // UTF-16 units.
                if (TextUtils.isEmpty(s.toString())) {
                    tv_record_length.setText(mContext.getString(R.string.appeal_create_record_length, 0));
                } else {
                    tv_record_length.setText(mContext.getString(R.string.appeal_create_record_length
                            , s.length()));
                }
            }
        });
    }

    @Override
    public void showError(RxException e) {
        // Failures from both presenters end here. An upload failure therefore dismisses the dialog
        // and stops the flow before any submit.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void onComplainSubmit(BaseResponse<ComplainSubmitResponse> response) {
        dismissLoadingDialog();
        // A null response only dismisses the dialog and leaves the form open.
        if (response != null) {
            TjxsLib.showToast(response.getMsg());
            // Subscribers hear about the new appeal before the detail page opens with the flag
            // true and this form finishes.
            TjxsLib.eventPost(new CreateAppealEvent());
            AppealDtlActivity.start(this, response.getData().getComplainNo(), true);
            finish();
        }
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        // Passes the uploaded image paths to the submit step. The dialog shown in doSubmit stays
        // up until the submit callback.
        buildParamAndSubmit(imgPaths);
    }
}
