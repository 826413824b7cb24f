/*
 * Collects the input for returning one spare part: a position value, media picked on the device as
 * LocalMedia objects, logistics brand code and name, tracking code, an images string and a remark.
 * It only stores values and has no parceling or checks. The String getters replace null with "",
 * but getImagesLocal returns the stored list unchanged.
 */
package com.zalnenor.tjxs.model;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 备件回退输入包装类
 */

public class PartReturnInputBean {
   private int pos;
   /**
    * Kept separately from the images String; the two fields are independent, and nothing here
    * converts one into the other.
    */
   private List<LocalMedia> imagesLocal;
   private String logisticBrandCode;
   private String logisticBrandName;
   private String logisticCode;
   private String images;
   private String remark;

   public int getPos() {
      return pos;
   }

   public void setPos(int pos) {
      this.pos = pos;
   }

   /**
    * Unlike the other getters, this can return null when no list has been set.
    */
   public List<LocalMedia> getImagesLocal() {
      return imagesLocal;
   }

   public void setImagesLocal(List<LocalMedia> imagesLocal) {
      this.imagesLocal = imagesLocal;
   }

   public String getLogisticBrandCode() {
      return logisticBrandCode ==null?"": logisticBrandCode;
   }

   public void setLogisticBrandCode(String logisticBrandCode) {
      this.logisticBrandCode = logisticBrandCode;
   }

   public String getLogisticBrandName() {
      return logisticBrandName ==null?"": logisticBrandName;
   }

   public void setLogisticBrandName(String logisticBrandName) {
      this.logisticBrandName = logisticBrandName;
   }

   public String getLogisticCode() {
      return logisticCode ==null?"": logisticCode;
   }

   public void setLogisticCode(String logisticCode) {
      this.logisticCode = logisticCode;
   }

   public String getImages() {
      return images ==null?"": images;
   }

   public void setImages(String images) {
      this.images = images;
   }

   public String getRemark() {
      return remark ==null?"": remark;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }
}
