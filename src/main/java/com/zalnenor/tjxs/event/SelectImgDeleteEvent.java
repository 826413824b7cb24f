/*
 * Pairs an int position with a deletedUrl string; getDeletedUrl returns an empty string when the
 * URL is null.
 */
package com.zalnenor.tjxs.event;

public class SelectImgDeleteEvent {
    private int position;
    private String deletedUrl;

    /**
     * position is stored without any check against list bounds or against the URL.
     */
    public SelectImgDeleteEvent(int position, String deletedUrl) {
        this.position = position;
        this.deletedUrl = deletedUrl;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDeletedUrl() {
        return deletedUrl == null ? "" : deletedUrl;
    }

    public void setDeletedUrl(String deletedUrl) {
        this.deletedUrl = deletedUrl;
    }
}
