/*
 * Builds a tree of skills to submit. Each node has an id and a name, and addChild nests further
 * MySkillBean nodes to any depth.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交保存的一项技能及其选中的子技能
 */
public class MySkillBean {

    private long id;
    private String name;
    private List<MySkillBean> children;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May return null when no child was added.
     */
    public List<MySkillBean> getChildren() {
        return children;
    }

    /**
     * The list is created on the first add. Duplicates and null children are accepted as given.
     */
    public void addChild(MySkillBean child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }
}
