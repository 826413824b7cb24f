/*
 * Request that starts an exam for the current user, identified by the exam paper id given at
 * construction and changeable through its setter.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

public class TrainExamStartParam extends BaseParam {
    private long examPaperId;

    public TrainExamStartParam(long examPaperId) {
        this.examPaperId = examPaperId;
    }

    public long getExamPaperId() {
        return examPaperId;
    }

    public void setExamPaperId(long examPaperId) {
        this.examPaperId = examPaperId;
    }
}
