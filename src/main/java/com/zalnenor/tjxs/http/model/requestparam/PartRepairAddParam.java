/*
 * Models a repair-return record that is filled through setters for submission and read back
 * through getters. It holds contact, address, coordinates as strings, logistics details, a
 * description and images, and most getters return the stored value, including null. id and type
 * are boxed, so an unchosen type stays null. ctime has only a getter, so this class itself never
 * changes it from 0.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.List;

/**
 * 返修单：提交时的参数，也是返修单列表和详情的返回。type 为 11 物流、21 自送，未选时为 null。
 */
public class PartRepairAddParam extends BaseParam {
    private Long id;
    private String orderNo;
    private Integer type;
    private String contactName;
    private String contactPhone;
    private String addressDetail;
    private String addressHouseNumber;
    private String lat;
    private String lng;
    private String logisticBrandCode;
    private String logisticBrandName;
    private String logisticCode;
    private String desc;
    private List<String> images;
    private long ctime;

    /**
     * Unboxes a null id to 0 instead of throwing, so an id that was never filled reads the same as
     * an id of 0.
     */
    public long getId() {
        return id == null ? 0 : id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the boxed value so callers can test for null first; unboxing it straight into an int
     * would throw when no type has been chosen.
     */
    public Integer getType() {
        return type;
    }

    /**
     * Takes a primitive, so once this is called the type cannot go back to null through this
     * class.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressHouseNumber() {
        return addressHouseNumber;
    }

    public void setAddressHouseNumber(String addressHouseNumber) {
        this.addressHouseNumber = addressHouseNumber;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLogisticBrandCode() {
        return logisticBrandCode;
    }

    public void setLogisticBrandCode(String logisticBrandCode) {
        this.logisticBrandCode = logisticBrandCode;
    }

    public String getLogisticBrandName() {
        return logisticBrandName;
    }

    public void setLogisticBrandName(String logisticBrandName) {
        this.logisticBrandName = logisticBrandName;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public long getCtime() {
        return ctime;
    }
}
