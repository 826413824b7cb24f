/*
 * Holds process-wide state: a static reference to the application, the static AppComponent built
 * in onCreate, a list of live activities, and a cached area list set by other code. getInstance
 * and getAppComponent return null until onCreate has run. BaseActivity and BaseFragment use
 * getAppComponent as the parent of their own components. Lifecycle callbacks append each activity
 * when it is created and remove it when it is destroyed. The list's last element is therefore the
 * most recently created activity still alive, which currentActivity, hasActivity and the finish
 * helpers rely on.
 */
package com.zalnenor.tjxs.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.tencent.smtt.sdk.QbSdk;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.di.component.AppComponent;
import com.zalnenor.tjxs.di.component.DaggerAppComponent;
import com.zalnenor.tjxs.di.module.AppModule;
import com.zalnenor.tjxs.model.AreaBean;
import com.zalnenor.tjxs.tjxslib.app.TjxsLib;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

public class TjxsApp extends Application {

    private static TjxsApp instance;
    private static AppComponent appComponent;
    /**
     * 当前维修记录所属的工单项id
     */
    public static int orderItemId;
    /**
     * 活动栈，栈顶为当前页面
     */
    private final List<Activity> mActivityList = new ArrayList<>();
    /**
     * 省市区数据(assets/area.json)，闪屏页加载
     */
    private List<AreaBean> mAreaList;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The component is held statically so every activity and fragment component built later
        // shares this one parent.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appending keeps the list in creation order, so the newest page is at the end.
                mActivityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing on destroy keeps finished pages from lingering in the list and from
                // being returned by currentActivity.
                mActivityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        LitePal.initialize(this);
        // The debug flag is a bitmask test: it is true only when the manifest's debuggable bit is
        // set in the application flags.
        TjxsLib.init(this, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //X5内核
        QbSdk.initX5Environment(this, null);
    }

    public static TjxsApp getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public Context getApplication() {
        return this;
    }

    public Activity currentActivity() {
        // Returns null when the list is empty, instead of throwing.
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public boolean hasActivity(Class<? extends Activity> cls) {
        for (Activity activity : mActivityList) {
            // This is an exact class match, so a subclass of cls does not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public void finishActivity(Class<? extends Activity> cls) {
        // Iterates a copy so that removals made by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void finishAllExceptLogin() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            // instanceof also keeps subclasses of LoginActivity open.
            if (!(activity instanceof LoginActivity)) {
                activity.finish();
            }
        }
    }

    /**
     * Null until setAreaList has been called.
     */
    public List<AreaBean> getAreaList() {
        return mAreaList;
    }

    public void setAreaList(List<AreaBean> areaList) {
        mAreaList = areaList;
    }
}
