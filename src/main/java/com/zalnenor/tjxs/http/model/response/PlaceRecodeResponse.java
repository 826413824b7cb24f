/*
 * Holds an on-site service record as a list of faults, each with a chosen service item and a
 * remark. Callers can set the ids and the save-only flag but cannot read them back here. The fault
 * list is read, and replaced as a whole.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 驻场服务记录
 */
public class PlaceRecodeResponse {

    private long id;
    private long orderNo;
    private long serviceId;
    private boolean saveOnly;
    private List<FaultsBean> faults;

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setSaveOnly(boolean saveOnly) {
        this.saveOnly = saveOnly;
    }

    public List<FaultsBean> getFaults() {
        // When faults is null a new list is returned each time, so edits to it are lost unless
        // they are passed back through setFaults.
        return faults == null ? new ArrayList<FaultsBean>() : faults;
    }

    public void setFaults(List<FaultsBean> faults) {
        this.faults = faults;
    }

    public static class FaultsBean {

        private long id; // 服务项 id，原样随记录保存回去
        private Integer serverItem; // 1-4，未选为 null
        private String remark;

        public int getServerItem() {
            // A null item is reported as 0, so a result of 0 means nothing was chosen.
            return serverItem == null ? 0 : serverItem;
        }

        public void setServerItem(Integer serverItem) {
            this.serverItem = serverItem;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
