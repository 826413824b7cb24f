/*
 * Carries a single int defaultStatus.
 */
package com.zalnenor.tjxs.event;

public class OrderListRefreshEvent {
    private int defaultStatus;

    /**
     * Defaults to -1 rather than Java's 0, so an event built without arguments can be told apart
     * from one given status 0.
     */
    public OrderListRefreshEvent() {
        defaultStatus = -1;
    }

    public OrderListRefreshEvent(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }
}
