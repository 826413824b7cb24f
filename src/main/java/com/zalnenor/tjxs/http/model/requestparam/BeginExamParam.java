/*
 * Holds the paper details shown before an exam starts and moves them between Android components as
 * a Parcelable. Setters fill it. The Parcel constructor and writeToParcel handle the same five
 * fields in the same order, and CREATOR is how the platform rebuilds an instance. The string
 * getters turn null into an empty string for display, while the fields themselves keep null.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开始考试页显示的试卷信息：duration 为分钟，scope 为考试范围，hasRefs 为是否有参考资料
 */
public class BeginExamParam implements Parcelable {
    private long id;
    private String name;
    private long duration;
    private String scope;
    private boolean hasRefs;

    public BeginExamParam() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value. hasRefs comes back true for any non-zero byte.
     */
    protected BeginExamParam(Parcel in) {
        id = in.readLong();
        name = in.readString();
        duration = in.readLong();
        scope = in.readString();
        hasRefs = in.readByte() != 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getScope() {
        return scope == null ? "" : scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public boolean isHasRefs() {
        return hasRefs;
    }

    public void setHasRefs(boolean hasRefs) {
        this.hasRefs = hasRefs;
    }

    public static final Creator<BeginExamParam> CREATOR = new Creator<BeginExamParam>() {
        @Override
        public BeginExamParam createFromParcel(Parcel in) {
            return new BeginExamParam(in);
        }

        @Override
        public BeginExamParam[] newArray(int size) {
            return new BeginExamParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // name is written as stored, not through getName, so a null name comes back as null rather
        // than an empty string.
        dest.writeString(name);
        dest.writeLong(duration);
        dest.writeString(scope);
        // The boolean goes into a single byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back into a boolean.
        dest.writeByte((byte) (hasRefs ? 1 : 0));
    }
}
