/*
 * Holds two independent boolean flags and one text; getYellowContent returns an empty string
 * instead of null. Nothing here ties the text to either flag, so callers decide when to show it.
 */
package com.zalnenor.tjxs.http.model.response;

public class UserCheckServiceResponse {

    private boolean yellowLight;
    private String yellowContent;
    private boolean yellowPopup;

    public boolean isYellowLight() {
        return yellowLight;
    }

    public void setYellowLight(boolean yellowLight) {
        this.yellowLight = yellowLight;
    }

    public String getYellowContent() {
        return yellowContent == null ? "" : yellowContent;
    }

    public void setYellowContent(String yellowContent) {
        this.yellowContent = yellowContent;
    }

    public boolean isYellowPopup() {
        return yellowPopup;
    }

    public void setYellowPopup(boolean yellowPopup) {
        this.yellowPopup = yellowPopup;
    }
}
