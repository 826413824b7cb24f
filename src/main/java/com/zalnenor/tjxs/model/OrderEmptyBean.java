/*
 * Pairs two int codes, an error type and an order type, fixed by the constructor and replaceable
 * through setters, with no other logic.
 */
package com.zalnenor.tjxs.model;

public class OrderEmptyBean {
    private int error_type;
    private int order_type;

    public OrderEmptyBean(int error_type, int order_type) {
        this.error_type = error_type;
        this.order_type = order_type;
    }

    public int getError_type() {
        return error_type;
    }

    public void setError_type(int error_type) {
        this.error_type = error_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }
}
