/*
 * Holds one repair record for a device on an order. It keeps identifying numbers, view and save
 * flags, a list of fault entries and a list of parts, and each part has image path lists,
 * LocalMedia lists and temporary path lists for the before and after sides. All state is plain
 * fields behind getters and setters, with no order of calls required. Every String getter turns
 * null into "" and every list getter turns null into a new empty ArrayList. That fallback list is
 * not stored in the field, so items added to it while the field is null are lost unless a setter
 * assigns a list first.
 */
package com.zalnenor.tjxs.http.model.response;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class RepairRecode {

    private String deviceName;
    private long serviceTemplateId;
    /**
     * Both flags default to false until set, and nothing in this class ties them together, so both
     * may be true at once.
     */
    private boolean saveOnly;
    private String deviceNo;
    private boolean viewOnly;
    private String deviceModelName;
    /**
     * orderNo and the id fields are primitive longs, so a value never set reads as 0 rather than
     * null.
     */
    private long orderNo;
    private long deviceTypeId;
    private long id;
    private long serviceId;
    /**
     * Kept as an int, not a boolean, and reads as 0 when never set.
     */
    private int needPart;
    /**
     * May be null after deserialization or after a null setter call; read it through getFaults()
     * to get an empty list in that case.
     */
    private ArrayList<FaultsBean> faults;
    private ArrayList<PartsBean> parts;

    public String getDeviceModelName() {
        return deviceModelName == null ? "" : deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public boolean isSaveOnly() {
        return saveOnly;
    }

    public void setSaveOnly(boolean saveOnly) {
        this.saveOnly = saveOnly;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNo() {
        return deviceNo == null ? "" : deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public long getServiceTemplateId() {
        return serviceTemplateId;
    }

    public void setServiceTemplateId(long serviceTemplateId) {
        this.serviceTemplateId = serviceTemplateId;
    }

    public boolean isViewOnly() {
        return viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    public ArrayList<FaultsBean> getFaults() {
        // Returns the stored list itself when present, so changes made through it change this
        // record; a null field yields a throwaway list.
        return faults == null ? new ArrayList<>() : faults;
    }

    public void setFaults(ArrayList<FaultsBean> faults) {
        this.faults = faults;
    }

    public ArrayList<PartsBean> getParts() {
        return parts == null ? new ArrayList<>() : parts;
    }

    public void setParts(ArrayList<PartsBean> parts) {
        this.parts = parts;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public int getNeedPart() {
        return needPart;
    }

    public void setNeedPart(int needPart) {
        this.needPart = needPart;
    }

    /**
     * One fault entry made of an id, solution and remark text, the chosen FaultItems and the
     * attached ImgsBean entries, with the same null-to-empty getters as the outer class.
     */
    public static class FaultsBean {

        private long id;
        private String solution; // 维修方案
        private String remark;
        /**
         * Both lists start null, so getFaultItems() and getImgs() return detached empty lists
         * until their setters are called.
         */
        private ArrayList<FaultItems> faultItems;
        private ArrayList<ImgsBean> imgs;

        public String getSolution() {
            return solution == null ? "" : solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public ArrayList<FaultItems> getFaultItems() {
            return faultItems == null ? new ArrayList<>() : faultItems;
        }

        public void setFaultItems(ArrayList<FaultItems> faultItems) {
            this.faultItems = faultItems;
        }

        public ArrayList<ImgsBean> getImgs() {
            return imgs == null ? new ArrayList<>() : imgs;
        }

        public void setImgs(ArrayList<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

    }

    /**
     * One part line. The before and after path lists start null, while the Local and Temp lists
     * are created empty, so those four are non-null unless a setter clears them.
     */
    public static class PartsBean {

        private String entName; // 部品名称
        /**
         * maxNum and num are independent ints, and nothing here keeps num within maxNum, so any
         * limit must be checked by the caller.
         */
        private int maxNum;
        private long applyId;// 申领id
        private long partId;// 部品id

        private long id;
        /**
         * Created eagerly, so getAfterLocal() returns this same list and additions stick without
         * first calling the setter.
         */
        private ArrayList<LocalMedia> afterLocal = new ArrayList<>();
        private ArrayList<LocalMedia> beforeLocal = new ArrayList<>();
        private String categoryName;
        private String minorName;
        private String majorName;
        private int num;
        private String partName;
        private String typeName;
        /**
         * Unlike the Local and Temp lists these start null, so getAfter() and getBefore() hand out
         * a detached empty list until setAfter or setBefore assigns one.
         */
        private ArrayList<String> after;
        private ArrayList<String> before;
        /**
         * The temp lists are separate objects from before and after, so nothing written here is
         * copied between them.
         */
        private ArrayList<String> beforeTemp = new ArrayList<>(); // 暂存 之前的
        private ArrayList<String> afterTemp = new ArrayList<>(); // 暂存 之后的


        public String getEntName() {
            return entName == null ? "" : entName;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public long getApplyId() {
            return applyId;
        }

        public void setApplyId(long applyId) {
            this.applyId = applyId;
        }

        public long getPartId() {
            return partId;
        }

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public ArrayList<LocalMedia> getAfterLocal() {
            // The null check only matters after setAfterLocal(null); otherwise the field is the
            // list created at construction.
            return afterLocal == null ? new ArrayList<>() : afterLocal;
        }

        public void setAfterLocal(ArrayList<LocalMedia> afterLocal) {
            this.afterLocal = afterLocal;
        }

        public ArrayList<LocalMedia> getBeforeLocal() {
            return beforeLocal == null ? new ArrayList<>() : beforeLocal;
        }

        public void setBeforeLocal(ArrayList<LocalMedia> beforeLocal) {
            this.beforeLocal = beforeLocal;
        }

        public String getCategoryName() {
            return categoryName == null ? "" : categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }


        public String getMajorName() {
            return majorName == null ? "" : majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getMinorName() {
            return minorName == null ? "" : minorName;
        }

        public void setMinorName(String minorName) {
            this.minorName = minorName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPartName() {
            return partName == null ? "" : partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getTypeName() {
            return typeName == null ? "" : typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * When after is null, for example getAfter().add(path) on a new part, the path goes into a
         * throwaway list and getAfter() still returns an empty list afterwards.
         */
        public ArrayList<String> getAfter() {
            return after == null ? new ArrayList<>() : after;
        }

        public void setAfter(ArrayList<String> after) {
            this.after = after;
        }

        public ArrayList<String> getBefore() {
            return before == null ? new ArrayList<>() : before;
        }

        public void setBefore(ArrayList<String> before) {
            this.before = before;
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
