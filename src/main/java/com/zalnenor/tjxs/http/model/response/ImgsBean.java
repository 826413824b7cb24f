/*
 * Describes one category of service-record pictures: a label, a type code, required and
 * gallery-only flags, a sample image, remote addresses and one local path. It is Parcelable,
 * writing its seven fields in a fixed order that the Parcel constructor reads back the same way.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 服务记录中的一类图片
 */
public class ImgsBean implements Parcelable {

    private String name;
    private int type;
    private boolean required;
    private boolean choose;
    private String example;
    private ArrayList<String> values;
    private String localImg;

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * 图片类型；101 为其他图片（用户自行添加的）
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 是否必传
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * true 时只能从相册选择，不能拍照
     */
    public boolean isChoose() {
        return choose;
    }

    /**
     * 样图地址
     */
    public String getExample() {
        return example;
    }

    /**
     * 远程图片地址。Never null: a missing list is created and kept, so in-place edits stay.
     */
    public ArrayList<String> getValues() {
        if (values == null) {
            values = new ArrayList<String>();
        }
        return values;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    /**
     * 本地选择的图片（压缩后的路径），上传前使用
     */
    public String getLocalImg() {
        return localImg;
    }

    public void setLocalImg(String localImg) {
        this.localImg = localImg;
    }

    public ImgsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.type);
        // Each flag is written as one byte, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte back as true.
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeByte(this.choose ? (byte) 1 : (byte) 0);
        dest.writeString(this.example);
        // writeStringList writes a null list as a -1 marker, so createStringArrayList returns null
        // on reading, and getValues replaces that with a stored empty list on its first call.
        dest.writeStringList(this.values);
        dest.writeString(this.localImg);
    }

    protected ImgsBean(Parcel in) {
        this.name = in.readString();
        this.type = in.readInt();
        this.required = in.readByte() != 0;
        this.choose = in.readByte() != 0;
        this.example = in.readString();
        this.values = in.createStringArrayList();
        this.localImg = in.readString();
    }

    public static final Creator<ImgsBean> CREATOR = new Creator<ImgsBean>() {
        @Override
        public ImgsBean createFromParcel(Parcel source) {
            return new ImgsBean(source);
        }

        @Override
        public ImgsBean[] newArray(int size) {
            return new ImgsBean[size];
        }
    };
}
