/*
 * Shows medals as two horizontal lists that move together: a strip of medal types in rvHoner and a
 * pager of details in rvDetail. Touching either list stores it in flag as the driver. Its scroll
 * listener rescales each dx to the other list by the ratio of item widths and keeps the fractional
 * pixels for the next call. When either list stops, the centred type is highlighted. Presenter
 * data becomes parallel type and detail lists, opened at the medal id from the intent, and detail
 * buttons act on each medal's status.
 */
package com.zalnenor.tjxs.biz.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.biz.mine.adapter.CTypeAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.CertificateDtlAdapter;
import com.zalnenor.tjxs.biz.mine.adapter.MedalInfoBean;
import com.zalnenor.tjxs.biz.mine.adapter.MedalTypeBean;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;
import com.zalnenor.tjxs.event.CheckFragmentEvent;
import com.zalnenor.tjxs.event.ExamEvent;
import com.zalnenor.tjxs.http.model.requestparam.BeginExamParam;
import com.zalnenor.tjxs.http.model.response.MedalResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.presenter.contract.HonourContract;
import com.zalnenor.tjxs.presenter.impl.HonourPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.DensityUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.utils.ExamUtil;
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.widget.layoutmanager.FixLinearSnapHelper;
import com.zalnenor.tjxs.widget.layoutmanager.FixPagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe 荣誉
 */
