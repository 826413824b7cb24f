/*
 * Holds one batch of order search results with a more flag, and getOrders never returns null.
 */
package com.zalnenor.tjxs.http.model.response;

import com.zalnenor.tjxs.model.OrderDetBean;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchResponse {

    private boolean more;
    private List<OrderDetBean> orders;

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public List<OrderDetBean> getOrders() {
        // The fallback empty list is created on each call and is not stored.
        return orders == null ? new ArrayList<OrderDetBean>():orders;
    }

    public void setOrders(List<OrderDetBean> orders) {
        this.orders = orders;
    }
}
