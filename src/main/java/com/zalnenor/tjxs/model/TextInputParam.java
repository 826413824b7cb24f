/*
 * Carries the settings for a text input screen (title, hint, maximum length and existing text)
 * between components as a Parcelable. The protected Parcel constructor reads the fields in the
 * same order that writeToParcel writes them, and CREATOR uses that constructor to rebuild the
 * object. The string getters turn null into an empty string, so callers need no null checks.
 */
package com.zalnenor.tjxs.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文字输入页的参数：标题、提示、最大长度和原有文字
 */
public class TextInputParam implements Parcelable {
    private String title;
    private String hint;
    private int maxLength;
    private String txt;

    public TextInputParam() {
    }

    /**
     * The read order must match writeToParcel: string, string, int, string. Changing one side
     * without the other shifts every later value.
     */
    protected TextInputParam(Parcel in) {
        title = in.readString();
        hint = in.readString();
        maxLength = in.readInt();
        txt = in.readString();
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint == null ? "" : hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getTxt() {
        return txt == null ? "" : txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public static final Creator<TextInputParam> CREATOR = new Creator<TextInputParam>() {
        @Override
        public TextInputParam createFromParcel(Parcel in) {
            return new TextInputParam(in);
        }

        @Override
        public TextInputParam[] newArray(int size) {
            return new TextInputParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(hint);
        dest.writeInt(maxLength);
        dest.writeString(txt);
    }
}
