/*
 * Specializes ServiceRecode with FaultsBean entries for installation records. It adds a device
 * type id that can only be set, and each result carries an install type, MAC, IP, terminal number
 * and a user-training flag. The string getters turn null into "".
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 安装记录
 */
public class InstallRecodeReoponse extends ServiceRecode<InstallRecodeReoponse.FaultsBean> {

    private long deviceTypeId;

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    /**
     * 一条安装结果。Only the first one is edited by the screens.
     */
    public static class FaultsBean extends ServiceRecode.Fault {

        /**
         * installType and userTrain use 1 and 2 as codes, so a 0 here means the value was never
         * set.
         */
        private int installType;
        private String mac;
        private String ip;
        private String terminalNo;
        private int userTrain;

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
    }
}
