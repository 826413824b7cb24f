/*
 * Stores a chosen logistics company through LitePal as history, with its id, code, name, pinyin
 * and a ctime value. The code and name getters return an empty string instead of null; pinyin and
 * ctime can be set but have no getters here.
 */
package com.zalnenor.tjxs.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 选过的物流公司，作为历史记录保存，选中时也作为 event 发出
 */
public class LogisticsBean extends LitePalSupport {
    private long logisticsId;
    private String code;
    private String name;
    private String pinyin;
    /**
     * Written through setCtime but never read inside this class.
     */
    private long ctime;

    public long getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(long logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
