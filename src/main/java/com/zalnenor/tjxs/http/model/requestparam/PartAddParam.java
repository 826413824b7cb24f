/*
 * Builds a parts request through setters: the linked order, the delivery address, a description,
 * an image list and one ItemsBean per requested part. Nothing is validated here, so each field
 * keeps its default until set.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.List;

/**
 * 提交配件申请：orderId 为 0 表示不关联工单，addressId 为收货地址
 */
public class PartAddParam extends BaseParam {
    private long orderId;
    private long addressId;
    private String desc;
    private List<String> images;
    private List<ItemsBean> items;

    /**
     * Leaving this unset keeps orderId at 0, the same value the class doc gives for a request not
     * linked to any order.
     */
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 申请的一种配件：partId 为 0 是自定义配件，src 为 1 远程、2 本地
     */
    public static class ItemsBean {
        /**
         * Every field defaults to 0 or null. An item whose setPartId is never called therefore
         * carries partId 0, the custom-part value, and a num that is never set stays 0.
         */
        private long partId;
        private int num;
        private long categoryId;
        private long majorId;
        private long minorId;
        private int src;
        private String partName;

        public void setPartId(long partId) {
            this.partId = partId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setMajorId(long majorId) {
            this.majorId = majorId;
        }

        public void setMinorId(long minorId) {
            this.minorId = minorId;
        }

        public void setSrc(int src) {
            this.src = src;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }
    }
}
