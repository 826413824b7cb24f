/*
 * Appeal update for an order. It identifies the record by id and orderNo, names the appealing
 * user, and carries a reason and an image list, on top of the current user's ids.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.ArrayList;
import java.util.List;

public class OrderCheckUpdateParam extends BaseParam {

    private long id;
    /**
     * Set independently of the inherited uid, and the two values are not kept in sync.
     */
    private long appealUid;
    private String appealReason;
    private List<String> appealImgList;
    private long orderNo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAppealUid() {
        return appealUid;
    }

    public void setAppealUid(long appealUid) {
        this.appealUid = appealUid;
    }

    public String getAppealReason() {
        return appealReason == null ? "" : appealReason;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public List<String> getAppealImgList() {
        // A null list becomes a fresh empty list that is not stored back on the object.
        return appealImgList == null ? new ArrayList<String>() : appealImgList;
    }

    public void setAppealImgList(List<String> appealImgList) {
        this.appealImgList = appealImgList;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }
}
