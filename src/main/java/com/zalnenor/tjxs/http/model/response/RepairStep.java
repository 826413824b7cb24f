/*
 * Holds a service template's repair steps together with its view and save flags, and lets the
 * whole object pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in the same order. CREATOR is what the platform uses to rebuild
 * instances.
 */
package com.zalnenor.tjxs.http.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnenor.tjxs.model.StepBean;

import java.util.ArrayList;

public class RepairStep implements Parcelable {

    private long id;
    private long serviceTemplateId;
    private String serviceTemplateName;
    /**
     * Held as a String here, and getSaveOnly() turns null into "".
     */
    private String saveOnly;
    private boolean viewOnly;
    private ArrayList<StepBean> steps;

    public RepairStep() {

    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getServiceTemplateName() {
        return serviceTemplateName == null ? "" : serviceTemplateName;
    }

    public void setServiceTemplateName(String serviceTemplateName) {
        this.serviceTemplateName = serviceTemplateName;
    }

    public String getSaveOnly() {
        return saveOnly == null ? "" : saveOnly;
    }

    public void setSaveOnly(String saveOnly) {
        this.saveOnly = saveOnly;
    }

    public long getServiceTemplateId() {
        return serviceTemplateId;
    }

    public void setServiceTemplateId(long serviceTemplateId) {
        this.serviceTemplateId = serviceTemplateId;
    }

    public boolean isViewOnly() {
        return viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    public ArrayList<StepBean> getSteps() {
        return steps == null ? new ArrayList<>() : steps;
    }

    public void setSteps(ArrayList<StepBean> steps) {
        this.steps = steps;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.saveOnly);
        dest.writeString(this.serviceTemplateName);
        dest.writeLong(this.serviceTemplateId);
        dest.writeLong(this.id);
        // viewOnly travels as byte 1 for true and 0 for false; the reader treats any non-zero byte
        // as true.
        dest.writeByte(this.viewOnly ? (byte) 1 : (byte) 0);
        // A null steps list is written as a null marker and comes back as null, which getSteps()
        // then shows as an empty list.
        dest.writeTypedList(this.steps);
    }

    protected RepairStep(Parcel in) {
        this.saveOnly = in.readString();
        this.serviceTemplateName = in.readString();
        this.serviceTemplateId = in.readLong();
        this.id = in.readLong();
        this.viewOnly = in.readByte() != 0;
        // StepBean.CREATOR rebuilds each element, so StepBean must itself be Parcelable.
        this.steps = in.createTypedArrayList(StepBean.CREATOR);
    }

    /**
     * The platform uses this to rebuild a RepairStep from a Parcel and to size arrays of it; it
     * must stay public static and named CREATOR.
     */
    public static final Parcelable.Creator<RepairStep> CREATOR = new Parcelable
            .Creator<RepairStep>() {
        @Override
        public RepairStep createFromParcel(Parcel source) {
            return new RepairStep(source);
        }

        @Override
        public RepairStep[] newArray(int size) {
            return new RepairStep[size];
        }
    };
}
