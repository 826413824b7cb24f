/*
 * Holds three lists for the training home: exam papers, documents and download items. Each list
 * reads as a new empty list when absent. Exam papers carry timing, a status code and ranges whose
 * desc holds JSON text. All nested types have only getters.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训首页：考试、资料、下载
 */
public class TrainResponse {

    private List<ExamPapersBean> examPapers;
    private List<KnowledgesBean> knowledges;
    private List<DownloadCenterDataBean> resourceBeans;

    public List<ExamPapersBean> getExamPapers() {
        return examPapers == null ? new ArrayList<ExamPapersBean>() : examPapers;
    }

    public List<KnowledgesBean> getKnowledges() {
        return knowledges == null ? new ArrayList<KnowledgesBean>() : knowledges;
    }

    public List<DownloadCenterDataBean> getResourceBeans() {
        return resourceBeans == null ? new ArrayList<DownloadCenterDataBean>() : resourceBeans;
    }

    /**
     * 试卷；duration 为毫秒，examStatus 2 已通过，4 未通过须等到 nextExamTime
     */
    public static class ExamPapersBean {

        private long id;
        private String name;
        private long duration;
        private int examStatus;
        private long nextExamTime;
        private List<RangeBean> ranges;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public long getDuration() {
            // Milliseconds: 1800000 is 30 minutes.
            return duration;
        }

        public int getExamStatus() {
            return examStatus;
        }

        public long getNextExamTime() {
            return nextExamTime;
        }

        public List<RangeBean> getRanges() {
            return ranges == null ? new ArrayList<RangeBean>() : ranges;
        }
    }

    public static class KnowledgesBean {

        private long id;
        private String name;
        private String icon;

        public long getId() {
            return id;
        }

        /**
         * A short document entry with only an id, a name and an icon, unlike
         * TrainDocBean.KnowledgesBean, which also has counters.
         */
        public String getName() {
            return name == null ? "" : name;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }
    }

    /**
     * 考试范围，desc 为 TrainExamScope 数组的 JSON
     */
    public static class RangeBean {

        private String desc;

        public String getDesc() {
            // Returns JSON text, not parsed scopes, so the caller must parse it into
            // TrainExamScope items. An absent desc gives an empty string, which is not a valid
            // JSON array.
            return desc == null ? "" : desc;
        }
    }
}
