/*
 * Holds one phone string with only a getter, which may return null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 城市经理电话
 */
public class CityManagerCallResponse {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
