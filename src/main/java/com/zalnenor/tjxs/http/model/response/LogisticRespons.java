/*
 * Describes one logistics company by id, code, name, pinyin initial and creation time. Every
 * getter returns the stored value unchanged, so any of the strings may be null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 一家物流公司
 */
public class LogisticRespons {

    private long id;
    private String code;
    private String name;
    private String pinyin;
    private long ctime;

    public long getId() {
        return id;
    }

    /**
     * 快递公司编码
     */
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * 名称拼音首字母，用于排序和分组
     */
    public String getPinyin() {
        return pinyin;
    }

    public long getCtime() {
        return ctime;
    }
}
