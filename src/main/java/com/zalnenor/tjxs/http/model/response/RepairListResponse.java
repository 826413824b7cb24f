/*
 * Groups one service with its record items. ServiceBean can be written to a Parcel and rebuilt
 * from one, so it can travel between screens. ItemsBean is plain data whose int codes pick the
 * record screen. Of all the fields, only orderNo and showTips can be changed after the object is
 * built.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务记录分组：一个服务及其下的记录项
 */
public class RepairListResponse {

    private ServiceBean service;
    private List<ItemsBean> items;

    public ServiceBean getService() {
        return service;
    }

    public List<ItemsBean> getItems() {
        // When absent, a new empty list comes back that is not kept, so additions to it are lost.
        return items == null ? new ArrayList<ItemsBean>() : items;
    }

    /**
     * 服务，随 Intent 传给各记录页；showTips 由列表页按配件申领情况设置
     */
    public static class ServiceBean implements Parcelable {

        private long serviceId;
        private long orderNo;
        private long deviceTypeId;
        private int orderItemId;
        private String name;
        private boolean needOrderService;
        private boolean showTips;

        public long getServiceId() {
            return serviceId;
        }

        public long getOrderNo() {
            return orderNo;
        }

        /**
         * orderNo and showTips are the only fields with setters; every other field stays as it was
         * parsed or unparceled.
         */
        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        public long getDeviceTypeId() {
            return deviceTypeId;
        }

        public int getOrderItemId() {
            return orderItemId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public boolean isNeedOrderService() {
            return needOrderService;
        }

        public boolean isShowTips() {
            return showTips;
        }

        public void setShowTips(boolean showTips) {
            this.showTips = showTips;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order: serviceId, orderNo, deviceTypeId, orderItemId,
            // name, needOrderService, showTips. The Parcel constructor reads them back in exactly
            // this order, so adding or reordering a field here needs the same change there, or
            // values land in the wrong fields.
            dest.writeLong(this.serviceId);
            dest.writeLong(this.orderNo);
            dest.writeLong(this.deviceTypeId);
            dest.writeInt(this.orderItemId);
            dest.writeString(this.name);
            // Each flag is stored as a byte, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.needOrderService ? (byte) 1 : (byte) 0);
            dest.writeByte(this.showTips ? (byte) 1 : (byte) 0);
        }

        public ServiceBean() {
        }

        /**
         * Rebuilds a bean from data written by writeToParcel. A name written as null comes back
         * null, and getName still turns it into an empty string.
         */
        protected ServiceBean(Parcel in) {
            this.serviceId = in.readLong();
            this.orderNo = in.readLong();
            this.deviceTypeId = in.readLong();
            this.orderItemId = in.readInt();
            this.name = in.readString();
            this.needOrderService = in.readByte() != 0;
            this.showTips = in.readByte() != 0;
        }

        /**
         * Android's Parcelable looks up this public static CREATOR field to rebuild single beans
         * and arrays of them.
         */
        public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
            @Override
            public ServiceBean createFromParcel(Parcel source) {
                return new ServiceBean(source);
            }

            @Override
            public ServiceBean[] newArray(int size) {
                return new ServiceBean[size];
            }
        };
    }

    /**
     * 记录项：pageType 1 为维修记录页，否则按 templateType 选模板页
     */
    public static class ItemsBean {

        private long id;
        private String name;
        private int pageType;
        private int templateType;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public int getPageType() {
            return pageType;
        }

        public int getTemplateType() {
            return templateType;
        }
    }
}
