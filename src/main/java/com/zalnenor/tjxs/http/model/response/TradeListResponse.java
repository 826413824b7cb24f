/*
 * Holds one batch of trades plus a more flag. getTrades returns a new empty list when none was
 * set, so callers can iterate without a null check.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

public class TradeListResponse {

    private boolean more;
    private List<TradesBean> trades;

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public List<TradesBean> getTrades() {
        return trades == null ? new ArrayList<TradesBean>() : trades;
    }

    public void setTrades(List<TradesBean> trades) {
        this.trades = trades;
    }

}
