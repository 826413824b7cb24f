/*
 * Screen for filing, editing or viewing a work-order appeal made of a reason text and up to nine
 * images. Callers pick a mode through one of three static starters, and initEventAndData reads the
 * extras, builds the image grid and fills the form. Images live in mSelectImgs: entries with a
 * compress path were picked on this screen, and the rest are existing server URLs. Submitting
 * first uploads the new files through the upload presenter. upLoadImagesSuccess then merges the
 * returned paths with the existing ones and sends the appeal. Presenters and the event bus are set
 * up in initInject and released in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.biz.order.adapter.OrderComplainImgAdapter;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.event.OrderCheckUpdateEvent;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.OrderCheckUpdateContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.OrderCheckUpdatePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：工单申诉
 *
 */

@SuppressLint("NonConstantResourceId")
public class OrderComplainActivity extends BaseActivity implements AndroidBug5497Workaround.OnKeyboardListener,
        OrderCheckUpdateContract.View, UpLoadImgContract.View {

    /**
     * Intent extra keys. The order number uses the literal key "extra_order_no" in both starters
     * and in the reader instead of a constant.
     */
    private final static String EXTRA_PREVIEW = "extra_preview";
    private final static String EXTRA_ID = "extra_id";
    private final static String EXTRA_IMGS = "extra_imgs";
    private final static String EXTRA_DESC = "extra_desc";

    @BindView(R.id.tv_top_title) TextView tv_top_title;
    @BindView(R.id.et_desc) EditText et_desc;
    @BindView(R.id.tv_img_title) TextView tv_img_title;
    @BindView(R.id.fl_img) FrameLayout fl_img;
    @BindView(R.id.rcv_img) RecyclerView rcv_img;
    @BindView(R.id.fl_submit) FrameLayout fl_submit;

    /**
     * Opens an empty, editable form for the given appeal id and order number. The description and
     * image extras are absent, so initData shows an empty reason and only the add tile.
     */
    public static void startForAdd(Activity activity, long id, long orderNo) {
        Intent intent = new Intent(activity, OrderComplainActivity.class);
        intent.putExtra(EXTRA_PREVIEW, false);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra("extra_order_no", orderNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Opens the editable form with content filled in. Each URL in imgs becomes a LocalMedia entry
     * with only a path set, so doSubmit keeps it as an existing image and does not upload it.
     */
    public static void startForEdit(Activity activity, long id, long orderNo, String desc, ArrayList<String> imgs) {
        Intent intent = new Intent(activity, OrderComplainActivity.class);
        intent.putExtra(EXTRA_PREVIEW, false);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra("extra_order_no", orderNo);
        intent.putExtra(EXTRA_DESC, desc);
        intent.putExtra(EXTRA_IMGS, imgs);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Opens the read-only form. No id or order number is passed, so both read back as 0.
     */
    public static void startForPreview(Activity activity, String desc, ArrayList<String> imgs) {
        Intent intent = new Intent(activity, OrderComplainActivity.class);
        intent.putExtra(EXTRA_PREVIEW, true);
        intent.putExtra(EXTRA_DESC, desc);
        intent.putExtra(EXTRA_IMGS, imgs);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Inject OrderCheckUpdatePresenterImpl mOrderCheckUpdatePresenter;
    @Inject UpLoadImgPresenterImpl mUpLoadImgPresenter;
    @Inject PermissionManager mPermissionManager;

    /**
     * Images in grid order. Index i here matches grid position i because the add tile, when
     * present, is always appended last.
     */
    private List<LocalMedia> mSelectImgs = new ArrayList<>();
    private OrderComplainImgAdapter mImgAdapter;
    private boolean isPreview;
    private long mId;
    private long mOrderNo;
    private String mDesc;
    private ArrayList<String> mImgs;

    @Override
    public int getLayout() {
        return R.layout.activity_order_complain;
    }

    /**
     * Injection must run before attachView, because the presenter fields are null until inject
     * fills them. The event bus registration here is matched by the unregister in
     * onDestroyActivity.
     */
    @Override
    public void initInject() {
        super.initInject();
        TjxsLib.eventRegister(this);
        getActivityComponent().inject(this);
        mOrderCheckUpdatePresenter.attachView(this);
        mUpLoadImgPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText("工单申诉");
        AndroidBug5497Workaround.assistActivity(this);
        setEnableKeyBoard(true);
        // Defaults to true when the extra is missing, so an intent without it opens the read-only
        // form.
        isPreview = getIntent().getBooleanExtra(EXTRA_PREVIEW, true);
        mId = getIntent().getLongExtra(EXTRA_ID, 0);
        mOrderNo = getIntent().getLongExtra("extra_order_no", 0);
        mDesc = getIntent().getStringExtra(EXTRA_DESC);
        mImgs = getIntent().getStringArrayListExtra(EXTRA_IMGS);

        // The adapter must exist before initData runs, because its refreshImgsData call hands the
        // item list to the adapter.
        initRecyclerView();
        ViewUtil.filterEmoji(et_desc, 500);

        initData();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
        mOrderCheckUpdatePresenter.detachView();
        mUpLoadImgPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Three-column grid. A click on the add tile starts the permission check and the picker. A
     * click on an image opens a pager over all image paths at that position: ImagePagerActivity in
     * preview, SelectImgShowActivity otherwise.
     */
    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcv_img.setLayoutManager(gridLayoutManager);
        mImgAdapter = new OrderComplainImgAdapter(this);
        rcv_img.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        requestPermission();
                        break;
                    case R.id.iv_img:
                        ArrayList<String> list = new ArrayList<>();
                        for (LocalMedia local : mSelectImgs) {
                            list.add(local.getPath());
                        }
                        if (list.size() > 0) {
                            if (isPreview) {
                                ImagePagerActivity.start(OrderComplainActivity.this, list, position);
                            } else {
                                SelectImgShowActivity.start(OrderComplainActivity.this, list, position);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Locks the reason field and hides the submit bar in preview, then turns the passed URLs into
     * LocalMedia entries. For example, two URLs in edit mode give a grid of two images plus the
     * add tile.
     */
    private void initData() {
        et_desc.setEnabled(!isPreview);
        et_desc.setClickable(!isPreview);
        et_desc.setFocusable(!isPreview);
        fl_submit.setVisibility(isPreview ? View.GONE : View.VISIBLE);

        et_desc.setText(TextUtils.isEmpty(mDesc) ? "" : mDesc);
        mSelectImgs.clear();
        if (mImgs != null && mImgs.size() > 0) {
            for (String path : mImgs) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                mSelectImgs.add(media);
            }
        }
        refreshImgsData();
    }

    /**
     * Rejects an empty reason with a toast. Otherwise only entries with a compress path count as
     * files to upload. If there are any, the appeal waits for upLoadImagesSuccess; if not, it is
     * sent at once with just the existing image paths. The loading dialog stays up until showError
     * or a success callback dismisses it.
     */
    private void doSubmit() {
        String desc = et_desc.getText().toString();

        if (TextUtils.isEmpty(desc)) {
            TjxsLib.showToast("请填写申诉理由");
        } else {
            List<File> imgs = new ArrayList<>();
            if (mSelectImgs.size() > 0) {
                for (LocalMedia media : mSelectImgs) {
                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                        imgs.add(new File(media.getCompressPath()));
                    }
                }
            }
            showLoadingDialog();
            if (imgs.size() > 0) {
                mUpLoadImgPresenter.uploadImgs(imgs, 8);
            } else {
                mOrderCheckUpdatePresenter.doSubmitOrderAppeal(mId, mOrderNo, desc, getOldImgList());
            }
        }
    }

    /**
     * Asks for the image-selection permissions. When they are granted, it opens the multi-picker
     * with the current list and 9; a refusal does nothing.
     */
    private void requestPermission() {
        mPermissionManager
                .addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        SelectImgUtil.selectImgMultiple(
                                OrderComplainActivity.this,
                                mSelectImgs,
                                9);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    /**
     * Rebuilds the grid with one type-2 item per image path, then a type-1 add tile with null data
     * while the form is editable and holds fewer than nine images. For example, 9 images give 9
     * items and no tile. 0 images in preview give an empty list, which hides the title and the
     * image area.
     */
    private void refreshImgsData() {
        List<BaseRecyclerData> mDataList = new ArrayList<>();
        for (LocalMedia local : mSelectImgs) {
            mDataList.add(new BaseRecyclerData(local.getPath(), 2));
        }
        if (mSelectImgs.size() < 9 && !isPreview) {
            mDataList.add(new BaseRecyclerData(null, 1));
        }
        mImgAdapter.setData(mDataList);
        if (isPreview) {
            tv_img_title.setVisibility(mDataList.size() > 0 ? View.VISIBLE : View.GONE);
            fl_img.setVisibility(mDataList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only request code 188 with RESULT_OK is handled. The picker's list replaces mSelectImgs
     * entirely, so it decides which images remain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 188:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null) {
                    mSelectImgs.clear();
                    mSelectImgs.addAll(list);
                    refreshImgsData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it redraws the grid. It removes the entry matching the
     * event's position, then rebuilds the items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectImgDeleteEvent(SelectImgDeleteEvent event) {
        if (event == null) return;
        mSelectImgs.remove(event.getPosition());
        refreshImgsData();
    }

    /**
     * Hides the submit bar while the keyboard is open and shows it again when the keyboard closes.
     * In preview the bar stays hidden throughout.
     */
    @Override
    public void onShow(boolean showKeyboard, int height) {
        if (!isPreview) {
            fl_submit.setVisibility(showKeyboard ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shared failure path for both presenters. A failed upload or submit closes the dialog and
     * shows the message, and the form keeps its contents.
     */
    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * Posts OrderCheckUpdateEvent for other subscribers, then closes the screen.
     */
    @Override
    public void onSubmitOrderAppealSuccess() {
        dismissLoadingDialog();
        TjxsLib.eventPost(new OrderCheckUpdateEvent());
        doCommonBack();
    }

    /**
     * Second step of a submit with new images. Existing relative paths come first, then the
     * uploaded ones; for example, one kept URL and two new files give a three-element list. The
     * reason is read from the field again at this point.
     */
    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        List<String> imgs = getOldImgList();
        if (imgPaths != null && imgPaths.size() > 0) {
            imgs.addAll(imgPaths);
        }
        mOrderCheckUpdatePresenter.doSubmitOrderAppeal(mId, mOrderNo, et_desc.getText().toString(), imgs);
    }

    // Images that were not newly picked are already on the server; strip the host to get their relative paths
    private List<String> getOldImgList() {
        // Entries without a compress path are those that came in through the intent. The host
        // prefix is removed for both http and https, and a path with neither prefix passes through
        // unchanged.
        List<String> imgList = new ArrayList<>();
        for (LocalMedia media : mSelectImgs) {
            if (TextUtils.isEmpty(media.getCompressPath())) {
                imgList.add(media.getPath().replace("http://res.oss-host.example/", "").replace("https://res.oss-host.example/", ""));
            }
        }
        return imgList;
    }

}
