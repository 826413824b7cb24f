/*
 * Holds a list of orders, a boolean more flag and a list of value/count pairs, and only the
 * value/count list is null-guarded on read.
 */
package com.zalnenor.tjxs.http.model.response;

import com.zalnenor.tjxs.model.OrderDetBean;

import java.util.ArrayList;
import java.util.List;

public class OrderOrdersResponse {

    private boolean more;
    private List<OrderDetBean> orders;
    private List<StatusBean> statusObjs;

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    /**
     * Returns the field as it is, so unlike getStatusObjs this can return null.
     */
    public List<OrderDetBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderDetBean> orders) {
        this.orders = orders;
    }

    public List<StatusBean> getStatusObjs() {
        // A null field yields a new empty list that is not stored back into the object.
        return statusObjs == null ? new ArrayList<StatusBean>() :statusObjs;
    }

    public void setStatusObjs(List<StatusBean> statusObjs) {
        this.statusObjs = statusObjs;
    }

    /**
     * Pairs an int value with an int count; both stay 0 when they are never set.
     */
    public static class StatusBean {

        private int count;
        private int value;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
