package com.zalnenor.tjxs.event;

public class VerifyExamPositionEvent {

    private int pos;

    /**
     * Maps true to 2 (已通过) and false to 1 (未通过). Null throws NullPointerException on unboxing.
     */
    public VerifyExamPositionEvent(Boolean isPass) {
        this.pos = isPass ? 2 : 1;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
