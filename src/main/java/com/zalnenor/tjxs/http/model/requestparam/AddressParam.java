/*
 * Address for parts delivery, used as the request body when saving or deleting and as an item in
 * the address list, and passed between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel handle the same eleven fields in the same order, id first and desc last. Any
 * change to one must be mirrored in the other, or fields shift and read back wrong values. String
 * getters return an empty string for null, and a null string written to the Parcel comes back as
 * null, so the getters still give "". id and desc have getters but no setters here, and adCode,
 * lat and lng have setters but no getters.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 配件收货地址：保存、删除时的参数，也是地址列表的返回。desc 为服务端拼好的完整地址。
 */
public class AddressParam extends BaseParam implements Parcelable {
    private long id;
    private String contactName;
    private String contactPhone;
    private boolean def;
    private String district;
    private String address;
    private String detailAddress;
    private int adCode;
    private double lat;
    private double lng;
    private String desc;

    /**
     * Needed for creating an empty address before filling it with setters.
     */
    public AddressParam() {
    }

    protected AddressParam(Parcel in) {
        id = in.readLong();
        contactName = in.readString();
        contactPhone = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false, matching writeByte in
        // writeToParcel.
        def = in.readByte() != 0;
        district = in.readString();
        address = in.readString();
        detailAddress = in.readString();
        adCode = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        desc = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getContactName() {
        return contactName == null ? "" : contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone == null ? "" : contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public boolean isDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress == null ? "" : detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setAdCode(int adCode) {
        this.adCode = adCode;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, both single objects
     * and arrays, from a Parcel.
     */
    public static final Creator<AddressParam> CREATOR = new Creator<AddressParam>() {
        @Override
        public AddressParam createFromParcel(Parcel in) {
            return new AddressParam(in);
        }

        @Override
        public AddressParam[] newArray(int size) {
            return new AddressParam[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly.
        dest.writeLong(id);
        dest.writeString(contactName);
        dest.writeString(contactPhone);
        dest.writeByte((byte) (def ? 1 : 0));
        dest.writeString(district);
        dest.writeString(address);
        dest.writeString(detailAddress);
        dest.writeInt(adCode);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(desc);
    }
}
