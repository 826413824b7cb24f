/*
 * Describes one service line of an order: device type id, quantity, service id and name, unit name
 * and a list of attribute objects. It is Parcelable so that OrderDeviceTypeWrapperBean can write
 * lists of it with writeTypedList. Its writeToParcel and its Parcel constructor must agree on
 * field order and types.
 */
package com.zalnenor.tjxs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs.http.model.response.OrderItemAttrBuildVo;

import java.util.ArrayList;

/**
 * 下单服务子项
 */
public class OrderItemsBean implements Parcelable {
    /**
     * A long here, while OrderDeviceTypeWrapperBean keeps its deviceTypeId as an int; the two are
     * parceled with different widths.
     */
    private long deviceTypeId;
    private int num;
    private long serviceId;
    private String serviceName;
    private String unitName;
    /**
     * May be null; getAttrs then returns a new empty list that is not stored, so additions to it
     * are lost unless the list is passed to setAttrs.
     */
    private ArrayList<OrderItemAttrBuildVo> attrs;

    public long getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName==null?"":serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUnitName() {
        return unitName==null?"":unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<OrderItemAttrBuildVo> getAttrs() {
        return attrs==null? new ArrayList<OrderItemAttrBuildVo>():attrs;
    }

    public void setAttrs(ArrayList<OrderItemAttrBuildVo> attrs) {
        this.attrs = attrs;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: long, int, long, String, String, typed list. The Parcel constructor reads
        // the fields back in this exact sequence.
        dest.writeLong(this.deviceTypeId);
        dest.writeInt(this.num);
        dest.writeLong(this.serviceId);
        dest.writeString(this.serviceName);
        dest.writeString(this.unitName);
        // Each attribute is written by its own writeToParcel and later rebuilt with
        // OrderItemAttrBuildVo.CREATOR; a null list reads back as null.
        dest.writeTypedList(this.attrs);
    }

    public OrderItemsBean() {
    }

    protected OrderItemsBean(Parcel in) {
        this.deviceTypeId = in.readLong();
        this.num = in.readInt();
        this.serviceId = in.readLong();
        this.serviceName = in.readString();
        this.unitName = in.readString();
        this.attrs = in.createTypedArrayList(OrderItemAttrBuildVo.CREATOR);
    }

    /**
     * Required by Parcelable. OrderDeviceTypeWrapperBean passes it to createTypedArrayList to
     * rebuild its orderItems.
     */
    public static final Creator<OrderItemsBean> CREATOR = new Creator<OrderItemsBean>() {
        @Override
        public OrderItemsBean createFromParcel(Parcel source) {
            return new OrderItemsBean(source);
        }

        @Override
        public OrderItemsBean[] newArray(int size) {
            return new OrderItemsBean[size];
        }
    };
}
