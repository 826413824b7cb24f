/*
 * Shows one service order's detail screen and drives the actions a worker can take on it.
 * initEventAndData reads the order number and asks the detail presenter for the order, and
 * showOrderDet stores the returned bean in mOrderBean. It then redraws every section in initData,
 * rebuilds the visit-time picker and raises the sign-in and visit-time prompts. Action buttons,
 * toolbar items and child-row taps go out to several injected presenters, whose success, error and
 * location callbacks come back to this activity. mCurrentCMD remembers the last action code so
 * that the reminder event, the location result and the grab-error handler can resume that same
 * action. Most successful operations, and the EventBus events subscribed below, end by requesting
 * the order again, which repeats the whole redraw.
 */
package com.zalnenor.tjxs.biz.order;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerAdapter;
import com.zalnenor.tjxs.base.recyclerview.BaseRecyclerData;
import com.zalnenor.tjxs.base.recyclerview.RVAdapter;
import com.zalnenor.tjxs.biz.appeal.AppealDtlActivity;
import com.zalnenor.tjxs.biz.appeal.CreateAppealActivity;
import com.zalnenor.tjxs.biz.appeal.MultiAppealListActivity;
import com.zalnenor.tjxs.biz.common.ImagePagerActivity;
import com.zalnenor.tjxs.biz.homepage.ImpTipsActivity;
import com.zalnenor.tjxs.biz.main.PromiseSignActivity;
import com.zalnenor.tjxs.biz.mine.setting.VerifyActivity;
import com.zalnenor.tjxs.biz.order.adapter.OrderDetChildAdapter;
import com.zalnenor.tjxs.biz.order.adapter.OrderDetFunctionBtnView;
import com.zalnenor.tjxs.biz.order.adapter.OrderDetPriceAdapter;
import com.zalnenor.tjxs.biz.parts.PartRepairActivity;
import com.zalnenor.tjxs.biz.parts.PartsListActivity;
import com.zalnenor.tjxs.biz.parts2.AppealPartActivity;
import com.zalnenor.tjxs.biz.parts2.LogisticStatusActivity;
import com.zalnenor.tjxs.biz.parts2.SpecPartCheckListActivity;
import com.zalnenor.tjxs.biz.train.BeginExamActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.dao.entity.UserInfo;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.event.CreateAppealEvent;
import com.zalnenor.tjxs.event.ImpTipsEvent;
import com.zalnenor.tjxs.event.OrderFeedBackEvent;
import com.zalnenor.tjxs.event.OrderPhoneCompleteEvent;
import com.zalnenor.tjxs.event.OrderPreviewErrorEvent;
import com.zalnenor.tjxs.event.OrderRemarkEvent;
import com.zalnenor.tjxs.event.OrderTimeOutReasonEvent;
import com.zalnenor.tjxs.event.PartOpsEvent;
import com.zalnenor.tjxs.event.RepairRecodeSaveEvent;
import com.zalnenor.tjxs.event.SecretKeyEvent;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;
import com.zalnenor.tjxs.http.model.response.ComplainOrderResponse;
import com.zalnenor.tjxs.http.model.response.ComplainsBean;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.LogisticTrace;
import com.zalnenor.tjxs.model.OrderDetBean;
import com.zalnenor.tjxs.model.OrderDetChildImgBean;
import com.zalnenor.tjxs.model.OrderDeviceTypeWrapperBean;
import com.zalnenor.tjxs.presenter.contract.LocationContract;
import com.zalnenor.tjxs.presenter.contract.OrderComplainsContract;
import com.zalnenor.tjxs.presenter.contract.OrderDetailContract;
import com.zalnenor.tjxs.presenter.contract.OrderOperContract;
import com.zalnenor.tjxs.presenter.contract.PartConditionContract;
import com.zalnenor.tjxs.presenter.contract.PromiseSignContract;
import com.zalnenor.tjxs.presenter.contract.UserInfoContract;
import com.zalnenor.tjxs.presenter.impl.LocationPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderComplainsPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderDetailPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.OrderOperPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartConditionPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.UserInfoPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.decoration.SpacesItemDecoration;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.utils.DateUtil;
import com.zalnenor.tjxs.tjxslib.utils.GpsUtil;
import com.zalnenor.tjxs.tjxslib.utils.SpannableStringUtil;
import com.zalnenor.tjxs.tjxslib.utils.StringUtil;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogWheelListener;
import com.zalnenor.tjxs.tjxslib.widget.ExRecyclerView;
import com.zalnenor.tjxs.utils.AudioUtils;
import com.zalnenor.tjxs.utils.ListUtil;
import com.zalnenor.tjxs.utils.NavigationUtil;
import com.zalnenor.tjxs.utils.OrderGrabErrorUtils;
import com.zalnenor.tjxs.widget.JustReadTagFlowLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 订单详情
 */
