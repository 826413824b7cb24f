/*
 * Shows one order's remark, with its text and up to six attached images, and lets the user edit
 * and submit it when the server allows. initEventAndData reads the order number and asks
 * OrderRemarkPresenterImpl for the current remark. getRemarkSuccess then picks edit or view-only
 * mode, keeps the loaded remark in mLastRemark as the baseline, and fills the text and the server
 * image list. Picked images wait in mLocalImgs; on submit they are uploaded first, and
 * upLoadImagesSuccess hands the returned URLs to uploadData, which adds or updates the remark.
 * Leaving with changes against mLastRemark asks for confirmation first.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.order.adapter.OrderRemarkAdapter;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.event.OrderRemarkEvent;
import com.zalnenor.tjxs.http.model.response.OrderRemarkBean;
import com.zalnenor.tjxs.http.model.response.OrderRemarkQueryResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.OrderRemarkContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.OrderRemarkPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.zalnenor.tjxs.widget.RtlGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * description: 填写备注
 */

public class OrderRemarkActivity extends BaseActivity implements UpLoadImgContract.View, OrderRemarkContract.View {

    /**
     * Holds the submit button; setIsEditMode shows it only in edit mode.
     */
    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @Inject
    PermissionManager mPermissionManager;
    @Inject
    UpLoadImgPresenterImpl mUpLoadImgPresenter;
    @Inject
    OrderRemarkPresenterImpl mOrderRemarkPresenter;
    @BindView(R.id.rcv_img)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    private OrderRemarkAdapter mAdapter;
    /**
     * Images chosen in the picker but not yet uploaded, identified by their compressed path; each
     * picker result replaces the whole list.
     */
    private ArrayList<LocalMedia> mLocalImgs = new ArrayList<>();
    /**
     * URLs of images already stored with the remark; removing one here only drops it from the
     * attach list sent on the next submit.
     */
    private ArrayList<String> mNetImgs = new ArrayList<>();
    /**
     * Stays 0 when the intent carries no order number.
     */
    private long mOrderNo;
    /**
     * Last remark loaded from the server, an empty bean until getRemarkSuccess runs; it is the
     * baseline for checkDataIsUpdate, and its id decides update versus add.
     */
    private OrderRemarkBean mLastRemark = new OrderRemarkBean();
    /**
     * False until the query answers, so neither the add cell nor the submit action is live before
     * the remark loads.
     */
    private boolean isEditMode = false;

    /**
     * The order number travels under "extra_order_no", the same key initEventAndData reads back.
     */
    public static void start(Activity activity,long orderNo) {
        Intent intent = new Intent(activity, OrderRemarkActivity.class);
        intent.putExtra("extra_order_no",orderNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_remark;
    }

    @Override
    public void initInject() {
        // Presenters are null until inject runs, so attachView must come after it.
        super.initInject();
        getActivityComponent().inject(this);
        mUpLoadImgPresenter.attachView(this);
        mOrderRemarkPresenter.attachView(this);
    }

    /**
     * Views are prepared before the query; the loading dialog is closed again by getRemarkSuccess
     * or showError.
     */
    @Override
    public void initEventAndData() {
        if(getIntent()!=null){
            mOrderNo = getIntent().getLongExtra("extra_order_no",0);
        }
        tv_top_title.setText(getString(R.string.order_remark_title));
        tv_top_right.setText(getString(R.string.order_remark_right));
        initContent();
        initRecyclerView();
        showLoadingDialog();
        mOrderRemarkPresenter.getRemark(mOrderNo);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mUpLoadImgPresenter.detachView();
        // Detaches both presenters that initInject attached.
        mOrderRemarkPresenter.detachView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through doFinish so unsaved edits prompt first. Only back is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.tv_top_back, R.id.ll_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doFinish();
                break;
            case R.id.ll_top_right:
                // Taps count only in edit mode; in view-only mode the container is also hidden.
                if(isEditMode){
                    doSubmit();
                }
                break;
            default:
                break;
        }
    }

