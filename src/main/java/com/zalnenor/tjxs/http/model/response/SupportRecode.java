/*
 * A technical-support record: ServiceRecode's common fields plus a device type id, with FaultsBean
 * entries that add a list of support item codes.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;

/**
 * 技术支持记录
 */
public class SupportRecode extends ServiceRecode<SupportRecode.FaultsBean> {

    private long deviceTypeId;

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public static class FaultsBean extends ServiceRecode.Fault {

        private long id; // 服务项 id，原样随记录保存回去
        private ArrayList<Integer> supportItem; // 支持项 1-4

        public ArrayList<Integer> getSupportItem() {
            // A new empty list is returned when absent and is not kept; use setSupportItem to
            // store a list.
            return supportItem == null ? new ArrayList<Integer>() : supportItem;
        }

        public void setSupportItem(ArrayList<Integer> supportItem) {
            this.supportItem = supportItem;
        }
    }
}
