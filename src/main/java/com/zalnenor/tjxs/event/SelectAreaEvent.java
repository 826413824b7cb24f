/*
 * Wraps one AreaBean. The no-argument constructor leaves it null, and getAreaBean returns null as
 * is.
 */
package com.zalnenor.tjxs.event;

import com.zalnenor.tjxs.model.AreaBean;

public class SelectAreaEvent {

    private AreaBean areaBean;

    public SelectAreaEvent(){}

    public SelectAreaEvent(AreaBean areaBean) {
        this.areaBean = areaBean;
    }

    public AreaBean getAreaBean() {
        return areaBean;
    }

    public void setAreaBean(AreaBean areaBean) {
        this.areaBean = areaBean;
    }
}
