/*
 * Holds one record with two flags, several numeric ids and a list of FaultsBean entries, all
 * reached through getters and setters. FaultsBean stores numeric codes beside matching name
 * strings, sizes as floats, a few int status fields and a list of ImgsBean. Its String and list
 * getters replace null with empty values. No method here checks fields against each other or links
 * them.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;

public class SurveyRecode {

    /**
     * saveOnly and viewOnly both default to false and are independent; nothing here stops both
     * from being true.
     */
    private boolean saveOnly;
    private int serviceTemplateId;
    private boolean viewOnly;
    private ArrayList<FaultsBean> faults;
    private long id;
    private long deviceTypeId;
    private long serviceId;
    /**
     * orderNo is a long, not a String, so it cannot keep leading zeros or non-digit characters.
     */
    private long orderNo;

    public boolean isSaveOnly() {
        return saveOnly;
    }

    public void setSaveOnly(boolean saveOnly) {
        this.saveOnly = saveOnly;
    }

    public int getServiceTemplateId() {
        return serviceTemplateId;
    }

    public void setServiceTemplateId(int serviceTemplateId) {
        this.serviceTemplateId = serviceTemplateId;
    }

    public boolean isViewOnly() {
        return viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    public ArrayList<FaultsBean> getFaults() {
        // When null, each call returns a new empty list, so adding to the result does not change
        // this object; call setFaults to store entries.
        return faults == null ? new ArrayList<FaultsBean>() : faults;
    }

    public void setFaults(ArrayList<FaultsBean> faults) {
        this.faults = faults;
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

    /**
     * Several codes come with a name in a separate field: hight with hightName, installEnvironment
     * with installEnvironmentName, installMethod with installMethodName. Setting one does not
     * update the other, so callers must keep each pair in step themselves.
     */
    public static class FaultsBean {

        private String remark;
        private long id;
        /**
         * airStatus, installRequirement, networkStatus and powerStatus are plain ints whose values
         * this class does not interpret; each reads 0 when unset.
         */
        private int airStatus;
        private long hight;
        private String hightName;
        /**
         * Float sizes default to 0.0 when unset, which cannot be told apart from a real zero.
         */
        private float installWidth;
        private float installLong;
        private long installEnvironment;
        private String installEnvironmentName;
        private long installMethod;
        private String installMethodName;
        private float screenWidth;
        private int installRequirement;
        private int networkStatus;
        private float screenLong;
        private int powerStatus;
        private String solution;
        private ArrayList<ImgsBean> imgs;

        /**
         * setRemark and setRemart both assign the same remark field, so calling either has the
         * same effect.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getAirStatus() {
            return airStatus;
        }

        public void setAirStatus(int airStatus) {
            this.airStatus = airStatus;
        }

        public long getHight() {
            return hight;
        }

        public void setHight(long hight) {
            this.hight = hight;
        }

        public long getInstallEnvironment() {
            return installEnvironment;
        }

        public void setInstallEnvironment(long installEnvironment) {
            this.installEnvironment = installEnvironment;
        }

        public float getInstallLong() {
            return installLong;
        }

        public void setInstallLong(float installLong) {
            this.installLong = installLong;
        }

        public long getInstallMethod() {
            return installMethod;
        }

        public void setInstallMethod(long installMethod) {
            this.installMethod = installMethod;
        }

        public int getInstallRequirement() {
            return installRequirement;
        }

        public void setInstallRequirement(int installRequirement) {
            this.installRequirement = installRequirement;
        }

        public float getInstallWidth() {
            return installWidth;
        }

        public void setInstallWidth(float installWidth) {
            this.installWidth = installWidth;
        }

        public int getNetworkStatus() {
            return networkStatus;
        }

        public void setNetworkStatus(int networkStatus) {
            this.networkStatus = networkStatus;
        }

        public int getPowerStatus() {
            return powerStatus;
        }

        public void setPowerStatus(int powerStatus) {
            this.powerStatus = powerStatus;
        }

        public float getScreenLong() {
            return screenLong;
        }

        public void setScreenLong(float screenLong) {
            this.screenLong = screenLong;
        }

        public float getScreenWidth() {
            return screenWidth;
        }

        public void setScreenWidth(float screenWidth) {
            this.screenWidth = screenWidth;
        }

        public String getSolution() {
            return solution == null ? "" : solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        /**
         * As with getFaults, a null list gives a new empty list on each call, so images added to
         * the result are lost unless the list is passed to setImgs.
         */
        public ArrayList<ImgsBean> getImgs() {
            return imgs == null ? new ArrayList<ImgsBean>() : imgs;
        }

        public void setImgs(ArrayList<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * Never returns null: an unset remark reads as an empty string.
         */
        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemart(String remark) {
            this.remark = remark;
        }

        public String getHightName() {
            return hightName == null ? "" : hightName;
        }

        public void setHightName(String hightName) {
            this.hightName = hightName;
        }

        public String getInstallEnvironmentName() {
            return installEnvironmentName == null ? "" : installEnvironmentName;
        }

        public void setInstallEnvironmentName(String installEnvironmentName) {
            this.installEnvironmentName = installEnvironmentName;
        }

        public String getInstallMethodName() {
            return installMethodName == null ? "" : installMethodName;
        }

        public void setInstallMethodName(String installMethodName) {
            this.installMethodName = installMethodName;
        }
    }
}
