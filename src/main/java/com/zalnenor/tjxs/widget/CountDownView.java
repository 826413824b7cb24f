/*
 * Counts a millisecond duration down to zero one second at a time and shows what is left as the
 * view's text. initTime sets the remaining and total time. start subscribes to an RxJava
 * one-second interval whose ticks arrive on the main thread. Each tick subtracts 1000 and redraws
 * until the last second, when the run is cancelled, the listener is notified and zero is shown.
 * The current Subscription is kept so that stop, onPause and a new start can cancel it, and
 * reStart rewinds to the total or to a new value.
 */
package com.zalnenor.tjxs.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

/**
 * 倒计时控件
 */
@SuppressLint("SimpleDateFormat")
public class CountDownView extends AppCompatTextView {

    /**
     * Milliseconds still left. Each tick takes 1000 off, and it is 0 after a run completes, which
     * keeps onResume from restarting.
     */
    private long mNextTime;
    private SimpleDateFormat mFormat;
    private Subscription mSub;
    private OnTimeCompleteListener mListener;
    /**
     * The value reStart() with no argument rewinds to; it is set by initTime and by reStart with
     * an explicit time.
     */
    private long mTotalTime = 0;


    public CountDownView(Context context) {
        super(context);
        init();
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The remaining milliseconds are formatted as a Date in GMT, so the pattern reads as a
        // duration: 3725000 ms shows 01:02:05. Durations of 24 hours or more show the hours modulo
        // 24.
        mFormat = new SimpleDateFormat("HH:mm:ss");
        mFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        updateTimeText();
    }


    public void setTimeFormat(String format) {
        mFormat = new SimpleDateFormat(format);
        // A new SimpleDateFormat uses the device time zone, so GMT is set again or the shown time
        // would shift by the local offset.
        mFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        updateTimeText();
    }

    /**
     * 初始化时间
     *
     * @param time 毫秒值
     */
    public void initTime(long time) {
        this.mTotalTime = time;
        mNextTime = time;
        updateTimeText();
    }

    /**
     * 开始
     */
    public void start() {
        // Cancels any earlier run so that two intervals never tick the same counter.
        if (mSub != null) {
            mSub.cancel();
        }
        // The first tick comes one second after start, so initTime(3000) shows 00:00:02, then
        // 00:00:01, then completes on the third tick.
        Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())   //分配独立的 Thread 给订阅者
                .observeOn(AndroidSchedulers.mainThread()) //在主线程中更新UI
                .subscribe(new FlowableSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        mSub = s;
                        // Requests unbounded demand so that every interval tick is delivered.
                        mSub.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Whenever one second or less is left, the tick ends the run: starting
                        // from 2500 ms the ticks give 1500, then 500, then 0.
                        if (mNextTime <= 1000) {
                            // 停止
                            stop();
                            // The listener runs before the text shows zero.
                            if (mListener != null) {
                                mListener.onTimeComplete();
                            }
                            mNextTime = 0;
                            updateTimeText();
                        } else {
                            mNextTime -= 1000;
                            updateTimeText();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mSub.cancel();
                    }

                    @Override
                    public void onComplete() {
                        mSub.cancel();
                    }
                });
    }

    /**
     * 停止
     */
    public void stop() {
        if (mSub != null) {
            mSub.cancel();
        }
    }

    /**
     * Only whole seconds are compared, so 5400 and 5900 do not restart. -1 always restarts
     * from the total.
     */
    public void reStart(long millisUntilFinished) {
        //如果剩余时间一样就不重新计时了
        if (millisUntilFinished == -1 || millisUntilFinished / 1000 != mNextTime / 1000) {
            if (millisUntilFinished == -1) {
                mNextTime = mTotalTime;
            } else {
                // An explicit time also becomes the new total, so a later reStart() rewinds to it.
                mNextTime = millisUntilFinished;
                mTotalTime = millisUntilFinished;
            }
            start();
        }
    }


    public void reStart() {
        reStart(-1L);
    }


    /**
     * 请在onResume()中调用
     */
    public void onResume() {
        // Resumes only when time is left, so a completed or never-initialised counter stays
        // stopped.
        if (mNextTime > 0) {
            start();
        }
    }

    /**
     * 请在onPause()中调用
     */
    public void onPause() {
        stop();
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        mListener = listener;
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    private void updateTimeText() {
        setText(mFormat.format(new Date(mNextTime)));
    }


}
