/*
 * Carries the id of the push notice dialog to be dismissed.
 */
package com.zalnenor.tjxs.event;

/**
 * 关闭 id 对应的推送通知弹窗
 */
public class MsgNoticeDismissEvent {
    private long id;

    public MsgNoticeDismissEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
