/*
 * Carries a repair record for a device on an order, with fault and part entries plus separate
 * lists of ids to delete. Each fault and part entry gets an isAdd flag at construction, and keeps
 * path strings, LocalMedia lists and temp path lists next to it. Getters turn null strings into ""
 * and null lists into a fresh empty ArrayList that is not stored. Items added to a list read while
 * its field is null are therefore lost unless a setter assigns the list first. No call order is
 * needed.
 */
package com.zalnenor.tjxs.http.model.response;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class RepairRecodeResponse implements BaseRepairRecode {

    private long id;
    private long orderNo;
    private long deviceTypeId;
    private long serviceId;
    private String deviceNo;
    /**
     * Declared as List, unlike the entries' own ArrayList fields, so any List implementation can
     * be assigned through the setter.
     */
    private List<FaultsBean> faults;
    private List<PartsBean> parts;
    /**
     * Ids of entries to remove, kept apart from faults and parts; nothing here checks that an id
     * is not also in those lists or listed twice.
     */
    private List<Long> deleteFaults;
    private List<Long> deleteParts;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getDeviceNo() {
        return deviceNo == null ? "" : deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public List<FaultsBean> getFaults() {
        return faults == null ? new ArrayList<>() : faults;
    }

    public void setFaults(List<FaultsBean> faults) {
        this.faults = faults;
    }

    public List<PartsBean> getParts() {
        return parts == null ? new ArrayList<>() : parts;
    }

    public void setParts(List<PartsBean> parts) {
        this.parts = parts;
    }

    /**
     * Returns the stored list when set; when null, the empty list returned is detached, so gather
     * ids in a list passed to setDeleteFaults.
     */
    public List<Long> getDeleteFaults() {
        return deleteFaults == null ? new ArrayList<>() : deleteFaults;
    }

    public void setDeleteFaults(List<Long> deleteFaults) {
        this.deleteFaults = deleteFaults;
    }

    public List<Long> getDeleteParts() {
        return deleteParts == null ? new ArrayList<>() : deleteParts;
    }

    public void setDeleteParts(List<Long> deleteParts) {
        this.deleteParts = deleteParts;
    }


    /**
     * Has no no-argument constructor, so code creating one must pass isAdd; the flag can still
     * change later through setAdd.
     */
    public static class FaultsBean {
        private long id; //服务项 id
        private long faultId; //故障 ID
        private long faultDescId; //故障描述 ID
        private String remark; // 维修备注
        private String faultName; //故障名称
        private String faultDescName; //故障描述名称
        private ArrayList<String> attach; //附件
        /**
         * The LocalMedia list and the attach path list are separate, and nothing here keeps their
         * sizes or order in step.
         */
        private ArrayList<LocalMedia> localMedia; //附件
        private ArrayList<String> temp;//暂存数据
        private boolean isAdd;//标记新添加的item

        /**
         * The flag is the only value set here; ids read as 0 and every String and list field
         * starts null until its setter is called.
         */
        public FaultsBean(boolean isAdd) {
            this.isAdd = isAdd;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getFaultId() {
            return faultId;
        }

        public void setFaultId(long faultId) {
            this.faultId = faultId;
        }

        public long getFaultDescId() {
            return faultDescId;
        }

        public void setFaultDescId(long faultDescId) {
            this.faultDescId = faultDescId;
        }

        public String getFaultName() {
            return faultName == null ? "" : faultName;
        }

        public void setFaultName(String faultName) {
            this.faultName = faultName;
        }

        public String getFaultDescName() {
            return faultDescName == null ? "" : faultDescName;
        }

        public void setFaultDescName(String faultDescName) {
            this.faultDescName = faultDescName;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


        public ArrayList<String> getAttach() {
            return attach == null ? new ArrayList<>() : attach;
        }

        public void setAttach(ArrayList<String> attach) {
            this.attach = attach;
        }

        public ArrayList<LocalMedia> getLocalMedia() {
            return localMedia == null ? new ArrayList<>() : localMedia;
        }

        public void setLocalMedia(ArrayList<LocalMedia> localMedia) {
            this.localMedia = localMedia;
        }

        public ArrayList<String> getTemp() {
            return temp == null ? new ArrayList<>() : temp;
        }

        public void setTemp(ArrayList<String> temp) {
            this.temp = temp;
        }

    }

    /**
     * Built the same way as FaultsBean: isAdd is required, and all list fields start null, so each
     * list getter returns a detached empty list until its setter is called.
     */
    public static class PartsBean {
        private long id; // 部品id
        private boolean isAdd;//标记新添加的item
        private String desc; // 部品描述（名称 +类型）
        private ArrayList<String> before;
        private ArrayList<String> after;
        /**
         * Each side has a path list, a LocalMedia list and a temp list; the three are unlinked, so
         * moving items between them is up to the caller.
         */
        private ArrayList<LocalMedia> localMediasBefore;
        private ArrayList<LocalMedia> localMediasAfter;
        private ArrayList<String> beforeTemp;
        private ArrayList<String> afterTemp;

        public PartsBean(boolean isAdd) {
            this.isAdd = isAdd;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Returns "" rather than null when desc was never set, so the value can be shown directly.
         */
        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public ArrayList<String> getBefore() {
            return before == null ? new ArrayList<>() : before;
        }

        public void setBefore(ArrayList<String> before) {
            this.before = before;
        }

        public ArrayList<String> getAfter() {
            return after == null ? new ArrayList<>() : after;
        }

        public void setAfter(ArrayList<String> after) {
            this.after = after;
        }

        public ArrayList<LocalMedia> getLocalMediasBefore() {
            return localMediasBefore == null ? new ArrayList<>() : localMediasBefore;
        }

        public void setLocalMediasBefore(ArrayList<LocalMedia> localMediasBefore) {
            this.localMediasBefore = localMediasBefore;
        }

        public ArrayList<LocalMedia> getLocalMediasAfter() {
            return localMediasAfter == null ? new ArrayList<>() : localMediasAfter;
        }

        public void setLocalMediasAfter(ArrayList<LocalMedia> localMediasAfter) {
            this.localMediasAfter = localMediasAfter;
        }

        public ArrayList<String> getBeforeTemp() {
            return beforeTemp == null ? new ArrayList<>() : beforeTemp;
        }

        public void setBeforeTemp(ArrayList<String> beforeTemp) {
            this.beforeTemp = beforeTemp;
        }

        public ArrayList<String> getAfterTemp() {
            return afterTemp == null ? new ArrayList<>() : afterTemp;
        }

        public void setAfterTemp(ArrayList<String> afterTemp) {
            this.afterTemp = afterTemp;
        }

    }

}
