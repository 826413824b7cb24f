/*
 * Holds the data for a TitleItem header row. The constructor sets the order id and the status
 * text, while partId is set separately and stays 0 until then.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

public class TitleItemBean {

    private long orderId;
    private String statusAndReason;

    private long partId;

    public TitleItemBean(long orderId, String statusAndReason) {
        this.orderId = orderId;
        this.statusAndReason = statusAndReason;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns "" for null, so the emptiness test in TitleItem hides the reason view.
     */
    public String getStatusAndReason() {
        return statusAndReason == null ? "" : statusAndReason;
    }

    public void setStatusAndReason(String statusAndReason) {
        this.statusAndReason = statusAndReason;
    }

    public long getPartId() {
        return partId;
    }

    public void setPartId(long partId) {
        this.partId = partId;
    }
}
