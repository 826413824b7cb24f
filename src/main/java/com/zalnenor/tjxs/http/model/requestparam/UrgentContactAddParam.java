/*
 * Carries a new emergency contact whose uid is supplied by the caller. Unlike the other request
 * classes here, it does not extend BaseParam.
 */
package com.zalnenor.tjxs.http.model.requestparam;

/**
 * 添加紧急联系人，type 为与本人的关系。uid 由调用方给出，所以不继承 BaseParam（否则 uid 字段重复）
 */
public class UrgentContactAddParam {
    private long uid;
    private String name;
    private String phone;
    private int type;

    public UrgentContactAddParam(long uid, String name, String phone, int type) {
        this.uid = uid;
        this.name = name;
        this.phone = phone;
        this.type = type;
    }
}
