/*
 * Collects filter criteria: a boxed device type id that may be null, a list of service ids, major
 * and minor ids, and a sort int. The getters hide nulls.
 */
package com.zalnenor.tjxs.event;

import java.util.ArrayList;

public class PartFilterEvent {
    private long majorId;
    private long minorId;
    private ArrayList<Long> serviceIds;
    private int sort;
    private Long deviceTypeId;

    /**
     * Arguments run deviceTypeId, serviceIds, majorId, minorId, sort, which differs from the field
     * order. majorId and minorId are adjacent longs, so swapping them compiles silently.
     */
    public PartFilterEvent(Long deviceTypeId, ArrayList<Long> serviceIds,long majorId,long minorId,int sort) {
        this.deviceTypeId = deviceTypeId;
        this.majorId = majorId;
        this.serviceIds = serviceIds;
        this.minorId = minorId;
        this.sort = sort;
    }

    /**
     * Unboxes the stored Long; a null deviceTypeId is returned as 0, the default of an unset long.
     */
    public long getDeviceTypeId() {
        return deviceTypeId == null ? 0L : deviceTypeId;
    }

    /**
     * This primitive overload autoboxes, so the field is non-null afterwards; the Long overload
     * below can set it back to null.
     */
    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setDeviceTypeId(Long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public long getMinorId() {
        return minorId;
    }

    public void setMinorId(long minorId) {
        this.minorId = minorId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public ArrayList<Long> getServiceIds() {
        // Returns a new empty list when the field is null; items added to it are not stored in the
        // event.
        return serviceIds == null ? new ArrayList<Long>() : serviceIds;
    }

    public void setServiceIds(ArrayList<Long> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public long getMajorId() {
        return majorId;
    }

    public void setMajorId(long majorId) {
        this.majorId = majorId;
    }
}
