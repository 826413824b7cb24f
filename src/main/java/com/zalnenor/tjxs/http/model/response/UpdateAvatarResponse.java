/*
 * Returns the new avatar value, or an empty string when it is absent.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 修改头像结果
 */
public class UpdateAvatarResponse {

    private String avatar;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }
}
