/*
 * Runs at app launch. It asks for the start permissions, then requests the static config and
 * starts a five-second timer at the same time. The presenter's success or error callback, or the
 * timer, loads area.json into TjxsApp and then, after one second, opens the ad screen if the
 * startup ad image loads, or else the screen chosen by goIntent. The presenter is attached in
 * initInject and detached in onDestroyActivity, which also cancels the timer. The back key is
 * swallowed.
 */
package com.zalnenor.tjxs.biz.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.constant.TjxsConstants;
import com.zalnenor.tjxs.dao.impl.BannerDao;
import com.zalnenor.tjxs.dao.impl.StaticConfigDao;
import com.zalnenor.tjxs.dao.impl.UpdateInfoDao;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.response.StaticConfigResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.model.AreaBean;
import com.zalnenor.tjxs.presenter.contract.StaticConfigContract;
import com.zalnenor.tjxs.presenter.impl.StaticConfigPresenterImpl;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;
import com.zalnenor.tjxs.tjxslib.permission.PermissionManager;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.tjxs.tjxslib.utils.AndroidUtil;
import com.zalnenor.tjxs.tjxslib.utils.JsonUtils;
import com.zalnenor.tjxs.tjxslib.utils.ViewUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * splash展示
 */
public class SplashActivity extends BaseActivity implements StaticConfigContract.View {

    /**
     * The pause in milliseconds, used by jumpToAd and checkLogin, before this activity moves on
     * after an outcome.
     */
    private static final int SUCCESS_DELAY_TIME = 1000;

    /**
     * The longest time in milliseconds that startRequest waits before moving on, whatever the
     * network result.
     */
    private static final int LONGEST_TIME = 5000;

    @Inject PermissionManager mPermissionManager;
    @Inject StaticConfigPresenterImpl mStaticConfigPresenter;

    private Timer mTimer;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override public void initInject() {
        super.initInject();
        // Injection has to come before attachView, because mStaticConfigPresenter is an injected
        // field and is null until then.
        getActivityComponent().inject(this);
        mStaticConfigPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        // A width of 0 means the screen size has not been recorded yet, so setDensityWH runs only
        // once.
        if (TjxsLib.width == 0) {
            ViewUtil.setDensityWH(this);
        }
        hideStatusBar();
        // All later work starts from the permission listener.
        requesetPermission();
    }

    @Override public void onDestroyActivity() {
        super.onDestroyActivity();
        mStaticConfigPresenter.detachView();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void requesetPermission() {
        mPermissionManager.addRationale()
                .addPermission(TjxsConstants.START_PERMISSIONS)
                .addListener(new PermissionManager.OnPermissionListener() {
                    @Override
                    public void onSuccess(List<String> permissions) {
                        startRequest();
                    }

                    @Override
                    public void onFailed(List<String> permissions) {
                        // When the listener reports failure, the activity finishes and the process
                        // ends with System.exit(0).
                        finish();
                        System.exit(0);
                    }
                }, false);
    }

    private void startRequest() {
        // This passes the version of the locally saved config. getStaticConfig() is dereferenced
        // directly, so it must return an object here.
        mStaticConfigPresenter.getStaticConfig(StaticConfigDao.getInstance().getStaticConfig().getVer());
        mTimer = new Timer();
        // The TimerTask runs on the Timer's own thread, so the UI work is moved onto the main
        // thread. The timer is not cancelled when the response arrives; only onDestroyActivity
        // cancels it.
        mTimer.schedule(new TimerTask() {
            @Override public void run() {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        setAreaData();
                        checkLogin();
                    }
                });
            }
        }, LONGEST_TIME);
    }

    /**
     * An error takes the same path as the timeout: load the area data and leave for the usual next
     * screen.
     */
    @Override public void showError(RxException e) {
        setAreaData();
        checkLogin();
    }

    @Override public void onStaticConfigSuccess(StaticConfigResponse response) {
        setAreaData();
        setStaticConfig(response);
    }

    private void setStaticConfig(StaticConfigResponse response) {
        if (response == null) {
            checkLogin();
            return;
        }
        // Update info, banners and the full config are saved before the ad is checked, so they are
        // stored even when there is no startup ad.
        UpdateInfoDao.getInstance().saveUpdateInfo(response.getUpd());
        BannerDao.getInstance().saveBannerList(response.getAds());
        StaticConfigDao.getInstance().saveStaticConfig(response);
        if (response.getStartupAd() == null) {
            checkLogin();
            return;
        }
        final StaticConfigResponse.StartUpAdBean adBean = response.getStartupAd();
        // The ad image is loaded as a bitmap only to find out whether it can be fetched. The
        // bitmap is not kept. Success goes to jumpToAd and failure goes to checkLogin.
        Glide.with(this)
                .asBitmap()
                .load(adBean.getImages().getDefaultX())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        jumpToAd(adBean);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        checkLogin();
                    }
                });
    }

    private void jumpToAd(final StaticConfigResponse.StartUpAdBean bean) {
        // The Handler posts to the main looper. After 1000 ms, the ad screen opens unless this
        // activity is already finishing.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if (isFinishing()) {
                    return;
                }
                AdActivity.start(SplashActivity.this, bean);
                finish();
            }
        }, SUCCESS_DELAY_TIME);
    }

    private void checkLogin() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Only the first of several queued runs starts a screen. If the error callback and
                // the timer both post one, the second run finds the activity finishing and only
                // repeats the transition and finish.
                if (!isFinishing()) {
                    startActivity(goIntent());
                }
                BaseActivity.fadeInOverridePendingTransition(SplashActivity.this);
                finish();
            }
        }, SUCCESS_DELAY_TIME);
    }

    // 首先判断是否第一次打开程序、程序是否有更新版本，根据判断来跳转号对应页面
    private Intent goIntent() {
        Intent intent;
    //  判断应用是否有本地缓存的版本号、是否第一次开启App、是否有版本更新
        int guideVersion =
                SavePermanentSharePrefs.getInstance().getDataInt("guide_version",
                        0);
        // This uses the same rule as AdActivity.goIntent. A version code above the stored
        // guide_version, which defaults to 0, opens the guide. Otherwise main or login opens with
        // extra_check_update.
        if (AndroidUtil.getAppVersionCode(this) > guideVersion) {
            intent = new Intent(this, GuideActivity.class);
        } else {
            if (UserMgr.getInstance().isLogin()) {
                intent = new Intent(this, MainActivity.class);
            } else {
                intent = new Intent(this, LoginActivity.class);
            }
            intent.putExtra("extra_check_update", true);
        }
        return intent;
    }

    private List<AreaBean> initAreaData() {
        // This reads assets/area.json and parses it into a list of AreaBean. Each outcome path
        // calls it, so the file can be parsed more than once, for example once by the callback and
        // once by the timer.
        String json = JsonUtils.getAssetsJson(this, "area.json");
        return JsonUtils.jsonToArrayList(json, AreaBean.class);
    }

    private void setAreaData() {
        TjxsApp.getInstance().setAreaList(initAreaData());
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the splash cannot be left before it moves on.
        if (keyCode == KeyEvent.KEYCODE_BACK) { return true; }
        return super.onKeyDown(keyCode, event);
    }
}
