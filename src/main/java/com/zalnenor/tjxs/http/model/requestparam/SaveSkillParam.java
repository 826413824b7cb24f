/*
 * Request wrapping the current user's skill list. It exposes no getter, and the list is stored as
 * passed.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;
import com.zalnenor.tjxs.http.model.response.MySkillBean;

import java.util.List;

public class SaveSkillParam extends BaseParam {

    private List<MySkillBean> skills;

    public SaveSkillParam(List<MySkillBean> skills) {
        this.skills = skills;
    }
}
