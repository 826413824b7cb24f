package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;

/**
 * 安装记录。The whole object is sent back with Gson to /order/service/save.
 */
public class InstallRecodeReoponse {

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

    /**
     * 一条安装结果。Only the first one is edited by the screens.
     */
    public static class FaultsBean {

        private int installType;
        private String mac;
        private String ip;
        private String terminalNo;
        private int userTrain;
        private String remark;
        private ArrayList<ImgsBean> imgs;

        /**
         * 1 硬件安装, 2 软件安装
         */
        public int getInstallType() {
            return installType;
        }

        public void setInstallType(int installType) {
            this.installType = installType;
        }

        public String getMac() {
            return mac == null ? "" : mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getIp() {
            return ip == null ? "" : ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getTerminalNo() {
            return terminalNo == null ? "" : terminalNo;
        }

        public void setTerminalNo(String terminalNo) {
            this.terminalNo = terminalNo;
        }

        /**
         * 是否已培训用户：1 是, 2 否
         */
        public int getUserTrain() {
            return userTrain;
        }

        public void setUserTrain(int userTrain) {
            this.userTrain = userTrain;
        }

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
    }
}
