/*
 * Holds one work-diary entry for an order and lets it pass between Android components as a
 * Parcelable. Text and list getters turn a missing value into an empty string or an empty list,
 * while setters store whatever they are given, including null. The nested ObjBean carries a color
 * string, a text and an int value, and turns the color string into an ARGB int when read.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with
 * matching types, because a Parcel is read back purely by position.
 */
package com.zalnenor.tjxs.http.model.response;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderDiaryListResponse implements Parcelable {

    private long ctime;
    private long id;
    private long orderNo;
    private boolean saveOnly;
    /**
     * Nullable; it is written with writeParcelable, so a null value comes back as null after a
     * parcel round trip.
     */
    private ObjBean saveOnlyObj;
    private long signInTime;
    private int status;
    private long utime;
    private boolean viewOnly;
    private long workCompleteTime;
    private String workCurrent;
    private int workPercent;
    private String workPlan;
    private int workStatus;
    private ObjBean workStatusObj;
    private long workTime;
    private String workTrouble;
    /**
     * Can be null after setAttach(null) or after reading a Parcel that held a null list; getAttach
     * hides that from callers.
     */
    private ArrayList<String> attach ;
    public long getCtime() {
        return this.ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderNo() {
        return this.orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isSaveOnly() {
        return this.saveOnly;
    }

    public void setSaveOnly(boolean saveOnly) {
        this.saveOnly = saveOnly;
    }

    public ObjBean getSaveOnlyObj() {
        return this.saveOnlyObj;
    }

    public void setSaveOnlyObj(ObjBean saveOnlyObj) {
        this.saveOnlyObj = saveOnlyObj;
    }

    public long getSignInTime() {
        return this.signInTime;
    }

    public void setSignInTime(long signInTime) {
        this.signInTime = signInTime;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUtime() {
        return this.utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public boolean isViewOnly() {
        return this.viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    public long getWorkCompleteTime() {
        return this.workCompleteTime;
    }

    public void setWorkCompleteTime(long workCompleteTime) {
        this.workCompleteTime = workCompleteTime;
    }

    public String getWorkCurrent() {
        // Null becomes "" so callers can show or compare the text without a null check, but the
        // field itself stays null.
        return workCurrent == null ? "" : workCurrent;
    }

    public void setWorkCurrent(String workCurrent) {
        this.workCurrent = workCurrent;
    }

    public int getWorkPercent() {
        return this.workPercent;
    }

    public void setWorkPercent(int workPercent) {
        this.workPercent = workPercent;
    }

    public String getWorkPlan() {
        return workPlan == null? "":workPlan;
    }

    public void setWorkPlan(String workPlan) {
        this.workPlan = workPlan;
    }

    public int getWorkStatus() {
        return this.workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public ObjBean getWorkStatusObj() {
        return this.workStatusObj;
    }

    public void setWorkStatusObj(ObjBean workStatusObj) {
        this.workStatusObj = workStatusObj;
    }

    public long getWorkTime() {
        return this.workTime;
    }

    public void setWorkTime(long workTime) {
        this.workTime = workTime;
    }

    public String getWorkTrouble() {
        return workTrouble == null ? "":workTrouble;
    }

    public void setWorkTrouble(String workTrouble) {
        this.workTrouble = workTrouble;
    }

    public ArrayList<String> getAttach() {
        // When the field is null, a fresh empty list is returned and not stored, so items added to
        // it are lost; call setAttach to keep a list.
        return attach == null ? new ArrayList<String>() : attach;
    }

    public void setAttach(ArrayList<String> attach) {
        this.attach = attach;
    }

    /**
     * A tag with a display color, a text and a numeric value, parceled in the order color, text,
     * value.
     */
    public static class ObjBean implements Parcelable {

        private String color;
        private String text;
        private int value;

        /**
         * Parses the stored string with Color.parseColor, which accepts forms such as "#RRGGBB" or
         * "#AARRGGBB", so "#FF0000" gives 0xFFFF0000. A null, empty or unparsable string throws,
         * and the catch returns the opaque gray 0xff999999 instead, so this getter does not throw.
         */
        public int getColor() {
            int defaultColor = 0xff999999;

            try {
                return Color.parseColor(color);
            }catch (Exception e){
                return defaultColor;
            }

        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getValue() {
            return this.value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order color, text, value must match the ObjBean(Parcel) constructor read for
            // read.
            dest.writeString(this.color);
            dest.writeString(this.text);
            dest.writeInt(this.value);
        }

        public ObjBean() {
        }

        protected ObjBean(Parcel in) {
            this.color = in.readString();
            this.text = in.readString();
            this.value = in.readInt();
        }

        /**
         * Lets readParcelable rebuild ObjBean instances from a Parcel.
         */
        public static final Creator<ObjBean> CREATOR = new Creator<ObjBean>() {
            @Override
            public ObjBean createFromParcel(Parcel source) {
                return new ObjBean(source);
            }

            @Override
            public ObjBean[] newArray(int size) {
                return new ObjBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ctime);
        dest.writeLong(this.id);
        dest.writeLong(this.orderNo);
        // True is stored as byte 1 and false as 0; the constructor turns any nonzero byte back
        // into true.
        dest.writeByte(this.saveOnly ? (byte) 1 : (byte) 0);
        // The flags are passed down to the nested ObjBean; the constructor reads it back with
        // ObjBean's class loader at the same position.
        dest.writeParcelable(this.saveOnlyObj, flags);
        dest.writeLong(this.signInTime);
        dest.writeInt(this.status);
        dest.writeLong(this.utime);
        dest.writeByte(this.viewOnly ? (byte) 1 : (byte) 0);
        dest.writeLong(this.workCompleteTime);
        dest.writeString(this.workCurrent);
        dest.writeInt(this.workPercent);
        dest.writeString(this.workPlan);
        dest.writeInt(this.workStatus);
        dest.writeParcelable(this.workStatusObj, flags);
        dest.writeLong(this.workTime);
        dest.writeString(this.workTrouble);
        // A null list is written as a null marker, so createStringArrayList gives null on the
        // other side rather than an empty list.
        dest.writeStringList(this.attach);
    }

    public OrderDiaryListResponse() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding, removing or
     * reordering a field on one side only shifts every later read and corrupts the object.
     */
    protected OrderDiaryListResponse(Parcel in) {
        this.ctime = in.readLong();
        this.id = in.readLong();
        this.orderNo = in.readLong();
        this.saveOnly = in.readByte() != 0;
        this.saveOnlyObj = in.readParcelable(ObjBean.class.getClassLoader());
        this.signInTime = in.readLong();
        this.status = in.readInt();
        this.utime = in.readLong();
        this.viewOnly = in.readByte() != 0;
        this.workCompleteTime = in.readLong();
        this.workCurrent = in.readString();
        this.workPercent = in.readInt();
        this.workPlan = in.readString();
        this.workStatus = in.readInt();
        this.workStatusObj = in.readParcelable(ObjBean.class.getClassLoader());
        this.workTime = in.readLong();
        this.workTrouble = in.readString();
        this.attach = in.createStringArrayList();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<OrderDiaryListResponse> CREATOR = new Parcelable.Creator<OrderDiaryListResponse>() {
        @Override
        public OrderDiaryListResponse createFromParcel(Parcel source) {
            return new OrderDiaryListResponse(source);
        }

        @Override
        public OrderDiaryListResponse[] newArray(int size) {
            return new OrderDiaryListResponse[size];
        }
    };
}