@SuppressLint("NonConstantResourceId")
public class OrderDetActivity extends BaseActivity
        implements OrderDetailContract.View,
        OrderOperContract.View,
        UserInfoContract.View,
        OrderComplainsContract.View,
        LocationContract.View,
        PartConditionContract.View,
        PromiseSignContract.View,
        RVAdapter.OnItemClickListener {
    /**
     * Intent extra key that marks entry from a device service history. When it is true, initData
     * hides the trace link, appeal strip, tags, price row, red packet, function grid and action
     * bar.
     */
    private static final String EXTRA_IS_DSH = "extra_is_dsh";
    @BindView(R.id.fl_contractor)
    FrameLayout fl_contractor;
    @BindView(R.id.fl_show_appeal)
    FrameLayout fl_show_appeal;
    @BindView(R.id.tv_contractor)
    TextView tv_contractor;
    @BindView(R.id.tv_door_of_time)
    TextView tv_door_of_time;
    /**
     * Container of the three action buttons. initData shows it only when at least one of leftOper,
     * rightOper or bottomOper was matched.
     */
    @BindView(R.id.cl_opers)
    ConstraintLayout cl_opers;
    @BindView(R.id.tv_oper_left)
    TextView tv_oper_left;
    @BindView(R.id.tv_oper_right)
    TextView tv_oper_right;
    @BindView(R.id.tv_oper_bottom)
    TextView tv_oper_bottom;
    @BindView(R.id.tv_top_right)
    TextView tv_top_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_red_package)
    ImageView iv_red_package;
    @BindView(R.id.tfl_order_tag)
    JustReadTagFlowLayout tfl_order_tag;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_det)
    TextView tv_address_det;
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    /**
     * Lists the order's child rows: device, image, attachment, audio and logistics rows. Taps on
     * these rows are routed by view id in initChildRecyclerView.
     */
    @BindView(R.id.rcv_child)
    ExRecyclerView rcv_child;
    /**
     * Function toolbar grid. It shows at most six items while collapsed, and fl_function_arrow
     * toggles it to the full list.
     */
    @BindView(R.id.rcv_function)
    RecyclerView rcv_function;
    @BindView(R.id.rcv_price)
    ExRecyclerView rcv_price;
    /**
     * Single-shot location source for actions that need a position. Its results arrive in
     * onLocationSuccess or onLocationFailed.
     */
    @Inject
    LocationPresenterImpl mLocationPresenter;
    @BindView(R.id.tv_fault)
    TextView tv_fault;
    /**
     * Placeholder view whose height setLayoutHeight copies from cl_bottom.
     */
    @BindView(R.id.view_zhanwei)
    View view_zhanwei;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_show_appeal)
    TextView tv_show_appeal;
    @BindView(R.id.tv_ent_name)
    TextView tv_ent_name;
    @BindView(R.id.cl_bottom)
    ConstraintLayout cl_bottom;
    @BindView(R.id.iv_function_arrow)
    ImageView iv_function_arrow;
    @BindView(R.id.tv_time_down_key)
    TextView tv_time_down_key;
    @BindView(R.id.tv_time_down)
    TextView tv_time_down;
    @BindView(R.id.ll_time_down)
    LinearLayout ll_time_down;
    @BindView(R.id.fl_timeout_reason)
    FrameLayout fl_timeout_reason;
    @BindView(R.id.tv_timeout_reason)
    TextView tv_timeout_reason;
    @BindView(R.id.fl_function_arrow)
    FrameLayout fl_function_arrow;
    @BindView(R.id.ll_top_right)
    LinearLayout ll_top_right;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.fl_notice)
    FrameLayout fl_notice;
    @BindView(R.id.v_check_normal)
    View v_check_normal;
    @BindView(R.id.ll_check_normal)
    View ll_check_normal;
    @BindView(R.id.fl_starttime_audit)
    FrameLayout fl_starttime_audit;
    @BindView(R.id.tv_starttime_audit)
    TextView tv_starttime_audit;
    @BindView(R.id.tv_starttime_audit_status)
    TextView tv_starttime_audit_status;
    @BindView(R.id.fl_fault)
    FrameLayout fl_fault;
    @BindView(R.id.fl_price)
    FrameLayout fl_price;
    @BindView(R.id.iv_price_arrow)
    ImageView iv_price_arrow;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * True when the screen was opened through startForDeviceServiceHistory. It is read only from
     * the intent, so it stays fixed for the life of this activity.
     */
    private boolean isDSH;
    /**
     * Operations placed in the left, right and bottom buttons. initData picks them from the
     * order's opers by code, and resetBtnState clears them before each redraw; a null slot means
     * its button is hidden.
     */
    private OrderDetBean.OpersBean leftOper, rightOper, bottomOper;
    /**
     * Created in initAudio and released in onDestroyActivity. The row currently playing is tracked
     * by mChildAdapter's play position, where -1 means none.
     */
    private AudioUtils mAudioUtil;
    /**
     * Built by initTimeDialog only for orders with a non-zero pay time. Callers check it for null
     * before calling show.
     */
    private TimePickerView mTimePicker;
    /**
     * Last visit time the user picked. initTimeDialog uses it as the picker's starting selection,
     * so a rebuilt picker opens at the previous choice instead of now.
     */
    private Date mSelectDate;
    @Inject
    OrderDetailPresenterImpl mOrderDetailPresenter;
    @Inject
    OrderOperPresenterImpl mOrderOperPresenter;
    @Inject
    UserInfoPresenterImpl mUserInfoPresenter;
    @Inject
    OrderComplainsPresenterImpl mOrderComplainsPresenter;
    @Inject
    @SuppressWarnings("all")
    PartConditionPresenterImpl mPartConditionPresenterImpl;
    @Inject
    PromiseSignPresenterImpl mPromiseSignPresenter;
    /**
     * Supplies the item views for the function grid adapter built in initFunctionBtnView.
     */
    @Inject
    OrderDetFunctionBtnView mFunctionBtnView;
    @Inject
    PermissionManager mPermissionManager;
    /**
     * Function grid adapter. Its data is always either the whole toolbar list or its first six
     * entries.
     */
    private RVAdapter<OrderDetBean.OpersBean> mFunctionBtnAdapter;
    private OrderDetChildAdapter mChildAdapter;
    /**
     * Code of the last action started through doOper, and -1 before any. onImpTipsEvent,
     * onLocationSuccess, onLocationFailed and onOrderError branch on it to finish that action.
     * Toolbar taps in onItemClick do not change it.
     */
    private int mCurrentCMD = -1;
    /**
     * Order number read from the intent. It is 0 when the extra is absent.
     */
    private long mOrderNo;
    /**
     * Last position, converted in onLocationSuccess. Both are null until a fix arrives and are set
     * to 0.0 after a failed fix. Actions that skip location pass them on in whatever state they
     * are in.
     */
    private Double mLng, mLat;
    /**
     * True while the function grid shows only its first six items. initData sets it back to true
     * on every redraw.
     */
    private boolean isFunctionShrink = true;
    /**
     * True when the loaded status text equals "待上门". It is passed to the parts screens.
     */
    private boolean isPending;
    /**
     * Latest loaded order, null until the first showOrderDet. Several click handlers and helpers
     * dereference it directly.
     */
    private OrderDetBean mOrderBean;
    /**
     * Set only when the user confirms dialing from the secret-number dialog. onResumeActivity then
     * reloads the order, and showOrderDet clears the flag when any detail arrives.
     */
    private boolean isOnResumeRefresh = false;

    public static void start(Activity activity, long orderNo) {
        // Normal entry point. It passes the order number under "extra_order_no" and a false
        // history flag, so every section of the screen can show.
        Intent intent = new Intent(activity, OrderDetActivity.class);
        intent.putExtra("extra_order_no", orderNo);
        intent.putExtra(EXTRA_IS_DSH, false);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    /**
     * 从设备服务记录进入
     */
    public static void startForDeviceServiceHistory(Activity activity, long orderNo) {
        Intent intent = new Intent(activity, OrderDetActivity.class);
        intent.putExtra("extra_order_no", orderNo);
        // A true flag makes initData hide the action and function areas. onViewClicked and
        // onItemClick do not check this flag themselves.
        intent.putExtra(EXTRA_IS_DSH, true);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_det;
    }

    @Override
    public void initInject() {
        super.initInject();
        // Registration here is paired with eventUnRegister in onDestroyActivity. The @Subscribe
        // methods below depend on it to reload the order.
        TjxsLib.eventRegister(this);
        // Injection must come before the attachView calls, because the presenter fields are null
        // until it runs.
        getActivityComponent().inject(this);
        // Each presenter gets this activity as its view, so its callbacks reach the matching
        // methods below.
        mOrderDetailPresenter.attachView(this);
        mOrderOperPresenter.attachView(this);
        mUserInfoPresenter.attachView(this);
        mOrderComplainsPresenter.attachView(this);
        mLocationPresenter.attachView(this);
        mPartConditionPresenterImpl.attachView(this);
        mPromiseSignPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        tv_top_title.setText(getString(R.string.orderdet_title));
        tv_top_right.setText(getString(R.string.orderdet_right));
        ll_top_right.setVisibility(View.GONE);
        // The adapters are created before any data arrives, so initData can fill them when
        // showOrderDet runs.
        initChildRecyclerView();
        initFunctionBtnView();
        initAudio();
        // Hides the action bar until an order has loaded.
        resetBtnState();
        Intent intent = getIntent();
        if (intent != null) {
            // Without this extra the order number stays 0, and that 0 is still sent to the
            // presenter.
            mOrderNo = intent.getLongExtra("extra_order_no", 0L);
            isDSH = intent.getBooleanExtra(EXTRA_IS_DSH, false);
        }
        // The loading dialog is dismissed by showOrderDet on success or by showError on failure.
        showLoadingDialog();
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    /**
     * 拨打电话后返回，需要重新请求订单数据
     */
    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        // Reloads only after a confirmed call from the secret-number dialog. Other resumes keep
        // the current data.
        if (isOnResumeRefresh) {
            mOrderDetailPresenter.getOrderDet(mOrderNo);
        }
    }

    /**
     * 停止播放音频
     */
    @Override
    public void onPauseActivity() {
        super.onPauseActivity();
        // Stops playback and clears the highlighted row, so no row still shows as playing when the
        // user comes back.
        if (mAudioUtil != null && mChildAdapter != null) {
            mAudioUtil.stopAudio();
            mChildAdapter.setPlayAudioPos(-1);
        }
    }

    @Override
    public void onDestroyActivity() {
        super.onDestroyActivity();
        TjxsLib.eventUnRegister(this);
        mOrderDetailPresenter.detachView();
        mOrderOperPresenter.detachView();
        mUserInfoPresenter.detachView();
        mOrderComplainsPresenter.detachView();
        mLocationPresenter.detachView();
        mPartConditionPresenterImpl.detachView();
        mPromiseSignPresenter.detachView();
        // Frees the player created in initAudio.
        mAudioUtil.release();

    }

    @OnClick({R.id.view_address_touch, R.id.tv_orderNo, R.id.tv_oper_left, R.id.ll_check_normal,
            R.id.tv_oper_bottom, R.id.tv_oper_right, R.id.tv_top_back, R.id.fl_function_arrow, R.id.fl_timeout_reason,
            R.id.ll_top_right, R.id.fl_notice, R.id.fl_price, R.id.fl_show_appeal})
    public void onViewClicked(View view) {
        // Taps less than 1000 ms after the previous one are ignored, which stops duplicate
        // requests and duplicate screens.
        if (ViewUtil.isFastDoubleClick(1000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_show_appeal:
                showLoadingDialog();
                // The result arrives in showOrderComplains, which dismisses the loading dialog.
                mOrderComplainsPresenter.getOrderComplains(mOrderNo);
                break;
            case R.id.fl_price:
                // Shows the fee list and the total, which is amount plus subsidy; for example 120
                // + 30 shows the formatted 150. Hiding the list masks the total again as "****".
                if (rcv_price.getVisibility() == View.GONE) {
                    rcv_price.setVisibility(View.VISIBLE);
                    tv_price.setText(getString(R.string.common_price,
                            StringUtil.getNumberFormat(mOrderBean.getAmount() + mOrderBean.getSubsidyAmount())));
                    iv_price_arrow.setImageResource(R.drawable.order_price_visiable);
                } else {
                    rcv_price.setVisibility(View.GONE);
                    tv_price.setText("****");
                    iv_price_arrow.setImageResource(R.drawable.order_price_invisiable);
                }
                break;
            case R.id.fl_notice:
                // Opens the notice dialog only when tip data exists. The tips text shown in the
                // strip is taken from the same tpTip object.
                if (mOrderBean != null && mOrderBean.getTpTip() != null) {
                    DialogMgr.with(this).setType(5).
                            setTitle(mOrderBean.getTpTip().getTitle()).
                            setContent(mOrderBean.getTpTip().getContent()).
                            setPositive("确定").setShowNoticeClose(false).create();
                }
                break;
            case R.id.fl_timeout_reason:
                // Passes the saved reason, which may be null, so the reason screen can start from
                // it.
                OrderTimeOutReasonActivity.start(this, mOrderNo, mOrderBean.getTimeoutReason());
                break;
            case R.id.view_address_touch:
                // Navigation needs non-zero punch coordinates and an order owned by the current
                // user. That ownership test matches the one initData uses for the navigation icon
                // and the dark address colour.
                if (mOrderBean != null && mOrderBean.getOrderAddress() != null &&
                        mOrderBean.getOrderAddress().getPunchLat() != 0.0 &&
                        mOrderBean.getOrderAddress().getPunchLng() != 0.0 &&
                        mOrderBean.getUserOrder() != null &&
                        mOrderBean.getUserOrder().getUid() == UserMgr.getInstance().getUser().getUid()) {
                    NavigationUtil.showMapsList(this, mOrderBean.getOrderAddress().getPunchLng(),
                            mOrderBean.getOrderAddress().getPunchLat(), mOrderBean.getOrderAddress().getPunchDesc());
                }
                break;
            case R.id.ll_top_right:
                OrderProgressActivity.start(this, mOrderNo);
                break;
            case R.id.ll_check_normal:
                Intent intent = new Intent(this, OrderCheckNormalActivity.class);
                // Hands the check reports over as a JSON string under the extra "text".
                intent.putExtra("text", JSON.toJSONString(mOrderBean.getCheckReports()));
                startActivity(intent);
                break;
            case R.id.fl_function_arrow:
                // The arrow is visible only when the toolbar has more than six items (see
                // initData), so subList(0, 6) here always has six entries to take. Expanding
                // rotates the arrow 0 to 180 degrees, and collapsing rotates it 180 to 360
                // degrees.
                if (isFunctionShrink) {
                    //展开
                    mFunctionBtnAdapter.setDatas(mOrderBean.getToolbar());
                    ObjectAnimator.ofFloat(iv_function_arrow, "rotation", 0f, 180f).start();
                    isFunctionShrink = false;
                } else {
                    //收起
                    mFunctionBtnAdapter.setDatas(mOrderBean.getToolbar().subList(0, 6));
                    ObjectAnimator.ofFloat(iv_function_arrow, "rotation", 180f, 360f).start();
                    isFunctionShrink = true;
                }
                // The grid's row count changes, for example from 2 to 3 rows for 8 items in 3
                // columns, so the placeholder height must be measured again.
                setLayoutHeight();
                break;
            case R.id.tv_oper_right:
                // The slots may be null because initData leaves a button hidden when no matching
                // operation exists.
                if (rightOper != null) {
                    doOper(rightOper.getOper());
                }
                break;
            case R.id.tv_oper_left:
                if (leftOper != null) {
                    doOper(leftOper.getOper());
                }
                break;
            case R.id.tv_oper_bottom:
                if (bottomOper != null) {
                    doOper(bottomOper.getOper());
                }
                break;
            case R.id.tv_top_back:
                finish();
                // Plays the exit transition that matches the one used in start.
                outOverridePendingTransition(this);
                break;
            case R.id.tv_orderNo:
                // Copies the order number as plain text and shows "复制成功".
                ViewUtil.copyValue(String.valueOf(mOrderNo), "复制成功");
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(RVAdapter adapter, View view, int position) {
        // Uses the default interval, unlike the 1000 ms passed in onViewClicked.
        if (ViewUtil.isFastDoubleClick()) {
            return;
        }
        // Dispatches on the operation code of the tapped toolbar item. Codes not listed here do
        // nothing.
        switch (mFunctionBtnAdapter.getData(position).getOper()) {
            case 106:
                //电话完修
                DialogMgr.with(this).setType(1).
                        setTitle(getString(R.string.order_phone_complete_dialog_title)).
                        setContent(getString(R.string.order_phone_complete_dialog_content)).
                        setPositive(getString(R.string.order_phone_complete_dialog_positive)).
                        setNegative(getString(R.string.order_phone_complete_dialog_negative)).
                        setTouchOutSide(true).
                        setListener(new DialogListener() {
                            @Override
                            public void onPositive() {
                                showLoadingDialog();
                                // On success getAXBResult opens the phone-completion screen. A
                                // failure goes through showError.
                                mOrderOperPresenter.queryAXBisCalled(mOrderNo);
                            }

                            @Override
                            public void onNegative() {

                            }
                        }).create();
                break;
            case 108:
                showLoadingDialog();
                // On success getPartConditionSuccess opens the part appeal screen.
                mPartConditionPresenterImpl.getPartCondition(mOrderNo);
                break;
            case 109:
                PartsListActivity.start(this, mOrderBean.getEid(), mOrderNo, isPending);
                break;
            case 111:
                showLoadingDialog();
                // The number comes back in getSecretNoSuccess. It then goes to callPhone with a
                // confirm dialog, and confirming arms the reload on resume.
                mOrderOperPresenter.getSecretNo(mOrderNo);
                break;
            case 112:
                //维修记录
                if (mOrderBean != null) {
                    // The second argument is true when the order is not in service.
                    RepairListActivity.start(this, mOrderNo, !isInService());
                }
                break;
            case 113:
                OrderRemarkActivity.start(this, mOrderNo);
                break;
            case 114:
                //拨打平台客服电话
                showLoadingDialog();
                // The number comes back in getSupportNumSuccess and is dialed without a confirm
                // dialog, so the order is not reloaded on return.
                mOrderOperPresenter.getSupportNum(mOrderNo);
                break;
            case 115:
                //拨打原厂电话
                callSupportPhone();
                break;
            case 116:
                // When an OrderComplainActivity is already in the app's activity list, this screen
                // calls doCommonBack. Otherwise it opens the acceptance result screen with 0 as
                // the second id.
                if (TjxsApp.getInstance().hasActivity(OrderComplainActivity.class)) {
                    //finish上一页面
                    doCommonBack();
                } else {
                    OrderAcceptResultActivity.start(this, mOrderNo, 0L);
                }
                break;
            case 117:
                // Opens the screen only when there are reminders, using the full reminder list and
                // false as the third argument.
                if (mOrderBean != null && mOrderBean.getRemindersAll().size() != 0) {
                    ImpTipsActivity.start(this, mOrderBean.getRemindersAll(), false);
                }
                break;
            case 118:
                //点检设备
                SpecPartCheckListActivity.start(this, mOrderNo);
                break;
            case 119:
                //二次服务
                SecondServiceActivity.start(this, mOrderNo, isInService());
                break;
            case 120:
                //设备服务记录
                DeviceServiceHistoryActivity.start(this, mOrderNo);
                break;
            case 121:
                //修改上门时间
                if (mTimePicker != null) {
                    mTimePicker.show();
                }
                break;
            case 122:
                DiaryListActivity.start(this, mOrderNo);
                break;
            case 123:
                OrderFeedBackActivity.start(this, mOrderNo);
                break;
            case 124:
                //零件返修
                PartRepairActivity.start(this, mOrderNo, 122001 == mOrderBean.getStatus());
                break;
            default:
                break;
        }
    }

    private void initAudio() {
        mAudioUtil = new AudioUtils(this);
        mAudioUtil.setOnAudioListener(new AudioUtils.AudioListener() {
            @Override
            public void onPlayAudioComplete(MediaPlayer mp) {
                // Clears the highlight when playback finishes by itself, so the row stops showing
                // as playing.
                mChildAdapter.setPlayAudioPos(-1);
            }
        });
    }

    private void initFunctionBtnView() {
        // Three-column grid with 2 by 2 spacing drawn in the tra_black_10 colour.
        rcv_function.setLayoutManager(new GridLayoutManager(this, 3));
        rcv_function.addItemDecoration(new SpacesItemDecoration(2, 2, getResources().getColor(R.color.tra_black_10)));
        mFunctionBtnAdapter = new RVAdapter<>(mFunctionBtnView);
        rcv_function.setAdapter(mFunctionBtnAdapter);
        // Toolbar taps are sent to onItemClick in this activity.
        mFunctionBtnAdapter.setOnItemClickListener(this);
    }

    private void initChildRecyclerView() {
        rcv_child.setLayoutManager(new LinearLayoutManager(this));
        mChildAdapter = new OrderDetChildAdapter(this);
        rcv_child.setAdapter(mChildAdapter);
        mChildAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BaseRecyclerData bean) {
                // The view id of the tapped child decides the case. Each case casts bean.getData()
                // to the model type that row carries.
                switch (view.getId()) {
                    case R.id.iv_device_img:
                        //查看设备图片
                        OrderDeviceTypeWrapperBean deviceTypeBean = (OrderDeviceTypeWrapperBean) bean.getData();
                        // Opens the images only when there are some. The title is the type name,
                        // with the model name in brackets when it is present: type A with model B
                        // gives "A[B]".
                        if (deviceTypeBean.getEntDeviceModelImgs().size() != 0) {
                            StringBuilder deviceName = new StringBuilder();
                            deviceName.append(deviceTypeBean.getDeviceTypeName());
                            if (!TextUtils.isEmpty(deviceTypeBean.getDeviceModelName())) {
                                deviceName.append("[").append(deviceTypeBean.getDeviceModelName()).append("]");
                            }
                            ImagePagerActivity.start(OrderDetActivity.this,
                                    deviceTypeBean.getEntDeviceModelImgs(), deviceName.toString(), 0);
                        }
                        break;
                    case R.id.tv_show_express:
                        //查看物流轨迹
                        OrderDeviceTypeWrapperBean deviceTypeBeanExpress = (OrderDeviceTypeWrapperBean) bean.getData();
                        // Opens the logistics screen only when buildLogisticTraces gives at least
                        // one trace; it returns an empty list when the comma lists differ in
                        // length.
                        if (buildLogisticTraces(deviceTypeBeanExpress).size() != 0)
                            LogisticStatusActivity.start(OrderDetActivity.this,
                                    buildLogisticTraces(deviceTypeBeanExpress));
                        break;
                    case R.id.tv_desc_value_copy:
                        //复制单号
                        OrderDeviceTypeWrapperBean deviceTypeBeanCopy = (OrderDeviceTypeWrapperBean) bean.getData();
                        // Copies the row's desc text.
                        ViewUtil.copyValue(deviceTypeBeanCopy.getDesc(), "复制成功");
                        break;
                    case R.id.cv_img:
                        //查看图片
                        OrderDetChildImgBean childImgBean = (OrderDetChildImgBean) bean.getData();
                        // Pages through the row's images starting at index 0, when there are any.
                        if (childImgBean.getImgs().size() != 0)
                            ImagePagerActivity.start(OrderDetActivity.this, childImgBean.getImgs(), 0);
                        break;
                    case R.id.cv_attach:
                        //查看附加资料
                        OrderDeviceTypeWrapperBean deviceTypeBeanAttach = (OrderDeviceTypeWrapperBean) bean.getData();
                        // Opens the attachments the same way as images, skipping rows with none.
                        if (deviceTypeBeanAttach.getAttach().size() != 0)
                            ImagePagerActivity.start(OrderDetActivity.this, deviceTypeBeanAttach.getAttach(), 0);
                        break;
                    case R.id.ll_audio:
                        //语音
                        OrderDeviceTypeWrapperBean audioBean = (OrderDeviceTypeWrapperBean) bean.getData();
                        // Tapping the row that is playing stops it and clears the highlight.
                        // Tapping any other row with audio plays that row's audio and moves the
                        // highlight to it.
                        if (!TextUtils.isEmpty(audioBean.getAudio())) {
                            if (mChildAdapter.getPlayAudioPos() == position) {
                                mAudioUtil.stopAudio();
                                mChildAdapter.setPlayAudioPos(-1);
                            } else {
                                mAudioUtil.playAudio(audioBean.getAudio());
                                mChildAdapter.setPlayAudioPos(position);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void initData() {
        if (mOrderBean != null) {
            //刷新数据要重置按钮和父布局高度，避免缓存按钮没有，而父布局的高度无法改变
            resetBtnState();
            // The progress link is hidden for history entries or when the order says its trace is
            // not visible.
            ll_top_right.setVisibility(isDSH || !mOrderBean.getTraceVisible() ? View.GONE : View.VISIBLE);
            // The notice strip appears only when tpTip exists and its tips text is non-empty. The
            // text is set to "" otherwise.
            fl_notice.setVisibility(mOrderBean.getTpTip() == null ||
                    TextUtils.isEmpty(mOrderBean.getTpTip().getTips()) ? View.GONE : View.VISIBLE);
            tv_notice.setText(mOrderBean.getTpTip() == null ? "" : mOrderBean.getTpTip().getTips());
            // The appeal strip appears only with non-empty tips text and outside history mode.
            fl_show_appeal.setVisibility(isDSH || TextUtils.isEmpty(mOrderBean.getComplainTipsText()) ? View.GONE : View.VISIBLE);
            tv_show_appeal.setText(mOrderBean.getComplainTipsText());
            tv_orderNo.setText(String.valueOf(mOrderBean.getOrderNo()));
            // The status badge takes its text and shape colour from statusObj, and is hidden when
            // statusObj is absent.
            tv_status.setVisibility(mOrderBean.getStatusObj() == null ? View.GONE : View.VISIBLE);
            if (mOrderBean.getStatusObj() != null) {
                tv_status.setText(mOrderBean.getStatusObj().getText());
                ViewUtil.setViewShapeColor(tv_status, mOrderBean.getStatusObj().getColor());
            }
            // Fills the countdown first, then the reason text. The reason row itself shows only
            // when checkTimeOut reports an overdue visit.
            buildTimeDown();
            setTimeOutReasonText();
            fl_timeout_reason.setVisibility(checkTimeOut() ? View.VISIBLE : View.GONE);
            // Tags are hidden in history mode, but their adapter is still rebuilt whenever the
            // order has tags.
            tfl_order_tag.setVisibility(isDSH || mOrderBean.getOrderExtTags().size() == 0 ? View.GONE : View.VISIBLE);
            if (mOrderBean.getOrderExtTags().size() > 0) {
                // A new adapter is set on each redraw. Each tag view is inflated from
                // tag_order_det and shows the tag's text.
                tfl_order_tag.setAdapter(new TagAdapter<OrderDetBean.OrderExtTagsBean>(mOrderBean.getOrderExtTags()) {
                    @Override
                    public View getView(FlowLayout parent, int position, OrderDetBean.OrderExtTagsBean orderExtTagsBean) {
                        TextView tv_tag = (TextView) LayoutInflater.from(mContext).
                                inflate(R.layout.tag_order_det, tfl_order_tag, false);
                        tv_tag.setText(orderExtTagsBean.getText());
                        return tv_tag;
                    }
                });
            }
            // The price row is hidden for history entries, for orders with a contractor, or when
            // amount is 0 or less. The subsidy is not part of this test.
            fl_price.setVisibility((isDSH || mOrderBean.getCntr() != null || mOrderBean.getAmount() <= 0) ? View.GONE : View.VISIBLE);
            fl_contractor.setVisibility(mOrderBean.getCntr() == null ? View.GONE : View.VISIBLE);
            // Contractor orders show the contractor's short name. Otherwise the price starts
            // masked when amount plus subsidy is positive.
            if (mOrderBean.getCntr() != null) {
                tv_contractor.setText(mOrderBean.getCntr().getAbrvName());
            } else if ((mOrderBean.getAmount() + mOrderBean.getSubsidyAmount()) > 0) {
                tv_price.setText("****");
            }
            // The fee list is collapsed on every redraw, so the fl_price toggle always starts from
            // the hidden state.
            rcv_price.setVisibility(View.GONE);
            iv_price_arrow.setImageResource(R.drawable.order_price_invisiable);
            // The price row is only clickable, and its arrow only shown, when there is at least
            // one fee line.
            fl_price.setEnabled(mOrderBean.getUserOrderFees().size() > 0);
            iv_price_arrow.setVisibility(mOrderBean.getUserOrderFees().size() > 0 ? View.VISIBLE : View.GONE);
            if (mOrderBean.getUserOrderFees().size() > 0) {
                rcv_price.setLayoutManager(new LinearLayoutManager(this));
                OrderDetPriceAdapter priceAdapter = new OrderDetPriceAdapter(this, ListUtil.getData(mOrderBean.getUserOrderFees()));
                rcv_price.setAdapter(priceAdapter);
            }
            // A start time of 0 or less shows an empty field.
            tv_door_of_time.setText(mOrderBean.getStartWorkTime() > 0 ?
                    DateUtil.getDateToString(mOrderBean.getStartWorkTime(), "yyyy-MM-dd HH:mm") : "");
            // The audit row appears only when startWorkTimeObj exists. Its time and text become
            // empty otherwise.
            fl_starttime_audit.setVisibility(mOrderBean.getStartWorkTimeObj() == null ? View.GONE : View.VISIBLE);
            tv_starttime_audit.setText(mOrderBean.getStartWorkTimeObj() == null ? "" :
                    DateUtil.getDateToString(mOrderBean.getStartWorkTimeObj().getTime(), "yyyy-MM-dd HH:mm"));
            tv_starttime_audit_status.setText(mOrderBean.getStartWorkTimeObj() == null ?
                    "" : mOrderBean.getStartWorkTimeObj().getText());
            // Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
            // Catching it lets the rest of initData run with the default colour.
            try {
                if (mOrderBean.getStartWorkTimeObj() != null) {
                    tv_starttime_audit_status.setTextColor(Color.parseColor(mOrderBean.getStartWorkTimeObj().getColor()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Prefers the engineer identity name and falls back to the service name. The row is
            // hidden when both are empty.
            String fault = TextUtils.isEmpty(mOrderBean.getEngIdentityName()) ? mOrderBean.getEntServiceName() : mOrderBean.getEngIdentityName();
            fl_fault.setVisibility(TextUtils.isEmpty(fault) ? View.GONE : View.VISIBLE);
            tv_fault.setText(fault);
            // The child adapter builds its rows from the whole bean.
            mChildAdapter.setData(mOrderBean);
            if (mOrderBean.getOrderAddress() != null) {
                tv_ent_name.setText(mOrderBean.getOrderAddress().getName());
                String city = mOrderBean.getOrderAddress().getCityName();
                String country = mOrderBean.getOrderAddress().getCountyName();
                // The navigation icon is added only for the user who owns the order; 0 is passed
                // in its place otherwise.
                int imgRes = mOrderBean.getUserOrder() != null &&
                        mOrderBean.getUserOrder().getUid() == UserMgr.getInstance().getUser().getUid() ?
                        R.drawable.order_navigation : 0;
                SpannableStringBuilder detAddress = SpannableStringUtil.addTextImageForEnd(this,
                        mOrderBean.getOrderAddress().getDetailAddress(), imgRes);
                // Shows "city-county", for example "CityA-CountyB", or just the city when the
                // county is empty.
                tv_address.setText(city + (TextUtils.isEmpty(country) ? "" : "-" + country));
                tv_address_det.setText(detAddress);
            }
            // Dark text for the owner, who can tap the address to navigate; grey for anyone else.
            if (mOrderBean.getUserOrder() != null && mOrderBean.getUserOrder().getUid() == UserMgr.getInstance().getUser().getUid()) {
                tv_address_det.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                tv_address_det.setTextColor(getResources().getColor(R.color.color_b2b2b2));
            }
            iv_red_package.setVisibility(mOrderBean.isAward() && !isDSH ? View.VISIBLE : View.GONE);
            // The grid is hidden when the toolbar is empty or in history mode.
            rcv_function.setVisibility(mOrderBean.getToolbar().size() ==
                    0 || isDSH ? View.GONE : View.VISIBLE);
            // Shows the first six items when there are more, for example 6 of 8, with the arrow as
            // the way to see the rest.
            mFunctionBtnAdapter.setDatas(mOrderBean.getToolbar().size() > 6 ? mOrderBean.getToolbar().subList(0, 6) : mOrderBean.getToolbar());
            fl_function_arrow.setVisibility(mOrderBean.getToolbar().size() > 6 ? View.VISIBLE : View.GONE);
            // An arrow left at 180 degrees from an expanded grid is turned back, so the arrow
            // matches the collapsed list set just above.
            if (iv_function_arrow.getRotation() == 180) {
                ObjectAnimator.ofFloat(iv_function_arrow, "rotation", 180f, 360f).start();
            }
            isFunctionShrink = true;
            // Sorts each operation into a button slot by its code. When several codes map to one
            // slot, the last one in the list wins. Codes with no case are not shown.
            if (mOrderBean.getOpers() != null && mOrderBean.getOpers().size() > 0 && !isDSH) {
                for (OrderDetBean.OpersBean bean : mOrderBean.getOpers()) {
                    switch (bean.getOper()) {
                        case TjxsCodes.ORDER_SIGN_OUT:
                            leftOper = bean;
                            break;
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 107:
                        case TjxsCodes.ORDER_RESERVE_START:
                            rightOper = bean;
                            break;
                        case 101:
                            bottomOper = bean;
                            break;
                        default:
                            break;
                    }
                }
                // The whole bar is hidden when no operation matched any slot.
                cl_opers.setVisibility(leftOper == null && rightOper == null
                        && bottomOper == null ? View.GONE : View.VISIBLE);
                tv_oper_left.setVisibility(leftOper == null ? View.GONE : View.VISIBLE);
                tv_oper_left.setText(leftOper == null ? "" : leftOper.getOperName());
                tv_oper_right.setVisibility(rightOper == null ? View.GONE : View.VISIBLE);
                tv_oper_right.setText(rightOper == null ? "" : rightOper.getOperName());
                // The right and bottom buttons are enabled only when enable equals 1. The left
                // button is left enabled.
                tv_oper_right.setEnabled(rightOper != null && rightOper.getEnable() == 1);
                tv_oper_bottom.setVisibility(bottomOper == null ? View.GONE : View.VISIBLE);
                tv_oper_bottom.setText(bottomOper == null ? "" : bottomOper.getOperName());
                tv_oper_bottom.setEnabled(bottomOper != null && bottomOper.getEnable() == 1);

            }
            // History mode hides the bar whatever operations came back.
            if (isDSH) {
                cl_opers.setVisibility(View.GONE);
            }
            // The bar, grid and check row may have changed the bottom panel, so the placeholder is
            // resized to match it.
            setLayoutHeight();
            // The check-report entry and its divider show only when the order has at least one
            // report.
            if (mOrderBean.getCheckReports() != null && mOrderBean.getCheckReports().size() > 0) {
                v_check_normal.setVisibility(View.VISIBLE);
                ll_check_normal.setVisibility(View.VISIBLE);
            } else {
                v_check_normal.setVisibility(View.GONE);
                ll_check_normal.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 按钮操作
     */
    private void doOper(int oper) {
        // Records the action before any request goes out. Later asynchronous results, such as the
        // reminder event, location and grab errors, use it to continue this same action.
        mCurrentCMD = oper;
        switch (oper) {
            case 101:
                showLoadingDialog();
                // On success onComplainOrderSuccess opens the appeal creation screen.
                mOrderOperPresenter.doOrderComplain(mOrderNo);
                break;
            case 102:
                // Pending reminders are shown first. After the reminder screen posts ImpTipsEvent,
                // onImpTipsEvent sends the allow-complete request.
                if (mOrderBean.getReminders().size() > 0) {
                    ImpTipsActivity.start(OrderDetActivity.this, mOrderBean.getReminders(), "继续", "未准备好");
                } else {
                    showLoadingDialog();
                    mOrderOperPresenter.doOrderAllowComplete(mOrderNo);
                }
                break;
            case 103:
                //抢单
                if (!TextUtils.isEmpty(mOrderBean.getCarryTip())) {
                    DialogMgr.with(this).setType(5).setContent(mOrderBean.getCarryTip()).
                            setPositive("接单").
                            setNegative("拒绝").
                            setShowNoticeClose(false).
                            setNoticeContentBold(true).
                            setListener(new DialogListener() {
                                @Override
                                public void onPositive() {
                                    if (mOrderBean.getReminders().size() > 0) {
                                        ImpTipsActivity.start(OrderDetActivity.this, mOrderBean.getReminders(), "继续", "未准备好");
                                    } else {
                                        showLoadingDialog();
                                        mPromiseSignPresenter.getPromiseData();
                                    }
                                }

                                @Override
                                public void onNegative() {

                                }
                            }).create();
                } else if (mOrderBean.getReminders().size() > 0) {
                    ImpTipsActivity.start(OrderDetActivity.this, mOrderBean.getReminders(), "继续", "未准备好");
                } else {
                    showLoadingDialog();
                    mPromiseSignPresenter.getPromiseData();
                }
                break;
            case 104:
                if (mOrderBean.getReminders().size() > 0) {
                    ImpTipsActivity.start(OrderDetActivity.this, mOrderBean.getReminders(), "继续", "未准备好");
                } else {
                    // Checks for an overdue visit before starting work.
                    startWorkOrAskTimeOutReason();
                }
                break;
            case 107:
                if (mOrderBean.getReminders().size() > 0) {
                    ImpTipsActivity.start(OrderDetActivity.this, mOrderBean.getReminders(), "继续", "未准备好");
                } else {
                    // A config flag decides whether starting off needs a fresh location. Without
                    // it, the current coordinates, possibly null, are sent.
                    if (StaticConfigDao.getInstance().getStaticConfig().getLoc_startOff()) {
                        checkLocationPermission();
                    } else {
                        showLoadingDialog();
                        mOrderOperPresenter.doOrderStartOff(mOrderNo, mLng, mLat);
                    }
                }
                break;
            case TjxsCodes.ORDER_SIGN_OUT:
                showLoadingDialog();
                mOrderOperPresenter.doOrderSignOut(mOrderNo);
                break;
            case TjxsCodes.ORDER_RESERVE_START:
                // Fetches the secret number only when the order needs a reserve phone. Otherwise
                // the tap does nothing.
                if (mOrderBean.getNeedReservePhone()) {
                    showLoadingDialog();
                    mOrderOperPresenter.getSecretNo(mOrderNo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 配置时间选择器
     */
    private void initTimeDialog() {
        // Skipped when no order is loaded or its pay time is 0. In that case mTimePicker keeps
        // whatever it held before.
        if (mOrderBean == null || mOrderBean.getPayTime() == 0) return;
        int titleColor = getResources().getColor(R.color.color_333333);
        int btnColor = getResources().getColor(R.color.color_ff6633);
        //起始时间
        Calendar start = Calendar.getInstance();
        //选中时间
        Calendar selectDate = Calendar.getInstance();
        // Starts at the last picked date, or at now if none has been picked yet.
        if (mSelectDate != null) {
            selectDate.setTime(mSelectDate);
        }
        mTimePicker = new TimePickerBuilder(this, mTimeListener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setRangDate(start, null)
                .setTitleText("修改上门时间")
                .setTitleColor(titleColor)
                .setSubmitColor(btnColor)
                .setCancelColor(btnColor)
                .setDate(selectDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setOutSideCancelable(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling the picker shows the visit-time dialog again, which does so
                        // only when the order needs a reserve time.
                        noticeStartWorkTime();
                    }
                })
                .build();
    }

    /**
     * 订单是否在服务中
     */
    private boolean isInService() {
        // True only when the status text is exactly "服务中". It is false when the bean or the status
        // is missing.
        return mOrderBean != null && mOrderBean.getStatusObj() != null ?
                TextUtils.equals(mOrderBean.getStatusObj().getText(), "服务中") : false;
    }

    /**
     * 选择上门时间监听
     */
    private final OnTimeSelectListener mTimeListener = new OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The choice is kept so the next picker opens on it. On success
            // onUpdateStartWorkTimeSuccess reloads the order.
            mSelectDate = date;
            showLoadingDialog();
            mOrderOperPresenter.updateStartWorkTime(mOrderBean.getOrderNo(), mSelectDate.getTime());
        }
    };

    /**
     * 物流数据整合
     */
    private ArrayList<LogisticTrace> buildLogisticTraces(OrderDeviceTypeWrapperBean bean) {
        // Pairs brand names, brand codes and tracking numbers by index from three comma-separated
        // strings. For example "A,B", "a,b" and "1,2" give two traces, (A,a,1) and (B,b,2). Java's
        // split drops trailing empty strings, so a string made only of commas gives length 0 and
        // an empty result.
        ArrayList<LogisticTrace> params = new ArrayList<>();
        String[] logisticBrandName = bean.getLogisticBrandName().split(",");
        String[] logisticBrandCode = bean.getLogisticBrandCode().split(",");
        String[] logisticCode = bean.getLogisticCode().split(",");
        if (logisticCode.length == 0) {
            return new ArrayList<>();
        }
        // The lists must all have the same length for index pairing. If any count differs, no
        // trace is returned.
        if (logisticBrandName.length != logisticCode.length ||
                logisticBrandCode.length != logisticCode.length) {
            return new ArrayList<>();
        }
        for (int i = 0; i < logisticBrandCode.length; i++) {
            LogisticTrace trace = new LogisticTrace();
            trace.setBrandName(logisticBrandName[i]);
            trace.setShipperCode(logisticBrandCode[i]);
            trace.setLogisticCode(logisticCode[i]);
            // Each trace gets an empty address.
            trace.setAddress("");
            params.add(trace);
        }
        return params;
    }

    /**
     * 重置按钮状态
     */
    private void resetBtnState() {
        // Clears the slots so operations from the previous load cannot reappear when the new order
        // lacks them.
        leftOper = null;
        rightOper = null;
        bottomOper = null;
        cl_opers.setVisibility(View.GONE);
        tv_oper_left.setVisibility(View.GONE);
        tv_oper_right.setVisibility(View.GONE);
        tv_oper_bottom.setVisibility(View.GONE);
    }

    /**
     * 适配父布局的高度
     */
    private void setLayoutHeight() {
        // Posting delays the measurement until after the pending layout pass. cl_bottom's measured
        // height then reflects its current content, and the placeholder, given -1 (MATCH_PARENT)
        // width, matches it.
        if (cl_bottom != null) {
            cl_bottom.post(new Runnable() {
                @Override
                public void run() {
                    int height = cl_bottom.getMeasuredHeight();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
                    view_zhanwei.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * 检测订单是否超时
     */
    private boolean checkTimeOut() {
        // Counts as overdue only when no actual start time is recorded and the current time is
        // past the scheduled time. For example, scheduled 10:00, now 10:30 and not started gives
        // true. Any recorded start gives false here, even a late one, while buildTimeDown does
        // report a late start as overtime.
        boolean isTimeOut = false;
        long orderTime = mOrderBean.getStartWorkTime();
        Long startWorkTime = mOrderBean.getUserOrder() == null ?
                null : mOrderBean.getUserOrder().getStartWorkTime();
        long currentTime = System.currentTimeMillis();
        if (startWorkTime != null || currentTime <= orderTime) {
            //未超时
            isTimeOut = false;
        } else {
            //已超时
            isTimeOut = true;
        }
        return isTimeOut;
    }

    /**
     * 倒计时
     */
    private void buildTimeDown() {
        // The countdown row's visibility comes only from the order flag. The text below is filled
        // either way.
        ll_time_down.setVisibility(mOrderBean.isShowCountdown() ? View.VISIBLE : View.GONE);
        long orderTime = mOrderBean.getStartWorkTime();
        Long startWorkTime = mOrderBean.getUserOrder() == null ?
                null : mOrderBean.getUserOrder().getStartWorkTime();

        long currentTime = System.currentTimeMillis();
        // Before the scheduled time: not started shows the remaining time, and started shows
        // "上门未超时". For example, scheduled 14:00 and now 12:30 shows 1时30分 left.
        if (orderTime > currentTime) {
            if (startWorkTime == null) {
                tv_time_down_key.setText("上门倒计时");
                tv_time_down.setText(formatTime(orderTime - currentTime));
            } else {
                tv_time_down_key.setText("上门未超时");
                tv_time_down.setText("");
            }
        } else {
            // At or after the scheduled time: not started shows now minus scheduled. A start later
            // than scheduled shows start minus scheduled, so starting 14:45 for 14:00 shows 0时45分.
            // An on-time start shows "上门未超时".
            if (startWorkTime == null) {
                tv_time_down_key.setText("上门已超时，超时时长");
                tv_time_down.setText(formatTime(currentTime - orderTime));
            } else {
                if (startWorkTime > orderTime) {
                    tv_time_down_key.setText("上门已超时，超时时长");
                    tv_time_down.setText(formatTime(startWorkTime - orderTime));
                } else {
                    tv_time_down_key.setText("上门未超时");
                    tv_time_down.setText("");
                }
            }
        }
    }

    /**
     * 将毫秒转成小时分钟
     */
    @SuppressLint("DefaultLocale")
    private SpannableStringBuilder formatTime(long times) {
        // Durations of 0 or less give an empty text.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if (times <= 0) {
            return spannableString.append("");
        }
        // Integer division gives whole hours, and the remainder gives whole minutes. For example,
        // 5,400,000 ms gives h = 1 and m = 30. The pattern "#00" pads minutes to two digits, so 5
        // minutes shows as "05".
        int h = (int) Math.floor(times / (60 * 60 * 1000));
        int m = (int) Math.floor(times % (60 * 60 * 1000) / (60 * 1000));
        String mm = new DecimalFormat("#00").format(m);
        // More than 999 hours shows "999时" without minutes.
        if (h > 999) {
            //设置上限为999时
            return spannableString.append(String.valueOf(999)).append(
                    SpannableStringUtil.changeTextSize("时", 10, 0, 1));
        } else {
            // The unit characters are resized to 10 and the minute digits to 17. The hour digits
            // keep the view's own size.
            return spannableString.append(String.valueOf(h)).append(
                    SpannableStringUtil.changeTextSize("时", 10, 0, 1)).append(
                    SpannableStringUtil.changeTextSize(mm, 17, 0, 2)).append(
                    SpannableStringUtil.changeTextSize("分", 10, 0, 1));
        }
    }

    /**
     * 设置超时原因
     */
    private void setTimeOutReasonText() {
        // A saved reason shows as "reason" or "reason-desc" in dark text. Without one, a grey
        // prompt invites the user to fill it in.
        if (mOrderBean != null && mOrderBean.getTimeoutReason() != null) {
            tv_timeout_reason.setTextColor(getResources().getColor(R.color.color_333333));
            tv_timeout_reason.setText(String.format("%s%s", mOrderBean.getTimeoutReason().getTimeoutReasonText(),
                    TextUtils.isEmpty(mOrderBean.getTimeoutReason().getDesc()) ? "" :
                            "-" + mOrderBean.getTimeoutReason().getDesc()));
        } else {
            tv_timeout_reason.setTextColor(getResources().getColor(R.color.color_999999));
            tv_timeout_reason.setText("填写超时原因");
        }
    }

    /**
     * 拨打OEM原厂电话
     */
    private void callSupportPhone() {
        // The names and numbers come from the same filter over the same device list, so index i of
        // one matches index i of the other. The call is dropped when no device has an OEM phone.
        if (mPermissionManager == null) return;
        if (buildOemPhoneNames().size() == 0 || buildOemPhoneNames().size() != buildOemPhones().size()) return;
        mPermissionManager.addPermission(Manifest.permission.CALL_PHONE).
                addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // The wheel dialog lists the names, and the picked position indexes the
                        // number list, which is rebuilt at that moment.
                        DialogMgr.with((Activity) mContext).setType(7).
                                setDatas(buildOemPhoneNames()).
                                setWheelListener(new DialogWheelListener() {
                                    @Override
                                    public void onSelected(int position) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + buildOemPhones().get(position)));
                                        startActivity(intent);
                                    }
                                }).create();
                    }

                    // A denied permission leaves nothing shown.
                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    /**
     * 创建拨打电话的选择名
     */
    private List<String> buildOemPhoneNames() {
        // One entry per device with a non-empty OEM phone, as "<type name>原厂电话", in device order.
        List<String> names = new ArrayList<>();
        if (mOrderBean.getDeviceTypeWrappers().size() != 0) {
            for (OrderDeviceTypeWrapperBean bean : mOrderBean.getDeviceTypeWrappers()) {
                if (!TextUtils.isEmpty(bean.getOemPhone())) {
                    names.add(String.format("%s原厂电话", bean.getDeviceTypeName()));
                }
            }
        }
        return names;
    }

    /**
     * 创建拨打电话的号码集合
     */
    private List<String> buildOemPhones() {
        // Uses the same filter and order as buildOemPhoneNames so the two lists line up.
        List<String> oemPhones = new ArrayList<>();
        if (mOrderBean.getDeviceTypeWrappers().size() != 0) {
            for (OrderDeviceTypeWrapperBean bean : mOrderBean.getDeviceTypeWrappers()) {
                if (!TextUtils.isEmpty(bean.getOemPhone())) {
                    oemPhones.add(bean.getOemPhone());
                }
            }
        }
        return oemPhones;
    }

    /**
     * 拨打电话
     */
    private void callPhone(final String phoneNo, final boolean isPop) {
        // Empty numbers are ignored.
        if (mPermissionManager == null || TextUtils.isEmpty(phoneNo)) return;
        mPermissionManager.addPermission(Manifest.permission.CALL_PHONE).
                addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        // The pop-up path asks first and arms isOnResumeRefresh before opening the
                        // dialer, so the order reloads on return. The direct path dials at once
                        // without that reload.
                        if (isPop) {
                            DialogMgr.with(OrderDetActivity.this).setType(4).
                                    setTitle(phoneNo).setListener(new DialogListener() {
                                @Override
                                public void onPositive() {
                                    isOnResumeRefresh = true;
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
                                    startActivity(intent);
                                }

                                @Override
                                public void onNegative() {

                                }
                            }).create();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(List<String> permissions) {

                    }
                });
    }

    /**
     * 验证定位权限
     */
    private void checkLocationPermission() {
        // After the rationale and the required permissions, requestGPS runs. The location result
        // then resumes the action recorded in mCurrentCMD, and a denial leaves the action
        // unfinished.
        mPermissionManager.addRationale().
                addPermission(TjxsConstants.MUST_PERMISSION).
                addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        requestGPS();
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                    }
                });
    }

    /**
     * 验证GPS是否打开
     */
    private void requestGPS() {
        // Location starts only once GPS is reported open.
        GpsUtil.chechGPSOpen(this, false, new GpsUtil.CallBack() {
            @Override
            public void onGPSOpened() {
                showLoadingDialog("正在获取位置，请稍后", false);
                // The result comes back in onLocationSuccess or onLocationFailed, and both dismiss
                // this loading dialog.
                mLocationPresenter.startOncetLocation();
            }
        });
    }

    /**
     * 提示签到
     */
    private void noticeSignIn() {
        // Raised after every load. It prompts only while the order needs sign-in.
        if (mOrderBean == null) return;
        if (mOrderBean.isNeedSignIn()) {
            DialogMgr.with(this).setType(8).
                    setTitle("签到提示").
                    setContent("请先进行签到！").
                    setPositive("签到").
                    setListener(new DialogListener() {
                        @Override
                        public void onPositive() {
                            showLoadingDialog();
                            // On success onSignInSuccess reloads the order, and the prompt stops
                            // once sign-in is no longer needed.
                            mOrderOperPresenter.doOrderSignIn(mOrderNo);
                        }


                        @Override
                        public void onNegative() {
                            // Declining sign-in calls doCommonBack.
                            doCommonBack();
                        }
                    }).create();
        }
    }

    /**
     * 显示服务时间弹窗
     */
    private void noticeStartWorkTime() {
        // Raised after every load while the order needs a reserve time, so it can appear again
        // after each reload.
        if (mOrderBean == null) return;
        if (mOrderBean.getNeedReserveTime()) {
            DialogMgr.with(this).setType(5).
                    setTitle("上门时间").
                    setContent(DateUtil.getDateToString(mOrderBean.getStartWorkTime(), "yyyy-MM-dd HH:mm")).
                    setNegative("修改上门时间").
                    setPositive("确定").
                    setShowNoticeClose(false).
                    setNoticeContentBold(true).
                    setNoticeContentGravity(Gravity.CENTER).
                    setListener(new DialogListener() {
                        @Override
                        public void onPositive() {
                            showLoadingDialog();
                            // Confirming resends the scheduled start time unchanged.
                            mOrderOperPresenter.updateStartWorkTime(mOrderBean.getOrderNo(), mOrderBean.getStartWorkTime());

                        }

                        @Override
                        public void onNegative() {
                            // The negative button opens the picker built in initTimeDialog, if
                            // there is one.
                            if (mTimePicker != null) {
                                mTimePicker.show();
                            }
                        }
                    }).create();
        }
    }

    private void startWorkOrAskTimeOutReason() {
        // An overdue order with no reason recorded must get a reason first. Saving the reason
        // posts OrderTimeOutReasonEvent, which reloads the order; start work then has to be
        // pressed again.
        if (checkTimeOut() && mOrderBean.getTimeoutReason() == null) {
            DialogMgr.with(this).setType(6).setListener(new DialogListener() {
                @Override
                public void onPositive() {
                    OrderTimeOutReasonActivity.start(OrderDetActivity.this, mOrderNo, mOrderBean.getTimeoutReason());
                }

                @Override
                public void onNegative() {

                }
            }).create();
        } else {
            // A config flag decides whether starting work goes through location and doStartWork or
            // is sent at once with the current coordinates.
            if (StaticConfigDao.getInstance().getStaticConfig().getLoc_startWork()) {
                checkLocationPermission();
            } else {
                showLoadingDialog();
                mOrderOperPresenter.doOrderStartWork(mOrderNo, mLng, mLat);
            }
        }
    }

    /**
     * 开始服务
     */
    private void doStartWork() {
        // Does nothing without a non-zero fix and an order address, which is why
        // onLocationFailed's zeroed coordinates never start work here.
        if (mLat == null || mLat == 0.0 ||
                mLng == null || mLng == 0.0 ||
                mOrderBean == null || mOrderBean.getOrderAddress() == null) {
            return;
        }
        boolean verStart = StaticConfigDao.getInstance().getStaticConfig().getOrder_startwork_check();
        String tipsStart = StaticConfigDao.getInstance().getStaticConfig().getOrder_startwork_msg();
        int rangeStart = StaticConfigDao.getInstance().getStaticConfig().getOrder_startwork_distance();

        // Compares the distance from the fix to the punch point with the configured range.
        float distance = NavigationUtil.calculateLineDistance(mLng, mLat,
                mOrderBean.getOrderAddress().getPunchLng(), mOrderBean.getOrderAddress().getPunchLat());
        // Beyond the range, strict mode only shows the configured message, while lenient mode lets
        // the user confirm and start anyway. For example, a range of 500 and a distance of 800
        // take this branch.
        if (distance > rangeStart) {
            if (verStart) {
                //严格验证
                TjxsLib.showToast(tipsStart);
            } else {
                //不验证
                DialogMgr.with(OrderDetActivity.this).setType(3).
                        setTitle(tipsStart).setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        showLoadingDialog();
                        mOrderOperPresenter.doOrderStartWork(mOrderNo, mLng, mLat);
                    }

                    @Override
                    public void onNegative() {
                    }
                }).create();
            }
        } else {
            showLoadingDialog();
            mOrderOperPresenter.doOrderStartWork(mOrderNo, mLng, mLat);
        }
    }

    /**
     * 完成维修
     */
    private void doComplete() {
        // Same checks as doStartWork, but using the completion settings. A pass, or a confirmed
        // override, opens the service confirmation screen with the fix.
        if (mLat == null || mLat == 0.0 ||
                mLng == null || mLng == 0.0 ||
                mOrderBean == null || mOrderBean.getOrderAddress() == null) {
            return;
        }
        boolean verStart = StaticConfigDao.getInstance().getStaticConfig().getOrder_complete_check();
        String tipsStart = StaticConfigDao.getInstance().getStaticConfig().getOrder_complete_msg();
        int rangeStart = StaticConfigDao.getInstance().getStaticConfig().getOrder_complete_distance();

        float distance = NavigationUtil.calculateLineDistance(mLng, mLat,
                mOrderBean.getOrderAddress().getPunchLng(), mOrderBean.getOrderAddress().getPunchLat());
        if (distance > rangeStart) {
            if (verStart) {
                //严格验证
                TjxsLib.showToast(tipsStart);
            } else {
                //不验证
                DialogMgr.with(OrderDetActivity.this).setType(3).
                        setTitle(tipsStart).setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        ServiceSureActivity.start(OrderDetActivity.this, mOrderNo, mLng, mLat);
                    }

                    @Override
                    public void onNegative() {
                    }
                }).create();
            }
        } else {
            ServiceSureActivity.start(OrderDetActivity.this, mOrderNo, mLng, mLat);
        }
    }

    @Override
    public void showError(RxException exception) {
        // Every error dismisses the loading dialog and shows the server message.
        dismissLoadingDialog();
        TjxsLib.showToast(exception.getMessage());
        // When the order detail cannot be previewed, the event is posted and the screen closes.
        // Any other error goes on to the grab-error handling.
        if (exception.getUrl().equals("/order/detail") && exception.getErrorCode() == TjxsCodes.ORDER_PREVIEW_ERROR) {
            //订单暂不可预览
            TjxsLib.eventPost(new OrderPreviewErrorEvent());
            finish();
            outOverridePendingTransition(this);
        } else {
            onOrderError(exception);
        }
    }


    /**
     * 处理抢单错误信息
     */
    private void onOrderError(final RxException exception) {
        // Only errors that follow a grab (code 103) get special handling. Other errors end with
        // the toast.
        if (mCurrentCMD != 103) {
            return;
        }
        switch (exception.getErrorCode()) {
            case TjxsCodes.ORDER_GRAB_FAILURE:
                // After the shared grab-error handling, the screen closes.
                OrderGrabErrorUtils.doOrderGrabError(this, new OrderGrabErrorUtils.ErrorListener() {
                    @Override
                    public void onGrabError() {
                        finish();
                        outOverridePendingTransition(OrderDetActivity.this);
                    }
                });
                break;
            case TjxsCodes.USER_GRAB_NO_CERT:
                //该订单需要课程考试，请点击考试
                if (exception.getData() == null) return;
                OrderGrabErrorUtils.doOrderGrabError(this, new OrderGrabErrorUtils.ErrorListener() {
                    @Override
                    public void onGrabError() {
                        List<Double> ids = (List<Double>) exception.getData();
                        if (ids != null && ids.size() > 0) {
                            if (ids.get(0) != null) {
                                BeginExamActivity.start(OrderDetActivity.this, Math.round(ids.get(0)));
                            }
                        }
                    }
                });
                break;
            case TjxsCodes.USER_GRAB_CERT_ERROR:
                // Removes the toast shown by showError so the message appears only in the dialog.
                TjxsLib.cancelToast();
                DialogMgr.with(OrderDetActivity.this).setType(1).
                        setTitle(exception.getMessage()).setPositive("确定").setTouchOutSide(false).create();
                break;
            case TjxsCodes.USER_GRAB_INVALID:
                //未认证
                mUserInfoPresenter.getUserInfo();
                break;
        }
    }

    @Override
    public void showOrderDet(OrderDetBean orderBean) {
        // Any fresh detail clears the pending reload on resume.
        isOnResumeRefresh = false;
        dismissLoadingDialog();
        mOrderBean = orderBean;
        // False when the status is missing.
        isPending = mOrderBean.getStatusObj() != null ?
                mOrderBean.getStatusObj().getText().equals("待上门") : false;
        // initData runs before initTimeDialog, and the picker is built before noticeStartWorkTime,
        // whose negative button shows mTimePicker.
        initData();
        initTimeDialog();
        noticeSignIn();
        noticeStartWorkTime();
    }

    @Override
    public void onOrderOperSuccess(String msg) {
        // Reloads after every successful operation. The loading dialog from the operation stays up
        // until showOrderDet dismisses it.
        TjxsLib.showToast(msg);
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    @Override
    public void onComplainOrderSuccess(ComplainOrderResponse response) {
        dismissLoadingDialog();
        // A response missing the order or the contents opens nothing.
        if (response == null || response.getOrder() == null || response.getContents() == null) {
            return;
        }
        CreateAppealActivity.start(this, response);
    }

    @Override
    public void getSecretNoSuccess(String no) {
        dismissLoadingDialog();
        callPhone(no, true);
    }

    @Override
    public void getSupportNumSuccess(String no) {
        dismissLoadingDialog();
        callPhone(no, false);
    }

    @Override
    public void getAXBResult() {
        dismissLoadingDialog();
        // Opened only after queryAXBisCalled succeeds.
        OrderPhoneCompleteActivity.start(this, mOrderNo);
    }

    @Override
    public void onOrderAllowComplete() {
        dismissLoadingDialog();
        // Completion passes through location only when config requires it. Otherwise mLng/mLat go
        // on as they are, 0 when no fix was taken, or left from an earlier fix.
        if (StaticConfigDao.getInstance().getStaticConfig().getLoc_complete()) {
            checkLocationPermission();
        } else {
            ServiceSureActivity.start(this, mOrderNo, mLng == null ? 0d : mLng, mLat == null ? 0d : mLat);
        }
    }

    @Override
    public void onUpdateStartWorkTimeSuccess() {
        dismissLoadingDialog();
        // The picked or confirmed time is applied by reloading the whole order.
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    @Override
    public void onSignInSuccess() {
        dismissLoadingDialog();
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    @Override
    public void onSignOutSuccess() {
        dismissLoadingDialog();
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    @Override
    public void showUserInfo(UserInfo user) {
        // The user data is not used. After the shared grab-error handling, the verification screen
        // opens and this one closes.
        OrderGrabErrorUtils.doOrderGrabError(this, new OrderGrabErrorUtils.ErrorListener() {
            @Override
            public void onGrabError() {
                VerifyActivity.start(OrderDetActivity.this);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAppeal(CreateAppealEvent event) {
        // Closes this screen once an appeal has been created.
        finish();
    }

    @Override
    public void showOrderComplains(ArrayList<ComplainsBean> datas) {
        dismissLoadingDialog();
        // A single complaint opens its detail directly. Any other count, including zero, opens the
        // list screen.
        if (datas != null) {
            if (datas.size() == 1) {
                AppealDtlActivity.start(this, datas.get(0).getComplainNo(), false);
            } else {
                MultiAppealListActivity.start(this, mOrderNo, datas);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecretKeyEvent(SecretKeyEvent event) {
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepairRecodeSaveEvent(RepairRecodeSaveEvent event) {
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRemarkEvent(OrderRemarkEvent event) {
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPhoneCompleteEvent(OrderPhoneCompleteEvent event) {
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Only additions and
     * deletions trigger a reload.
     */
    @Subscribe
    public void onPartAddSuccessEvent(PartOpsEvent event) {
        if (event.isAdd() || event.isDelete()) {
            mOrderDetailPresenter.getOrderDet(mOrderNo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeOutEvent(OrderTimeOutReasonEvent event) {
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderFeedBackEvent(OrderFeedBackEvent event) {
        mOrderDetailPresenter.getOrderDet(mOrderNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImpTipsEvent(ImpTipsEvent event) {
        switch (mCurrentCMD) {
            case 102:
                showLoadingDialog();
                mOrderOperPresenter.doOrderAllowComplete(mOrderNo);
                break;
            case 103://抢单
                showLoadingDialog();
                mPromiseSignPresenter.getPromiseData();
                break;
            case 104:
                startWorkOrAskTimeOutReason();
                break;
            case 107:
                if (StaticConfigDao.getInstance().getStaticConfig().getLoc_startOff()) {
                    checkLocationPermission();
                } else {
                    showLoadingDialog();
                    mOrderOperPresenter.doOrderStartOff(mOrderNo, mLng, mLat);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        dismissLoadingDialog();
        if (aMapLocation != null) {
            mLng = NavigationUtil.gaoDeToBaidu(
                    aMapLocation.getLongitude(), aMapLocation.getLatitude())[0];
            mLat = NavigationUtil.gaoDeToBaidu(
                    aMapLocation.getLongitude(), aMapLocation.getLatitude())[1];
            // Resumes the recorded action with the new fix. Complete and start work still pass the
            // distance checks, while grab and start off send the request directly.
            switch (mCurrentCMD) {
                case 102:
                    doComplete();
                    break;
                case 103:
                    //抢单
                    showLoadingDialog();
                    mOrderOperPresenter.doOrderGrab(mOrderNo, mLng, mLat);
                    break;
                case 104:
                    doStartWork();
                    break;
                case 107:
                    showLoadingDialog();
                    mOrderOperPresenter.doOrderStartOff(mOrderNo, mLng, mLat);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onLocationFailed(String error) {
        dismissLoadingDialog();
        // Zero coordinates mark the missing fix. Starting off still proceeds with them, while
        // complete, grab and start work only show a toast.
        mLng = 0.0;
        mLat = 0.0;
        switch (mCurrentCMD) {
            case 102:
            case 103:
            case 104:
                TjxsLib.showToast("定位失败，请重新定位");
                break;
            case 107:
                showLoadingDialog();
                mOrderOperPresenter.doOrderStartOff(mOrderNo, mLng, mLat);
                break;
            default:
                break;
        }
    }

    @Override
    public void getPartConditionSuccess() {
        dismissLoadingDialog();
        // Opened only after getPartCondition succeeds.
        AppealPartActivity.start(this, mOrderBean.getEid(), mOrderNo, isPending);
    }

    @Override
    public void setPromiseData(AgreeDetailResponse response) {
        dismissLoadingDialog();
        if (response != null) {
            // Users who have not signed the promise are sent to sign it, and the grab stops there.
            // Otherwise a confirm dialog leads to the grab, through location when the grab config
            // needs it.
            if (response.isPop()) {
                //需要签署承诺书
                TjxsLib.showToast("您尚未签署服务规范承诺书，即将前往签署");
                PromiseSignActivity.start(this);
            } else {
                //不需要签署承诺书，确认后抢单
                DialogMgr.with(this).setType(1).setTitle(getString(R.string.orderdet_takeorder_tips)).
                        setPositive(getString(R.string.orderdet_takeorder_ensure)).
                        setNegative(getString(R.string.orderdet_takeorder_cancel)).
                        setTouchOutSide(true).setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        if (StaticConfigDao.getInstance().getStaticConfig().getLoc_grab()) {
                            //获取定位抢单
                            checkLocationPermission();
                        } else {
                            //不需要定位抢单
                            showLoadingDialog();
                            mOrderOperPresenter.doOrderGrab(mOrderNo, mLng, mLat);
                        }
                    }

                    @Override
                    public void onNegative() {
                    }
                }).create();
            }
        }
    }
}
