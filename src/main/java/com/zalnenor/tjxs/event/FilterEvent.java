/*
 * Bundles a device type id, a sort key and a list of service ids. The getters replace null strings
 * with empty strings and a null list with a new empty list.
 */
package com.zalnenor.tjxs.event;

import java.util.ArrayList;
import java.util.List;

public class FilterEvent {
    private String sortBy;
    private String deviceTypeId;
    private List<String> serviceIds;

    /**
     * Arguments come as deviceTypeId, sortBy, then serviceIds, which is not the field order. The
     * list is stored by reference.
     */
    public FilterEvent(String deviceTypeId,String sortBy,List<String> serviceIds) {
        this.deviceTypeId = deviceTypeId;
        this.sortBy = sortBy;
        this.serviceIds = serviceIds;
    }

    public String getDeviceTypeId() {
        return deviceTypeId == null ? "" : deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getSortBy() {
        return sortBy == null ? "" : sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public List<String> getServiceIds() {
        // A new list is made on each call when the field is null, so changes to it are lost.
        return serviceIds == null ? new ArrayList<String>() : serviceIds;
    }

    public void setServiceIds(List<String> serviceIds) {
        this.serviceIds = serviceIds;
    }
}
