/*
 * A skill node whose children are SkillBeans of the same type, which gives the two levels. Only
 * chosen has a setter; every other value is read-only.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 一项技能（两级）
 */
public class SkillBean {

    private long id;
    private String name;
    private List<SkillBean> children;
    private boolean chosen;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Never null.
     */
    public List<SkillBean> getChildren() {
        // The empty list returned for absent children is new on each call and is not kept, so
        // children added to it are lost.
        return children == null ? new ArrayList<SkillBean>() : children;
    }

    /**
     * 是否选中，本地状态
     */
    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
