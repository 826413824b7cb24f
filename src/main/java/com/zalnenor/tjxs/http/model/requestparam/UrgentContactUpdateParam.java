/*
 * Carries the id of an existing emergency contact with its new name, phone and relation type, all
 * fixed at construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 修改紧急联系人，type 为与本人的关系
 */
public class UrgentContactUpdateParam extends BaseParam {
    private long id;
    private String name;
    private String phone;
    private int type;

    public UrgentContactUpdateParam(long id, String name, String phone, int type) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.type = type;
    }
}
