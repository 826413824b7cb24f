/*
 * Holds the service-agreement details read for display, plus local state that the screen changes.
 * Most string getters, and getAgreeItems, replace null with an empty value, so display code need
 * not check for null. Each AgreeItemsBean pairs a text with an agreed flag, which the shown code
 * changes only through setAgreed.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务规范承诺书详情
 */
public class AgreeDetailResponse {

    private boolean agree;
    private boolean pop;
    private String desc;
    private String tip;
    private long time;
    private long agreeTime;
    private List<AgreeItemsBean> agreeItems;

    /**
     * This getter is named getAgree, not isAgree as isPop is, so callers must use this name.
     */
    public boolean getAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public boolean isPop() {
        return pop;
    }

    public void setPop(boolean pop) {
        this.pop = pop;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTip() {
        return tip == null ? "" : tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * 倒计时秒数
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getAgreeTime() {
        return agreeTime;
    }

    public void setAgreeTime(long agreeTime) {
        this.agreeTime = agreeTime;
    }

    /**
     * When the list is null, this returns a fresh empty list on every call, so items added to it
     * are not kept; call setAgreeItems to store a list.
     */
    public List<AgreeItemsBean> getAgreeItems() {
        return agreeItems == null ? new ArrayList<AgreeItemsBean>() : agreeItems;
    }

    public void setAgreeItems(List<AgreeItemsBean> agreeItems) {
        this.agreeItems = agreeItems;
    }

    public static class AgreeItemsBean {

        private String desc;
        /**
         * 本地勾选状态
         */
        private boolean agreed;

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isAgreed() {
            return agreed;
        }

        public void setAgreed(boolean agreed) {
            this.agreed = agreed;
        }
    }
}
