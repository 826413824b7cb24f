/*
 * Carries confirmed text input, read back as an empty string when null.
 */
package com.zalnenor.tjxs.event;

/**
 * 文字输入页确认后的内容
 */
public class TextInputEvent {
    private String txt;

    public TextInputEvent(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt == null ? "" : txt;
    }
}
