/*
 * Screen for choosing spare parts to return. A left list of top-level categories drives a
 * three-column right grid of section titles and leaf categories, and tapping a leaf opens a dialog
 * fragment for the parts in it. Chosen counts live in PartDao, keyed by orderNo and use. Grid
 * marks are rebuilt from the DAO when a left item is picked, and from the box fragment's chosen
 * category ids when the box reports a change. Startup runs initInject, then initEventAndData,
 * whose left-data request answers in setLeftData; confirming the box requests a preview, whose
 * result opens the detail screen, and a PartReturnEvent closes this screen.
 */
package com.zalnenor.tjxs.biz.partspare;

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

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.parts2.CreatePartActivity;
import com.zalnenor.tjxs.biz.parts2.PartBoxFragment;
import com.zalnenor.tjxs.biz.parts2.PartChooseThirdFragment;
import com.zalnenor.tjxs.biz.parts2.adapter.PCLeftItem;
import com.zalnenor.tjxs.biz.parts2.adapter.PCRightItem;
import com.zalnenor.tjxs.biz.parts2.adapter.PCRightTitleItem;
import com.zalnenor.tjxs.dao.entity.PartBean;
import com.zalnenor.tjxs.dao.impl.PartDao;
import com.zalnenor.tjxs.event.PartReturnEvent;
import com.zalnenor.tjxs.http.model.response.PBPreviewParam;
import com.zalnenor.tjxs.http.model.response.PBPreviewResponse;
import com.zalnenor.tjxs.http.model.response.PartCategoryResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.PartBackPreviewContract;
import com.zalnenor.tjxs.presenter.contract.PartChooseContract;
import com.zalnenor.tjxs.presenter.impl.PBPreviewPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartChoosePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.widget.AndroidBug5497Workaround;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class PartBackChooseActivity extends BaseActivity implements PartChooseContract.View, AndroidBug5497Workaround.OnKeyboardListener, PartBoxFragment.onBoxChangeListener, PartBackPreviewContract.View {
    @Inject
    PartChoosePresenterImpl mPartChoosePresenter;
    @Inject
    PBPreviewPresenterImpl previewPresenter;

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.ll_other)
    LinearLayout llOther;

    private RVAdapter<PartCategoryResponse> mLeftAdapter;
    private RVAdapter<Object> mRightAdapter;
    private PartBoxFragment boxFragment;
    /**
     * Handed unchanged to the fragments and DAO queries; nothing in this class reassigns remote,
     * orderNo, eid or use.
     */
    private int remote = 2;
    private long orderNo = 0;
    private long eid = 0;
    private int use = 3;
    /**
     * Ids of the custom category, its first minor child and that child's first category, captured
     * in setData and passed to CreatePartActivity; each stays 0 if that level is empty.
     */
    private long majorId;
    private long minorId;
    private long categoryId;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PartBackChooseActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_part_back_choose;
    }

    /**
     * Presenters are attached here, before initEventAndData fires getLeftData, and are detached
     * again in onDestroyActivity.
     */
    @Override public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mPartChoosePresenter.attachView(this);
        previewPresenter.attachView(this);
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        //首先清除数据库
        PartDao
            .getInstance()
            .clear(0, 3);
        tvTopTitle.setText(R.string.ps_return_title);
        hideStatusBar();
        setEnableKeyBoard(true);
        setEditTextTouchOutSide(false);
        // Keyboard show and hide arrive later through onShow, which hides the box.
        AndroidBug5497Workaround.assistActivity(this);
        setTargetView(clContainer);
        initLeftRv();
        initRightRv();
        initBox();
        // The dialog is dismissed by setLeftData on success or by showError on failure.
        showLoadingDialog();
        mPartChoosePresenter.getLeftData(eid, 0, true);
    }

    private void initBox() {
        // Replaces whatever is in fl_box; this activity receives the box's clear, change and
        // confirm callbacks.
        boxFragment = PartBoxFragment.newInstance(orderNo, use);
        boxFragment.setOnBoxChangeListener(this);
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.fl_box, boxFragment)
            .commit();
    }

    private void initLeftRv() {
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        mLeftAdapter = new RVAdapter<>(new PCLeftItem());
        rvLeft.setAdapter(mLeftAdapter);

        mLeftAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override public void onItemClick(RVAdapter adapter, View view, int position) {
                // Marks only the tapped row, then rebuilds the grid from that category's children,
                // so chosen marks are re-read from the DAO on each tap.
                mLeftAdapter.setSingleChosenPosition(position);
                mLeftAdapter.notifyDataSetChanged();
                setRightRvData(mLeftAdapter.getDatas().get(position).getChildren());
                // The extra bar only appears when orderNo is nonzero and the tapped row is the
                // custom category recorded as majorId; any other row hides it.
                if(orderNo!=0) {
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

    private void initRightRv() {
        rvRight.setLayoutManager(new GridLayoutManager(this, 3));
        mRightAdapter = new RVAdapter<>(); //创建多布局适配器
        mRightAdapter.addItemViewType(new PCRightTitleItem());
        mRightAdapter.addItemViewType(new PCRightItem());
        rvRight.setAdapter(mRightAdapter);

        mRightAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override public void onItemClick(RVAdapter adapter, View view, int position) {
                // Grid entries are either title strings or PartCategoryResponse items; taps on
                // titles are ignored.
                Object o = mRightAdapter.getDatas().get(position);
                if (o instanceof PartCategoryResponse) {
                    PartCategoryResponse part = (PartCategoryResponse) o;
                    PartChooseThirdFragment.newInstance(eid, part.getParts(), part.getName(), orderNo, remote, use).show(getSupportFragmentManager(), "choose");
                }
            }
        });
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mPartChoosePresenter.detachView();
        previewPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    /**
     * 设置数据
     */
    private void setRightRvData(List<PartCategoryResponse> data) {
        List<PartBean> partChosen = PartDao.getInstance()
                                           .findCountNotZero(orderNo, use);
        //先将已经选择的变成选中状态
        List<Object> list = new ArrayList<>();
        for (PartCategoryResponse type : data) {
            list.add(type.getName());
            //拿到所有已选择的配件，并将最小分类都变成选中状态
            int chosenSize = partChosen.size();
            for (PartCategoryResponse child : type.getChildren()) {
                //如果在已选中的里面，则将分类项变成选中状态
                if (chosenSize == 0) {
                    child.setChosen(false);
                } else {
                    // size counts rows passed before a match; it equals chosenSize only when the
                    // loop ends without break, e.g. 3 rows and none matching gives size 3, so the
                    // child is unmarked.
                    int size = 0;
                    for (PartBean p : partChosen) {
                        if (p.getCategoryId() == child.getId()) {
                            child.setChosen(true);
                            break;
                        } else {
                            size++;
                        }
                    }
                    if (size == chosenSize) {
                        child.setChosen(false);
                    }
                }
            }
            list.addAll(type.getChildren());
        }
        mRightAdapter.setDatas(list);
    }

    /**
     * Syncs marks from the box fragment's chosen category ids instead of the DAO. Items in that
     * set are marked and refreshed each time; other items are refreshed only when their mark flips
     * off, and an empty set unmarks everything.
     */
    private void setRightRVitemChosen() {
        int size = mRightAdapter.getDatas()
                                .size();
        for (int i = 0; i < size; i++) {
            Object o = mRightAdapter.getDatas()
                                    .get(i);
            if (o instanceof PartCategoryResponse) {
                PartCategoryResponse part = (PartCategoryResponse) o;
                if (boxFragment.getChosenCategoryIds()
                               .size() > 0) {
                    if (boxFragment.getChosenCategoryIds()
                                   .contains(part.getId())) {
                        part.setChosen(true);
                        mRightAdapter.notifyItemChanged(i);
                    } else if (part.isChosen()) {
                        part.setChosen(false);
                        mRightAdapter.notifyItemChanged(i);
                    }
                } else {
                    if (part.isChosen()) {
                        part.setChosen(false);
                        mRightAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Rows with idx 0 are counted as custom parts. With 29 such rows the create screen opens; with
     * 30 or more only the toast is shown.
     */
    private void createPart() {
        List<PartBean> countNotZero = PartDao.getInstance()
                                             .findCountNotZero(orderNo, use);
        List<PartBean> partCreated = new ArrayList<>();
        for (PartBean p : countNotZero) {
            if (p.getIdx() == 0) {
                partCreated.add(p);
            }
        }
        if (partCreated.size() >= 30) {
            TjxsLib.showToast("一次自定义配件的种类最多为30");
        } else
            CreatePartActivity.start(this, orderNo,majorId,minorId,categoryId);
    }

    /**
     * Back first closes the box's chosen-parts list when it is showing and consumes the key;
     * otherwise normal back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        if (keyCode == KeyEvent.KEYCODE_BACK && boxFragment != null && boxFragment.isBoxShowing()) {
            boxFragment.dismissChosenParts();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    /**
     * Shared failure path for both presenters, so it also ends the dialogs opened by
     * initEventAndData and onSure.
     */
    @Override public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
    }

    @OnClick({R.id.tv_top_back, R.id.tv_create_part})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                doCommonBack();
                break;
            case R.id.tv_create_part:
                createPart();
                break;
        }
    }

    /**
     * The boolean from the presenter is not used here.
     */
    @Override public void setLeftData(List<PartCategoryResponse> data, boolean b) {
        dismissLoadingDialog();
        setData(data);
    }

    /**
     * A null or empty list shows the empty view and leaves both adapters untouched.
     */
    private void setData(List<PartCategoryResponse> data) {
        if (data == null || data.size() == 0) {
            showEmptyError();
        } else {
            showContent();
            // With orderNo 0, the first custom category is removed and the loop stops, so later
            // entries are not scanned. Otherwise every custom category overwrites majorId, minorId
            // and categoryId, and the last one wins.
            for(Iterator<PartCategoryResponse> iterator = data.iterator(); iterator.hasNext();) {
                PartCategoryResponse part = iterator.next();
                boolean b = part.isCustom();
                if (b && orderNo == 0) {
                    iterator.remove();
                    break;
                }else {
                    if (b) {
                        majorId = part.getId();
                        ArrayList<PartCategoryResponse> children = part.getChildren();
                        if (children.size() > 0) {
                            minorId = children.get(0)
                                              .getId();
                            ArrayList<PartCategoryResponse> children2 = children.get(0)
                                                                                .getChildren();
                            if (children2.size() > 0) {
                                categoryId = children2.get(0)
                                                     .getId();
                            }
                        }
                    }
                }
            }
            // Selects the first left row and shows its children. The size check is needed because
            // removing a custom entry can empty a one-item list.
            mLeftAdapter.setSingleChosenPosition(0);
            mLeftAdapter.setDatas(data);
            if (data.size() > 0) {
                setRightRvData(data.get(0).getChildren());
            }
        }
    }

    @Override public void onShow(boolean isShow, int keyboardHeight) {
        if (boxFragment != null) {
            boxFragment.hideBox(isShow);
        }
    }

    /**
     * Clearing and changing the box both resync grid marks from the box's chosen ids.
     */
    @Override public void onClearBox() {
        setRightRVitemChosen();
    }

    @Override public void onChangeBoxData() {
        setRightRVitemChosen();
    }

    /**
     * Turns each stored row with a nonzero count into one preview entry, copying ids, count and
     * name and taking partId from idx. Names come from the left adapter's data via getNames. The
     * loading dialog is closed in previewResult or showError.
     */
    @Override public void onSure() {
        PBPreviewParam param = new PBPreviewParam();
        List<PartBean> partBeans = PartDao.getInstance()
                                                      .findCountNotZero(orderNo, use);
        List<PBPreviewParam.PartsBean> data = new ArrayList<>();
        for (PartBean p : partBeans) {
            PBPreviewParam.PartsBean bean = new PBPreviewParam.PartsBean();
            bean.setCategoryId(p.getCategoryId());
            bean.setMajorId(p.getMajorId());
            bean.setMinorId(p.getMinorId());
            bean.setNum(p.getCount());
            bean.setPartId(p.getIdx());
            bean.setPartName(p.getName());
            bean.setEid(p.getEid());
            bean.setEntName(p.getEntName());
            bean.setMaterielCode(p.getMaterielCode());
            bean.setSrc(1);
            getNames(p, bean);
            data.add(bean);
        }
        param.setParts(data);
        showLoadingDialog();
        previewPresenter.toPreview(param);
    }

    /**
     * Walks the left data major, then minor, then category, stopping at the first id match on each
     * level. When a level has no match, that name and the deeper ones stay unset on dst.
     */
    private void getNames(PartBean src, PBPreviewParam.PartsBean dst) {
        List<PartCategoryResponse> datas = mLeftAdapter.getDatas();
        for (PartCategoryResponse p : datas) {
            if (src.getMajorId() == p.getId()) {
                dst.setMajorName(p.getName());
                ArrayList<PartCategoryResponse> children = p.getChildren();
                for (PartCategoryResponse minor : children) {
                    if (src.getMinorId() == minor.getId()) {
                        dst.setMinorName(minor.getName());
                        ArrayList<PartCategoryResponse> children1 = minor.getChildren();
                        for (PartCategoryResponse ca : children1) {
                            if (ca.getId() == src.getCategoryId()) {
                                dst.setCategoryName(ca.getName());
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override public void previewResult(PBPreviewResponse response) {
        dismissLoadingDialog();
        PartBackDetActivity.start(this, response,false);
    }
    /**
     * EventBus delivers this because initInject registered the activity; it is unregistered in
     * onDestroyActivity.
     */
    @Subscribe
    public void onPartReturnSuccess(PartReturnEvent event){
        doCommonBack();
    }
}
