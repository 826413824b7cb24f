/*
 * Holds the editable state of one logistics input row: the ids, logistic brand name and code,
 * return contact, picked local images, image strings, remark and per-part fault notes. It is the
 * entity that LogisticsInputItem binds. Every getter for a String or List field turns null into an
 * empty string or a new empty list, so views can use the results without null checks.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInputBean {
    /**
     * A plain int that is stored and returned unchanged; nothing here checks its range.
     */
    private int srcItemPos;
    private long verifyId;
    private long verifyItemId;

    private String logisticBrandName;
    private String logisticCode;
    private String returnName;
    private String returnPhone;
    private String returnAddress;
    /**
     * Images picked on the device as LocalMedia, kept apart from images, which holds strings.
     */
    private List<LocalMedia> imagesLocal;
    private ArrayList<String> images;
    private String desc;

    /**
     * When false, LogisticsInputItem hides the logistic company and code rows.
     */
    private boolean showLogistic;

    private List<PartsBean> parts;

    public int getSrcItemPos() {
        return srcItemPos;
    }

    public void setSrcItemPos(int srcItemPos) {
        this.srcItemPos = srcItemPos;
    }

    /**
     * When parts is unset, the returned list is new and never stored, so anything added to it is
     * lost; call setParts with a list first. getImagesLocal and getImages behave the same way.
     */
    public List<PartsBean> getParts() {
        return parts == null ? new ArrayList<>() : parts;
    }

    public void setParts(List<PartsBean> parts) {
        this.parts = parts;
    }

    public boolean isShowLogistic() {
        return showLogistic;
    }

    public void setShowLogistic(boolean showLogistic) {
        this.showLogistic = showLogistic;
    }

    public String getLogisticBrandName() {
        return logisticBrandName == null ? "" : logisticBrandName;
    }

    public void setLogisticBrandName(String logisticBrandName) {
        this.logisticBrandName = logisticBrandName;
    }

    public String getLogisticCode() {
        return logisticCode == null ? "" : logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public List<LocalMedia> getImagesLocal() {
        // LogisticsInputItem decides between the plain select button and the image grid from the
        // size of this list, and a null field counts as empty.
        return imagesLocal == null ? new ArrayList<>() : imagesLocal;
    }

    public void setImagesLocal(List<LocalMedia> images) {
        this.imagesLocal = images;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getVerifyItemId() {
        return verifyItemId;
    }

    public void setVerifyItemId(long verifyItemId) {
        this.verifyItemId = verifyItemId;
    }

    public long getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(long verifyId) {
        this.verifyId = verifyId;
    }

    public String getReturnName() {
        return returnName == null ? "" : returnName;
    }

    public void setReturnName(String returnName) {
        this.returnName = returnName;
    }

    public String getReturnPhone() {
        return returnPhone == null ? "" : returnPhone;
    }

    public void setReturnPhone(String returnPhone) {
        this.returnPhone = returnPhone;
    }

    public String getReturnAddress() {
        return returnAddress == null ? "" : returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public ArrayList<String> getImages() {
        return images == null ? new ArrayList<>() : images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    /**
     * One part entry holds an id and a fault description, and the description defaults to an empty
     * string in the same way as the outer getters.
     */
    public static class PartsBean {
        private long id;
        private String faultDesc;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getFaultDesc() {
            return faultDesc == null ? "" : faultDesc;
        }

        public void setFaultDesc(String faultDesc) {
            this.faultDesc = faultDesc;
        }
    }
}
