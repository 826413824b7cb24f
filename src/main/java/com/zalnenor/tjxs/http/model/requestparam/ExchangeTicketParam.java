/*
 * Request carrying one exchange code for the current user, and the getter returns an empty string
 * when the code is null.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

public class ExchangeTicketParam extends BaseParam {
    private String exchangeCode;

    public ExchangeTicketParam(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getExchangeCode() {
        return exchangeCode == null ? "" : exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }
}
