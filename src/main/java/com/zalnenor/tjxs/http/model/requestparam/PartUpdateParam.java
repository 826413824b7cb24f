/*
 * Builds an update to a parts request's description and images through setters. id and orderNo
 * stay 0 when not set, and the images list reference is kept as given.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.List;

/**
 * 修改配件申请单的说明和图片
 */
public class PartUpdateParam extends BaseParam {
    private long id;
    private long orderNo;
    private String desc;
    private List<String> images;

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