public class CertificateActivity extends BaseActivity implements HonourContract.View
        , BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_honer)
    RecyclerView rvHoner;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @Inject
    HonourPresenterImpl mHonourPresenter;
    private static final String SCROLL_BY_HONER = "honer"; //荣誉列表滑动
    private static final String SCROLL_BY_DETAIL = "detail"; //详情列表滑动
    private float honerItemWidth; //荣誉列表item宽度
    private float honerX; //荣誉列表滑动后待同步给详情列表的累计距离
    private float X; //详情列表滑动后待同步给荣誉列表的累计距离
    private String flag;//scroll滑动标志（SCROLL_BY_HONER或SCROLL_BY_DETAIL）
    private float dtlItemWidth;//详情列表item宽度
    private FixLinearSnapHelper fixLinearSnapHelper;
    private FixPagerSnapHelper fixPagerSnapHelper;
    private CertificateDtlAdapter dtlAdapter;
    private CTypeAdapter typeAdapter;

    /**
     * Intent key for the medal id to open on. When it is absent the id reads as 0, and if no medal
     * matches, the first medal is shown.
     */
    private static final String EXTRA_ID = "extra_id";


    public static void start(Activity activity, int honerId) {
        Intent intent = new Intent(activity, CertificateActivity.class);
        intent.putExtra(EXTRA_ID, honerId);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_certificate;
    }

    @Override
    public void initInject() {
        super.initInject();
        getActivityComponent().inject(this);
        mHonourPresenter.attachView(this);
        // Registers for ExamEvent, which closes this screen; onDestroyActivity unregisters.
        TjxsLib.eventRegister(this);
    }

    @Override
    public void initEventAndData() {
        // The full screen width is used as the detail item width, the scale factor when converting
        // scroll distances between the two lists.
        dtlItemWidth = getResources().getDisplayMetrics().widthPixels;
        tvTopTitle.setText(getString(R.string.medal_title));
        initHonourType();
        initHonourDtl();
        initScrollListener();
        // The touch listeners decide which list drives, and the scroll listeners installed just
        // before do the syncing.
        setSyncScrollListener();
        showLoadingDialog();
        // The loading dialog is dismissed by either setMedal or showError.
        mHonourPresenter.getMedalData();
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        mHonourPresenter.detachView();
        TjxsLib.eventUnRegister(this);
    }

    @OnClick({R.id.tv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_back:
                finish();
                outOverridePendingTransition(this);
                break;
            default:
                break;
        }
    }

    private void initHonourType() {
        // Pads each side by half of TjxsLib.width minus 90dp. With clipToPadding off, the end
        // items can still scroll to the middle. Example: width 1080px at density 3 gives (1080 −
        // 270) / 2 = 405px per side.
        int padding = (TjxsLib.width - DensityUtil.dp2px(this, 90.0F)) / 2;
        rvHoner.setClipToPadding(false);
        rvHoner.setPadding(padding, 0, padding, 0);
        List<BaseRecyclerData> data = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        typeAdapter = new CTypeAdapter(this, data);
        rvHoner.setLayoutManager(layoutManager);
        rvHoner.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(this);
        // setChosen asks this helper which type view is nearest the snap point.
        fixLinearSnapHelper = new FixLinearSnapHelper();
        fixLinearSnapHelper.attachToRecyclerView(rvHoner);
    }

    private void initHonourDtl() {
        List<BaseRecyclerData> data = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dtlAdapter = new CertificateDtlAdapter(this, data);
        rvDetail.setLayoutManager(layoutManager);
        rvDetail.setAdapter(dtlAdapter);
        // Also passed to snapToTargetExistingView when a touch on the detail list ends while it is
        // idle.
        fixPagerSnapHelper = new FixPagerSnapHelper();
        fixPagerSnapHelper.attachToRecyclerView(rvDetail);
        dtlAdapter.setOnItemClickListener(this);
    }

    private void initScrollListener() {
        rvHoner.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the list last touched drives. The detail list's listener sees flag set to
                // the type list, so its scrollBy from here does not echo back into the type list.
                if (TextUtils.equals(flag, SCROLL_BY_HONER)) { //由荣誉列表发起滑动时
                    // The item width can only be read after items are laid out, so it is taken
                    // lazily from the first visible child.
                    if (honerItemWidth == 0) {
                        View itemView = rvHoner.getChildAt(0);
                        honerItemWidth = itemView.getWidth();
                    }
                    // Drops leftovers carried from the other direction so they are not applied
                    // after the driver changes.
                    if (X != 0) {
                        X = 0;//清除详情列表的累计距离
                    }
                    // Example: type item 270px, detail item 1080px, dx 10 gives 10 × 1080 / 270 =
                    // 40, so the detail list moves 40px. With dx 1 it gets 4 each time and no
                    // fraction builds up.
                    honerX = honerX + dx * dtlItemWidth / (honerItemWidth);
                    // scrollBy takes whole pixels, so only the integer part is sent and the
                    // fraction is kept. The cast truncates toward zero, so 3.6 sends 3 and keeps
                    // 0.6, while −3.6 sends −3 and keeps −0.6.
                    if (honerX >= 1 || honerX <= -1) {//累计距离满一个像素
                        int intX = (int) honerX;
                        rvDetail.scrollBy(intX, dy);
                        honerX = honerX - intX;//减去已移动距离
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any stop, including the settle after a snap, refreshes the highlighted type.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动
                    setChosen();
                }
            }
        });

        rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (TextUtils.equals(flag, SCROLL_BY_DETAIL)) {
                    // Guarded here because the detail list may scroll before any type item exists.
                    // While honerItemWidth stays 0, X stays 0 and the type strip does not move.
                    if (honerItemWidth == 0) {
                        View itemView = rvHoner.getChildAt(0);
                        if (null != itemView) {
                            honerItemWidth = itemView.getWidth();
                        }
                    }
                    if (honerX != 0) {
                        honerX = 0;
                    }
                    // Inverse scale: a full 1080px detail page with 270px type items moves the
                    // strip 1080 × 270 / 1080 = 270px, which is one type item.
                    X = X + dx * honerItemWidth / dtlItemWidth;
                    if (X >= 1 || X <= -1) {
                        int intX = (int) X;
                        rvHoner.scrollBy(intX, dy);
                        X = X - intX;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setChosen();
                }
            }
        });
    }

    /**
     * Highlights the type item the linear snap helper reports. If it finds no view, the highlight
     * is left unchanged.
     */
    private void setChosen() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvHoner.getLayoutManager();
        View rgView = fixLinearSnapHelper.findSnapView(layoutManager);
        if (null != rgView) {
            int position = layoutManager.getPosition(rgView);
            if (typeAdapter != null) {
                typeAdapter.setCurrentPosition(position);
            }
        }
    }

    /**
     * Smooth-scrolls the type strip so item pos is centred on the screen. Example: left 500, width
     * 270, so middle = 635; on a 1080px screen this scrolls by 635 − 540 = 95. It does nothing
     * when the item is not currently laid out.
     */
    private void moveRcvType(int pos) {
        RecyclerView.LayoutManager layoutManager = rvHoner.getLayoutManager();
        View selectView = layoutManager.findViewByPosition(pos);
        if (null != selectView) {
            int left = selectView.getLeft();
            int width = selectView.getWidth();
            int middle = left + width / 2;
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            rvHoner.smoothScrollBy(middle - screenWidth / 2, 0);
        }
    }


    private void setSyncScrollListener() {
        rvHoner.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Any touch on the type strip makes it the driver. Returning false leaves the
                // event to the list's normal handling.
                flag = SCROLL_BY_HONER;
                if (rvDetail != null) {
                    // Stops the other list's fling so it does not keep moving against the new
                    // driver, but leaves it alone while a finger is dragging it.
                    if (rvDetail.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                        rvDetail.stopScroll();
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        rvDetail.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                flag = SCROLL_BY_DETAIL;
                if (rvHoner != null) {
                    if (rvHoner.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                        rvHoner.stopScroll();
                    }
                    if (rvDetail != null) {
                        switch (e.getAction()) {
                            // On release with the detail list still idle, such as after a tap or a
                            // drag that never started a scroll, it is nudged to the nearest page
                            // so it does not rest between pages.
                            case MotionEvent.ACTION_UP:
                                if (rvDetail.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                                    snapToTargetExistingView(rvDetail, fixPagerSnapHelper);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Builds parallel lists, so index i in both adapters is medal i. The scroll sync and
     * setCurrentPosition depend on this. Each detail bean carries exam parameters plus three
     * description rows: scope, way to obtain, then description.
     */
    private void setMedalListData(List<MedalResponse> medal) {
        List<MedalTypeBean> typeBeans = new ArrayList<>();
        List<MedalInfoBean> dtlBeans = new ArrayList<>();
        for (MedalResponse response : medal) {
            //构建typeBean
            MedalTypeBean typeBean = new MedalTypeBean();
            typeBean.setContent(response.getName());
            typeBean.setIcon(response.getIcon().getDefaultX());
            typeBean.setStatus(response.getStatus());
            typeBeans.add(typeBean);

            //构建MedalInfoBean
            //考试范围
            List<MedalResponse.RangesBean> ranges = response.getRanges();
            List<String> rangeList = new ArrayList<>();
            for (MedalResponse.RangesBean rangesBean : ranges) {
                rangeList.add(rangesBean.getDesc());
            }
            // The scope text from the range descriptions is used twice: in the exam parameters and
            // in the first description row.
            String scope = ExamUtil.getScope(rangeList);
            MedalInfoBean infoBean = new MedalInfoBean();
            BeginExamParam examParam = new BeginExamParam();
            examParam.setName(response.getExamPaperName());
            examParam.setId(response.getExamPaperId());
            // Dividing by 60000 turns milliseconds into whole minutes, rounding down: 5,400,000
            // gives 90, and 5,459,999 also gives 90.
            examParam.setDuration(response.getDuration() / 60000);
            examParam.setScope(scope);
            examParam.setHasRefs(response.isHasRefs());
            infoBean.setBeginExamParam(examParam);
            //构建考试范围descbean
            MedalInfoBean.DescBean descScopeBean = new MedalInfoBean.DescBean();
            descScopeBean.setTitle(getString(R.string.medal_scope));
            descScopeBean.setDesc(scope);
            descScopeBean.setIcon(R.drawable.medal_scope);
            //构建获取方式descbean
            MedalInfoBean.DescBean descWayBean = new MedalInfoBean.DescBean();
            descWayBean.setTitle(getString(R.string.medal_way));
            descWayBean.setDesc(response.getObtain());
            descWayBean.setIcon(R.drawable.medal_way);
            //构建描述descbean
            MedalInfoBean.DescBean descBean = new MedalInfoBean.DescBean();
            descBean.setTitle(getString(R.string.medal_desc));
            descBean.setDesc(response.getDesc());
            descBean.setIcon(R.drawable.medal_desc);
            List<MedalInfoBean.DescBean> descBeans = new ArrayList<>();
            descBeans.add(descScopeBean);
            descBeans.add(descWayBean);
            descBeans.add(descBean);
            infoBean.setDescBeans(descBeans);

            infoBean.setStatus(response.getStatus());
            infoBean.setNextExamTime(response.getNextExamTime());


            dtlBeans.add(infoBean);
        }

        typeAdapter.setData(ListUtil.getData(typeBeans));
        dtlAdapter.setData(ListUtil.getData(dtlBeans));
        int mId;
        // Looks for the index of the medal with the intent's id; with no match, currentPosition
        // stays 0.
        int id = getIntent().getIntExtra(EXTRA_ID, 0);
        int currentPosition = 0;
        for (int i = 0; i < medal.size(); i++) {
            mId = medal.get(i).getId();
            if (id == mId) {
                currentPosition = i;
                break;
            }
        }

        // With data present, both lists scroll to the same index and that type is highlighted, so
        // the lists start aligned.
        if (medal.size() > 0) {
            rvHoner.scrollToPosition(currentPosition);
            typeAdapter.setCurrentPosition(currentPosition);
            rvDetail.scrollToPosition(currentPosition);
        }
    }

    /**
     * Smooth-scrolls the list by the snap helper's remaining distance to its target view. A
     * missing list, layout manager, target or distance simply returns, and a zero distance causes
     * no scroll.
     */
    private void snapToTargetExistingView(RecyclerView mRecyclerView, SnapHelper snapHelper) {
        if (mRecyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View targetView = snapHelper.findSnapView(layoutManager);
        if (targetView == null) {
            return;
        }
        int[] snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView);
        if (snapDistance == null) {
            return;
        }
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            mRecyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
        }
    }


    @Override
    public void showError(RxException e) {
        // Only the dialog is dismissed, so the lists stay empty.
        dismissLoadingDialog();
    }

    @Override
    public void setMedal(List<MedalResponse> medal) {
        dismissLoadingDialog();
        // A null list is ignored. An empty list leaves both adapters empty and skips the initial
        // scroll.
        if (medal != null) {
            setMedalListData(medal);
        }
    }

    @Override
    public void onItemClick(View view, int position, BaseRecyclerData data) {
        // Both adapters report clicks here, and the view id tells them apart.
        switch (view.getId()) {
            case R.id.ll_honer:
                // Centres and highlights the tapped type. The tap made the type strip the driver,
                // so the detail list follows the smooth scroll.
                moveRcvType(position);
                typeAdapter.setCurrentPosition(position);
                break;
            case R.id.tv_button:
                Object object = data.getData();
                if (object instanceof MedalInfoBean) {
                    MedalInfoBean infoBean = (MedalInfoBean) object;
                    // Status 0 starts the exam, 1 selects the home tab and closes this screen, and
                    // 3 depends on nextExamTime. Any other status does nothing.
                    switch (infoBean.getStatus()) {
                        case 0:
                            //开始考试
                            BeginExamActivity.start(this, infoBean.getBeginExamParam());
                            break;
                        case 1:
                            //点击去练习
                            TjxsLib.eventPost(new CheckFragmentEvent(R.id.rb_main_homepage));
                            finish();
                            outOverridePendingTransition(this);
                            break;
                        case 3:
                            //审核失败
                            if (infoBean.getNextExamTime() > System.currentTimeMillis()) {
                                String time = DateUtil.getDateToString(infoBean.getNextExamTime(), "yyyy年MM月dd日");
                                DialogMgr.with(this)
                                        .setTitle("证书审核未通过")
                                        .setContent(String.format(getString(R.string.medal_check_failed_tips), time))
                                        .setType(1)
                                        .setPositive(getString(R.string.sure))
                                        .create();
                            } else {
                                BeginExamActivity.start(this, infoBean.getBeginExamParam());
                            }
                            break;
                    }
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamListener(ExamEvent event) {
        finish();
    }
}
