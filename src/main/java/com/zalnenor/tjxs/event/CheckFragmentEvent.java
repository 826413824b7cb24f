package com.zalnenor.tjxs.event;

/**
 * 切换首页底部 tab，rbId 为要选中的 RadioButton id
 */
public class CheckFragmentEvent {
    private int rbId;

    public CheckFragmentEvent(int rbId) {
        this.rbId = rbId;
    }

    public int getRbId() {
        return rbId;
    }
}
