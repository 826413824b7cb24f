/*
 * Specializes ServiceRecode with FaultsBean entries for inspection records. It adds a device type
 * id that can only be set, and each result carries hardware and software status codes plus one
 * combined list of fault items.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;

/**
 * 检测记录
 */
public class CheckRecode extends ServiceRecode<CheckRecode.FaultsBean> {

    private long deviceTypeId;

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    /**
     * 一条检测结果。Only the first one is edited by the screens.
     */
    public static class FaultsBean extends ServiceRecode.Fault {

        private ArrayList<FaultItems> faultItems;
        /**
         * Both status ints read 0 until set, and 0 matches neither the 1 nor the 2 code documented
         * below.
         */
        private int hardwareStatus;
        private int softwareStatus;

        /**
         * Hardware (type 101) and software (type 201) fault items in one list.
         */
        public ArrayList<FaultItems> getFaultItems() {
            // When faultItems is null, each call returns a new empty list that is not stored, so
            // adding to it leaves the bean unchanged; setFaultItems attaches a list that stays.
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
