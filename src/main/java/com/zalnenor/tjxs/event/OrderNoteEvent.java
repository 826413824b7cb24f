/*
 * Carries the finished order note text, set once in the constructor.
 */
package com.zalnenor.tjxs.event;

/**
 * 工单备注输入完成
 */
public class OrderNoteEvent {
    private String content;

    public OrderNoteEvent(String content) {
        this.content = content;
    }
}
