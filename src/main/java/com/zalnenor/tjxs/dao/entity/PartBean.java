/*
 * Holds one part entry tied to a user and an order. It is stored as a LitePal table row, filled
 * from JSON through Gson, and passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the fields in exactly the same sequence and with the
 * same types, because a Parcel carries no field names. A new field therefore has to be added at
 * the same position in both. String getters turn null into an empty string, so callers never
 * receive a null name or code.
 */
package com.zalnenor.tjxs.dao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.litepal.crud.LitePalSupport;

public class PartBean extends LitePalSupport implements Parcelable {
    private String name;
    private int count;
    private long categoryId;
    /**
     * Gson fills idx from the JSON key id, while PartDao's database queries refer to the column as
     * idx.
     */
    @SerializedName("id")
    private long idx;
    private long orderNo;
    private long uid;
    private long cTime;
    /**
     * PartDao's remote and local count queries filter on exactly the values 1 and 2 noted here.
     */
    private int remote;//是否远程零件 1：远程 2：本地
    /**
     * Gson fills maxCount from the JSON key num. It is separate from count, which PartDao filters
     * with count > 0.
     */
    @SerializedName("num")
    private int maxCount;
    /**
     * use, together with remote, orderNo, uid, idx and cTime, forms the condition PartDao matches
     * rows on when saving.
     */
    private int use;

    private long majorId;
    private long minorId;
    private long eid;
    private String entName;
    private String materielCode;
    private String majorName;
    private String minorName;
    private String categoryName;

    /**
     * Reads fields in the order writeToParcel wrote them. Here use comes before maxCount, matching
     * the write order rather than the declaration order.
     */
    protected PartBean(Parcel in) {
        name = in.readString();
        count = in.readInt();
        categoryId = in.readLong();
        idx = in.readLong();
        orderNo = in.readLong();
        uid = in.readLong();
        cTime = in.readLong();
        remote = in.readInt();
        use = in.readInt();
        maxCount = in.readInt();
        majorId = in.readLong();
        minorId = in.readLong();
        eid = in.readLong();
        entName = in.readString();
        materielCode = in.readString();
        majorName = in.readString();
        minorName = in.readString();
        categoryName = in.readString();
    }

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public PartBean() {
    }

    public int getUse() {
        return use;
    }

    public void setUse(int use) {
        this.use = use;
    }

    public String getEntName() {
        return entName == null ? "" : entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getIdx() {
        return idx;
    }

    public void setIdx(long idx) {
        this.idx = idx;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMaterielCode() {
        return materielCode == null ? "" : materielCode;
    }

    public void setMaterielCode(String materielCode) {
        this.materielCode = materielCode;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getMajorId() {
        return majorId;
    }

    public void setMajorId(long majorId) {
        this.majorId = majorId;
    }

    public long getMinorId() {
        return minorId;
    }

    public void setMinorId(long minorId) {
        this.minorId = minorId;
    }

    /**
     * setCtime, setcTime, getCTime and getcTime all read or write the same cTime field. PartDao's
     * savePart matches rows on getCTime.
     */
    public void setCtime(long ctime) {
        this.cTime = ctime;
    }

    public long getCTime() {
        return cTime;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getRemote() {
        return remote;
    }

    public void setRemote(int remote) {
        this.remote = remote;
    }

    /**
     * Lets Android rebuild PartBean objects and arrays from a Parcel by delegating to the Parcel
     * constructor.
     */
    public static final Creator<PartBean> CREATOR = new Creator<PartBean>() {
        @Override
        public PartBean createFromParcel(Parcel in) {
            return new PartBean(in);
        }

        @Override
        public PartBean[] newArray(int size) {
            return new PartBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeLong(categoryId);
        dest.writeLong(idx);
        dest.writeLong(orderNo);
        dest.writeLong(uid);
        dest.writeLong(cTime);
        dest.writeInt(remote);
        dest.writeInt(use);
        dest.writeInt(maxCount);
        dest.writeLong(majorId);
        dest.writeLong(minorId);
        dest.writeLong(eid);
        dest.writeString(entName);
        dest.writeString(materielCode);
        dest.writeString(majorName);
        dest.writeString(minorName);
        dest.writeString(categoryName);
    }

    public long getcTime() {
        return cTime;
    }

    public void setcTime(long cTime) {
        this.cTime = cTime;
    }

    public String getMajorName() {
        return majorName == null ? "" : majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMinorName() {
        return minorName == null ? "" : minorName;
    }

    public void setMinorName(String minorName) {
        this.minorName = minorName;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
