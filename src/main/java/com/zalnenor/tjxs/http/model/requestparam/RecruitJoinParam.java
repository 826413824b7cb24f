/*
 * Carries the id of the recruitment project to join, set at construction.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

/**
 * 报名招募项目
 */
public class RecruitJoinParam extends BaseParam {
    private long projectId;

    public RecruitJoinParam(long projectId) {
        this.projectId = projectId;
    }
}
