/*
 * Models one complaint entry: its name, number and numeric status, a status object with color,
 * text and value, and the latest trace record with content, time, ID and a user. The outer class
 * and both nested classes implement Parcelable, so a complaint and its nested objects can be
 * passed between Android components. Each class writes its fields in one fixed order, and its
 * Parcel constructor reads them back in that same order. The name getter keeps only the text
 * before the first '#'.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ComplainsBean implements Parcelable {

    /**
     * complainName : 投诉名字
     * complainNo : 0
     * status : 0
     * statusObj : {"color":"","text":"","value":0}
     * trace : {"content":"","ctime":0,"id":0,"user":{}}
     */

    private String complainName;
    private long complainNo;
    private int status;
    private StatusObjBean statusObj;
    private TraceBean trace;

    public String getComplainName() {
        // A null name returns an empty string before any splitting is attempted.
        if (complainName == null) {
            return "";
        } else {
            // split drops trailing empty strings, so "Fan#Noise" gives ["Fan", "Noise"] and
            // returns "Fan", while "#Noise" gives ["", "Noise"] and returns an empty string.
            String[] arr = complainName.split("#");
            // A name made only of '#' characters, such as "##", splits into a zero-length array,
            // so the length check is what keeps arr[0] from throwing.
            return arr.length > 0 ? arr[0] : "";
        }
    }

    public void setComplainName(String complainName) {
        this.complainName = complainName;
    }

    public long getComplainNo() {
        return complainNo;
    }

    public void setComplainNo(long complainNo) {
        this.complainNo = complainNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public StatusObjBean getStatusObj() {
        return statusObj;
    }

    public void setStatusObj(StatusObjBean statusObj) {
        this.statusObj = statusObj;
    }

    public TraceBean getTrace() {
        return trace;
    }

    public void setTrace(TraceBean trace) {
        this.trace = trace;
    }


    /**
     * Display status for a complaint: a color string, label text and an int value; its string
     * getters return an empty string instead of null.
     */
    public static class StatusObjBean implements Parcelable {
        /**
         * color :
         * text :
         * value : 0
         */

        private String color;
        private String text;
        private int value;

        public String getColor() {
            return color == null ? "" : color;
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
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }


        public StatusObjBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as color, text, value; the Parcel constructor below must read them in this
            // exact order.
            dest.writeString(this.color);
            dest.writeString(this.text);
            dest.writeInt(this.value);
        }

        protected StatusObjBean(Parcel in) {
            this.color = in.readString();
            this.text = in.readString();
            this.value = in.readInt();
        }

        public static final Creator<StatusObjBean> CREATOR = new Creator<StatusObjBean>() {
            @Override
            public StatusObjBean createFromParcel(Parcel source) {
                return new StatusObjBean(source);
            }

            @Override
            public StatusObjBean[] newArray(int size) {
                return new StatusObjBean[size];
            }
        };
    }

    /**
     * Latest trace entry of a complaint, holding its content, a long ctime, an ID and a
     * ComplainUserBean user; getContent turns null into an empty string, while getUser may return
     * null.
     */
    public static class TraceBean implements Parcelable {
        /**
         * content :
         * ctime : 0
         * id : 0
         * user : {}
         */

        private String content;
        private long ctime;
        private long id;
        private ComplainUserBean user;

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public ComplainUserBean getUser() {
            return user;
        }

        public void setUser(ComplainUserBean user) {
            this.user = user;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeLong(this.ctime);
            dest.writeLong(this.id);
            // The user is written as a nested Parcelable and read back with ComplainUserBean's
            // class loader in the constructor below.
            dest.writeParcelable(this.user, flags);
        }

        public TraceBean() {
        }

        protected TraceBean(Parcel in) {
            this.content = in.readString();
            this.ctime = in.readLong();
            this.id = in.readLong();
            this.user = in.readParcelable(ComplainUserBean.class.getClassLoader());
        }

        public static final Creator<TraceBean> CREATOR = new Creator<TraceBean>() {
            @Override
            public TraceBean createFromParcel(Parcel source) {
                return new TraceBean(source);
            }

            @Override
            public TraceBean[] newArray(int size) {
                return new TraceBean[size];
            }
        };
    }


    public ComplainsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The full stored name, including any part after '#', is parcelled; trimming happens only
        // in getComplainName.
        dest.writeString(this.complainName);
        dest.writeLong(this.complainNo);
        dest.writeInt(this.status);
        dest.writeParcelable(this.statusObj, flags);
        dest.writeParcelable(this.trace, flags);
    }

    protected ComplainsBean(Parcel in) {
        // Reads name, number, status, status object and trace in the same order writeToParcel
        // wrote them; reordering either side corrupts every later field.
        this.complainName = in.readString();
        this.complainNo = in.readLong();
        this.status = in.readInt();
        this.statusObj = in.readParcelable(StatusObjBean.class.getClassLoader());
        this.trace = in.readParcelable(TraceBean.class.getClassLoader());
    }

    public static final Creator<ComplainsBean> CREATOR = new Creator<ComplainsBean>() {
        @Override
        public ComplainsBean createFromParcel(Parcel source) {
            return new ComplainsBean(source);
        }

        @Override
        public ComplainsBean[] newArray(int size) {
            return new ComplainsBean[size];
        }
    };
}
