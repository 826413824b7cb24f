/*
 * Builds a second-visit application through setters: the order number, a description, a list of
 * TagsBean reasons (each an id and a name) and image strings. Fields that are never set keep 0 or
 * null, and the lists are stored as passed.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.List;

/**
 * 申请二次上门：原因标签、说明和图片
 */
public class SecSerApplyParam extends BaseParam {
    private long orderNo;
    private String desc;
    private List<TagsBean> tags;
    private List<String> images;

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public static class TagsBean {
        private long tagId;
        private String tagName;

        public void setTagId(long tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
