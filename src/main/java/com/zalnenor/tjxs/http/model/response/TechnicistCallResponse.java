/*
 * One phone number; an absent number reads as an empty string.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 技术支持电话
 */
public class TechnicistCallResponse {

    private String number;

    public String getNumber() {
        return number == null ? "" : number;
    }
}
