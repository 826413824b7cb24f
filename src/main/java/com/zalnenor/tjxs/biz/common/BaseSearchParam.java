/*
 * Carries the search screen's settings through an Intent as a Parcelable. These are the superior
 * value that keys history and events, the default text, the hint, and flags for the hot list, the
 * history and the closing animation. writeToParcel and the Parcel constructor must keep the same
 * field order and types; a field written but not read shifts every later read. Both string getters
 * turn null into "", so callers can put them on views directly.
 */
package com.zalnenor.tjxs.biz.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseSearchParam implements Parcelable {

    /**
     * Has no members and SOURCE retention, so it exists only at compile time to mark the int
     * accepted by setSuperior.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchSuperior {
    }

    private int superior;
    private String defaultStr;
    private String hintStr;
    private boolean showHot;
    private boolean showHistory;
    /**
     * True by default, so BaseSearchActivity.postEvent uses doCommonBack unless a caller sets this
     * to false.
     */
    private boolean needFinishAnim = true;

    public BaseSearchParam() {
    }

    public int getSuperior() {
        return superior;
    }

    public void setSuperior(@SearchSuperior int superior) {
        this.superior = superior;
    }

    public String getDefaultStr() {
        return defaultStr == null ? "" : defaultStr;
    }

    public void setDefaultStr(String defaultStr) {
        this.defaultStr = defaultStr;
    }

    public String getHintStr() {
        return hintStr == null ? "" : hintStr;
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public boolean isShowHot() {
        return showHot;
    }

    public void setShowHot(boolean showHot) {
        this.showHot = showHot;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    public boolean isNeedFinishAnim() {
        return needFinishAnim;
    }

    public void setNeedFinishAnim(boolean needFinishAnim) {
        this.needFinishAnim = needFinishAnim;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.superior);
        dest.writeString(this.defaultStr);
        dest.writeString(this.hintStr);
        // Each boolean is written as one byte, 1 or 0, and read back as true when non-zero.
        dest.writeByte(this.showHot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showHistory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needFinishAnim ? (byte) 1 : (byte) 0);
    }

    protected BaseSearchParam(Parcel in) {
        this.superior = in.readInt();
        // A null string written above reads back as null; getDefaultStr and getHintStr map it to
        // "".
        this.defaultStr = in.readString();
        this.hintStr = in.readString();
        this.showHot = in.readByte() != 0;
        this.showHistory = in.readByte() != 0;
        this.needFinishAnim = in.readByte() != 0;
    }

    /**
     * Parcelable requires this CREATOR so that getParcelableExtra can rebuild the object through
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BaseSearchParam> CREATOR = new Parcelable.Creator<BaseSearchParam>() {
        @Override
        public BaseSearchParam createFromParcel(Parcel source) {
            return new BaseSearchParam(source);
        }

        @Override
        public BaseSearchParam[] newArray(int size) {
            return new BaseSearchParam[size];
        }
    };
}
