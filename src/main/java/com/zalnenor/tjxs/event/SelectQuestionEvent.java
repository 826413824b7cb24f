/*
 * Carries a question chosen on the answer card, both values fixed at construction.
 */
package com.zalnenor.tjxs.event;

/**
 * 答题卡上选中的题：id 为题目 id，pos 为题目序号
 */
public class SelectQuestionEvent {
    private long id;
    /**
     * The position is separate from the id, so it can index a list without looking up the
     * question.
     */
    private int pos;

    public SelectQuestionEvent(long id, int pos) {
        this.id = id;
        this.pos = pos;
    }

    public long getId() {
        return id;
    }

    public int getPos() {
        return pos;
    }
}
