/*
 * Shows a startup ad that arrives as a parcelable StartUpAdBean, counts down its delay once a
 * second, and then leaves for the guide, main or login screen. initEventAndData reads the bean and
 * goes straight on when it is missing, or passes it to setData, which loads the image, sets the
 * skip label and starts the countdown. The countdown's Subscription is kept in mTimer, so
 * skipping, tapping the image or destroying the activity can cancel it. goIntent picks the next
 * screen.
 */
package com.zalnenor.tjxs.biz.splash;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.base.BaseActivity;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.biz.main.MainActivity;
import com.zalnenor.tjxs.dao.impl.UserMgr;
import com.zalnenor.tjxs.http.model.response.StaticConfigResponse;
import com.zalnenor.tjxs.tjxslib.sharedpreferences.SavePermanentSharePrefs;
import com.zalnenor.tjxs.tjxslib.utils.AndroidUtil;
import com.zalnenor.tjxs.tjxslib.utils.ImageLoader;
import com.zalnenor.tjxs.utils.JumpUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AdActivity extends BaseActivity {

  @BindView(R.id.iv_img) ImageView iv_img;
  @BindView(R.id.tv_skip) TextView tv_skip;
  /**
   * The intent extra key for the ad bean. start writes it and initEventAndData reads it back.
   */
  private static final String EXTRAT_AD_BEAN = "extrat_ad_bean";

  private StaticConfigResponse.StartUpAdBean mAdBean;

  /**
   * The Subscription of the countdown. It stays null until startTimer subscribes, which is why
   * every cancel checks for null.
   */
  private Subscription mTimer;

  public static void start(Activity activity, StaticConfigResponse.StartUpAdBean bean) {
    Intent intent = new Intent(activity, AdActivity.class);
    intent.putExtra(EXTRAT_AD_BEAN, bean);
    activity.startActivity(intent);
    BaseActivity.fadeInOverridePendingTransition(activity);
  }

  @Override public int getLayout() {
    return R.layout.activity_ad;
  }

  @Override public void initEventAndData() {
    hideStatusBar();
    Intent intent = getIntent();
    if (intent == null) {
      doSkip();
    } else {
      mAdBean = intent.getParcelableExtra(EXTRAT_AD_BEAN);
      if (mAdBean == null) {
        doSkip();
      } else {
        setData(mAdBean);
      }
    }
  }

  @Override public void onDestroyActivity() {
    super.onDestroyActivity();
    if (mTimer != null) {
      mTimer.cancel();
    }
  }

  @OnClick({ R.id.iv_img, R.id.tv_skip}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_skip:
        doSkip();
        break;
      case R.id.iv_img:
        // A tap on the image acts only when the ad has an href. With an empty href nothing happens
        // and the countdown keeps running.
        if (!TextUtils.isEmpty(mAdBean.getHref())) {
          if (mTimer != null) {
            mTimer.cancel();
          }
          // The screen from goIntent is started before JumpUtil.jumpHref runs, and this activity
          // finishes after both.
          startActivity(goIntent());
          JumpUtil.jumpHref(this, mAdBean.getHrefType(), mAdBean.getHref(), mAdBean.getTitle(),false);
          finish();
        }
        break;
      default:
        break;
    }
  }

  private void setData(StaticConfigResponse.StartUpAdBean bean) {
    if (!TextUtils.isEmpty(bean.getImages().getDefaultX())) {
      ImageLoader.load(this, bean.getImages().getDefaultX(), iv_img,0);
    }
    tv_skip.setVisibility(bean.isAllowSkip() ? View.VISIBLE : View.GONE);
    // The delay is in milliseconds and is cut down to whole seconds by integer division: 5000
    // gives 5, and 3500 gives 3.
    tv_skip.setText(getString(R.string.ad_second, bean.getDelayTime() / 1000));
    startTimer(bean.getDelayTime() / 1000);
  }

  private void startTimer(final int sumTime) {
    // interval emits 0, 1, 2 and so on, starting at once. onNext shows sumTime minus the tick.
    // With sumTime 3, ticks 0, 1 and 2 show 3, 2 and 1, and tick 3 calls doSkip. With sumTime 0,
    // the first tick skips at once.
    Flowable.interval(0, 1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Long>() {
          @Override public void onSubscribe(Subscription s) {
            mTimer = s;
            // Unbounded demand lets Flowable.interval keep emitting without a backpressure error.
            s.request(Long.MAX_VALUE);
          }

          @Override public void onNext(Long aLong) {
            // Ticks that arrive after the activity has started finishing are ignored.
            if (aLong == null || isFinishing()) {
              return;
            }
            long time = sumTime - aLong;
            if (time == 0) {
              doSkip();
            } else {
              tv_skip.setText(getString(R.string.ad_second, time));
            }
          }

          @Override public void onError(Throwable t) {
            mTimer.cancel();
          }

          @Override public void onComplete() {
            mTimer.cancel();
          }
        });
  }

  /**
   * Every exit goes through here: a missing bean, the skip label, and the countdown reaching zero.
   * The countdown is cancelled before the next screen starts.
   */
  private void doSkip() {
    if (mTimer != null) {
      mTimer.cancel();
    }
    startActivity(goIntent());
    BaseActivity.fadeInOverridePendingTransition(this);
    finish();
  }

  // 首先判断是否第一次打开程序、程序是否有更新版本，根据判断来跳转号对应页面
  private Intent goIntent() {
    Intent intent;
    //  判断应用是否有本地缓存的版本号、是否第一次开启App、是否有版本更新
    int guideVersion =
        SavePermanentSharePrefs.getInstance().getDataInt("guide_version",
            0);
    // The guide shows whenever the installed version code is above the stored guide_version. On a
    // first run the default is 0, so the guide appears. With code 12 and a stored 11 the guide
    // opens. When they are equal, main or login opens with extra_check_update set to true.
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



  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key is consumed, so the ad cannot be left except through the countdown, skip or a
    // tap.
    if (keyCode == KeyEvent.KEYCODE_BACK) { return true;}
    return super.onKeyDown(keyCode, event);
  }
}
