/*
 * One exam paper's details with read-only values; each range holds scope JSON as a string.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.List;

/**
 * 试卷信息；duration 为毫秒，hasRefs 有参考资料
 */
public class TrainingExamPaperResponse {

    private long id;
    private String name;
    private long duration;
    private boolean hasRefs;
    private List<RangesBean> ranges;

    public long getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public long getDuration() {
        // Milliseconds: 5400000 is 90 minutes.
        return duration;
    }

    public boolean isHasRefs() {
        return hasRefs;
    }

    public List<RangesBean> getRanges() {
        // Returned as is, so it can be null when absent, unlike the range getters in TrainResponse
        // and VerExamBean.
        return ranges;
    }

    /**
     * 考试范围，desc 为 TrainExamScope 数组的 JSON
     */
    public static class RangesBean {

        private String desc;

        public String getDesc() {
            return desc == null ? "" : desc;
        }
    }
}
