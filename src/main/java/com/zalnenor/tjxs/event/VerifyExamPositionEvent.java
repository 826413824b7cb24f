package com.zalnenor.tjxs.event;

public class VerifyExamPositionEvent {

    private int pos;

    /**
     * Maps true to 1 and false to 2. Null throws NullPointerException on unboxing.
     */
    public VerifyExamPositionEvent(Boolean isPass) {
        this.pos = isPass ? 1 : 2;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
