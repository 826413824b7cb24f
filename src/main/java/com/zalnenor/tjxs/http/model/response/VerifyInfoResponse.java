/*
 * Real-name verification data with read-only values. status is an int code with its label in
 * statusText, and each string getter returns an empty string instead of null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 实名认证信息；sex 2 男 1 女
 */
public class VerifyInfoResponse {

    private int status;
    private String statusText;
    private String name;
    private int sex;
    private String nation;
    private String birthday;
    private String address;
    private String cardNo;
    private String front;
    private String back;

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText == null ? "" : statusText;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getSex() {
        // An int code, 2 for male and 1 for female per the class comment; an absent value leaves
        // 0, which matches neither.
        return sex;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getCardNo() {
        return cardNo == null ? "" : cardNo;
    }

    public String getFront() {
        return front == null ? "" : front;
    }

    public String getBack() {
        return back == null ? "" : back;
    }
}
