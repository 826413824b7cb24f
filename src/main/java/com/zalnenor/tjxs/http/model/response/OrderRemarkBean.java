/*
 * Carries an order remark made of an optional id, text and a list of attachment strings. It has
 * setters for editing and Parcelable support for passing between Android components. The parcel
 * layout is id, remark, attach, and the constructor reads them back in that order.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 工单备注
 */
public class OrderRemarkBean implements Parcelable {

    private Long id;
    private String remark;
    private ArrayList<String> attach;

    /**
     * null 表示新备注
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 图片地址，never null
     */
    public ArrayList<String> getAttach() {
        return attach == null ? new ArrayList<String>() : attach;
    }

    /**
     * This stores the caller's list reference, so later changes to that list show up here.
     */
    public void setAttach(ArrayList<String> attach) {
        this.attach = attach;
    }

    public OrderRemarkBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because the id is a boxed Long that may be null, which writeLong
        // cannot carry. readValue then returns either null or a Long.
        dest.writeValue(this.id);
        dest.writeString(this.remark);
        dest.writeStringList(this.attach);
    }

    protected OrderRemarkBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.remark = in.readString();
        this.attach = in.createStringArrayList();
    }

    public static final Creator<OrderRemarkBean> CREATOR = new Creator<OrderRemarkBean>() {
        @Override
        public OrderRemarkBean createFromParcel(Parcel source) {
            return new OrderRemarkBean(source);
        }

        @Override
        public OrderRemarkBean[] newArray(int size) {
            return new OrderRemarkBean[size];
        }
    };
}
