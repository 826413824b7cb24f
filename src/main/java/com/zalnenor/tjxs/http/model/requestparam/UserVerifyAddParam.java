/*
 * Builds an identity verification request through setters: the name, an int gender code, the ID
 * number and two image strings for the two sides of the card. Fields that are never set keep 0 or
 * null.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 实名认证：姓名、性别、身份证号和身份证正反面图片
 */
public class UserVerifyAddParam extends BaseParam {
    private String name;
    private int gender;
    private String no;
    private String imgHead;
    private String imgTail;

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setImgHead(String imgHead) {
        this.imgHead = imgHead;
    }

    public void setImgTail(String imgTail) {
        this.imgTail = imgTail;
    }
}
