/*
 * Carries the data for one device order through Android's Parcel mechanism: category, device type
 * and model, logistics brand and tracking code, shipping address, a phone number, attachment and
 * image lists, the order's service items, a tools string and an audio reference with its duration.
 * Each String getter returns "" when its field is null, and each list getter returns a new empty
 * list, so callers never receive null from them. writeToParcel and the protected Parcel
 * constructor must list the same fields in the same order with the same types. Nested
 * OrderItemsBean entries are written and rebuilt through that class's own Parcelable methods.
 */
package com.zalnenor.tjxs.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderDeviceTypeWrapperBean implements Parcelable{
    private long categoryId;
    private String categoryName;
    private String customerOrderNo;
    private String desc;
    /**
     * An int, unlike categoryId, which is a long; the Parcel write and read must use the matching
     * width (writeInt/readInt here, writeLong/readLong for categoryId).
     */
    private int deviceTypeId;
    private String deviceTypeName;
    private String deviceModelName;
    private String logisticBrandCode;
    private String logisticBrandName;
    private String logisticCode;
    private String shippingAddress;
    private String oemPhone;
    /**
     * May stay null; it is only filled by setAttach or by reading from a Parcel.
     */
    private ArrayList<String> attach;
    private List<OrderItemsBean> orderItems;
    private ArrayList<String> entDeviceModelImgs;
    private String carryTools;
    private String audio;
    private int audioDuration;
    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName==null?"":categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCustomerOrderNo() {
        return customerOrderNo==null?"":customerOrderNo;
    }

    public void setCustomerOrderNo(String customerOrderNo) {
        this.customerOrderNo = customerOrderNo;
    }

    public String getDesc() {
        return desc==null?"":desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName==null?"":deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getLogisticBrandName() {
        return logisticBrandName==null?"":logisticBrandName;
    }

    public void setLogisticBrandName(String logisticBrandName) {
        this.logisticBrandName = logisticBrandName;
    }

    public String getLogisticCode() {
        return logisticCode==null?"":logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getOemPhone() {
        return oemPhone==null?"":oemPhone;
    }

    public void setOemPhone(String oemPhone) {
        this.oemPhone = oemPhone;
    }

    /**
     * When the field is null, the returned list is a fresh instance that is not stored, so items
     * added to it are not kept; store a list through setAttach instead.
     */
    public ArrayList<String> getAttach() {
        return attach==null? new ArrayList<String>():attach;
    }

    public void setAttach(ArrayList<String> attach) {
        this.attach = attach;
    }

    /**
     * Same rule as getAttach: a null field yields a new unstored list, so additions to it are not
     * kept.
     */
    public List<OrderItemsBean> getOrderItems() {
        return orderItems==null? new ArrayList<OrderItemsBean>():orderItems;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    public String getDeviceModelName() {
        return deviceModelName==null?"":deviceModelName;
    }

    public void setDeviceModelName(String deviceModelName) {
        this.deviceModelName = deviceModelName;
    }

    public ArrayList<String> getEntDeviceModelImgs() {
        return entDeviceModelImgs==null? new ArrayList<String>():entDeviceModelImgs;
    }

    public void setEntDeviceModelImgs(ArrayList<String> entDeviceModelImgs) {
        this.entDeviceModelImgs = entDeviceModelImgs;
    }

    public String getCarryTools() {
        return carryTools==null?"":carryTools;
    }

    public void setCarryTools(String carryTools) {
        this.carryTools = carryTools;
    }

    public String getAudio() {
        return audio==null?"":audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getLogisticBrandCode() {
        return logisticBrandCode==null?"":logisticBrandCode;
    }

    public void setLogisticBrandCode(String logisticBrandCode) {
        this.logisticBrandCode = logisticBrandCode;
    }

    public String getShippingAddress() {
        return shippingAddress==null?"":shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
    @Override
    public int describeContents() {
        // 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor: long, three Strings, int,
        // seven Strings, String list, typed list, String list, two Strings, int. Inserting or
        // reordering a field here without the same change there shifts every later read.
        dest.writeLong(this.categoryId);
        // Null Strings are written as null and read back as null; the getters then turn them into
        // "".
        dest.writeString(this.categoryName);
        dest.writeString(this.customerOrderNo);
        dest.writeString(this.desc);
        dest.writeInt(this.deviceTypeId);
        dest.writeString(this.deviceTypeName);
        dest.writeString(this.deviceModelName);
        dest.writeString(this.logisticBrandCode);
        dest.writeString(this.logisticBrandName);
        dest.writeString(this.logisticCode);
        dest.writeString(this.shippingAddress);
        dest.writeString(this.oemPhone);
        dest.writeStringList(this.attach);
        // Each element is flattened by OrderItemsBean.writeToParcel; a null list is written as a
        // marker that reads back as null rather than as an empty list.
        dest.writeTypedList(this.orderItems);
        dest.writeStringList(this.entDeviceModelImgs);
        dest.writeString(this.carryTools);
        dest.writeString(this.audio);
        dest.writeInt(this.audioDuration);
    }

    /**
     * Used when an order is built up with setters; every field starts null or 0.
     */
    public OrderDeviceTypeWrapperBean() {
    }

    /**
     * Reads the fields exactly as writeToParcel wrote them. For example, reading deviceTypeId with
     * readLong would consume eight bytes instead of four and corrupt every later field.
     */
    protected OrderDeviceTypeWrapperBean(Parcel in) {
        this.categoryId = in.readLong();
        this.categoryName = in.readString();
        this.customerOrderNo = in.readString();
        this.desc = in.readString();
        this.deviceTypeId = in.readInt();
        this.deviceTypeName = in.readString();
        this.deviceModelName = in.readString();
        this.logisticBrandCode = in.readString();
        this.logisticBrandName = in.readString();
        this.logisticCode = in.readString();
        this.shippingAddress = in.readString();
        this.oemPhone = in.readString();
        this.attach = in.createStringArrayList();
        // OrderItemsBean.CREATOR rebuilds each element through OrderItemsBean's Parcel
        // constructor.
        this.orderItems = in.createTypedArrayList(OrderItemsBean.CREATOR);
        this.entDeviceModelImgs = in.createStringArrayList();
        this.carryTools = in.readString();
        this.audio = in.readString();
        this.audioDuration = in.readInt();
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<OrderDeviceTypeWrapperBean> CREATOR = new Creator<OrderDeviceTypeWrapperBean>() {
        @Override
        public OrderDeviceTypeWrapperBean createFromParcel(Parcel source) {
            return new OrderDeviceTypeWrapperBean(source);
        }

        @Override
        public OrderDeviceTypeWrapperBean[] newArray(int size) {
            return new OrderDeviceTypeWrapperBean[size];
        }
    };
}
