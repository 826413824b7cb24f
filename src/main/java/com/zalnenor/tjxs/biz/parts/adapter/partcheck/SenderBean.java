/*
 * Holds a return recipient's name, phone and address, set once in the constructor and exposed
 * through getters only; no value is checked, so any of them may be null.
 */
package com.zalnenor.tjxs.biz.parts.adapter.partcheck;

/**
 * 回寄信息：收件人、电话、地址
 */
public class SenderBean {

    private String name;
    private String tel;
    private String address;

    public SenderBean(String name, String tel, String address) {
        this.name = name;
        this.tel = tel;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }
}
