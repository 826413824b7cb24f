/*
 * A fetch of certification exams with a more flag. Its ExamPapersBean matches the one in
 * TrainResponse but adds hasRefs, and its RangeBean carries scope JSON the same way.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试（认证考试）列表
 */
public class VerExamBean {

    private boolean more;
    private List<ExamPapersBean> data;

    public boolean isMore() {
        return more;
    }

    public List<ExamPapersBean> getData() {
        // When absent, a new empty list is returned on each call and is not kept.
        return data == null ? new ArrayList<ExamPapersBean>() : data;
    }

    /**
     * 试卷；duration 为毫秒，examStatus 2 已通过，4 未通过须等到 nextExamTime；hasRefs 有参考资料
     */
    public static class ExamPapersBean {

        private long id;
        private String name;
        private long duration;
        private int examStatus;
        private long nextExamTime;
        private boolean hasRefs;
        private List<RangeBean> ranges;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public long getDuration() {
            // Milliseconds: 600000 is 10 minutes.
            return duration;
        }

        public int getExamStatus() {
            return examStatus;
        }

        public long getNextExamTime() {
            return nextExamTime;
        }

        public boolean isHasRefs() {
            return hasRefs;
        }

        public List<RangeBean> getRanges() {
            return ranges == null ? new ArrayList<RangeBean>() : ranges;
        }
    }

    /**
     * 考试范围，desc 为 TrainExamScope 数组的 JSON
     */
    public static class RangeBean {

        private String desc;

        public String getDesc() {
            // Gives the raw JSON text; an absent desc yields an empty string, which will not parse
            // as an array.
            return desc == null ? "" : desc;
        }
    }
}
