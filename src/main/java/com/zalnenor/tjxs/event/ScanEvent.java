/*
 * Carries a scan result string, read back as an empty string when null.
 */
package com.zalnenor.tjxs.event;

/**
 * 扫码结果
 */
public class ScanEvent {
    private String result;

    public ScanEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result == null ? "" : result;
    }
}
