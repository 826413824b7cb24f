/*
 * Describes one attribute of a service item: a type code, name, raw value, an optional total
 * format, an operation code, and a list of value entries with name, value and unit. Both the
 * attribute and its value entries are Parcelable. Each writes its fields in a fixed order that its
 * Parcel constructor reads back the same way. All values are kept as strings; nothing here parses
 * numbers, JSON or the format string.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务项的一个属性
 */
public class OrderItemAttrBuildVo implements Parcelable {

    private int type;
    private String attrName;
    private String value;
    private String format;
    private int opType;
    private List<OrderItemAttrValueBuildVo> attrValues;

    /**
     * 32 数值列表（可带合计），33 文本，41 图片（value 为 JSON 数组）
     */
    public int getType() {
        return type;
    }

    public String getAttrName() {
        return attrName == null ? "" : attrName;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    /**
     * 合计格式 "名称#单位"
     */
    public String getFormat() {
        // Unlike attrName and value, this has no null fallback, so a caller splitting on "#" must
        // check for null first.
        return format;
    }

    /**
     * 11、12 求和，其他求积
     */
    public int getOpType() {
        // Only the code is stored; this class itself neither sums nor multiplies attrValues.
        return opType;
    }

    /**
     * Never null.
     */
    public List<OrderItemAttrValueBuildVo> getAttrValues() {
        return attrValues == null ? new ArrayList<OrderItemAttrValueBuildVo>() : attrValues;
    }

    /**
     * 属性的一个取值
     */
    public static class OrderItemAttrValueBuildVo implements Parcelable {

        private String attrValueName;
        private String value;
        private String unitName;

        public String getAttrValueName() {
            return attrValueName == null ? "" : attrValueName;
        }

        /**
         * The value is kept as a string, so numeric parsing and any parse failure fall to the
         * caller.
         */
        public String getValue() {
            return value == null ? "" : value;
        }

        public String getUnitName() {
            return unitName == null ? "" : unitName;
        }

        public OrderItemAttrValueBuildVo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.attrValueName);
            dest.writeString(this.value);
            dest.writeString(this.unitName);
        }

        protected OrderItemAttrValueBuildVo(Parcel in) {
            this.attrValueName = in.readString();
            this.value = in.readString();
            this.unitName = in.readString();
        }

        public static final Creator<OrderItemAttrValueBuildVo> CREATOR = new Creator<OrderItemAttrValueBuildVo>() {
            @Override
            public OrderItemAttrValueBuildVo createFromParcel(Parcel source) {
                return new OrderItemAttrValueBuildVo(source);
            }

            @Override
            public OrderItemAttrValueBuildVo[] newArray(int size) {
                return new OrderItemAttrValueBuildVo[size];
            }
        };
    }

    public OrderItemAttrBuildVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is type, three strings, opType, then the typed list. The constructor must
        // read the same sequence.
        dest.writeInt(this.type);
        dest.writeString(this.attrName);
        dest.writeString(this.value);
        dest.writeString(this.format);
        dest.writeInt(this.opType);
        // A null attrValues is written as a null marker and read back as null, which getAttrValues
        // then hides behind an empty list.
        dest.writeTypedList(this.attrValues);
    }

    protected OrderItemAttrBuildVo(Parcel in) {
        this.type = in.readInt();
        this.attrName = in.readString();
        this.value = in.readString();
        this.format = in.readString();
        this.opType = in.readInt();
        // The nested value class's CREATOR rebuilds each element.
        this.attrValues = in.createTypedArrayList(OrderItemAttrValueBuildVo.CREATOR);
    }

    public static final Creator<OrderItemAttrBuildVo> CREATOR = new Creator<OrderItemAttrBuildVo>() {
        @Override
        public OrderItemAttrBuildVo createFromParcel(Parcel source) {
            return new OrderItemAttrBuildVo(source);
        }

        @Override
        public OrderItemAttrBuildVo[] newArray(int size) {
            return new OrderItemAttrBuildVo[size];
        }
    };
}
