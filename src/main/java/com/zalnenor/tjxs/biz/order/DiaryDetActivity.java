/*
 * Edits one construction diary entry that arrives in the launching intent: work status, progress,
 * expected completion date, three text fields and a grid of images. After injection, startup
 * requests the status options, and the form is filled only when they arrive in showWorkStatus.
 * Saving runs through doSave. When newly picked local images exist, it first uploads them, appends
 * the returned URLs to mNetImgs and calls doSave again, so the second pass sends SaveDiaryParam.
 * Leaving compares the form with the original entry and, if anything changed, offers a draft save
 * that skips validation, tracked by mIsSaveOnly across that round trip.
 */
package com.zalnenor.tjxs.biz.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.roundview.RoundLinearLayout;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.biz.order.adapter.DiaryDetImgAdapter;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.http.model.requestparam.SaveDiaryParam;
import com.zalnenor.tjxs.http.model.response.DiaryStatusResponse;
import com.zalnenor.tjxs.http.model.response.OrderDiaryListResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.OrderDiaryDetContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.OrderDiaryDetPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs.tjxslib.widget.ExRecyclerView;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.zalnenor.tjxs.widget.TouchBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiaryDetActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener,OrderDiaryDetContract.View, UpLoadImgContract.View {
    /**
     * Intent key under which start stores the entry as a Parcelable and initEventAndData reads it
     * back.
     */
    private static final String EXTRA_DATA = "extra_data";

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.ll_status)
    RoundLinearLayout llStatus;
    @BindView(R.id.tbv_progress)
    TouchBarView tbvProgress;
    @BindView(R.id.tv_completetime)
    TextView tvCompletetime;
    @BindView(R.id.et_workcurrent)
    EditText etWorkcurrent;
    @BindView(R.id.et_worktrouble)
    EditText etWorktrouble;
    @BindView(R.id.et_workplan)
    EditText etWorkplan;
    @BindView(R.id.rcv_img)
    ExRecyclerView rcvImg;
    @Inject
    OrderDiaryDetPresenterImpl mDiaryDetPresenter;
    @Inject
    PermissionManager mPermissionManager;
    @Inject
    UpLoadImgPresenterImpl mUpLoadImgPresenter;

    /**
     * Entry as loaded, kept unchanged so showTempSave can detect edits against it. When the extra
     * is missing it is null, the form stays empty and doSave does nothing.
     */
    private OrderDiaryListResponse mDataBean;
    private TimePickerView mTimePicker;

    /**
     * Chosen completion date. It stays null until set from the entry or the picker, and doSave
     * falls back to the entry's stored time while it is null.
     */
    private Date mSelectDate;
    /**
     * Image URLs already on the server. initData replaces this with a copy of the entry's
     * attachments, and it grows with each upload result.
     */
    private ArrayList<String> mNetImgs = new ArrayList<>();
    /**
     * Images picked on the device but not yet uploaded; emptied once an upload succeeds.
     */
    private ArrayList<LocalMedia> mLocalImgs = new ArrayList<>();
    private DiaryDetImgAdapter mImgAdapter;
    private int mSelectWorkStatus;//当前选择工作状态

    //是否仅暂存
    private boolean mIsSaveOnly;

    /**
     * The entry travels inside the intent, so it must be Parcelable.
     */
    public static void start(Activity activity, OrderDiaryListResponse dataBean){
        Intent intent=new Intent(activity,DiaryDetActivity.class);
        intent.putExtra(EXTRA_DATA,dataBean);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_diary_det;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Must stay paired with eventUnRegister in onDestroyActivity; the subscription is how
        // onSelectImgDeleteEvent hears about images deleted in the preview screen.
        TjxsLib.eventRegister(this);
        mDiaryDetPresenter.attachView(this);
        mUpLoadImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("施工日志");
        AndroidBug5497Workaround.assistActivity(this);
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        mDataBean = getIntent().getParcelableExtra(EXTRA_DATA);

        // initView has to run before the status request returns, because initData pushes images
        // into mImgAdapter.
        initTimeDialog();
        initView();

        // Form filling waits for the status list: showWorkStatus closes this dialog and then calls
        // initData.
        showLoadingDialog();
        mDiaryDetPresenter.getWorkStatus();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
        mDiaryDetPresenter.detachView();
        mUpLoadImgPresenter.detachView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so that unsaved edits go through the same check as the title-bar back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            //返回键
            showTempSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.fl_completetime, R.id.tv_save, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_completetime:
                if (mTimePicker!=null){
                    mTimePicker.show();
                }
                break;
            case R.id.tv_save:
                // Reset because a draft save that failed earlier leaves this true, and a full save
                // must run validation.
                mIsSaveOnly = false;
                doSave();
                break;
            case R.id.tv_top_back:
                showTempSave();
                break;
        }
    }

    private void initView() {
        ViewUtil.filterEmoji(etWorkcurrent,200);
        ViewUtil.filterEmoji(etWorktrouble,200);
        ViewUtil.filterEmoji(etWorkplan,200);
        // Three image thumbnails per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rcvImg.setLayoutManager(layoutManager);
        mImgAdapter = new DiaryDetImgAdapter(this, false);
        rcvImg.setAdapter(mImgAdapter);

        mImgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.cv_img:
                        // The preview receives only image entries, in grid order.
                        ArrayList<String> urls = new ArrayList<>();
                        List<BaseRecyclerData> datas = mImgAdapter.getData();
                        for (BaseRecyclerData data : datas){
                            // 只收集图片项
                            if (data.getType() == 2){
                                urls.add((String) data.getData());
                            }
                        }
                        SelectImgShowActivity.start(DiaryDetActivity.this,urls,position);
                        break;
                    case R.id.iv_add:
                        // The add tile asks for storage permission before opening the picker.
                        requestPermission();
                        break;
                }
            }
        });
    }

    private void initTimeDialog(){
        int titleColor  = getResources().getColor(R.color.color_333333);
        int btnColor  = getResources().getColor(R.color.color_ff6633);
        Calendar calendarStart = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // When initEventAndData calls this, mSelectDate is still null, so the picker opens on the
        // current day; later changes to mSelectDate don't move it.
        if (mSelectDate!=null){
            selectedDate.setTime(mSelectDate);
        }
        // Only the year, month and day columns are shown, and the range starts at the current
        // time.
        mTimePicker = new TimePickerBuilder(this, mTimeListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleText("选择预计完成时间")
                .setTitleColor(titleColor)
                .setSubmitColor(btnColor)
                .setCancelColor(btnColor)
                .setDate(selectedDate)
                .setRangDate(calendarStart,null)
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    private OnTimeSelectListener mTimeListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // Keeping the full Date lets doSave send its millis and lets showTempSave compare them
            // with the stored completion time.
            mSelectDate = date;
            tvCompletetime.setText(DateUtil.getDateToString(mSelectDate.getTime(),"yyyy年MM月dd日"));
        }
    };

    /**
     * 申请权限
     */
    private void requestPermission() {
        // Both storage permissions are requested together. On denial nothing happens, and the add
        // tile can simply be tapped again.
        mPermissionManager
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    // The current local selection is passed along, with nine minus the server
                    // image count as the third argument; with 3 server images that gives 6.
                    @Override
                    public void onSuccess(List<String> permission) {
                        // 图片选择
                        SelectImgUtil.selectImgMultiple(DiaryDetActivity.this,mLocalImgs,9-mNetImgs.size());
                    }

                    @Override
                    public void onFailed(List<String> permission) {
                    }
                });
    }

    /**
     * Fills the form from mDataBean once the status options are known; without an entry it does
     * nothing.
     */
    private void initData(List<DiaryStatusResponse> status){
        if (mDataBean!=null){
            tvWorktime.setText(DateUtil.getDateToString(mDataBean.getWorkTime(),"yyyy年MM月dd日"));
            // The status must be set before initWorkStatus, which marks the row whose key equals
            // it.
            mSelectWorkStatus = mDataBean.getWorkStatus();
            initWorkStatus(status);

            tbvProgress.setValue(mDataBean.getWorkPercent());

            tvCompletetime.setText(DateUtil.getDateToString(mDataBean.getWorkCompleteTime(),"yyyy年MM月dd日"));
            // Turning the stored millis into mSelectDate means an untouched date compares equal in
            // showTempSave.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mDataBean.getWorkCompleteTime());
            mSelectDate = calendar.getTime();

            etWorkcurrent.setText(mDataBean.getWorkCurrent());
            etWorktrouble.setText(mDataBean.getWorkTrouble());
            etWorkplan.setText(mDataBean.getWorkPlan());

            // 复制一份，避免修改影响原始数据的比较
            mNetImgs=mDataBean.getAttach()!=null?new ArrayList<String>(mDataBean.getAttach()):null;
            // Only server images show here; local picks are appended later in onActivityResult.
            mImgAdapter.setData(mNetImgs);
        }
    }

    /**
     * Rebuilds every status row on each call. A tap stores the tapped key and calls this again so
     * the icons follow the new choice. A null or empty list leaves the existing rows in place.
     */
    private void initWorkStatus(final List<DiaryStatusResponse> status){
        if (status==null||status.size()==0){
            return;
        }
        llStatus.removeAllViews();
        for (final DiaryStatusResponse response : status){
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_single_choose, null);
            llStatus.addView(tv);
            tv.setText(response.getValue());
            if (response.getKey()==mSelectWorkStatus){
                ViewUtil.setRightIcon(tv, R.drawable.verify_selected);
            }else {
                ViewUtil.setRightIcon(tv, R.drawable.verify_normal);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectWorkStatus = response.getKey();
                    initWorkStatus(status);
                }
            });
        }
    }

    /**
     * Closes directly when nothing differs from the loaded entry; otherwise it asks whether to
     * keep a draft.
     */
    private void showTempSave(){
        if (mDataBean==null){
            doCommonBack();
            return;
        }
        // Counts as unchanged when every field equals the original, the server image count matches
        // and no local images are pending. For example, deleting one of 3 server images gives 2
        // against 3, so the dialog appears.
        if (mSelectWorkStatus==mDataBean.getWorkStatus()
                &&tbvProgress.getValue()==mDataBean.getWorkPercent()
                &&(mSelectDate==null||mSelectDate.getTime()==mDataBean.getWorkCompleteTime())
                &&etWorkcurrent.getText().toString().equals(mDataBean.getWorkCurrent())
                &&etWorktrouble.getText().toString().equals(mDataBean.getWorkTrouble())
                &&etWorkplan.getText().toString().equals(mDataBean.getWorkPlan())
                &&mNetImgs.size()==mDataBean.getAttach().size()
                &&mLocalImgs.size()==0){
            doCommonBack();
            return;
        }
        DialogMgr.with(this)
                .setType(1)
                .setTitle("是否暂存页面信息")
                .setPositive(getString(R.string.order_phone_complete_dialog_positive))
                .setNegative(getString(R.string.order_phone_complete_dialog_negative))
                .setTouchOutSide(true)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        // Draft save: doSave skips the required-field checks but still uploads and
                        // sends, with saveOnly set.
                        mIsSaveOnly = true;
                        doSave();
                    }

                    @Override
                    public void onNegative() {
                        doCommonBack();
                    }
                })
                .create();
    }

    /**
     * Validates only for a full save. With local images pending it uploads them and stops, and
     * upLoadImagesSuccess calls back here to send the diary. Otherwise it builds SaveDiaryParam
     * from the form straight away.
     */
    private void doSave(){
        if (mDataBean!=null){
            String workCurrent = etWorkcurrent.getText().toString();
            String workTrouble = etWorktrouble.getText().toString();
            String workPlan = etWorkplan.getText().toString();
            if (!mIsSaveOnly){
                //正式保存
                if (mSelectWorkStatus==0){
                    TjxsLib.showToast("请选择施工状态");
                    return;
                }
                // The date is checked through the displayed text, which initData fills from the
                // entry.
                if (TextUtils.isEmpty(tvCompletetime.getText().toString())){
                    TjxsLib.showToast("请选择预计完成时间");
                    return;
                }
                if (TextUtils.isEmpty(workCurrent)){
                    TjxsLib.showToast("请输入今日施工进展");
                    return;
                }
            }
            if (mLocalImgs.size()>0){
                List<File> files = new ArrayList<>();
                for (LocalMedia media : mLocalImgs){
                    // The compressed copy is uploaded, not the path shown in the grid.
                    files.add(new File(media.getCompressPath()));
                }
                showLoadingDialog();
                mUpLoadImgPresenter.uploadImgs(files, 18);
            }else {
                SaveDiaryParam param = new SaveDiaryParam();
                param.setId(mDataBean.getId());
                param.setWorkStatus(mSelectWorkStatus);
                param.setSaveOnly(mIsSaveOnly);
                // Falls back to the stored time when no date was ever set.
                param.setWorkCompleteTime(mSelectDate!=null?mSelectDate.getTime():mDataBean.getWorkCompleteTime());
                param.setWorkPercent(tbvProgress.getValue());
                param.setWorkCurrent(workCurrent);
                param.setWorkTrouble(workTrouble);
                param.setWorkPlan(workPlan);
                // On the pass after an upload, this list already holds the new URLs.
                param.setAttach(mNetImgs);

                showLoadingDialog();
                mDiaryDetPresenter.saveDiary(param);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick changes the selection; a cancelled or empty result keeps the
        // current images.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (null == selectList || selectList.size() == 0) {
                        return;
                    }
                    //媒体选择
                    mLocalImgs.clear();
                    mLocalImgs.addAll(selectList);
                    // The grid lists server URLs first and local paths after them, the same order
                    // used after a deletion.
                    ArrayList<String> imgUrls = new ArrayList<>(mNetImgs);
                    for (LocalMedia media : mLocalImgs) {
                        imgUrls.add(media.getPath());
                    }
                    mImgAdapter.setData(imgUrls);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectImgDeleteEvent(SelectImgDeleteEvent event) {
        // http and https addresses identify server images; anything else is matched against local
        // file paths.
        if (event != null) {
            //移除选中图片
            if (URLUtil.isHttpUrl(event.getDeletedUrl())||URLUtil.isHttpsUrl(event.getDeletedUrl())){
                mNetImgs.remove(event.getDeletedUrl());
            }else {
                for (int i=0;i<mLocalImgs.size();i++){
                    LocalMedia local = mLocalImgs.get(i);
                    if (local.getPath().equals(event.getDeletedUrl())){
                        mLocalImgs.remove(local);
                    }
                }
            }
            // Rebuilt in the same server-then-local order as onActivityResult.
            ArrayList<String> imgUrls = new ArrayList<>(mNetImgs);
            for (LocalMedia media : mLocalImgs) {
                imgUrls.add(media.getPath());
            }
            mImgAdapter.setData(imgUrls);
        }
    }

    @Override
    public void onShow(boolean showKeyboard, int height) {
        tvSave.setVisibility(showKeyboard?View.GONE:View.VISIBLE);
    }

    @Override
    public void showError(RxException e) {
        // A failure from loading, uploading or saving ends the loading dialog and shows the
        // message, and the form keeps its current values.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void onSaveDiarySuccess() {
        // The entry is saved, so the screen closes without the unsaved-changes check.
        dismissLoadingDialog();
        doCommonBack();
    }

    @Override
    public void showWorkStatus(List<DiaryStatusResponse> datas) {
        dismissLoadingDialog();
        initData(datas);
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        mLocalImgs.clear();
        mNetImgs.addAll(imgPaths);
        doSave();
    }
}
