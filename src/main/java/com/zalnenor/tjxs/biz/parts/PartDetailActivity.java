/*
 * Shows one parts order in detail and lets the user delete it, edit it or call its creator.
 * start() passes the id, order number and caller's list position as intent extras.
 * initEventAndData reads them, builds the list and asks the presenter for the detail, which comes
 * back through setData or showError. The first two server operations drive the two bottom buttons.
 * A confirmed delete ends in onDeleteSuccess, which broadcasts a PartOpsEvent carrying the
 * position. The presenter and the event bus subscription are attached in initInject and released
 * in onDestroyActivity.
 */
package com.zalnenor.tjxs.biz.parts;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.parts.adapter.PartDetExpressView;
import com.zalnenor.tjxs.biz.parts.adapter.PartDetTitleView;
import com.zalnenor.tjxs.event.PartOpsEvent;
import com.zalnenor.tjxs.http.model.response.PartDtlResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PartDetailContract;
import com.zalnenor.tjxs.presenter.impl.PartDetailPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * @description：配件单详情
 */

@Deprecated
public class PartDetailActivity extends BaseActivity implements PartDetailContract.View {
    /**
     * Bottom button bar; setData can make it visible when any operation is enabled but never hides
     * it again.
     */
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Filled by the activity component in initInject; attachView is called there and detachView in
     * onDestroyActivity.
     */
    @Inject
    PartDetailPresenterImpl mPartDetailPresenter;
    @Inject
    PermissionManager mPermissionManager;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Rows are typed Object because setData puts the DetailBean first and its handle entries after
     * it.
     */
    private RVAdapter<Object> mAdapter;
    /**
     * id, position and orderNo come from the intent extras written by start(), with 0 when an
     * extra is absent.
     */
    private long id;
    /**
     * Index of this order in the caller's list; it is only echoed back in the delete event.
     */
    private int position;
    private long orderNo;
    /**
     * Both stay null until setData runs, which is why the tv_right click checks detail first.
     */
    private List<PartDtlResponse.OpsBean> ops;
    private PartDtlResponse.DetailBean detail;

    /**
     * The extra keys here must match the ones initEventAndData reads.
     */
    public static void start(Activity activity, long id, long orderNo, int position) {
        Intent intent = new Intent(activity, PartDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_part_detail;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection has to come before attachView, since the presenter field is null until then.
        getActivityComponent().inject(this);
        mPartDetailPresenter.attachView(this);
        // Registration lets onPartOpsEvent receive PartOpsEvent posts until onDestroyActivity
        // unregisters.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        id = getIntent().getLongExtra("id", 0);
        position = getIntent().getIntExtra("position", 0);
        orderNo = getIntent().getLongExtra("orderNo", 0);
        tvTopTitle.setText(R.string.parts_dtl_title);
        initRecyclerView();
        // The dialog is dismissed by whichever callback answers, setData or showError.
        showLoadingDialog();
        mPartDetailPresenter.getPartDetail(id);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RVAdapter<>(
                new PartDetTitleView(this),
                new PartDetExpressView(this)
        );
        mRecyclerView.setAdapter(mAdapter);
        // The row that hosts iv_call is read as a DetailBean; in the list setData builds, that
        // type sits only at index 0.
        mAdapter.setOnItemChildClickListener(new RVAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RVAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_call:
                        callPhone(((PartDtlResponse.DetailBean) mAdapter.getDatas().get(position)).getCreatePhone());
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPartDetailPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    /**
     * The confirm button shows the loading dialog and asks the presenter to delete by id and order
     * number, and the reply arrives in onDeleteSuccess or showError. Declining does nothing.
     */
    private void deletePart() {
        DialogMgr.with(this).setTitle("是否删除该配件单？")
                .setPositive("是")
                .setNegative("否")
                .setType(1)
                .setLeftOk(true)
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        showLoadingDialog();
                        mPartDetailPresenter.delete(id ,orderNo);
                    }

                    @Override
                    public void onNegative() {

                    }
                })
                .create();
    }

    /**
     * Returns silently with no manager or an empty number. Once CALL_PHONE is granted, the dialer
     * opens prefilled with a "tel:" URI of the number; a refusal does nothing.
     */
    private void callPhone(final String phoneNo) {
        if (mPermissionManager == null || TextUtils.isEmpty(phoneNo)) return;
        mPermissionManager.addPermission(Manifest.permission.CALL_PHONE)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
                        startActivity(intent);
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    @Override
    public void showError(RxException e) {
        // Ends any pending load or delete wait before showing the error text as a toast.
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    /**
     * tv_left always starts the delete flow, whatever operation name setData put on it.
     */
    @OnClick({R.id.tv_top_back, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_left:
                deletePart();
                break;
            case R.id.tv_right:
                if (detail != null) PartAddActivity.start(this, detail);
                break;
            default:
                break;
        }
    }

    /**
     * Operation 0 drives tvLeft and operation 1 drives tvRight; later operations get no button but
     * still count toward the bar. Example: enables [1, 0] show tvLeft, hide tvRight and show the
     * bar, while [0, 0] hide both and leave the bar untouched.
     */
    @Override
    public void setData(PartDtlResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            detail = response.getDetail();
            if (detail != null) {
                List<Object> list = new ArrayList<>();
                list.add(detail);
                list.addAll(detail.getHandles());
                mAdapter.setDatas(list);
            }
            ops = response.getOps();
            // Stays true only while no operation seen so far has enable == 1.
            boolean notAllDisable = true;
            for (int i = 0; i < ops.size(); i++) {
                if (i == 0) {
                    tvLeft.setVisibility(ops.get(i).getEnable() == 1 ? View.VISIBLE : View.GONE);
                    tvLeft.setText(ops.get(i).getOperName());
                } else if (i == 1) {
                    tvRight.setVisibility(ops.get(i).getEnable() == 1 ? View.VISIBLE : View.GONE);
                    tvRight.setText(ops.get(i).getOperName());
                }
                if (ops.get(i).getEnable() == 1) {
                    notAllDisable = false;
                }
            }
            if (!notAllDisable) {
                clBottom.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The event carries the delete flag and the position from start(), and the page then closes.
     */
    @Override
    public void onDeleteSuccess() {
        dismissLoadingDialog();
        PartOpsEvent event = new PartOpsEvent();
        event.setDelete(true);
        event.setPos(position);
        TjxsLib.eventPost(event);
        doCommonBack();
    }

    /**
     * Closes this page when any PartOpsEvent marked as an update arrives.
     */
    @Subscribe
    public void onPartOpsEvent(PartOpsEvent event) {
        if (event.isUpdate()) {
            doCommonBack();
        }
    }
}
