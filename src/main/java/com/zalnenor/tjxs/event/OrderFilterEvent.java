/*
 * Wraps one OrderFilterResponse given at construction or by setter; getData returns it unchanged,
 * so a null stays null.
 */
package com.zalnenor.tjxs.event;

import com.zalnenor.tjxs.http.model.response.OrderFilterResponse;

public class OrderFilterEvent {
    private OrderFilterResponse data;

    public OrderFilterEvent(OrderFilterResponse data) {
        this.data = data;
    }

    public OrderFilterResponse getData() {
        return data;
    }

    public void setData(OrderFilterResponse data) {
        this.data = data;
    }
}
