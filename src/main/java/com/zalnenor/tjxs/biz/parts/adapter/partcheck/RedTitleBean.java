/*
 * Holds the texts and spacing for a title row drawn by RedTitleItem. The string getters return ""
 * instead of null, so the row can set text and test emptiness without null checks.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

public class RedTitleBean {

    /**
     * Scaled by TjxsLib.density in RedTitleItem; the default 29 at density 2 gives 58 pixels of
     * top padding.
     */
    private int smallTopPadding = 29;
    private String largeTitle;
    private String smallTitle;
    private String smallTitleTips;
    /**
     * False by default; when true RedTitleItem gives the row a top margin of 10 times the density.
     */
    private boolean needTopMargin;

    public int getSmallTopPadding() {
        return smallTopPadding;
    }

    public void setSmallTopPadding(int smallTopPadding) {
        this.smallTopPadding = smallTopPadding;
    }

    public String getLargeTitle() {
        return largeTitle == null ? "" : largeTitle;
    }

    public void setLargeTitle(String largeTitle) {
        this.largeTitle = largeTitle;
    }

    public String getSmallTitle() {
        return smallTitle == null ? "" : smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public boolean isNeedTopMargin() {
        return needTopMargin;
    }

    public void setNeedTopMargin(boolean needTopMargin) {
        this.needTopMargin = needTopMargin;
    }

    public String getSmallTitleTips() {
        return smallTitleTips == null ? "" : smallTitleTips;
    }

    public void setSmallTitleTips(String smallTitleTips) {
        this.smallTitleTips = smallTitleTips;
    }
}
