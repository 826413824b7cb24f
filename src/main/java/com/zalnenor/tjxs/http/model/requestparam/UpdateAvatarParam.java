/*
 * Carries the uploaded avatar's key string, set once at construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 更新头像，avatar 为上传后的图片 key
 */
public class UpdateAvatarParam extends BaseParam {
    private String avatar;

    public UpdateAvatarParam(String avatar) {
        this.avatar = avatar;
    }
}
