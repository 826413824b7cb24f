/*
 * Carries text typed for a repair record and whether it is a fault remark; only the content can be
 * read back, with null turned into an empty string.
 */
package com.zalnenor.tjxs.event;

/**
 * 维修记录里输入的文字：isRemark 为 true 是故障备注，否则是配件说明
 */
public class RepairInputEvent {
    private boolean isRemark;
    private String content;

    public RepairInputEvent(boolean isRemark, String content) {
        this.isRemark = isRemark;
        this.content = content;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
