/*
 * Carries one needJump flag, fixed by the constructor and changeable through setNeedJump; there is
 * no default constructor.
 */
package com.zalnenor.tjxs.event;

public class ShowNextQuestionEvent {

    private boolean needJump;

    public ShowNextQuestionEvent(boolean needJump) {
        this.needJump = needJump;
    }

    public boolean isNeedJump() {
        return needJump;
    }

    public void setNeedJump(boolean needJump) {
        this.needJump = needJump;
    }
}
