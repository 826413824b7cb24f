/*
 * Flowable subscriber that requests all items at once, forwards non-null items to onSuccess, and
 * turns each error into an RxException for onFailed. Token errors also trigger a forced logout
 * unless the login screen is current, and both the error and completion paths cancel the
 * subscription.
 */
package com.zalnenor.tjxs.base;

import com.zalnenor.tjxs.R;
import com.zalnenor.tjxs.app.TjxsApp;
import com.zalnenor.tjxs.biz.login.LoginActivity;
import com.zalnenor.tjxs.constant.TjxsCodes;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.utils.LoginUtil;

import io.reactivex.FlowableSubscriber;

import java.net.SocketTimeoutException;

import org.reactivestreams.Subscription;

public abstract class BaseSubscriber<T> implements FlowableSubscriber<T> {
    public Subscription mSubscription;
    private T t;

    @Override
    public void onSubscribe(Subscription s) {
        mSubscription = s;
        // Requests Long.MAX_VALUE, which Reactive Streams treats as unbounded, so the upstream is
        // never held back by backpressure.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        // Remembers the last item so onComplete can tell whether any non-null item arrived.
        this.t = t;
        if (t != null) {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            onFailed(new RxException(TjxsApp.getInstance().currentActivity().getString(R.string.net_time_out_error), TjxsCodes.HTTP_TIME_OUT));
        } else if (t instanceof RxException) {
            // Listed request errors keep their code and url but drop the message; token errors
            // drop the message, then log out using the original message; any other code is passed
            // through unchanged.
            switch (((RxException) t).getErrorCode()) {
                case TjxsCodes.HTTP_REFUSE:
                case TjxsCodes.HTTP_LIMIT:
                case TjxsCodes.HTTP_ERROR:
                case TjxsCodes.HTTP_MISSING_HEADER:
                case TjxsCodes.HTTP_MISSING_PARAMS:
                case TjxsCodes.HTTP_PARAMS_ERROR:
                    onFailed(new RxException("", ((RxException) t).getErrorCode(), ((RxException) t).getUrl()));
                    break;
                case TjxsCodes.HTTP_JWT_NO_PERMISSION:
                case TjxsCodes.HTTP_JWT_DECODE_FAIL:
                case TjxsCodes.HTTP_JWT_EXPIRED:
                case TjxsCodes.HTTP_JWT_INVALID:
                case TjxsCodes.HTTP_JWT_TOKEN_INVALID:
                    onFailed(new RxException("", ((RxException) t).getErrorCode()));
                    if (!(TjxsApp.getInstance().currentActivity() instanceof LoginActivity)) {
                        LoginUtil.doExitByTokenInvalid(t.getMessage());
                    }
                    break;
                default:
                    onFailed((RxException) t);
                    break;
            }
        } else {
            // Any other throwable becomes HTTP_OTHER_ERROR with an empty message.
            onFailed(new RxException("", TjxsCodes.HTTP_OTHER_ERROR));
        }
        mSubscription.cancel();
    }

    @Override
    public void onComplete() {
        // A stream that completes without items still gets one onSuccess(null) call, so callers
        // get a callback for empty results.
        if (t == null) {
            onSuccess(null);
        }
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailed(RxException rxException);
}
