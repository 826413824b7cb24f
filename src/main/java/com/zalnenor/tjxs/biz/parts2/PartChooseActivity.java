/*
 * Lets the user pick parts from a two-level category tree, either for an order or, when orderNo is
 * 0, with no order at all. A left list shows the top categories, a right grid shows titled
 * subcategory groups, and a PartBoxFragment holds the picks. The presenter returns category lists
 * through setLeftData: the warehouse list (stock false) is shown at once, while the spare list
 * (stock true) is loaded only when there is an order and decides whether a second tab appears. The
 * stock flag and the selected left row feed setRightRvData, which marks subcategories already
 * chosen in PartDao, and box callbacks bring those marks back in line.
 */
package com.zalnenor.tjxs.biz.parts2;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.parts2.adapter.PCLeftItem;
import com.zalnenor.tjxs.biz.parts2.adapter.PCRightItem;
import com.zalnenor.tjxs.biz.parts2.adapter.PCRightTitleItem;
import com.zalnenor.tjxs.dao.entity.PartBean;
import com.zalnenor.tjxs.dao.impl.PartDao;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PartChooseContract;
import com.zalnenor.tjxs.presenter.impl.PartChoosePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class PartChooseActivity extends
        BaseActivity implements PartChooseContract.View,
        AndroidBug5497Workaround.OnKeyboardListener, PartBoxFragment.onBoxChangeListener {

    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.ll_other)
    LinearLayout llOther;

    @Inject
    PartChoosePresenterImpl mPartChoosePresenter;

    /**
     * orderNo 0 means there is no order: the tab bar stays hidden, setData drops the custom
     * category, and llOther is never toggled.
     */
    private long orderNo, eid;
    /**
     * 0 without an order and 1 with one; it is passed to the presenter, the search screen and
     * PartChooseThirdFragment.
     */
    private int from;

    private PartBoxFragment boxFragment;
    /**
     * True while the spare tab is shown. setRightRvData and the right-grid click both read it, so
     * it must be set before setData runs.
     */
    private boolean stock;
    /**
     * Cached results of the two presenter loads, so switching tabs redraws without reloading.
     * setData removes items from these lists in place.
     */
    private List<PartCategoryResponse> partCategoryResponses, partSpares;
    //1:远程 2:本地
    private int remote = 1;
    private RVAdapter<PartCategoryResponse> mLeftAdapter;
    private RVAdapter<Object> mRightAdapter;

    /**
     * Ids of the custom category, its first child and that child's first child, taken in setData
     * and passed to CreatePartActivity; they stay 0 until a custom category is seen.
     */
    private long majorId, minorId, categoryId;
    private int use;

    /**
     * Missing extras read back as 0, so a caller passing orderNo 0 gets the no-order mode.
     */
    public static void start(Activity activity, long orderNo, long eid, int use) {
        Intent intent = new Intent(activity, PartChooseActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("eid", eid);
        intent.putExtra("use", use);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_part_choose;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Injection must come before attachView, because the presenter field is null until the
        // component fills it.
        getActivityComponent().inject(this);
        mPartChoosePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        orderNo = getIntent().getLongExtra("orderNo", 0);
        eid = getIntent().getLongExtra("eid", 0);
        use = getIntent().getIntExtra("use", 0);

        if(orderNo==0){
            tabLayout.setVisibility(View.GONE);
            tvTopTitle.setText(R.string.ps_choose_title);
        }

        ViewUtil.setRightIcon(this, tvTopRight, R.drawable.part_search);
        hideStatusBar();
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        AndroidBug5497Workaround.assistActivity(this);

        //指定弹出键盘的控件
        setTargetView(clContainer);
        initLeftRv();
        initRightRv();
        initBox();
        showLoadingDialog();
        // With an order, both loads run at the same time, and the first setLeftData call to arrive
        // dismisses the loading dialog.
        from = orderNo == 0 ? 0 : 1;
        mPartChoosePresenter.getLeftData(eid,from,false);
        if(orderNo!=0){
            mPartChoosePresenter.getLeftData(eid,from,true);
        }
    }

    private void initBox() {
        boxFragment = PartBoxFragment.newInstance(orderNo, use);
        boxFragment.setOnBoxChangeListener(this);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_box, boxFragment)
                .commit();
    }

    /**
     * Called only from setLeftData for the spare load. The spare tab is added only when spares
     * exist, so any tab other than 0 means spares.
     */
    private void initTabLayout(boolean neeSpare) {
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText("仓库"));
        if (neeSpare) {
            tabLayout.addTab(tabLayout.newTab().setText("我的备件"));
        }
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // stock is changed before setData so the right grid reads the matching set of
                // chosen parts from PartDao.
                if (tab.getPosition() == 0) {
                    stock = false;
                    setData(partCategoryResponses);
                    remote = 1;
                } else {
                    stock = true;
                    remote = 2;
                    // A null cache means the spare result has not arrived yet, so it is requested
                    // again.
                    if (partSpares != null) {
                        setData(partSpares);
                    } else {
                        showLoadingDialog();
                        mPartChoosePresenter.getLeftData(eid,from,true);
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void initLeftRv() {
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new RVAdapter<>(new PCLeftItem());
        rvLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                // Marks the tapped row as chosen and refills the grid with that category's
                // children.
                mLeftAdapter.setSingleChosenPosition(position);
                mLeftAdapter.notifyDataSetChanged();
                setRightRvData(mLeftAdapter.getDatas().get(position).getChildren());
                // With an order, llOther is shown only while the custom category (majorId) is
                // selected.
                if (orderNo != 0) {
                    if (mLeftAdapter.getData(position).getId() == majorId) {
                        llOther.setVisibility(View.VISIBLE);
                    } else {
                        if (llOther.getVisibility() == View.VISIBLE) {
                            llOther.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });


    }

    /**
     * The three-column grid mixes String group titles and PartCategoryResponse subcategories,
     * which are registered as two item view types.
     */
    private void initRightRv() {
        rvRight.setLayoutManager(new GridLayoutManager(this, 3));
        mRightAdapter = new RVAdapter<>();
        mRightAdapter.addItemViewType(new PCRightTitleItem());
        mRightAdapter.addItemViewType(new PCRightItem());
        rvRight.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RVAdapter adapter, View view, int position) {
                Object o = mRightAdapter.getDatas().get(position);
                // Title rows are Strings, so taps on them do nothing.
                if (o instanceof PartCategoryResponse) {
                    PartCategoryResponse response = (PartCategoryResponse) o;
                    //如果是我的备件
                    if (stock) {
                        PartChooseThirdFragment
                                .newInstance(eid, response.getParts(), response.getName(),
                                        orderNo, remote, use)
                                .show(getSupportFragmentManager(), "choose");
                    } else {
                        PartChooseThirdFragment
                                .newInstance(eid, from, response.getId(), response.getName(),
                                        orderNo, remote, use)
                                .show(getSupportFragmentManager(), "choose");
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPartChoosePresenter.detachView();
    }

    @Override
    public void setLeftData(List<PartCategoryResponse> leftData, boolean stock) {
        dismissLoadingDialog();
        if (!stock) {
            partCategoryResponses = leftData;
            setData(leftData);
        } else {
            partSpares = leftData;
            // The spare result only decides the tabs here; its list is drawn when the spare tab is
            // picked.
            if(orderNo!=0){
                if(partSpares!=null&& partSpares.size()>0){
                    initTabLayout(true);
                }else {
                    initTabLayout(false);
                }
            }
        }

    }

    //设置左侧列表和右侧列表的数据
    private void setData(List<PartCategoryResponse> leftData) {
        if (leftData == null || leftData.size() == 0) {
            showEmptyError();
        } else {
            showContent();
            // Walks the top categories once. Without an order, the first custom category is
            // removed from the list itself (and so from the cached field) and the walk stops. With
            // an order, the custom category's ids are stored; for example, children [A(a1,a2), B]
            // give minorId A and categoryId a1.
            for (Iterator<PartCategoryResponse> iterator = leftData.iterator(); iterator.hasNext(); ) {
                PartCategoryResponse next = iterator.next();
                boolean custom = next.isCustom();
                if (custom && orderNo == 0) {
                    iterator.remove();
                    break;
                }
                if(custom){
                    majorId = next.getId();
                    ArrayList<PartCategoryResponse> children = next.getChildren();
                    if (children.size() > 0) {
                        minorId = children.get(0).getId();
                        ArrayList<PartCategoryResponse> children1 = children.get(0).getChildren();
                        if (children1.size() > 0) {
                            categoryId = children1.get(0).getId();
                        }
                    }
                }

            }
            // Removing the custom category can leave the list empty, for example when it was the
            // only category.
            if (leftData.size() == 0) {
                showEmptyError();
                return;
            }
            // The first category is selected by default and fills the initial grid.
            mLeftAdapter.setSingleChosenPosition(0);
            mLeftAdapter.setDatas(leftData);
            setRightRvData(leftData.get(0).getChildren());
        }
    }

    /**
     * Flattens rightData into one title followed by its children for each group. Each child is
     * flagged chosen if a part with a non-zero count in PartDao has that category id.
     */
    private void setRightRvData(List<PartCategoryResponse> rightData) {
        List<PartBean> partChosen;
        if (stock) {
            //获取本地的备件
            partChosen = PartDao.getInstance().findCountNotZeroLocal(orderNo, use);
        } else {
            //过滤掉本地的备件
            partChosen = PartDao.getInstance().findCountNotZeroRemote(orderNo, use);
        }
        List<Object> dataList=new ArrayList<>();
        for (PartCategoryResponse rightDatum : rightData) {
            dataList.add(rightDatum.getName());
            int chosenSize = partChosen.size();
            for (PartCategoryResponse child : rightDatum.getChildren()) {
                if (chosenSize == 0) {
                    child.setChosen(false);
                } else {
                    // size counts the parts checked before a match, so it reaches chosenSize only
                    // when no part matched. Example: with 3 chosen parts and a match at the
                    // second, size stays 1 and the child stays chosen; with no match, size becomes
                    // 3 and the flag is cleared.
                    int size = 0;
                    for (PartBean partBean : partChosen) {
                        if (partBean.getCategoryId() == child.getId()) {
                            child.setChosen(true);
                            break;
                        }
                        size++;
                    }
                    if (size == chosenSize) {
                        child.setChosen(false);
                    }
                }
            }
            dataList.addAll(rightDatum.getChildren());
        }
        mRightAdapter.setDatas(dataList);
    }


    @Override
    public void onShow(boolean showKeyboard, int height) {
        if (boxFragment != null) {
            boxFragment.hideBox(showKeyboard);
        }
    }

    /**
     * Both box callbacks bring the grid's chosen marks back in line with the box contents.
     */
    @Override
    public void onClearBox() {
        setRightRVitemChosen();
    }

    @Override
    public void onChangeBoxData() {
        setRightRVitemChosen();
    }


    /**
     * Syncs the chosen flags with the box. If the box holds any category ids, matching items are
     * marked chosen and the others cleared. If it is empty, every chosen item is cleared. Only the
     * affected rows are notified.
     */
    private void setRightRVitemChosen() {
        int size = mRightAdapter.getDatas().size();
        for (int i = 0; i < size; i++) {
            Object data = mRightAdapter.getDatas().get(i);
            if (data instanceof PartCategoryResponse) {
                PartCategoryResponse response = (PartCategoryResponse) data;
                if (boxFragment.getChosenCategoryIds().size() > 0) {
                    // Matching rows are notified even if they were already chosen; other rows are
                    // notified only when their flag actually flips.
                    if (boxFragment.getChosenCategoryIds().contains(response.getId())) {
                        response.setChosen(true);
                        mRightAdapter.notifyItemChanged(i);
                    } else if (response.isChosen()) {
                        response.setChosen(false);
                        mRightAdapter.notifyItemChanged(i);
                    }
                } else {
                    if (response.isChosen()) {
                        response.setChosen(false);
                        mRightAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_top_back, R.id.ll_top_right, R.id.tv_create_part})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.ll_top_right:
                PartSearchActivity.start(this, eid, from, orderNo, use);
                break;
            case R.id.tv_create_part:
                createPart();
                break;
        }

    }

    private void createPart() {
        // Parts with idx 0 count as user-created. Creating another is refused once 30 such kinds
        // exist: 30 blocks, 29 still allows.
        List<PartBean> countNotZero = PartDao.getInstance().findCountNotZero(orderNo, use);
        //自定义配件
        List<PartBean> partCreated = new ArrayList<>();
        for (PartBean partBean : countNotZero) {
            if (partBean.getIdx() == 0) {
                partCreated.add(partBean);
            }
        }
        if (partCreated.size() >= 30) {
            TjxsLib.showToast("一次自定义配件的种类最多为30");
        } else {
            // Passes the custom category ids gathered in setData; they are 0 if no custom category
            // has been seen.
            CreatePartActivity.start(this, orderNo, majorId, minorId, categoryId);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Back first closes an open box list and is consumed; otherwise the default handling
        // applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (boxFragment != null && boxFragment.isBoxShowing()) {
                boxFragment.dismissChosenParts();
                consumed = true;
            }
        }
        return consumed ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSure() {
        // Confirming in the box leaves the screen the same way the back button does.
        doCommonBack();
    }

    @Override
    public void showError(RxException e) {
        // Errors only clear the dialog, and the lists keep what they last showed.
        dismissLoadingDialog();
    }
}
