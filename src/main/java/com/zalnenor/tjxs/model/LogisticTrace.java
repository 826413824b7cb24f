/*
 * Carries the four strings of one shipment between screens as a Parcelable; each getter turns null
 * into an empty string so views can show it directly.
 */
package com.zalnenor.tjxs.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 要查询物流轨迹的一个运单：物流公司名称、编码、运单号和收货地址
 */
public class LogisticTrace implements Parcelable {
    private String brandName;
    private String shipperCode;
    private String logisticCode;
    private String address;

    /**
     * Leaves every field null, which the getters report as empty strings.
     */
    public LogisticTrace() {
    }

    /**
     * Fields are read in the order writeToParcel writes them: brand name, shipper code, logistic
     * code, address.
     */
    protected LogisticTrace(Parcel in) {
        brandName = in.readString();
        shipperCode = in.readString();
        logisticCode = in.readString();
        address = in.readString();
    }

    public String getBrandName() {
        return brandName == null ? "" : brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getShipperCode() {
        return shipperCode == null ? "" : shipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public String getLogisticCode() {
        return logisticCode == null ? "" : logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public static final Creator<LogisticTrace> CREATOR = new Creator<LogisticTrace>() {
        @Override
        public LogisticTrace createFromParcel(Parcel in) {
            return new LogisticTrace(in);
        }

        @Override
        public LogisticTrace[] newArray(int size) {
            return new LogisticTrace[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so unset fields
        // survive the round trip and the getters still supply empty strings.
        dest.writeString(brandName);
        dest.writeString(shipperCode);
        dest.writeString(logisticCode);
        dest.writeString(address);
    }
}
