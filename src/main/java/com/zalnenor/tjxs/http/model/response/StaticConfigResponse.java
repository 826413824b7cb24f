/*
 * Holds a nested configuration payload as mutable fields with getters and setters: a version
 * number, an update record, page texts, location settings, a list of ad entries, a settings flag,
 * a startup ad, order-stage rules and a phone string. Static nested classes model each sub-object
 * and carry no logic beyond handling null. Many String and List getters return an empty value in
 * place of null. Object getters such as getPage, getLoc or getOrder return null when the field was
 * never set, so callers must check those. Only StartUpAdBean can be written to and rebuilt from an
 * Android Parcel.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs.dao.entity.UpdateInfoBean;

import java.util.ArrayList;
import java.util.List;

public class StaticConfigResponse {

    /**
     * A plain int, so an unset version reads as 0 and callers cannot tell an absent value from a
     * real zero.
     */
    private int ver;
    private UpdateInfoBean upd;
    private PageBean page;
    private LocBean loc;
    private List<AdsBean> ads;
    private SettingsBean settings;
    private StartUpAdBean startupAd;
    private OrderBean order;
    private String csPhoneNum;

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public UpdateInfoBean getUpd() {
        return upd;
    }

    public void setUpd(UpdateInfoBean upd) {
        this.upd = upd;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public LocBean getLoc() {
        return loc;
    }

    public void setLoc(LocBean loc) {
        this.loc = loc;
    }

    public List<AdsBean> getAds() {
        // When the field is null, each call returns a new empty ArrayList, so items added to that
        // result are not kept; use setAds to store a list. A stored list is returned as is, so
        // changes to it show through this object.
        return ads == null ? new ArrayList<AdsBean>() : ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public SettingsBean getSettings() {
        return settings;
    }

    public void setSettings(SettingsBean settings) {
        this.settings = settings;
    }

    public StartUpAdBean getStartupAd() {
        return startupAd;
    }

    public void setStartupAd(StartUpAdBean startupAd) {
        this.startupAd = startupAd;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Unlike most String getters here, this one returns null when the field is unset.
     */
    public String getCsPhoneNum() {
        return csPhoneNum;
    }

    public void setCsPhoneNum(String csPhoneNum) {
        this.csPhoneNum = csPhoneNum;
    }

    /**
     * Text fields whose getters each turn null into an empty string, so callers can test isEmpty()
     * instead of checking for null.
     */
    public static class PageBean {

        private String clause;
        private String about;
        private String award;
        private String agreement;
        private String appeal_desc;

        public String getAward() {
            return award == null ? "" : award;
        }

        public void setAward(String award) {
            this.award = award;
        }

        public String getAgreement() {
            return agreement == null ? "" : agreement;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public String getAbout() {
            return about == null ? "" : about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getClause() {
            return clause == null ? "" : clause;
        }

        public void setClause(String clause) {
            this.clause = clause;
        }

        public String getAppeal_desc() {
            return appeal_desc == null ? "" : appeal_desc;
        }

        public void setAppeal_desc(String appeal_desc) {
            this.appeal_desc = appeal_desc;
        }
    }

    public static class LocBean {

        private NeedLocBean needLocation;
        /**
         * An int that defaults to 0; this class applies no unit or range to it.
         */
        private int interval;
        private String url;

        public NeedLocBean getNeedLocation() {
            // May return null, since unlike getUrl this getter has no default.
            return needLocation;
        }

        public void setNeedLocation(NeedLocBean needLocation) {
            this.needLocation = needLocation;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Four independent booleans, each false until set; no combination of them is checked here.
         */
        public static class NeedLocBean {

            private boolean complete;
            private boolean grab;
            private boolean startWork;
            private boolean startOff;

            public boolean isComplete() {
                return complete;
            }

            public void setComplete(boolean complete) {
                this.complete = complete;
            }

            public boolean isGrab() {
                return grab;
            }

            public void setGrab(boolean grab) {
                this.grab = grab;
            }

            public boolean isStartWork() {
                return startWork;
            }

            public void setStartWork(boolean startWork) {
                this.startWork = startWork;
            }

            public boolean isStartOff() {
                return startOff;
            }

            public void setStartOff(boolean startOff) {
                this.startOff = startOff;
            }
        }
    }

    /**
     * getTitle and getHref default to an empty string, but getImages may return null, unlike
     * StartUpAdBean.getImages, which creates an empty ImageResponse.
     */
    public static class AdsBean {

        private String title;
        private int id;
        private String href;
        private ImageResponse images;
        /**
         * hrefType is an int whose values this class does not interpret; it reads 0 when unset.
         */
        private int hrefType;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHref() {
            return href == null ? "" : href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public ImageResponse getImages() {
            return images;
        }

        public void setImages(ImageResponse images) {
            this.images = images;
        }

        public int getHrefType() {
            return hrefType;
        }

        public void setHrefType(int hrefType) {
            this.hrefType = hrefType;
        }
    }

    public static class SettingsBean {

        private boolean register;// 是否支持开放注册，默认为false；true：开放注册，false：不开放注册；

        public boolean isRegister() {
            return register;
        }

        public void setRegister(boolean register) {
            this.register = register;
        }
    }

    /**
     * The only nested class here that implements Parcelable, so it is the only part of this
     * response that can be put into a Parcel directly.
     */
    public static class StartUpAdBean implements Parcelable {

        private long id;
        private boolean allowSkip;
        private String title;
        private int delayTime;
        private ImageResponse images;
        private String href;
        private int hrefType;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean isAllowSkip() {
            return allowSkip;
        }

        public void setAllowSkip(boolean allowSkip) {
            this.allowSkip = allowSkip;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(int delayTime) {
            this.delayTime = delayTime;
        }

        public ImageResponse getImages() {
            // A null field yields a new ImageResponse on each call, so edits to that instance are
            // lost; the field itself stays null, and writeToParcel writes it as null.
            return images == null ? new ImageResponse() : images;
        }

        public void setImages(ImageResponse images) {
            this.images = images;
        }

        public String getHref() {
            return href == null ? "" : href;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public int getHrefType() {
            return hrefType;
        }

        public void setHrefType(int hrefType) {
            this.hrefType = hrefType;
        }

        @Override
        public int describeContents() {
            // Returning 0 reports that the parcel holds no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.id);
            // The boolean is stored as 1 for true and 0 for false; the reader treats any non-zero
            // value as true.
            dest.writeByte(this.allowSkip ? (byte) 1 : (byte) 0);
            // A null title is allowed and is read back as null, so the field may be null after
            // unparceling until getTitle maps it to an empty string.
            dest.writeString(this.title);
            dest.writeInt(this.delayTime);
            // ImageResponse must implement Parcelable, since writeParcelable accepts only that
            // type; it is written with the same flags.
            dest.writeParcelable(this.images, flags);
            dest.writeString(this.href);
            dest.writeInt(this.hrefType);
        }

        public StartUpAdBean() {
        }

        /**
         * Reads each value in the order writeToParcel wrote it, matching each type: readLong for
         * id, readByte for allowSkip, readInt for delayTime and hrefType.
         */
        protected StartUpAdBean(Parcel in) {
            this.id = in.readLong();
            this.allowSkip = in.readByte() != 0;
            this.title = in.readString();
            this.delayTime = in.readInt();
            // The ImageResponse class loader lets the Parcel locate that type when rebuilding it;
            // a null written earlier comes back as null.
            this.images = in.readParcelable(ImageResponse.class.getClassLoader());
            this.href = in.readString();
            this.hrefType = in.readInt();
        }

        /**
         * Parcel code finds this public static field by the name CREATOR, so renaming it or making
         * it non-static breaks unparceling.
         */
        public static final Parcelable.Creator<StartUpAdBean> CREATOR = new Parcelable.Creator<StartUpAdBean>() {
            @Override
            public StartUpAdBean createFromParcel(Parcel source) {
                return new StartUpAdBean(source);
            }

            @Override
            public StartUpAdBean[] newArray(int size) {
                return new StartUpAdBean[size];
            }
        };
    }

    /**
     * Each getter here may return null if that stage's object was never set.
     */
    public static class OrderBean {

        private PreviewBean preview;
        private GrabBean grab;
        private CompleteBean complete;
        private StartWorkBean startWork;

        public PreviewBean getPreview() {
            return preview;
        }

        public void setPreview(PreviewBean preview) {
            this.preview = preview;
        }

        public GrabBean getGrab() {
            return grab;
        }

        public void setGrab(GrabBean grab) {
            this.grab = grab;
        }

        public CompleteBean getComplete() {
            return complete;
        }

        public void setComplete(CompleteBean complete) {
            this.complete = complete;
        }

        public StartWorkBean getStartWork() {
            return startWork;
        }

        public void setStartWork(StartWorkBean startWork) {
            this.startWork = startWork;
        }

        public static class PreviewBean {

            private String tips;

            public String getTips() {
                return tips == null ? "" : tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }
        }

        /**
         * Has no fields, so any instance carries no data.
         */
        public static class GrabBean {
        }

        /**
         * CompleteBean and StartWorkBean have the same four fields but are unrelated types, so
         * code that handles both must treat them separately.
         */
        public static class CompleteBean {

            private boolean check;
            private String msg;
            /**
             * An int that defaults to 0; this class gives it no unit.
             */
            private int distance;
            private boolean needLocation;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getMsg() {
                return msg == null ? "" : msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public boolean isNeedLocation() {
                return needLocation;
            }

            public void setNeedLocation(boolean needLocation) {
                this.needLocation = needLocation;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }
        }

        public static class StartWorkBean {

            private boolean check;
            private String msg;
            private int distance;
            private boolean needLocation;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getMsg() {
                return msg == null ? "" : msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public boolean isNeedLocation() {
                return needLocation;
            }

            public void setNeedLocation(boolean needLocation) {
                this.needLocation = needLocation;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }
        }
    }
}
