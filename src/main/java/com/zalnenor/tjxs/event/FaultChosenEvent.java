/*
 * The constructor chosen decides the content: either an empty flag alone, or a desc flag with a
 * FaultChosenResponse.
 */
package com.zalnenor.tjxs.event;

import com.zalnenor.tjxs.http.model.response.FaultChosenResponse;

public class FaultChosenEvent {
    private boolean isDesc;
    private FaultChosenResponse response;
    private boolean isEmpty;

    /**
     * Leaves isDesc false and response null, so readers should check isEmpty before using
     * getResponse.
     */
    public FaultChosenEvent(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * isEmpty stays false with this constructor, so a false isEmpty signals that a response was
     * supplied.
     */
    public FaultChosenEvent(boolean isDesc, FaultChosenResponse response) {
        this.isDesc = isDesc;
        this.response = response;
    }

    public boolean isDesc() {
        return isDesc;
    }

    public void setDesc(boolean desc) {
        isDesc = desc;
    }

    public FaultChosenResponse getResponse() {
        return response;
    }

    public void setResponse(FaultChosenResponse response) {
        this.response = response;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
