package com.zalnenor.tjxs.biz.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.base.BaseSubscriber;
import com.zalnenor.tjxs.biz.homepage.HomePageFragment;
import com.zalnenor.tjxs.biz.main.adapter.MainPagerAdapter;
import com.zalnenor.tjxs.biz.mine.MineFragment;
import com.zalnenor.tjxs.biz.mine.setting.ProDialogFragment;
import com.zalnenor.tjxs.biz.order.OrderFragment;
import com.zalnenor.tjxs.biz.parts.PartFragment;
import com.zalnenor.tjxs.biz.parts2.PartFilterFragment;
import com.zalnenor.tjxs.biz.train.ExamActivity;
import com.zalnenor.tjxs.biz.train.TrainSumFragment;
import com.zalnenor.tjxs.dao.entity.PushBean;
import com.zalnenor.tjxs.dao.entity.UpdateInfoBean;
import com.zalnenor.tjxs.dao.impl.PushDao;
import com.zalnenor.tjxs.dao.impl.UpdateInfoDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.event.CheckFragmentEvent;
import com.zalnenor.tjxs.event.MsgNoticeDismissEvent;
import com.zalnenor.tjxs.event.MsgNoticeEvent;
import com.zalnenor.tjxs.event.OpenDrawEvent;
import com.zalnenor.tjxs.event.OrderListRefreshEvent;
import com.zalnenor.tjxs.http.model.requestparam.PushHistoryReadParam;
import com.zalnenor.tjxs.http.model.response.AgreeDetailResponse;
import com.zalnenor.tjxs.http.model.response.ArticleUnreadResponse;
import com.zalnenor.tjxs.http.model.response.PartUnReadResponse;
import com.zalnenor.tjxs.http.model.response.TrainExamStartResponse;
import com.zalnenor.tjxs.http.utils.HttpManager;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;
import com.zalnenor.tjxs.presenter.contract.ArticleUnreadContract;
import com.zalnenor.tjxs.presenter.contract.ClientIdContract;
import com.zalnenor.tjxs.presenter.contract.PartUnreadContract;
import com.zalnenor.tjxs.presenter.contract.PromiseSignContract;
import com.zalnenor.tjxs.presenter.contract.TrainExamUndoneContract;
import com.zalnenor.tjxs.presenter.impl.ArticleUnreadPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.ClientIdPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PartUnreadPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.PromiseSignPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.SlideFilterPresenterImpl;
import com.zalnenor.tjxs.presenter.impl.TrainExamUndonePresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.utils.dialog.DialogMgr;
import com.zalnenor.tjxs.tjxslib.utils.dialog.listener.DialogListener;
import com.zalnenor.tjxs.utils.JumpUtil;
import com.zalnenor.tjxs.widget.HackyViewPager;
import com.zalnenor.tjxs.widget.NestRadioGroup;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements ClientIdContract.View, ArticleUnreadContract.View,
        PartUnreadContract.View, PromiseSignContract.View,TrainExamUndoneContract.View{
    @Inject
    ClientIdPresenterImpl mClientIdPresenter;
    @Inject
    ArticleUnreadPresenterImpl mArticleUnreadPresenter;
    @Inject
    SlideFilterPresenterImpl mSlideFilterPresenter;
    @Inject
    PromiseSignPresenterImpl mPromiseSignPresenterImpl;
    @Inject
    TrainExamUndonePresenterImpl mExamUndonePresenter;
    @BindView(R.id.rg_main)
    NestRadioGroup rg_main;
    @BindView(R.id.mViewPager)
    HackyViewPager mViewPager;
    @Inject
    HomePageFragment homePageFragment;
    @Inject
    OrderFragment orderFragment;
    @Inject
    PartFragment partFragment;
    @Inject
    MineFragment mineFragment;
    @Inject
    TrainSumFragment trainFragment;
    @BindView(R.id.drawerlayout_main)
    DrawerLayout mDrawerLayout;

    @Inject
    PartUnreadPresenterImpl mPartUnreadPresenter;

    @BindView(R.id.rb_main_homepage)
    RadioButton rb_homepage;//首页
    @BindView(R.id.rb_main_order)
    RadioButton rb_order;//我的工单
    @BindView(R.id.rb_main_train)
    RadioButton rb_train;//我的培训
    @BindView(R.id.rb_main_part)
    RadioButton rb_main_part;//配件
    @BindView(R.id.rb_main_mine)
    RadioButton rb_mine;//我的

    @BindView(R.id.iv_mine_point)
    ImageView iv_mine_point;

    @BindView(R.id.iv_part_point)
    ImageView iv_part_point;

    private int lastRbId = R.id.rb_main_homepage;

    private final static int EXIT_DELAY_TIME = 2000;
    private static Boolean isExit = false;
    private boolean isBindPush = false;
    private LongSparseArray<Dialog> mPushDialogs = new LongSparseArray<>();

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        inOverridePendingTransition(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initInject() {
        super.initInject();
        TjxsLib.eventRegister(this);
        getActivityComponent().inject(this);
        mClientIdPresenter.attachView(this);
        mArticleUnreadPresenter.attachView(this);
        mPromiseSignPresenterImpl.attachView(this);
        mPartUnreadPresenter.attachView(this);
        mExamUndonePresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        hideStatusBar();
        initFragment();
        rg_main.check(R.id.rb_main_homepage);


        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        boolean isUpdate = getIntent().getBooleanExtra("extra_check_update", false);
        if (isUpdate) {
            checkVersion();
        }
        mPromiseSignPresenterImpl.getPromiseData();
        checkUnReadPush();
    }

    @Override
    public int getFragmentGroupId() {
        return R.id.fl_filter;
    }

    @Override
    public void onResumeActivity() {
        super.onResumeActivity();
        if (!isBindPush) {
            mClientIdPresenter.clientIdBind(UserMgr.getInstance().getUser().getUid());
        }
        mArticleUnreadPresenter.getArticleUnread();
        mPartUnreadPresenter.getPartUnread();
    }

    @Override
    public void onDestroyActivity() {
        TjxsLib.eventUnRegister(this);
        mClientIdPresenter.detachView();
        mArticleUnreadPresenter.detachView();
        mPromiseSignPresenterImpl.detachView();
        mPartUnreadPresenter.detachView();
        mExamUndonePresenter.detachView();
    }

    @OnClick({R.id.rb_main_homepage, R.id.rb_main_order, R.id.rb_main_mine, R.id.rb_main_part, R.id.rb_main_train})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_main_homepage:
                lastRbId = R.id.rb_main_homepage;
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_main_order:
                if (lastRbId != R.id.rb_main_order) {
                    TjxsLib.eventPost(new OrderListRefreshEvent());
                }
                lastRbId = R.id.rb_main_order;
                mViewPager.setCurrentItem(1, false);
                break;

            case R.id.rb_main_train:
                // the train page is only shown once the server reports no unfinished exam
                showLoadingDialog();
                mExamUndonePresenter.getUndoneExam();
                break;
            case R.id.rb_main_mine:
                lastRbId = R.id.rb_main_mine;
                mViewPager.setCurrentItem(4, false);
                break;
            case R.id.rb_main_part:
                lastRbId = R.id.rb_main_part;
                mViewPager.setCurrentItem(3, false);
                break;
        }
    }

    private void initXinGePush(final String account) {
        XGPushConfig.enableDebug(this, TjxsLib.isDebug);
        XGPushManager.setTag(this, "TJXS_PUSH_TAG");
        XGPushConfig.enableOtherPush(getApplicationContext(), false);
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                XGPushManager.bindAccount(MainActivity.this, account);
                isBindPush = true;
                Log.d("TJXS_PUSH_TAG", "注册成功，设备token为：" + data + "，account为：" + account);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TJXS_PUSH_TAG", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    public void checkVersion() {
        UpdateInfoBean updateInfo = UpdateInfoDao.getInstance().getUpdateInfo();
        if (updateInfo != null) {
            // 43 is the version code of this build
            if (43 < updateInfo.getVerCode()) {
                ProDialogFragment proDialogFragment = ProDialogFragment.newInstance(updateInfo.getForced() == 1);
                proDialogFragment.show(getSupportFragmentManager(), "update");
            }
        }
    }


    private void initFragment() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(homePageFragment);
        fragments.add(orderFragment);
        fragments.add(trainFragment);
        fragments.add(partFragment);
        fragments.add(mineFragment);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setOffscreenPageLimit(8);
        mViewPager.setLocked(true);
    }


    private void checkUnReadPush() {
        List<PushBean> pushList = PushDao.getInstance().getUnReadPushList();
        if (pushList != null && pushList.size() != 0) {
            for (final PushBean bean : pushList) {
                PushDao.getInstance().updatePushReaded(bean);
                showDialog2Push(bean);
            }
        }
    }

    private void showDialog2Push(final PushBean bean) {
        Dialog dialog = DialogMgr.with(this)
                .setType(5)
                .setTitle(bean.getTitle())
                .setContent(bean.getContent())
                .setPositive(bean.getOkText())
                .setListener(new DialogListener() {
                    @Override
                    public void onPositive() {
                        mPushDialogs.remove(bean.getNetId());
                        requestPushRead(bean);
                    }

                    @Override
                    public void onNegative() {
                        mPushDialogs.remove(bean.getNetId());
                    }
                }).create();
        mPushDialogs.put(bean.getNetId(), dialog);
    }

    private void requestPushRead(final PushBean bean) {
        HttpManager.getInstance().getGsonHttpApi().PUSH_HISTORY_READ(new PushHistoryReadParam(
                bean.getNetId(), bean.getType()
        )).compose(RxUtils.<Object>handleResult()).compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        JumpUtil.jumpHref(MainActivity.this, bean.getHrefType(), bean.getHref(), bean.getTitle(), true);
                    }

                    @Override
                    public void onFailed(RxException e) {
                        JumpUtil.jumpHref(MainActivity.this, bean.getHrefType(), bean.getHref(), bean.getTitle(), true);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) // 监控/拦截/屏蔽返回键
        {
            exitBy2Click(); // 调用双击退出函数
        }
        return false;
    }

    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            TjxsLib.showToast(getString(R.string.exit_tips));
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, EXIT_DELAY_TIME); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            MobclickAgent.onKillProcess(this);
            finish();
            System.exit(0);
        }
    }

    @Override
    public void showError(RxException e) {
        dismissLoadingDialog();
        TjxsLib.showToast(e.getMessage());
        switch (e.getUrl()) {
            case "/training/exam/undone":
                rg_main.check(lastRbId);
                break;
        }
    }


    @SuppressLint("WrongConstant")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveOpenDrawEnvent(OpenDrawEvent openDrawEvent) {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            if (openDrawEvent.isPart()) {
                replaceFragment(PartFilterFragment.class);
            } else {
                replaceFragment(SlideFilterFragment.class);
            }
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    @Override
    public void onOperSuccess(String account) {
        if (!TextUtils.isEmpty(account)) {
            initXinGePush(account);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckFragment(CheckFragmentEvent event) {
        switch (event.getRbId()) {
            case R.id.rb_main_homepage:
                lastRbId = R.id.rb_main_homepage;
                rg_main.check(event.getRbId());
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_main_order:
                lastRbId = R.id.rb_main_order;
                rg_main.check(event.getRbId());
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.rb_main_part:
                lastRbId = R.id.rb_main_part;
                rg_main.check(event.getRbId());
                mViewPager.setCurrentItem(3, false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgNoticeEvent(MsgNoticeEvent event) {
        if (event != null && event.getBean() != null) {
            PushBean pushBean = event.getBean();
            PushDao.getInstance().updatePushReaded(pushBean);
            showDialog2Push(pushBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationClickEvent(MsgNoticeDismissEvent event) {
        if (event != null) {
            Dialog dialog = mPushDialogs.get(event.getId());
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            mPushDialogs.remove(event.getId());
        }
    }

    @Override
    public void showArticleUnread(ArticleUnreadResponse response) {
        if (response != null) {
            iv_mine_point.setVisibility(response.getCount() > 0 ? View.VISIBLE : View.GONE);
            TjxsLib.eventPostSticky(response);
        }
    }

    @Override
    public void setPromiseData(AgreeDetailResponse response) {
        if (response != null && response.isPop()) {
            PromiseActivity.start(this);
        }
    }

    @Override
    public void showPartUnread(PartUnReadResponse response) {
        dismissLoadingDialog();
        if (response != null && response.getCount() > 0) {
            iv_part_point.setVisibility(View.VISIBLE);
        } else {
            iv_part_point.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUndoneExam(TrainExamStartResponse response) {
        dismissLoadingDialog();
        if (response != null&&response.getAnswerSheet()!=null&&response.getQuestion()!=null) {
            ExamActivity.start(this,response);
        } else {
            lastRbId = R.id.rb_main_train;
            mViewPager.setCurrentItem(2, false);
        }
    }
}
