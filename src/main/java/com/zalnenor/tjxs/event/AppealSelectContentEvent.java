/*
 * Wraps a list of AppealContentsBean items, stored by reference from the constructor or setter
 * rather than copied.
 */
package com.zalnenor.tjxs.event;

import com.zalnenor.tjxs.http.model.response.AppealContentsBean;

import java.util.ArrayList;

public class AppealSelectContentEvent {
    private ArrayList<AppealContentsBean> contents;

    public AppealSelectContentEvent(ArrayList<AppealContentsBean> contents) {
        this.contents = contents;
    }

    public ArrayList<AppealContentsBean> getContents() {
        // A null field yields a fresh empty list on each call, so items added to it are not kept.
        return contents == null ? new ArrayList<AppealContentsBean>() : contents;
    }

    public void setContents(ArrayList<AppealContentsBean> contents) {
        this.contents = contents;
    }
}
