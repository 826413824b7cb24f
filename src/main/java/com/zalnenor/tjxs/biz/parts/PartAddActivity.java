/*
 * Screen for adding or editing a part record with a description and up to nine photos, which it
 * then submits through a presenter. An order id extra means add mode, while a parcelled detail
 * bean means edit mode; the bean's presence decides both the prefilled content and whether submit
 * calls add or update. Local picks and remote URLs share one adapter list, with an empty
 * LocalMedia slot at the end acting as the add cell. Submit first uploads local files, and the
 * upload success callback feeds the returned paths into add or update. EventBus brings back edited
 * text and photo deletions from child screens.
 */
package com.zalnenor.tjxs.biz.parts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.SelectImgShowActivity;
import com.zalnenor.tjxs.biz.parts.adapter.PartAddAdapter;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.event.PartOpsEvent;
import com.zalnenor.tjxs.event.SelectImgDeleteEvent;
import com.zalnenor.tjxs.event.TextInputEvent;
import com.zalnenor.tjxs.http.model.requestparam.PartAddParam;
import com.zalnenor.tjxs.http.model.requestparam.PartUpdateParam;
import com.zalnenor.tjxs.http.model.response.PartDtlResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.TextInputParam;
import com.zalnenor.tjxs.presenter.contract.PartAddContract;
import com.zalnenor.tjxs.presenter.contract.UpLoadImgContract;
import com.zalnenor.tjxs.presenter.impl.PartAddPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UpLoadImgPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.decoration.SpacesItemDecoration;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.utils.SelectImgUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class PartAddActivity extends BaseActivity implements PartAddContract.View
        , UpLoadImgContract.View, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Opens the screen in add mode: only the order id extra is set, so dataBean stays null and
     * submit takes the add path.
     */
    public static void start(Activity activity, long orderId) {
        Intent intent = new Intent(activity, PartAddActivity.class);
        intent.putExtra("id", orderId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * Opens the screen in edit mode: the parcelled bean prefills the form and makes submit call
     * update, while orderId falls back to 0.
     */
    public static void start(Activity activity, PartDtlResponse.DetailBean response) {
        Intent intent = new Intent(activity, PartAddActivity.class);
        intent.putExtra("res", response);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Inject
    PartAddPresenterImpl mPartAddPresenter;
    @Inject
    PermissionManager mPermissionManager;
    @Inject
    UpLoadImgPresenterImpl upLoadImgPresenter;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.group)
    Group groupImg;
    @BindView(R.id.group_staff)
    Group groupStaff;
    @BindView(R.id.group_tel)
    Group groupTel;
    @BindView(R.id.line_desc)
    View lineDesc;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.tv_desc_left)
    TextView tvDescLeft;

    /**
     * Backs the three-column photo grid; the click listener treats a cell with an empty compress
     * path as the picker cell rather than an image.
     */
    private PartAddAdapter mAdapter;
    /**
     * Non-null only in edit mode; setContentData and realSubmit check it to choose between prefill
     * plus update and a plain add.
     */
    private PartDtlResponse.DetailBean dataBean;
    /**
     * Order id from the intent, 0 when absent; it is sent only with add requests and to the parts
     * list after an add succeeds.
     */
    private long orderId;


    @Override
    public int getLayout() {
        return R.layout.activity_part_add;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Both presenters are attached and the activity joins the event bus here;
        // onDestroyActivity undoes all three, so the pairs must be kept in step.
        mPartAddPresenter.attachView(this);
        upLoadImgPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.parts_add_title);

        // Both extras are read unconditionally; which one is present determines the mode.
        orderId = getIntent().getLongExtra("id", 0);
        dataBean = getIntent().getParcelableExtra("res");

        // The adapter must exist before setContentData runs, because setContentData hands it the
        // images through setImageData.
        initRecyclerView();
        setContentData();

        // After each layout pass this listener moves v3 below whichever of the edit icon or the
        // left label ends lower; onDestroyActivity removes it.
        ivEdit.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void setContentData() {
        if (dataBean != null) {
            List<String> images = dataBean.getImages();
            ArrayList<LocalMedia> localMedias = new ArrayList<>();
            // Remote image URLs are wrapped as LocalMedia with only the compress path set, so they
            // share the grid with picked files.
            for (String image : images) {
                LocalMedia media = new LocalMedia();
                media.setCompressPath(image);
                localMedias.add(media);
            }
            setImageData(localMedias);

            tvStaff.setText(dataBean.getCreateName());
            // The staff and phone rows are shown only when their text is non-empty; otherwise they
            // keep the visibility set by the layout.
            if (!TextUtils.isEmpty(dataBean.getCreateName())) {
                groupStaff.setVisibility(View.VISIBLE);
            }

            tvTel.setText(dataBean.getCreatePhone());
            if (!TextUtils.isEmpty(dataBean.getCreatePhone())) {
                groupTel.setVisibility(View.VISIBLE);
            }

            tvDesc.setText(dataBean.getDesc());
            changeEditImgLocation(dataBean.getDesc());
        }
    }

    private void initRecyclerView() {
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PartAddAdapter(this);
        //noinspection deprecation
        rvImg.addItemDecoration(new SpacesItemDecoration(12,12
                , mContext.getResources().getColor(R.color.transparent)));
        rvImg.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // A cell with an empty compress path is the trailing add slot, so tapping it opens
                // the picker instead of the preview.
                String path = mAdapter.getDatas().get(position).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    //选择图片
                    requestPermission();
                } else {
                    List<LocalMedia> datas = mAdapter.getDatas();
                    // The preview gets only real paths; because the empty slot sits at the end,
                    // position still points at the same image in temp.
                    ArrayList<String> temp = new ArrayList<>();
                    for (LocalMedia data : datas) {
                        if (!TextUtils.isEmpty(data.getCompressPath())) {
                            temp.add(data.getCompressPath());
                        }
                    }
                    SelectImgShowActivity.start(PartAddActivity.this, temp, position);
                }
            }
        });

        mAdapter.setOnDataSizeChangeListener(new PartAddAdapter.onDataSizeChangeListener() {
            @Override
            public void onDataSizeChange(int realSize) {
                // A reported size of zero swaps the grid for the empty-state group; any other
                // count shows the grid and hides that group.
                if (realSize == 0) {
                    groupImg.setVisibility(View.VISIBLE);
                    rvImg.setVisibility(View.GONE);
                } else {
                    rvImg.setVisibility(View.VISIBLE);
                    groupImg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        // Removes the listener added in initEventAndData so later layout passes no longer call
        // back into this activity.
        ivEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        super.onDestroyActivity();
        mPartAddPresenter.detachView();
        upLoadImgPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    /**
     * 申请权限
     */
    private void requestPermission() {
        mPermissionManager.addPermission(TjxsConstants.SELECT_IMG_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // The picker is seeded with the current local picks and capped at nine
                        // minus the remote images; for example, 3 remote images leave room for 6
                        // local picks.
                        SelectImgUtil.selectImgMultiple(PartAddActivity.this, mAdapter.getLocalImages()
                                , 9 - mAdapter.getRemoteImages().size()/*最多上传9张*/);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    private void toEditDesc() {
        TextInputParam param = new TextInputParam();
        param.setTitle("描述");
        param.setHint(getString(R.string.parts_add_desc_tips));
        param.setMaxLength(500);
        // The current text is passed so the editor opens prefilled; the edited result comes back
        // through TextInputEvent to onDescInput.
        param.setTxt(tvDesc.getText().toString());
        TextInputActivity.start(this, param);
    }


    /**
     * 提交,添加或者修改部件
     */
    private void submit() {
        // Checks run in order: first a non-empty trimmed description, then at least one local or
        // remote image; each failure shows a toast and returns before the loading dialog appears.
        if (TextUtils.isEmpty(tvDesc.getText().toString().trim())) {
            TjxsLib.showToast("请输入故障/配件名称描述");
            return;
        }

        if (mAdapter.getLocalImages().size() == 0 && mAdapter.getRemoteImages().size() == 0) {
            TjxsLib.showToast("至少上传一张更换配件部位照片");
            return;
        }

        // The dialog is dismissed by onAddPartSuccess, onUpdatePartSuccess or showError.
        showLoadingDialog();

        // With local files present, submission continues asynchronously in upLoadImagesSuccess;
        // the value 6 is passed to the upload presenter unchanged.
        if (mAdapter.getLocalImages().size() > 0) {
            List<File> files = new ArrayList<>();
            for (LocalMedia selectedImg : mAdapter.getLocalImages()) {
                files.add(new File(selectedImg.getCompressPath()));
            }
            upLoadImgPresenter.uploadImgs(files, 6);
        } else {
            //已经上传好了,直接提交
            realSubmit(new ArrayList<String>());
        }
    }

    /**
     * The add path sends only the freshly uploaded paths, together with the order id taken from
     * the intent.
     */
    private void realDoAddPart(List<String> imgPaths) {
        PartAddParam param = new PartAddParam();
        param.setOrderId(orderId);
        param.setDesc(tvDesc.getText().toString());
        param.setImages(imgPaths);
        mPartAddPresenter.addPart(param);
    }

    /**
     * The update path lists the kept remote URLs first and the new uploads after them; for
     * example, 2 remote plus 1 upload gives a 3-image list in that order.
     */
    private void realUpdatePart(List<String> imgPaths) {
        List<String> imgs = new ArrayList<>();
        imgs.addAll(mAdapter.getRemoteImages());
        imgs.addAll(imgPaths);

        PartUpdateParam partParam = new PartUpdateParam();
        partParam.setDesc(tvDesc.getText().toString());
        partParam.setImages(imgs);
        partParam.setId(dataBean.getId());
        partParam.setOrderNo(dataBean.getOrderNo());
        mPartAddPresenter.updatePart(partParam);
    }

    /**
     * Picks update when a detail bean was passed in and add otherwise; it is reached directly when
     * nothing needs uploading, or from upLoadImagesSuccess.
     */
    private void realSubmit(List<String> imgPaths) {
        if (dataBean != null) {
            realUpdatePart(imgPaths);
        } else {
            realDoAddPart(imgPaths);
        }
    }

    /**
     * A description longer than 10 characters moves the edit icon below tv_desc and hides the
     * divider; a shorter one anchors the icon under v2 with the divider shown. For example, 11
     * characters takes the first branch.
     */
    private void changeEditImgLocation(String text) {
        if (text.length() > 10) {
            lineDesc.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) ivEdit.getLayoutParams();
            layoutParams.topToBottom = R.id.tv_desc;
            ivEdit.setLayoutParams(layoutParams);
        } else {
            lineDesc.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) ivEdit.getLayoutParams();
            layoutParams.topToBottom = R.id.v2;
            ivEdit.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置图片数据
     *
     * @param images
     */
    private void setImageData(List<LocalMedia> images) {
        // Copies the input so the caller's list is left as it is, then appends the empty picker
        // slot only while fewer than nine images exist; at nine the grid has no add cell.
        ArrayList<LocalMedia> arrayList = new ArrayList<>(images);
        //允许上传9张
        if (arrayList.size() < 9) {
            arrayList.add(new LocalMedia());
        }
        mAdapter.setDatas(arrayList);
    }

    private void callPhone(final String phoneNo) {
        // Does nothing for an empty number; ACTION_DIAL only opens the dialer with the number
        // filled in and does not place the call.
        if (mPermissionManager != null && !TextUtils.isEmpty(phoneNo)) {
            mPermissionManager.addPermission(Manifest.permission.CALL_PHONE)
                    .addListener(new PermissionManager.OnPermissionListener() {
                        @Override
                        public void onSuccess(List<String> permissions) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
                            PartAddActivity.this.startActivity(intent);
                        }

                        @Override
                        public void onFailed(List<String> permissions) {

                        }
                    });
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.iv_select_img, R.id.tv_add_parts, R.id.iv_edit, R.id.iv_call, R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select_img:
                requestPermission();
                break;
            case R.id.iv_edit:
                toEditDesc();
                break;
            case R.id.iv_call:
                callPhone(tvTel.getText().toString());
                break;
            case R.id.tv_add_parts:
                submit();
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 188 are handled here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectedImgs = PictureSelector.obtainMultipleResult(data);
                    if (selectedImgs != null) {
                        // Picked items come first and the remote URLs are appended after them, so
                        // local images lead the grid before setImageData adds the slot.
                        List<LocalMedia> datas = new ArrayList<>(selectedImgs);
                        List<String> remoteImages = mAdapter.getRemoteImages();
                        for (String remoteImage : remoteImages) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setCompressPath(remoteImage);
                            datas.add(localMedia);
                        }
                        setImageData(datas);
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onDescInput(TextInputEvent event) {
        tvDesc.setText(event.getTxt());

        // Re-runs the icon placement for the new text; the layout pass that follows calls
        // onGlobalLayout, which moves v3.
        changeEditImgLocation(event.getTxt());
    }

    @Subscribe
    public void onDelectImgEvent(SelectImgDeleteEvent event) {
        // Removes the item by position from the adapter's own list in place; if the last item is
        // then a real image and fewer than nine remain, the picker slot is restored. For example,
        // deleting one from a full grid of nine leaves eight plus the slot.
        List<LocalMedia> datas = mAdapter.getDatas();
        datas.remove(event.getPosition());

        if (!TextUtils.isEmpty(datas.get(datas.size() - 1).getCompressPath())
                && datas.size() < 9) {
            datas.add(new LocalMedia());
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddPartSuccess() {
        dismissLoadingDialog();
        //发送部件状态更新event
        PartOpsEvent event = new PartOpsEvent();
        // Posts an add event for other screens, opens the parts list for this order, then closes
        // this screen.
        event.setAdd(true);
        TjxsLib.eventPost(event);
        PartsListActivity.start(this, 0L, orderId);
        finish();
    }

    @Override
    public void onUpdatePartSuccess() {
        dismissLoadingDialog();
        //发送部件状态更新event
        PartOpsEvent event = new PartOpsEvent();
        // After an update it posts the event and goes back, without opening the list.
        event.setUpdate(true);
        TjxsLib.eventPost(event);
        doCommonBack();
    }

    @Override
    public void upLoadImagesSuccess(List<String> imgPaths) {
        // Uploaded paths go to add or update through realSubmit; the loading dialog started in
        // submit stays up until that request finishes.
        realSubmit(imgPaths);
    }

    /**
     * 这个监听是为了监听订单描述那个edit是在其textView下边还是在textView右边
     */
    @Override
    public void onGlobalLayout() {
        // Compares the bottoms after layout: when the edit icon reaches below the left label, v3
        // is anchored under the icon, otherwise under the label.
        if (ivEdit.getBottom() > tvDescLeft.getBottom()) {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) v3.getLayoutParams();
            layoutParams.topToBottom = R.id.iv_edit;
            v3.setLayoutParams(layoutParams);
        } else {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) v3.getLayoutParams();
            layoutParams.topToBottom = R.id.tv_desc_left;
            v3.setLayoutParams(layoutParams);
        }
    }
}
