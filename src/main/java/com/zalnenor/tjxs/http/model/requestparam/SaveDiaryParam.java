/*
 * Work diary save request that carries status, a progress percentage, a completion time, text
 * sections and attachments along with the current user's ids. Every String getter returns an empty
 * string for null, and getAttach returns an unstored empty list for null, while the boxed id may
 * itself be null.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.ArrayList;
import java.util.List;

public class SaveDiaryParam extends BaseParam {

    /**
     * A boxed Long rather than a long, so an unset id stays null instead of defaulting to zero.
     */
    private Long id;
    private int workStatus;
    /**
     * Defaults to false when it is never set.
     */
    private boolean saveOnly;
    private long workCompleteTime;
    /**
     * Stored as given, and no range check is applied here.
     */
    private int workPercent;
    private String workCurrent;
    private String workPlan;
    private String workTrouble;
    private List<String> attach;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public boolean isSaveOnly() {
        return saveOnly;
    }

    public void setSaveOnly(boolean saveOnly) {
        this.saveOnly = saveOnly;
    }

    public long getWorkCompleteTime() {
        return workCompleteTime;
    }

    public void setWorkCompleteTime(long workCompleteTime) {
        this.workCompleteTime = workCompleteTime;
    }

    public int getWorkPercent() {
        return workPercent;
    }

    public void setWorkPercent(int workPercent) {
        this.workPercent = workPercent;
    }

    public String getWorkCurrent() {
        return workCurrent == null ? "" : workCurrent;
    }

    public void setWorkCurrent(String workCurrent) {
        this.workCurrent = workCurrent;
    }

    public String getWorkPlan() {
        return workPlan == null ? "" : workPlan;
    }

    public void setWorkPlan(String workPlan) {
        this.workPlan = workPlan;
    }

    public String getWorkTrouble() {
        return workTrouble == null ? "" : workTrouble;
    }

    public void setWorkTrouble(String workTrouble) {
        this.workTrouble = workTrouble;
    }

    public List<String> getAttach() {
        // The empty list returned for null is new on each call, so changes to it are not kept.
        return attach == null ? new ArrayList<String>() : attach;
    }

    public void setAttach(List<String> attach) {
        this.attach = attach;
    }
}
