/*
 * Shows the detail of one appeal. The screen reads an appeal number from its launch intent, asks
 * the injected presenter for the detail, and fills its views when the presenter answers through
 * setAppealDtl or showError. A response can hold several groups; when it holds more than one, a
 * horizontal title strip lets the user pick which group fills the detail fields, and the adapter
 * keeps that index so the progress screen can open at the same group. The operation buttons take
 * their labels and integer tags from the response's opers list, and a click acts on that tag.
 */
package com.zalnenor.tjxs.biz.appeal;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.appeal.adapter.AppealDtlTitleAdapter;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.requestparam.TraceParam;
import com.zalnenor.tjxs.http.model.response.AppealDtlResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.AppealDtlContract;
import com.zalnenor.tjxs.presenter.impl.AppealDtlPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.widget.LineSpaceExtraCompatTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppealDtlActivity extends BaseActivity implements AppealDtlContract.View {

    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.tv_progress)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_appeal_id)
    TextView tvAppealId;
    @BindView(R.id.tv_appeal_deal)
    TextView tvAppealDeal;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_contents)
    LineSpaceExtraCompatTextView tvContents;
    @BindView(R.id.tv_desc)
    LineSpaceExtraCompatTextView tvDesc;
    @BindView(R.id.tv_duty_decision)
    TextView tvDutyDecision;
    @BindView(R.id.ll_duty_decision)
    LinearLayout llDutyDecision;
    @BindView(R.id.tv_duty_job)
    TextView tvDutyJob;
    @BindView(R.id.ll_duty_job)
    LinearLayout llDutyJob;
    @BindView(R.id.tv_trace_progress)
    TextView tvTraceProgress;
    @BindView(R.id.tv_add_recode)
    TextView tvAddRecode;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    /**
     * Intent extra keys used by both start() and initEventAndData(); if they differ, the screen
     * falls back to the defaults -1 and false.
     */
    private static final String EXTRA_NO = "complainNo";
    private static final String EXTRA_CREATE_APPEAL = "create_appeal";
    private AppealDtlTitleAdapter adapter;
    /**
     * Appeal number of the last response shown. setDtlData sets it, and the add-trace and progress
     * screens receive it. It is 0 until the first response is shown.
     */
    private long complainId;
    /**
     * When true, leaving this screen also reopens the appeal list (see doBack).
     */
    private boolean isCreateAppeal;

    @Inject
    AppealDtlPresenterImpl mAppealDtlPresenter;

    /**
     * Opens the detail screen for complainNo with the enter animation. Pass isCreateAppeal as true
     * when coming straight from creating an appeal, so that going back lands on the appeal list.
     */
    public static void start(Activity activity, long complainNo, boolean isCreateAppeal) {
        Intent intent = new Intent(activity, AppealDtlActivity.class);
        intent.putExtra(EXTRA_NO, complainNo);
        intent.putExtra(EXTRA_CREATE_APPEAL, isCreateAppeal);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal_dtl;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        // Attached after injection so the presenter's callbacks reach this view; onDestroyActivity
        // detaches it.
        mAppealDtlPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText(getString(R.string.appeal_title));
        // A missing extra gives -1, and that value is still sent to the presenter.
        long complainNo = getIntent().getLongExtra(EXTRA_NO, -1);
        isCreateAppeal = getIntent().getBooleanExtra(EXTRA_CREATE_APPEAL, false);
        // Both setAppealDtl and showError dismiss this dialog, so every request must end in one of
        // them.
        showLoadingDialog();
        mAppealDtlPresenter.getComplainDtl(complainNo);
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mAppealDtlPresenter.detachView();
    }

    @OnClick({R.id.tv_top_back, R.id.tv_trace_progress, R.id.tv_add_recode, R.id.tv_order_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doBack();
                break;
            case R.id.tv_add_recode:
                operation(tvAddRecode);
                break;
            case R.id.tv_order_id:
                // Copies the order number that setDtlData wrote into tvOrderId.
                ViewUtil.copyValue(tvOrderId.getText().toString(), "复制成功");
                break;
            case R.id.tv_trace_progress:
                operation(tvTraceProgress);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same doBack path as the title-bar back button, and the event is
        // still passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the keyboard and closes this screen with the exit animation. For a freshly created
     * appeal it then starts the appeal list without its enter animation.
     */
    private void doBack() {
        ViewUtil.hideInputWindow(this);
        finish();
        outOverridePendingTransition(this);
        //是否是创建完申诉单之后返回的
        if (isCreateAppeal) {
            AppealListActivity.start(this, false);
        }
    }

    /**
     * Acts on the integer tag that initOperationView stored on the clicked button; a missing or
     * non-Integer tag does nothing. The add-trace screen gets the shown contents, the appeal
     * number and the sub-appeal number. The progress screen gets the appeal number and the
     * selected group index.
     */
    private void operation(TextView tv) {
        Object tagObj = tv.getTag();
        if (tagObj instanceof Integer) {
            int tag = (int) tagObj;
            if (tag == TjxsCodes.COMPLAIN_ADD_TRACE) {
                TraceParam param = new TraceParam();
                param.setContent(tvContents.getText().toString().trim());
                param.setComplainNo("" + complainId);
                param.setComplainChildNo(tvAppealId.getText().toString());
                AddAppealActivity.start(this, param);
            }
            if (tag == TjxsCodes.COMPLAIN_PROGRESS) {
                // With a single group no title adapter is built, so progress opens at group 0.
                int pos = 0;
                if (adapter != null){
                    pos = adapter.getCurrentPos();
                }
                AppealProgressActivity.start(this, complainId, pos);
            }
        }
    }

    /**
     * Builds the group strip. Clicking a title centers it, marks it as current and refills the
     * detail fields from that group of the same response.
     */
    private void initTitleRecyclerView(List<BaseRecyclerData> data, final AppealDtlResponse response) {
        rvTitle.setVisibility(View.VISIBLE);
        rvTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        adapter = new AppealDtlTitleAdapter(this, data);
        rvTitle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                switch (view.getId()) {
                    case R.id.tv_title:
                        ViewUtil.moveRcvItemToCenter(rvTitle, position);
                        adapter.setCurrentPos(position);
                        setDtlData(response, position);
                        break;
                }
            }
        });
    }

    private void setDtlData(AppealDtlResponse response, int position) {
        // Returns without touching the views when the response or its groups are missing, or the
        // index is past the end; with 2 groups, position 2 returns here.
        if (response == null || response.getGroups() == null || position >= response.getGroups().size()) {
            return;
        }
        final AppealDtlResponse.GroupsBean groupsBean = response.getGroups().get(position);
        tvStatus.setText(groupsBean.getStatusObj().getText());
        // Both times are shown as year-month-day hour:minute.
        tvTime.setText(DateUtil.getDateToString(groupsBean.getUtime(), "yyyy-MM-dd HH:mm"));
        complainId = response.getComplainNo();
        tvAppealId.setText(String.valueOf(groupsBean.getComplainChildNo()));
        final AppealDtlResponse.GroupsBean.UserBean user = groupsBean.getUser();
        tvAppealDeal.setText(String.format("%s/%s", user.getName(), user.getPhone()));
        tvOrderId.setText(String.valueOf(response.getOrderNo()));
        tvOrderTime.setText(DateUtil.getDateToString(response.getCtime(), "yyyy-MM-dd HH:mm"));

        List<AppealDtlResponse.GroupsBean.ContentsBean> contents = groupsBean.getContents();
        StringBuilder sbContent = new StringBuilder();
        // Joins the content entries with newlines; entries "a" and "b" leave "a\nb\n" in the
        // builder.
        for (AppealDtlResponse.GroupsBean.ContentsBean content : contents) {
            sbContent.append(content.getContent());
            sbContent.append("\n");
        }
        // Removes the trailing newline when the builder holds more than one character, so "a\nb\n"
        // becomes "a\nb"; an empty contents list leaves it empty.
        if (sbContent.length() > 1) {
            sbContent.replace(sbContent.length() - 1, sbContent.length(), "");
        }
        tvContents.setText(sbContent.toString());
        tvDesc.setText(response.getContent());

        llDutyDecision.setVisibility(View.GONE);//隐藏责任鉴定结果
        // The decision text is still filled in while its row stays hidden.
        tvDutyDecision.setText(groupsBean.getDutyDecisionDesc());
        llDutyJob.setVisibility(View.VISIBLE);
        tvDutyJob.setText(groupsBean.getDutyJobDesc());

        initOperationView(response);
    }

    /**
     * Shows the operation bar only when opers has entries. The first entry goes onto
     * tvTraceProgress and the second onto tvAddRecode; later entries are ignored. A null list
     * leaves the bar as it was.
     */
    private void initOperationView(AppealDtlResponse response) {
        List<AppealDtlResponse.OpersBean> opers =
                response.getOpers();
        if (opers != null) {
            if (opers.size() == 0) {
                llOperation.setVisibility(View.GONE);
            } else {
                llOperation.setVisibility(View.VISIBLE);
            }
            // With one operation, the second button is hidden and the first gets a fixed 158 by 43
            // size scaled by density; at density 2 that is 316 by 86 pixels.
            if (opers.size() == 1) {
                tvAddRecode.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.width = (int) (TjxsLib.density * 158);
                lp.height = (int) (TjxsLib.density * 43);
                tvTraceProgress.setLayoutParams(lp);
            }
            for (int i = 0; i < opers.size(); i++) {
                if (i == 0) {
                    tvTraceProgress.setText(opers.get(i).getOperName());
                    // The tag holds the operation code that operation() compares with the
                    // TjxsCodes values.
                    tvTraceProgress.setTag(opers.get(i).getOper());

                }
                if (i == 1) {
                    tvAddRecode.setText(opers.get(i).getOperName());
                    tvAddRecode.setTag(opers.get(i).getOper());
                    // Made visible again for two or more operations, since the one-operation
                    // branch hides it.
                    tvAddRecode.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds the title strip only for two or more groups; in every case the first group fills the
     * detail fields.
     */
    private void setViewData(AppealDtlResponse response) {
        final List<AppealDtlResponse.GroupsBean> groups = response.getGroups();
        if (groups != null && groups.size() > 1) {//设置recyclerView
            List<BaseRecyclerData> data = new ArrayList<>();
            for (AppealDtlResponse.GroupsBean group : groups) {
                data.add(new BaseRecyclerData(group.getName()));
            }
            rvTitle.setVisibility(View.VISIBLE);
            initTitleRecyclerView(data, response);
        } else {
            rvTitle.setVisibility(View.GONE);
        }
        setDtlData(response, 0);
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void setAppealDtl(AppealDtlResponse response) {
        // A null response only closes the loading dialog.
        dismissLoadingDialog();
        if (response != null) {
            setViewData(response);
        }
    }
}
