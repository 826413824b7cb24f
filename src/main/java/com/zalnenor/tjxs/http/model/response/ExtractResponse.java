/*
 * Carries a single long trade number from a response, zero when not set.
 */
package com.zalnenor.tjxs.http.model.response;

public class ExtractResponse {

    private long tradeNo;

    public long getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(long tradeNo) {
        this.tradeNo = tradeNo;
    }
}
