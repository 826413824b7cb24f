/*
 * Wraps a list of ImgsBean items; getData replaces a null list with a new empty one on every call.
 */
package com.zalnenor.tjxs.event;

import com.zalnenor.tjxs.http.model.response.ImgsBean;

import java.util.ArrayList;

public class PictureResultEvent {
    private ArrayList<ImgsBean> data;

    public PictureResultEvent(ArrayList<ImgsBean> data) {
        this.data = data;
    }

    public ArrayList<ImgsBean> getData() {
        // Adding to that empty list does not change the event.
        return data == null ? new ArrayList<ImgsBean>() : data;
    }

    public void setData(ArrayList<ImgsBean> data) {
        this.data = data;
    }
}
