/*
 * Carries the saved signature image path and the good-review choice; the path reads as an empty
 * string when null.
 */
package com.zalnenor.tjxs.event;

/**
 * 客户签名完成：签名图片路径和是否好评
 */
public class SignEvent {
    private String filePath;
    private boolean isGood;

    public SignEvent(String filePath, boolean isGood) {
        this.filePath = filePath;
        this.isGood = isGood;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public boolean isGood() {
        return isGood;
    }
}
