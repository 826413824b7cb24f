/*
 * Holds display state for one filter group header; every field is mutable through its setter, and
 * the name getter maps null to an empty string.
 */
package com.zalnenor.tjxs.model;

/**
 * 筛选栏里一组条件的标题行；默认显示顶部分割线和展开箭头，初始为收起
 */
public class OrderFilterTitleBean {
    private int icon;
    private String name;
    /**
     * A header that should show neither line nor arrow has to turn both off through the setters.
     */
    private boolean needLine = true;
    private boolean needArrow = true;
    private boolean opened;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNeedLine() {
        return needLine;
    }

    public void setNeedLine(boolean needLine) {
        this.needLine = needLine;
    }

    public boolean isNeedArrow() {
        return needArrow;
    }

    public void setNeedArrow(boolean needArrow) {
        this.needArrow = needArrow;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
