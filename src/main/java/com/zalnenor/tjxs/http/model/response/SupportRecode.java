package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;

/**
 * 技术支持记录
 */
public class SupportRecode {

    private long id;
    private long orderNo;
    private long serviceId;
    private long deviceTypeId;
    private boolean saveOnly;
    private String deviceNo;
    private String deviceName;
    private String deviceModelName;
    private ArrayList<FaultsBean> faults;

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setSaveOnly(boolean saveOnly) {
        this.saveOnly = saveOnly;
    }

    public String getDeviceNo() {
        return deviceNo == null ? "" : deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModelName() {
        return deviceModelName == null ? "" : deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    /**
     * 为空时新建列表并保存，调用方往里添加的条目会留在记录中
     */
    public ArrayList<FaultsBean> getFaults() {
        if (faults == null) {
            faults = new ArrayList<>();
        }
        return faults;
    }

    public static class FaultsBean {

        private long id; // 服务项 id，原样随记录保存回去
        private String remark;
        private ArrayList<ImgsBean> imgs;
        private ArrayList<Integer> supportItem; // 支持项 1-4

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public ArrayList<ImgsBean> getImgs() {
            return imgs == null ? new ArrayList<ImgsBean>() : imgs;
        }

        public void setImgs(ArrayList<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public ArrayList<Integer> getSupportItem() {
            return supportItem == null ? new ArrayList<Integer>() : supportItem;
        }

        public void setSupportItem(ArrayList<Integer> supportItem) {
            this.supportItem = supportItem;
        }
    }
}
