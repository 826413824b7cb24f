package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;

/**
 * What the template service records (检测、安装、技术支持、测试、默认) share. The whole record is sent
 * back with Gson to /order/service/save, so the field names are the JSON keys.
 *
 * @param <F> the record's own kind of entry
 */
public abstract class ServiceRecode<F extends ServiceRecode.Fault> {

    private long id;
    private long orderNo;
    private boolean saveOnly;
    private long serviceId;
    private String deviceNo;
    private String deviceName;
    private String deviceModelName;
    private ArrayList<F> faults;

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setSaveOnly(boolean saveOnly) {
        this.saveOnly = saveOnly;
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
    public ArrayList<F> getFaults() {
        if (faults == null) {
            faults = new ArrayList<F>();
        }
        return faults;
    }

    public void setFaults(ArrayList<F> faults) {
        this.faults = faults;
    }

    /**
     * An entry's remark and pictures. Only the first entry is edited by the screens.
     */
    public static class Fault {

        private String remark;
        private ArrayList<ImgsBean> imgs;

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
