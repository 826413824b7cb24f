/*
 * Carries a single long trade number from a response, zero when the field is absent.
 */
package com.zalnenor.tjxs.http.model.response;

public class DepositRefundResponse {

    private long tradeNo;

    public long getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(long tradeNo) {
        this.tradeNo = tradeNo;
    }
}
