/*
 * Holds two flags, isPart and isOrder. Both are false until set, because only the default
 * constructor exists.
 */
package com.zalnenor.tjxs.event;

public class OpenDrawEvent {
    private boolean isPart;
    private boolean isOrder;

    public boolean isPart() {
        return isPart;
    }

    public void setPart(boolean part) {
        isPart = part;
    }

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }
}
