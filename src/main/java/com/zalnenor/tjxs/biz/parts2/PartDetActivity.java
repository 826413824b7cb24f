/*
 * Shows the detail of one part request: status, rejection reason, dispatcher contact, tracking
 * numbers, requested items, fault description, photos and receiver address. initEventAndData reads
 * id, orderNo and position from the intent, shows a loading dialog and asks the presenter for the
 * detail. The presenter answers through setData, which fills the screen via initView, or through
 * showError; both dismiss the dialog. When orderNo is 0, three headings switch to their ps_det_
 * strings and the photo section is hidden. Cancelling asks for confirmation and calls the
 * presenter's delete; onDeleteSuccess then posts a PartOpsEvent carrying the start position and
 * closes the screen.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.parts.adapter.PartDetailItem;
import com.zalnenor.tjxs.biz.parts2.adapter.PartDelItem;
import com.zalnenor.tjxs.event.PartOpsEvent;
import com.zalnenor.tjxs.http.model.response.PartDtlResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.LogisticTrace;
import com.zalnenor.tjxs.presenter.contract.PartDetailContract;
import com.zalnenor.tjxs.presenter.impl.PartDetailPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.decoration.SpacesItemDecoration;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PartDetActivity extends BaseActivity implements PartDetailContract.View {

    @Inject
    PartDetailPresenterImpl mPartDetailPresenter;
    @Inject
    PermissionManager mPermissionManager;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_desc_top)
    TextView tvDescTop;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_pic_top)
    TextView tvPicTop;
    @BindView(R.id.mPicRecyclerView)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.tv_receiver_top)
    TextView tvReceiverTop;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_tel)
    TextView tvReceiverTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.tv_part_top)
    TextView tvPartTop;
    @BindView(R.id.mPartRecyclerView)
    RecyclerView mPartRecyclerView;
    @BindView(R.id.tv_contact_top)
    TextView tvContactTop;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_contact_tel)
    TextView tvContactTel;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.group_contact)
    Group groupContact;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.tv_trace_det)
    TextView tvTraceDet;
    @BindView(R.id.fl_trace)
    FrameLayout flTrace;


    private RVAdapter<String> mPicAdapter;
    private RVAdapter<PartDtlResponse.DetailBean.ItemsBean> mPartAdapter;
    /**
     * The detail id, sent both to getPartDetail and to delete.
     */
    private long id;
    /**
     * The caller's item position. It is used only to be echoed back in the PartOpsEvent after a
     * delete.
     */
    private int position;
    /**
     * Read as 0 when absent. It chooses headings, the delete dialog title and the item heading,
     * and is passed to delete.
     */
    private long orderNo;
    /**
     * Cleared and rebuilt on each initView, with one entry per tracking number, and handed to
     * LogisticStatusActivity by the trace tap.
     */
    private ArrayList<LogisticTrace> tracesParam = new ArrayList<>();
    private PartDtlResponse.DetailBean detail;

    /**
     * The screen-transition helper runs after startActivity so that it applies to this launch.
     */
    public static void start(Activity activity, long id, long orderNo, int position) {
        Intent intent = new Intent(activity, PartDetActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);//orderitem的位置
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_part_det;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attach only after inject, because the presenter is null before it.
        mPartDetailPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(R.string.part_det_title);
        // Both adapters are created before the request goes out, so setData always finds them
        // ready.
        initPartRecyclerView();
        initPicRecyclerView();
        id = getIntent().getLongExtra("id", 0);
        position = getIntent().getIntExtra("position", 0);
        orderNo = getIntent().getLongExtra("orderNo", 0);
        if (orderNo == 0) {
            tvContactTop.setText(R.string.ps_det_contact);
            tvDescTop.setText(R.string.ps_det_desc);
            tvPartTop.setText(R.string.ps_det_part);
            tvPicTop.setVisibility(View.GONE);
            mPicRecyclerView.setVisibility(View.GONE);
        }
        showLoadingDialog();
        mPartDetailPresenter.getPartDetail(id);
    }

    private void initPicRecyclerView() {
        // The photos form a three-column grid. Tapping one opens the image pager over the whole
        // list, starting at the tapped index.
        mPicRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mPicAdapter = new RVAdapter<>(new PartDetailItem(mContext));
        mPicRecyclerView.setAdapter(mPicAdapter);
        mPicRecyclerView.addItemDecoration(new SpacesItemDecoration(6, 6));
        mPicAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                ImagePagerActivity.start(PartDetActivity.this, (ArrayList<String>) mPicAdapter.getDatas(), position);
            }
        });
        mPicRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initPartRecyclerView() {
        mPartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPartAdapter = new RVAdapter<>(new PartDelItem());
        mPartRecyclerView.setAdapter(mPartAdapter);
        mPartRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initView(PartDtlResponse partDtlResponse) {
        // A null response or detail leaves the screen as it was laid out.
        if (partDtlResponse == null || partDtlResponse.getDetail() == null)
            return;
        PartDtlResponse.DetailBean detailBean = partDtlResponse.getDetail();
        //状态
        if (detailBean.getStatusObj() != null)
            tvStatus.setText(detailBean.getStatusObj().getText());

        //取消按钮
        if (partDtlResponse.getOps() != null && partDtlResponse.getOps().size() > 0
                && partDtlResponse.getOps().get(0).getEnable() == 1) {
            // The bottom cancel area shows only when the first op exists and has enable set to 1.
            flBottom.setVisibility(View.VISIBLE);
        } else {
            flBottom.setVisibility(View.GONE);
        }

        //拒绝信息
        if (!TextUtils.isEmpty(detailBean.getReason())) {
            // The reason view is only ever made visible here; with an empty reason it keeps its
            // layout visibility.
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText(detailBean.getReason());
        }


        //调度员信息
        if (detailBean.getHandles() != null && detailBean.getHandles().size() > 0) {
            // The contact name and phone come from the first handle only.
            groupContact.setVisibility(View.VISIBLE);
            tvContact.setText(detailBean.getHandles().get(0).getCreateName());
            tvContactTel.setText(detailBean.getHandles().get(0).getCreatePhone());
        } else {
            groupContact.setVisibility(View.GONE);
        }

        // Pushes the Group's new visibility onto the views it references in clContainer.
        groupContact.updatePreLayout(clContainer);

        //物流信息
        tracesParam.clear();
        if (detailBean.getHandles() != null && detailBean.getHandles().size() > 0) {
            PartDtlResponse.DetailBean.HandlesBean handle = detailBean.getHandles().get(0);
            String logistic = handle.getLogisticCode();
            if (!TextUtils.isEmpty(logistic)) {
                // Several tracking numbers share one string, separated by "/". For example,
                // "A1/B2" with brand X gives two traces and the text "X\nA1\nB2", with no trailing
                // newline.
                String[] split = logistic.split("/");
                int length = split.length;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(handle.getLogisticBrandName());
                stringBuilder.append("\n");

                for (int i = 0; i < length; i++) {
                    // Every trace copies the first handle's address, brand code and brand name,
                    // and differs only in its tracking number.
                    LogisticTrace logisticTrace = new LogisticTrace();
                    logisticTrace.setAddress(handle.getShippingAddress());
                    logisticTrace.setShipperCode(handle.getLogisticBrandCode());
                    logisticTrace.setLogisticCode(split[i]);
                    logisticTrace.setBrandName(handle.getLogisticBrandName());
                    tracesParam.add(logisticTrace);
                    stringBuilder.append(split[i]);
                    if (i != length - 1) {
                        stringBuilder.append("\n");
                    }
                }
                if (tracesParam.size() > 0) {
                    flTrace.setVisibility(View.VISIBLE);
                }
                tvTraceDet.setText(stringBuilder);
            }
        } else {
            flTrace.setVisibility(View.GONE);
        }

        //配件详情
        List<PartDtlResponse.DetailBean.ItemsBean> items = detailBean.getItems();
        if (items.size() > 0) {
            tvPartTop.setVisibility(View.VISIBLE);
            // For an order, the heading adds the first item's enterprise name.
            if (orderNo != 0)
                tvPartTop.setText("配件 ━ " + items.get(0).getEntName());
            mPartRecyclerView.setVisibility(View.VISIBLE);
            mPartAdapter.setDatas(detailBean.getItems());
        } else {
            tvPartTop.setVisibility(View.GONE);
            mPartRecyclerView.setVisibility(View.GONE);
        }
        //故障描述
        tvDesc.setText(detailBean.getDesc());
        //故障图片
        mPicAdapter.setDatas(detailBean.getImages());
        // An empty photo list hides the photo title and grid.
        if (detailBean.getImages().size() == 0) {
            tvPicTop.setVisibility(View.GONE);
            mPicRecyclerView.setVisibility(View.GONE);
        }

        //收件人信息
        if (detailBean.getAddress() != null) {
            // Receiver fields are filled only when an address object is present.
            tvReceiver.setText(detailBean.getAddress().getContactName());
            tvReceiverTel.setText(detailBean.getAddress().getContactPhone());
            tvAddress.setText(detailBean.getAddress().getDesc());
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPartDetailPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_cancel, R.id.iv_call, R.id.tv_trace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                deletePart();
                break;
            case R.id.iv_call:
                callPhone(tvContactTel.getText().toString());
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_trace:
                // The trace tap opens the status screen only if initView built at least one trace.
                if (tracesParam != null && tracesParam.size() > 0) {
                    LogisticStatusActivity.start(this, tracesParam);
                }
                break;
        }
    }

    private void deletePart() {
        // The dialog title depends on whether orderNo is 0. "Yes" shows the loading dialog and
        // starts the delete, and "No" just dismisses.
        String title = orderNo == 0 ? "是否删除该备件单?" : "是否删除该配件单?";
        DialogMgr.with(this).setTitle(title)
                .setPositive("是")
                .setNegative("否")
                .setType(1)
                .setLeftOk(true)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        showLoadingDialog();
                        mPartDetailPresenter.delete(id, orderNo);
                    }

                    @Override
                    public void onNegative() {

                    }
                })
                .create();
    }

    private void callPhone(String phone) {
        // Without a permission manager or a phone number, the tap does nothing.
        if (mPermissionManager == null || TextUtils.isEmpty(phone)) return;
        mPermissionManager.addPermission(Manifest.permission.CALL_PHONE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // After permission is granted, this opens the dialer with the number
                        // filled in; a denial is ignored.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    @Override
    public void showError(RxException e) {
        // The detail on screen stays as it was; only the dialog is closed and the message shown.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void setData(PartDtlResponse partDtlResponse) {
        dismissLoadingDialog();
        initView(partDtlResponse);
    }

    @Override
    public void onDeleteSuccess() {
        dismissLoadingDialog();
        // The event carries the delete flag and the original position, and is posted before this
        // screen closes.
        PartOpsEvent partOpsEvent = new PartOpsEvent();
        partOpsEvent.setDelete(true);
        partOpsEvent.setPos(position);
        TjxsLib.eventPost(partOpsEvent);
        doCommonBack();
    }
}
