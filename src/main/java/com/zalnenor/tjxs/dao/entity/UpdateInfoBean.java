/*
 * Stores the version update details through LitePal: version code and name, download URL,
 * description and the forced flag. String getters return an empty string when the value is null,
 * so a missing download URL reads as "" rather than null.
 */
package com.zalnenor.tjxs.dao.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 版本更新信息：来自静态配置的 upd，只保留一行
 */
public class UpdateInfoBean extends LitePalSupport {
    /**
     * An int, so version comparisons against the running app can use plain numeric order, for
     * example 12 greater than 11.
     */
    private int verCode;
    private String verName;
    private String downloadUrl;
    private String desc;
    /**
     * 1 为强制更新
     */
    private int forced;

    public int getVerCode() {
        return verCode;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

    public String getVerName() {
        return verName == null ? "" : verName;
    }

    public void setVerName(String verName) {
        this.verName = verName;
    }

    public String getDownloadUrl() {
        return downloadUrl == null ? "" : downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Any value other than 1 counts as an optional update under the rule given on the field.
     */
    public int getForced() {
        return forced;
    }

    public void setForced(int forced) {
        this.forced = forced;
    }
}
