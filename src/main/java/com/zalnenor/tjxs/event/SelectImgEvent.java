/*
 * Carries two image lists, one of Strings and one of LocalMedia, plus an int requestCode. Both
 * list getters return a new empty ArrayList when their field is null.
 */
package com.zalnenor.tjxs.event;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class SelectImgEvent {

    /**
     * 混合数据类型集合
     */
    private ArrayList<String> remoteAndLocals;
    private ArrayList<LocalMedia> locals;
    private int requestCode;

    /**
     * The first argument, named remote, is stored in remoteAndLocals; setRemoteAndLocals uses the
     * same parameter name.
     */
    public SelectImgEvent(ArrayList<String> remote, ArrayList<LocalMedia> locals,int requestCode) {
        this.remoteAndLocals = remote;
        this.locals = locals;
        this.requestCode = requestCode;
    }

    public ArrayList<String> getRemoteAndLocals() {
        return remoteAndLocals == null ? new ArrayList<String>() : remoteAndLocals;
    }

    public void setRemoteAndLocals(ArrayList<String> remote) {
        this.remoteAndLocals = remote;
    }

    /**
     * The two lists are held separately, with no check that their sizes or entries correspond.
     */
    public ArrayList<LocalMedia> getLocals() {
        return locals == null ? new ArrayList<LocalMedia>() : locals;
    }

    public void setLocals(ArrayList<LocalMedia> locals) {
        this.locals = locals;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