    private void initContent() {
        // The counter starts at 0 and is refreshed after every change, including the setText done
        // in getRemarkSuccess.
        tv_num.setText(mContext.getString(R.string.order_remark_content_length, 0));
        ViewUtil.filterEmoji(et_content, 500);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Null or empty text shows 0; text "abc" shows 3.
                if (TextUtils.isEmpty(s.toString())) {
                    tv_num.setText(mContext.getString(R.string.order_remark_content_length, 0));
                } else {
                    tv_num.setText(mContext.getString(R.string.order_remark_content_length, s.length()));
                }
            }
        });
    }

    private void initRecyclerView() {
        // Four columns, which is why refreshImgData places the add cell at index 0 or 4.
        mRecyclerView.setLayoutManager(new RtlGridLayoutManager(this, 4));
        mAdapter = new OrderRemarkAdapter(this, new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        requestPermission();
                        break;
                    case R.id.fl_close:
                        // The close action applies only to cells whose data is a String, either a
                        // server URL or a local compressed path.
                        if(bean.getData() instanceof String){
                            String url = (String)bean.getData();
                            // The http or https scheme separates server images, removed from
                            // mNetImgs, from local picks, matched by compressed path in
                            // mLocalImgs.
                            if(!url.startsWith("http://") && !url.startsWith("https://")){
                                for (int i = 0; i < mLocalImgs.size(); i++) {
                                    if(mLocalImgs.get(i).getCompressPath().equals(url)){
                                        mLocalImgs.remove(i);
                                    }
                                }
                            }else{
                                mNetImgs.remove(url);
                            }
                            refreshImgData();
                        }
                        break;
                    case R.id.cv_img:
                        // The tapped image is looked up in getImgList, whose order matches the
                        // grid, so the viewer opens on the same picture.
                        ImagePagerActivity.start(OrderRemarkActivity.this,getImgList(), getImgList().indexOf((String) bean.getData()));
                        break;
                    default:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        refreshImgData();
    }

    /**
     * Server URLs first, then local compressed paths, the same order refreshImgData uses for the
     * grid.
     */
    private ArrayList<String > getImgList(){
        ArrayList<String > imgs = new ArrayList<>();
        if(mNetImgs!=null){
            imgs.addAll(mNetImgs);
        }
        if(mLocalImgs!=null){
            for (LocalMedia local : mLocalImgs) {
                imgs.add(local.getCompressPath());
            }
        }
        return imgs;
    }

    /**
     * Picker slots left are 6 minus the server images, floored at 0; for example 2 server images
     * allow 4 picks. Local images are not subtracted because a picker result replaces mLocalImgs
     * as a whole.
     */
    private int getRemainImgSize(){
        int size = 6 - mNetImgs.size();
        if(size<=0) size = 0;
        return size;
    }

    /**
     * Builds one type-1 row per image, server images before local ones, then in edit mode may add
     * a type-2 add cell.
     */
    private void refreshImgData() {
        List<BaseRecyclerData> list = new ArrayList<>();
        if (mNetImgs != null && mNetImgs.size() > 0) {
            list.addAll(ListUtil.getData(mNetImgs, 1));
        }

        if (mLocalImgs != null && mLocalImgs.size() > 0) {
            for (LocalMedia local : mLocalImgs) {
                list.add(new BaseRecyclerData(local.getCompressPath(), 1));
            }
        }

        //无图时显示提示语
        tv_tips.setVisibility(isEditMode && list.size()==0?View.VISIBLE:View.GONE);

        // Fewer than 4 images puts the add cell first; 4 or 5 puts it at index 4, the start of the
        // second grid row; 6 or more adds none. Example: 5 images gives the add cell at index 4.
        if(isEditMode){
            if (list.size() < 4) {
                list.add(0, new BaseRecyclerData(2));
            } else if(list.size() < 6){
                list.add(4, new BaseRecyclerData(2));
            }
        }
        mAdapter.setData(list);
    }

    /**
     * The picker opens only after the permissions are granted; a denial does nothing.
     */
    private void requestPermission() {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // The current local picks and the remaining slot count go to the picker,
                        // whose result arrives in onActivityResult.
                        SelectImgUtil.selectImgMultiple(OrderRemarkActivity.this,mLocalImgs,getRemainImgSize());
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    /**
     * True when the text differs from the loaded remark, the server image count differs (for
     * example 2 left of 3 loaded), or any local image is picked.
     */
    private boolean checkDataIsUpdate() {
        return !et_content.getText().toString().equals(mLastRemark.getRemark())
                || mNetImgs.size() != mLastRemark.getAttach().size()
                || mLocalImgs.size()!=0;
    }

    private void doFinish(){
        // With changes, the positive button closes without saving and the negative one keeps the
        // screen; without changes it closes at once.
        if(checkDataIsUpdate()){
            DialogMgr.with(this).setType(1)
                    .setTitle(getString(R.string.order_remark_finish_tips))
                    .setPositive(getString(R.string.order_remark_finish_pos))
                    .setNegative(getString(R.string.order_remark_finish_neg))
                    .setTouchOutSide(true)
                    .setListener(new DialogListener() {
                        @Override
                        public void onPositive() {
                            ViewUtil.hideInputWindow(OrderRemarkActivity.this);
                            finish();
                            outOverridePendingTransition(OrderRemarkActivity.this);
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).create();
        }else{
            ViewUtil.hideInputWindow(this);
            finish();
            outOverridePendingTransition(this);
        }
    }

    /**
     * Blank text with no images is rejected; an unchanged remark closes without any request.
     */
    private void doSubmit() {
        //内容和图片都为空时不能提交
        if(TextUtils.isEmpty(et_content.getText().toString().trim()) && mNetImgs.size()==0 && mLocalImgs.size()==0){
            TjxsLib.showToast("您还未有填写备注，无法提交");
        }else{
            if(checkDataIsUpdate()){
                uploadImg();
            }else{
                ViewUtil.hideInputWindow(this);
                finish();
                outOverridePendingTransition(this);
            }
        }
    }

    /**
     * Local images are uploaded first and the flow resumes in upLoadImagesSuccess; with none, the
     * remark goes out directly with no new URLs.
     */
    private void uploadImg() {
        if (mLocalImgs != null && mLocalImgs.size() > 0) {
            showLoadingDialog();
            mUpLoadImgPresenter.uploadImgs(getSelectImgPaths(), 3);
        } else {
            uploadData(null);
        }
    }

    /**
     * One File per compressed path, in mLocalImgs order.
     */
    private List<File> getSelectImgPaths() {
        List<File> imgs = new ArrayList<>();
        if (mLocalImgs == null || mLocalImgs.size() == 0) return imgs;
        for (LocalMedia media : mLocalImgs) {
            String path = media.getCompressPath();
            File file = new File(path);
            imgs.add(file);
        }

        return imgs;
    }

    /**
     * The attach list is the kept server images, added only when the loaded remark had
     * attachments, followed by the newly uploaded URLs; the text is sent untrimmed.
     */
    private void uploadData(List<String> imgUrls) {
        //获取图片地址
        ArrayList<String> uploadImgs = new ArrayList<>();
        if (mLastRemark != null && mLastRemark.getAttach() != null && mLastRemark.getAttach().size() > 0) {
            uploadImgs.addAll(mNetImgs);
        }
        if (imgUrls != null && imgUrls.size() > 0) {
            uploadImgs.addAll(imgUrls);
        }

        OrderRemarkBean bean = new OrderRemarkBean();
        // Copying the id makes updateRemark target the existing remark.
        if(mLastRemark.getId()!=null){
            bean.setId(mLastRemark.getId());
        }
        bean.setRemark(et_content.getText().toString());
        bean.setAttach(uploadImgs);

        showLoadingDialog();
        //已有备注则更新，否则新增
        if(mLastRemark.getId()!=null){
            mOrderRemarkPresenter.updateRemark(bean);
        }else{
            mOrderRemarkPresenter.addRemark(mOrderNo,bean);
        }
    }

    /**
     * Switches the submit button, text editability and the adapter's edit state together;
     * refreshImgData must run afterwards to place or drop the add cell.
     */
    private void setIsEditMode(boolean isEdit){
        isEditMode = isEdit;
        //编辑模式显示提交按钮
        ll_top_right.setVisibility(isEdit?View.VISIBLE:View.GONE);
        //是否可以编辑
        et_content.setFocusable(isEdit);
        et_content.setFocusableInTouchMode(isEdit);
        et_content.setCursorVisible(isEdit);
        mAdapter.setIsEdit(isEdit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty picker result leaves mLocalImgs unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0) return;
                    mLocalImgs = (ArrayList<LocalMedia>) selectList;
                    refreshImgData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        dismissLoadingDialog();
        // Submits the remark; the picker's cached compressed files are cleared once the remark
        // request succeeds.
        uploadData(imgPaths);
    }

    @Override
    public void getRemarkSuccess(OrderRemarkQueryResponse response) {
        dismissLoadingDialog();
        if(response != null){

            // Mode is set before the text, hint and grid are filled, because all three depend on
            // isEditMode.
            setIsEditMode(!response.isViewOnly());

            // Only the first remark is used; with none, or a null first entry, an empty bean
            // becomes the baseline and submit will add a new remark.
            mLastRemark = response.getRemarks().size()!=0 && response.getRemarks().get(0)!=null?response.getRemarks().get(0):new OrderRemarkBean();

            et_content.setText(mLastRemark.getRemark());
            et_content.setHint(isEditMode?getString(R.string.order_remark_content_hint):"无");

            // Cleared before refilling, so a repeated response does not duplicate images.
            mNetImgs.clear();
            mNetImgs.addAll(mLastRemark.getAttach());

            refreshImgData();
        }
    }

    @Override
    public void onRemarkSuccess(String msg) {
        dismissLoadingDialog();
        TjxsLib.showToast("提交成功");
        PictureFileUtils.deleteCacheDirFile(this);
        TjxsLib.eventPost(new OrderRemarkEvent());
        ViewUtil.hideInputWindow(this);
        finish();
        outOverridePendingTransition(this);
    }
}
