/*
 * Gets device locations from the AMap location SDK, either once or repeatedly on a timer, and
 * reports each result to the view. Each mode has its own client, listener and started flag. The
 * client is built lazily, started, and destroyed by its listener when a fix arrives. The repeating
 * mode uses an RxJava Flowable.interval, and detachView cancels its Subscription before tearing
 * down both clients.
 */
package com.zalnenor.tjxs.presenter.impl;

import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zalnenor.tjxs.base.BasePresenterImpl;
import com.zalnenor.tjxs.presenter.contract.LocationContract;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.reactivestreams.Subscription;

public class LocationPresenterImpl
        extends BasePresenterImpl<LocationContract.View>
        implements LocationContract.Presenter {
    /**
     * Set while a single fix is pending; cleared when the listener or detachView destroys the
     * client.
     */
    private boolean isOnceStarted = false;
    private AMapLocationClient mOnceLocationClient = null;
    private AMapLocationListener mOnceLocationListener = new OnceAMapLocationListener();

    private boolean isIntervalStarted = false;
    private AMapLocationClient mIntervalLocationClient = null;
    private AMapLocationListener mIntervalLocationListener = new IntervalAMapLocationListener();

    private Context mContext;
    /**
     * Stays set from the first subscribe until detachView clears it, so until then
     * startIntervalLocation subscribes at most once.
     */
    private Subscription mSubscription;

    @Inject
    public LocationPresenterImpl(Activity context) {
        this.mContext = context;
    }

    @Override
    public void startOncetLocation() {
        // Repeat calls while a fix is pending do nothing; after the listener clears the flag, the
        // next call builds a new client.
        if (!isOnceStarted) {
            if (mOnceLocationClient == null) {
                initOnceLocation();
            }
            mOnceLocationClient.startLocation();
            isOnceStarted = true;
        }
    }

    @Override
    public void startIntervalLocation(int time) {
        // With time = 30 the first tick fires at once and then every 30 seconds, each tick
        // starting one fix. While mSubscription is set, later calls are ignored whatever their
        // time.
        if (!isIntervalStarted && mSubscription == null) {
            Flowable.interval(0L, time, TimeUnit.SECONDS)
                    .subscribe(new FlowableSubscriber<Long>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            mSubscription = s;
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Ticks arrive on RxJava's computation scheduler. Locking on the
                            // presenter, as stopIntervalLocation does, keeps a tick from building
                            // or starting the client while it is being destroyed.
                            synchronized (LocationPresenterImpl.this) {
                                if (mIntervalLocationClient == null) {
                                    initIntervalLocation();
                                }
                                mIntervalLocationClient.startLocation();
                                isIntervalStarted = true;
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            mSubscription.cancel();
                        }

                        @Override
                        public void onComplete() {
                            mSubscription.cancel();
                        }
                    });
        }

    }

    private void stopOnceLocation() {
        if (null != mOnceLocationClient) {
            mOnceLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mOnceLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            mOnceLocationClient = null;
            isOnceStarted = false;
        }

    }

    private synchronized void stopIntervalLocation() {
        if (null != mIntervalLocationClient) {
            mIntervalLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mIntervalLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            mIntervalLocationClient = null;
            isIntervalStarted = false;
        }
    }

    /**
     * Sets up a one-shot, high-accuracy request with the cache off and mock locations refused,
     * bound to the injected Activity.
     */
    private void initOnceLocation() {
        mOnceLocationClient = new AMapLocationClient(mContext);
        mOnceLocationClient.setLocationListener(mOnceLocationListener);
        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setMockEnable(false);  //是否允许模拟位置
        mOnceLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * This client is also one-shot: each tick asks for a single fix, and repetition comes only
     * from the timer.
     */
    private void initIntervalLocation() {
        mIntervalLocationClient = new AMapLocationClient(mContext);
        mIntervalLocationClient.setLocationListener(mIntervalLocationListener);
        //设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setMockEnable(false);  //是否允许模拟位置
        mIntervalLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Cancelling the timer before destroying the interval client stops further ticks from
     * rebuilding it; nulling mSubscription lets startIntervalLocation subscribe again later.
     */
    @Override
    public void detachView() {
        super.detachView();
        mView = null;
        stopOnceLocation();
        if (mSubscription != null) {
            mSubscription.cancel();
            mSubscription = null;
        }
        stopIntervalLocation();
    }

    private class OnceAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Teardown runs before the result is reported, so the view can call startOncetLocation
            // from its callback and get a fresh request.
            stopOnceLocation();
            if (aMapLocation != null) {
                if (mView != null) {
                    // Error code 0 goes to onLocationSuccess, and any other code sends the SDK's
                    // error text to onLocationFailed. A null location is dropped without telling
                    // the view.
                    if (aMapLocation.getErrorCode() == 0) {
                        mView.onLocationSuccess(aMapLocation);
                    } else {
                        mView.onLocationFailed(aMapLocation.getErrorInfo());
                    }
                }
            }
        }
    }

    private class IntervalAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // This leaves the client null, so the next timer tick builds a new one.
            stopIntervalLocation();
            if (aMapLocation != null) {
                if (mView != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        mView.onLocationSuccess(aMapLocation);
                    } else {
                        mView.onLocationFailed(aMapLocation.getErrorInfo());
                    }
                }
            }
        }
    }
}
