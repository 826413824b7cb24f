/*
 * Checks how RxUtils.handleResult turns a BaseResponse<String> parsed by Gson into a stream. A
 * zero code with data emits that data and completes. A zero code without data completes with no
 * values. A nonzero code fails with an RxException that carries the response's code, msg and url.
 */
package com.zalnenor.tjxs.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnenor.tjxs.http.model.BaseResponse;
import com.zalnenor.tjxs.http.utils.RxException;
import com.zalnenor.tjxs.http.utils.RxUtils;

import org.junit.Test;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

import static org.junit.Assert.assertEquals;

public class RxUtilsTest {

    private static TestSubscriber<String> handle(String json) {
        BaseResponse<String> response = new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {
        }.getType());
        // Flowable.just emits on the subscribing thread, so when handle returns, the
        // TestSubscriber from test() already holds every value, error or completion the tests
        // assert.
        return Flowable.just(response).compose(RxUtils.<String>handleResult()).test();
    }

    @Test
    public void successWithDataEmitsData() {
        handle("{\"code\":0,\"msg\":\"ok\",\"data\":\"工单\"}").assertValues("工单").assertComplete();
    }

    @Test
    public void successWithoutDataCompletesEmpty() {
        handle("{\"code\":0,\"msg\":\"ok\"}").assertNoValues().assertNoErrors().assertComplete();
    }

    @Test
    public void errorCodeBecomesRxException() {
        TestSubscriber<String> ts = handle("{\"code\":190715,\"msg\":\"订单暂不可预览\",\"url\":\"/order/detail\"}");
        ts.assertNoValues().assertError(RxException.class);
        RxException e = (RxException) ts.errors().get(0);
        assertEquals(190715, e.getErrorCode());
        assertEquals("订单暂不可预览", e.getMessage());
        assertEquals("/order/detail", e.getUrl());
    }
}
