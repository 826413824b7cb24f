/*
 * Wraps a WeChat payment callback response unchanged; getResp returns it as given, including null.
 */
package com.zalnenor.tjxs.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调的结果
 */
public class WXPayRespEvent {
    private BaseResp resp;

    public WXPayRespEvent(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
