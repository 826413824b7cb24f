/*
 * Stores one education option, a display name with its id, through LitePal; getName turns a null
 * name into an empty string.
 */
package com.zalnenor.tjxs.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 学历选项
 */
public class EducationBean extends LitePalSupport {
    private String name;
    private long eduId;

    /**
     * LitePal 读取时通过反射使用
     */
    private EducationBean() {
    }

    public EducationBean(String name, long eduId) {
        this.name = name;
        this.eduId = eduId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Returns eduId; the getter name differs only in capitalisation from the field.
     */
    public long getEduID() {
        return eduId;
    }
}
