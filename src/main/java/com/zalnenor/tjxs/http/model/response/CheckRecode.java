package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;

/**
 * 检测记录。The whole object is sent back with Gson to /order/service/save, so the field
 * names are the JSON keys.
 */
public class CheckRecode {

    private long id;
    private long orderNo;
    private boolean saveOnly;
    private long deviceTypeId;
    private long serviceId;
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

    public void setSaveOnly(boolean saveOnly) {
        this.saveOnly = saveOnly;
    }

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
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
     * Never null: a missing list is created and kept, so faults added to it are saved.
     */
    public ArrayList<FaultsBean> getFaults() {
        if (faults == null) {
            faults = new ArrayList<FaultsBean>();
        }
        return faults;
    }

    public void setFaults(ArrayList<FaultsBean> faults) {
        this.faults = faults;
    }

    /**
     * 一条检测结果。Only the first one is edited by the screens.
     */
    public static class FaultsBean {

        private String remark;
        private ArrayList<ImgsBean> imgs;
        private ArrayList<FaultItems> faultItems;
        private int hardwareStatus;
        private int softwareStatus;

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

        /**
         * Hardware (type 101) and software (type 201) fault items in one list.
         */
        public ArrayList<FaultItems> getFaultItems() {
            return faultItems == null ? new ArrayList<FaultItems>() : faultItems;
        }

        public void setFaultItems(ArrayList<FaultItems> faultItems) {
            this.faultItems = faultItems;
        }

        /**
         * 1 硬件正常, 2 硬件有故障
         */
        public int getHardwareStatus() {
            return hardwareStatus;
        }

        public void setHardwareStatus(int hardwareStatus) {
            this.hardwareStatus = hardwareStatus;
        }

        /**
         * 1 软件正常, 2 软件有故障
         */
        public int getSoftwareStatus() {
            return softwareStatus;
        }

        public void setSoftwareStatus(int softwareStatus) {
            this.softwareStatus = softwareStatus;
        }
    }
}
