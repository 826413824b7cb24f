/*
 * Shows the user's stocked spare parts as a two-pane category browser, with a total count at the
 * bottom. The left pane lists top-level categories. The right pane mixes the chosen category's
 * subcategory names with their child entries. On start it shows a loading dialog and asks the
 * spare-part presenter for data, which arrives in setPsData; that method selects the first
 * category, fills both panes and sums the leaf counts into totalNum. Tapping a left row rebuilds
 * the right pane from that row's children, and the bottom button runs a condition check through
 * the second presenter, whose success callback opens the appeal screen.
 */
package com.zalnenor.tjxs.biz.partspare;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.parts.PartsListActivity;
import com.zalnenor.tjxs.biz.parts2.AppealSparePartActivity;
import com.zalnenor.tjxs.biz.partspare.adapter.PsLeftItem;
import com.zalnenor.tjxs.biz.partspare.adapter.PsRightItem;
import com.zalnenor.tjxs.biz.partspare.adapter.PsRightTitleItem;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.MyPartSpareContract;
import com.zalnenor.tjxs.presenter.contract.PartConditionContract;
import com.zalnenor.tjxs.presenter.impl.MyPartSparePresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartConditionPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的常备配件库存
 */
public class MyPartSpareActivity extends BaseActivity implements MyPartSpareContract.View, PartConditionContract.View {
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.cl_container)
    ConstraintLayout cl_container;
    @Inject
    MyPartSparePresenterImpl mMyPartSparePresenter;
    @Inject
    PartConditionPresenterImpl mPartConditionPresenterImpl;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    private RVAdapter<PartCategoryResponse> mLeftAdapter;
    /**
     * Holds a mix of String headings and PartCategoryResponse rows, as built by setRightRvData;
     * its two item views are registered in initRightRv.
     */
    private RVAdapter<Object> mRightAdapter;
    /**
     * Running sum of leaf counts, added to by caculateTotalNum and shown in tvTotal.
     */
    private long totalNum = 0;

    /**
     * Launches this screen from the given activity and applies the shared enter transition.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyPartSpareActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_part_spare;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must run before attachView, because both presenter fields are null until
        // inject fills them.
        getActivityComponent().inject(this);
        mMyPartSparePresenter.attachView(this);
        mPartConditionPresenterImpl.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tvTopRight.setText(R.string.ps_mine_top_right);
        tvTopTitle.setText(R.string.ps_mine_title);
        initLeftRv();
        initRightRv();
        setTargetView(cl_container);
        // The loading dialog stays up until setPsData or showError dismisses it.
        showLoadingDialog();
        mMyPartSparePresenter.getPsData();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mMyPartSparePresenter.detachView();
        mPartConditionPresenterImpl.detachView();
    }

    private void initLeftRv() {
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new RVAdapter<>(new PsLeftItem());
        rvLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                mLeftAdapter.setSingleChosenPosition(position);
                // Redraws every left row so the new chosen position shows.
                mLeftAdapter.notifyDataSetChanged();
                setRightRvData(mLeftAdapter.getDatas().get(position).getChildren());
            }
        });
    }

    private void initRightRv() {
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        mRightAdapter = new RVAdapter<>(new PsRightTitleItem(), new PsRightItem());
        rvRight.setAdapter(mRightAdapter);
    }

    /**
     * Flattens two levels into one list: for each child its name is added as a heading, followed
     * by all of its own children. For example, children A(a1, a2) and B(no children) give ["A",
     * a1, a2, "B"]. Null children yield an empty list, which clears the right pane.
     */
    private void setRightRvData(ArrayList<PartCategoryResponse> children) {
        List<Object> objects = new ArrayList<>();
        if (children != null) {
            for (PartCategoryResponse psDatum : children) {
                objects.add(psDatum.getName());
                if (psDatum.getChildren() != null) {
                    objects.addAll(psDatum.getChildren());
                }
            }
        }
        mRightAdapter.setDatas(objects);
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right, R.id.fl_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
                PartsListActivity.start(this, 0, 0, false);
                break;
            case R.id.fl_bottom:
                // The dialog is dismissed in getPartConditionSuccess or showError.
                showLoadingDialog();
                mPartConditionPresenterImpl.getPartCondition(0);
                break;
            case R.id.tv_top_back:
                doCommonBack();
                break;
        }
    }


    @Override
    public void setPsData(List<PartCategoryResponse> psData) {
        dismissLoadingDialog();
        // A null or empty result shows the empty state and leaves both panes and the total as they
        // were.
        if (psData == null || psData.size() == 0) {
            showEmptyError();
        } else {
            showContent();
            // The first category is chosen and the right pane is filled from its children, so both
            // panes match on first show.
            mLeftAdapter.setSingleChosenPosition(0);
            mLeftAdapter.setDatas(psData);
            setRightRvData(psData.get(0).getChildren());
            caculateTotalNum(psData);
            tvTotal.setText(getString(R.string.ps_mine_total, totalNum));
        }

    }

    /**
     * Recursively adds getNum of every leaf (a node with null or empty children) into totalNum;
     * inner nodes count only through their leaves. For example, category X with leaves of 3 and 4,
     * plus a childless category Y of 5, adds 12.
     */
    private void caculateTotalNum(List<PartCategoryResponse> psData) {
        if (psData == null || psData.size() == 0) {
            return;
        } else {
            for (PartCategoryResponse psDatum : psData) {
                ArrayList<PartCategoryResponse> children = psDatum.getChildren();
                if (children == null || children.size() == 0) {
                    totalNum += psDatum.getNum();
                } else {
                    caculateTotalNum(children);
                }
            }
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        // Only a network error on the stocks request switches to the empty state; every error,
        // including that one, is also shown as a toast.
        if (e.getErrorCode() == TjxsCodes.HTTP_NET_ERROR && e.getUrl().equals("/order/part/stocks")) {
            showEmptyError();
        }
        TjxsLib.showToast(e.getMessage());
    }

    @Override
    public void getPartConditionSuccess() {
        dismissLoadingDialog();
        // The appeal screen opens only after the condition check succeeds.
        AppealSparePartActivity.start(this);
    }
}
