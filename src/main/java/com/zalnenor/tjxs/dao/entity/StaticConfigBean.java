/*
 * Stores a configuration snapshot as a LitePal row, holding page texts, location switches,
 * order-check rules and a customer phone. Every setting except ver is kept in a boxed or String
 * field, so a missing value stays null. Each getter then substitutes an empty string or a built-in
 * default for null, so callers get a usable value. The ver field is primitive and has no fallback.
 */
package com.zalnenor.tjxs.dao.entity;

import android.text.TextUtils;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class StaticConfigBean extends LitePalSupport {
    /**
     * Marked ignore so that LitePal maps none of the default constants to columns; they exist only
     * in code.
     */
    @Column(ignore = true)
    private static final String DEFAULT_CUSTOMER_PHONE = "4000000000";
    @Column(ignore = true)
    private static final Boolean DEFAULT_ORDER_COMPLETE_CHECK = true;
    @Column(ignore = true)
    private static final String DEFAULT_ORDER_COMPLETE_MSG = "您尚未到达服务地址，无法完工";
    @Column(ignore = true)
    private static final int DEFAULT_ORDER_COMPLETE_DISTANCE = 2000;
    @Column(ignore = true)
    private static final boolean DEFAULT_ORDER_STARTWORK_CHECK = true;
    @Column(ignore = true)
    private static final String DEFAULT_ORDER_STARTWORK_MSG = "您尚未到达服务地址，无法开始服务";
    @Column(ignore = true)
    private static final int DEFAULT_ORDER_STARTWORK_DISTANCE = 2000;
    /**
     * This one false fallback is shared by all four loc_* getters: complete, grab, startWork and
     * startOff.
     */
    @Column(ignore = true)
    private static final boolean DEFAULT_LOC_NEEDLOCATION = false;
    @Column(ignore = true)
    private static final int DEFAULT_LOC_INTERVAL = 600;
    @Column(ignore = true)
    private static final boolean DEFAULT_SETTING_REGISTER = true;
    private int ver;
    /**
     * Boxed types let null mean "not set". A row saved without a value therefore reads back
     * through its getter as the default, not as false or 0.
     */
    private Boolean setting_register;
    private String page_about;
    private String page_appealDesc;
    private String page_clause;
    private String page_agreement;
    private String page_award;
    private Integer loc_interval;
    private Boolean loc_complete;
    private Boolean loc_grab;
    private Boolean loc_startWork;
    private Boolean loc_startOff;
    private Boolean order_startwork_check;
    private String order_startwork_msg;
    private Integer order_startwork_distance;
    private String customerPhone;
    private Boolean order_complete_check;
    private String order_complete_msg;
    private Integer order_complete_distance;

    /**
     * ver has no null fallback; an unset ver reads as 0.
     */
    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    /**
     * Returns true when no value is stored, while an explicitly stored false is kept.
     */
    public Boolean getSetting_register() {
        return setting_register == null ? DEFAULT_SETTING_REGISTER : setting_register;
    }

    public void setSetting_register(Boolean setting_register) {
        this.setting_register = setting_register;
    }

    /**
     * Page texts fall back to an empty string rather than to a constant.
     */
    public String getPage_about() {
        return page_about == null ? "" : page_about;
    }

    public void setPage_about(String page_about) {
        this.page_about = page_about;
    }

    public String getPage_appealDesc() {
        return page_appealDesc == null ? "" : page_appealDesc;
    }

    public void setPage_appealDesc(String page_appealDesc) {
        this.page_appealDesc = page_appealDesc;
    }

    public String getPage_clause() {
        return page_clause == null ? "" : page_clause;
    }

    public void setPage_clause(String page_clause) {
        this.page_clause = page_clause;
    }

    public String getPage_agreement() {
        return page_agreement == null ? "" : page_agreement;
    }

    public void setPage_agreement(String page_agreement) {
        this.page_agreement = page_agreement;
    }

    public String getPage_award() {
        return page_award == null ? "" : page_award;
    }

    public void setPage_award(String page_award) {
        this.page_award = page_award;
    }

    /**
     * Example: a null loc_interval gives 600, while a stored 300 gives 300.
     */
    public Integer getLoc_interval() {
        return loc_interval == null ? DEFAULT_LOC_INTERVAL : loc_interval;
    }

    public void setLoc_interval(Integer loc_interval) {
        this.loc_interval = loc_interval;
    }

    public Boolean getLoc_complete() {
        return loc_complete == null ? DEFAULT_LOC_NEEDLOCATION : loc_complete;
    }

    public void setLoc_complete(Boolean loc_complete) {
        this.loc_complete = loc_complete;
    }

    public Boolean getLoc_grab() {
        return loc_grab == null ? DEFAULT_LOC_NEEDLOCATION : loc_grab;
    }

    public void setLoc_grab(Boolean loc_grab) {
        this.loc_grab = loc_grab;
    }

    public Boolean getLoc_startWork() {
        return loc_startWork == null ? DEFAULT_LOC_NEEDLOCATION : loc_startWork;
    }

    public void setLoc_startWork(Boolean loc_startWork) {
        this.loc_startWork = loc_startWork;
    }

    public Boolean getLoc_startOff() {
        return loc_startOff == null ? DEFAULT_LOC_NEEDLOCATION : loc_startOff;
    }

    public void setLoc_startOff(Boolean loc_startOff) {
        this.loc_startOff = loc_startOff;
    }

    public Boolean getOrder_startwork_check() {
        return order_startwork_check == null ? DEFAULT_ORDER_STARTWORK_CHECK : order_startwork_check;
    }

    public void setOrder_startwork_check(Boolean order_startwork_check) {
        this.order_startwork_check = order_startwork_check;
    }

    /**
     * Falls back to the built-in start-work message only when the field is null. An empty string
     * stored here is returned as is.
     */
    public String getOrder_startwork_msg() {
        return order_startwork_msg == null ? DEFAULT_ORDER_STARTWORK_MSG : order_startwork_msg;
    }

    public void setOrder_startwork_msg(String order_startwork_msg) {
        this.order_startwork_msg = order_startwork_msg;
    }

    public Integer getOrder_startwork_distance() {
        return order_startwork_distance == null ? DEFAULT_ORDER_STARTWORK_DISTANCE : order_startwork_distance;
    }

    public void setOrder_startwork_distance(Integer order_startwork_distance) {
        this.order_startwork_distance = order_startwork_distance;
    }

    /**
     * Unlike the other getters, this one uses TextUtils.isEmpty, so both null and an empty string
     * fall back to DEFAULT_CUSTOMER_PHONE.
     */
    public String getCustomerPhone() {
        return TextUtils.isEmpty(customerPhone) ? DEFAULT_CUSTOMER_PHONE : customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * Null gives true, so the completion check stays on unless a stored false turns it off.
     */
    public Boolean getOrder_complete_check() {
        return order_complete_check == null ? DEFAULT_ORDER_COMPLETE_CHECK : order_complete_check;
    }

    public void setOrder_complete_check(Boolean order_complete_check) {
        this.order_complete_check = order_complete_check;
    }

    public String getOrder_complete_msg() {
        return order_complete_msg == null ? DEFAULT_ORDER_COMPLETE_MSG : order_complete_msg;
    }

    public void setOrder_complete_msg(String order_complete_msg) {
        this.order_complete_msg = order_complete_msg;
    }

    /**
     * Null gives 2000. Any stored value, including 0, is returned unchanged.
     */
    public Integer getOrder_complete_distance() {
        return order_complete_distance == null ? DEFAULT_ORDER_COMPLETE_DISTANCE : order_complete_distance;
    }

    public void setOrder_complete_distance(Integer order_complete_distance) {
        this.order_complete_distance = order_complete_distance;
    }

}
