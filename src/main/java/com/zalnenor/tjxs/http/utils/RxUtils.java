/*
 * Supplies FlowableTransformers for compose(...) on HttpApi streams. One moves the request to the
 * io scheduler and results to the main thread. Two turn a BaseResponse whose code is not
 * HTTP_SUCCESS into an RxException error. One resubscribes after errors. Each call returns a new
 * transformer, so state inside one is not shared with another.
 */
package com.zalnenor.tjxs.http.utils;

import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.model.BaseResponse;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求结果统一处理，都用在 compose(...) 里
 */
public class RxUtils {

    /**
     * With 3 retries and a 1000 ms delay, a request that keeps failing is subscribed 4 times and
     * waits about 3 seconds in total before the last error is passed on.
     */
    private static final int RETRY_COUNT = 3;
    private static final long RETRY_DELAY_MILLIS = 1000;

    /**
     * io 线程请求，主线程回调
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // Operators composed after this transformer also run on the main thread, so heavy
                // work has to come before it.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * code 为 0 时取出 data（data 为空则直接完成，BaseSubscriber 以 onSuccess(null) 回调），否则抛 RxException
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult() {
        return new FlowableTransformer<BaseResponse<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseResponse<T> response) {
                        if (response.getCode() != TjxsCodes.HTTP_SUCCESS) {
                            return Flowable.error(new RxException(response));
                        }
                        // RxJava 2 rejects null items, so when data is missing the stream ends
                        // with onComplete and no onNext instead of emitting null.
                        return response.getData() == null ? Flowable.<T>empty() : Flowable.just(response.getData());
                    }
                });
            }
        };
    }

    /**
     * 同 handleResult，但成功时交出整个 BaseResponse（T 即 BaseResponse<X>），调用方要读 msg
     */
    public static <T> FlowableTransformer<T, T> handleBaseResult() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.flatMap(new Function<T, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(T t) {
                        // Raw cast: T must be a BaseResponse, otherwise the ClassCastException
                        // thrown here reaches the subscriber through onError.
                        BaseResponse response = (BaseResponse) t;
                        if (response.getCode() != TjxsCodes.HTTP_SUCCESS) {
                            return Flowable.error(new RxException(response));
                        }
                        return Flowable.just(t);
                    }
                });
            }
        };
    }

    /**
     * 出错后隔 1 秒重试，最多 3 次
     */
    public static <T> FlowableTransformer<T, T> retryWithDelay() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.retryWhen(new Function<Flowable<Throwable>, Publisher<?>>() {
                    // Counts every error seen by this handler and is never reset after a success.
                    private int mRetry;

                    @Override
                    public Publisher<?> apply(Flowable<Throwable> errors) {
                        return errors.flatMap(new Function<Throwable, Publisher<?>>() {
                            @Override
                            public Publisher<?> apply(Throwable e) {
                                // Trace: errors 1 to 3 each get a 1-second timer, whose emission
                                // resubscribes upstream; the fourth error makes mRetry 4, which
                                // exceeds 3, so that error is passed on.
                                return ++mRetry > RETRY_COUNT ? Flowable.error(e)
                                        : Flowable.timer(RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
                            }
                        });
                    }
                });
            }
        };
    }
}
