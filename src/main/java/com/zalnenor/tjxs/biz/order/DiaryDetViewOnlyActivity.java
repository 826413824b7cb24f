/*
 * Shows one construction-diary entry read-only. The entry arrives as a parcelable extra under
 * EXTRA_DATA and is read in initEventAndData. It then fills the header fields, a disabled progress
 * bar and a three-column image grid. initView must run before initData, because initData hands the
 * attachment list to mAdapter, which initView creates. Tapping a grid image opens
 * ImagePagerActivity over the whole attachment list, starting at the tapped index.
 */
package com.zalnenor.tjxs.biz.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.order.adapter.DiaryDetImgAdapter;
import com.zalnenor.tjxs.http.model.response.OrderDiaryListResponse;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.widget.ExRecyclerView;
import com.zalnenor.tjxs.widget.TouchBarView;

public class DiaryDetViewOnlyActivity extends BaseActivity {
    /**
     * Key shared by start, which writes the entry, and initEventAndData, which reads it back.
     */
    private static final String EXTRA_DATA = "extra_data";

    private OrderDiaryListResponse mDataBean;
    private DiaryDetImgAdapter mAdapter;

    /**
     * Puts the entry into the intent as a parcelable, then applies the entry transition after
     * startActivity.
     */
    public static void start(Activity activity, OrderDiaryListResponse diaryDetData){
        Intent intent=new Intent(activity,DiaryDetViewOnlyActivity.class);
        intent.putExtra(EXTRA_DATA,diaryDetData);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_worktime)
    TextView tvWorktime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tbv_progress)
    TouchBarView tbvProgress;
    @BindView(R.id.tv_completetime)
    TextView tvCompletetime;
    @BindView(R.id.tv_workcurrent)
    TextView tvWorkcurrent;
    @BindView(R.id.tv_worktrouble)
    TextView tvWorktrouble;
    @BindView(R.id.tv_workplan)
    TextView tvWorkplan;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.rcv_img)
    ExRecyclerView rcvImg;

    @Override
    public int getLayout() {
        return R.layout.activity_diary_det_viewonly;
    }

    @Override
    public void initEventAndData() {
        tvTopTitle.setText("施工日志");
        // Null when the extra is absent; initData and the click listener both check for that, and
        // the screen then stays unfilled.
        mDataBean= getIntent().getParcelableExtra(EXTRA_DATA);
        initView();
        initData();
    }

    @OnClick({R.id.tv_top_back})
    public void onViewClicked() {
        doCommonBack();
    }

    private void initView() {
        //img
        rcvImg.setLayoutManager(new GridLayoutManager(this,3));
        mAdapter = new DiaryDetImgAdapter(this,true);
        rcvImg.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // Only clicks on the cv_img view react; clicks on other child views of an item are
                // ignored.
                switch (view.getId()){
                    case R.id.cv_img:
                        if (mDataBean!=null){
                            // The position is the tapped item's index, so the pager opens on that
                            // same image of getAttach().
                            ImagePagerActivity.start(DiaryDetViewOnlyActivity.this,mDataBean.getAttach(),position);
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        if (mDataBean!=null){
            tvWorktime.setText(DateUtil.getDateToString(mDataBean.getWorkTime(),"yyyy年MM月dd日"));
            // A missing status object shows as empty text rather than failing.
            tvStatus.setText(mDataBean.getWorkStatusObj()==null?"":mDataBean.getWorkStatusObj().getText());
            // Disabled because nothing on this screen writes the percentage back; the value shown
            // comes from getWorkPercent().
            tbvProgress.setEnable(false);
            tbvProgress.setValue(mDataBean.getWorkPercent());
            tvCompletetime.setText(DateUtil.getDateToString(mDataBean.getWorkCompleteTime(),"yyyy年MM月dd日"));
            tvWorkcurrent.setText(mDataBean.getWorkCurrent());
            tvWorktrouble.setText(mDataBean.getWorkTrouble());
            tvWorkplan.setText(mDataBean.getWorkPlan());
            // With attachments the grid is shown and the tvImg text hidden; with none the grid is
            // hidden and tvImg shown, so exactly one of the two is visible.
            if (mDataBean.getAttach().size()>0){
                tvImg.setVisibility(View.GONE);
                rcvImg.setVisibility(View.VISIBLE);
                mAdapter.setData(mDataBean.getAttach());
            }else{
                tvImg.setVisibility(View.VISIBLE);
                rcvImg.setVisibility(View.GONE);
            }
        }
    }
}
