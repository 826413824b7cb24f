/*
 * Marks the hot-city header row. isNeedToPinyin returns false so the index bar does not derive a
 * pinyin tag from the name, and getSuspensionTag returns whatever the page set instead.
 */
package com.zalnenor.tjxs.model;

import java.util.List;

/**
 * 城市列表顶部的“热门城市”头部：索引字母和悬停标题由页面给定，不参与拼音排序。
 */
public class AreaHotBean extends AreaBean {
    /**
     * These three fields are not parcelled: the inherited writeToParcel and CREATOR handle only
     * AreaBean's fields.
     */
    private String suspensionTag;
    private int titlePaddingLeft;
    private List<AreaBean> areaBeans;

    public void setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    public int getTitlePaddingLeft() {
        return titlePaddingLeft;
    }

    public void setTitlePaddingLeft(int titlePaddingLeft) {
        this.titlePaddingLeft = titlePaddingLeft;
    }

    public List<AreaBean> getAreaBeans() {
        return areaBeans;
    }

    public void setAreaBeans(List<AreaBean> areaBeans) {
        this.areaBeans = areaBeans;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }
}
