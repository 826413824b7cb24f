/*
 * Describes a medal with its icon, status, exam scope ranges, linked exam paper, duration,
 * reference flag, how to obtain it, a description and a next-exam time. Getters for name, obtain
 * and desc turn null into "", icon and ranges get fresh empty objects in place of null, and the
 * exam paper name and the range text pass null through.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章（培训证书）详情
 */
public class MedalResponse {

    private int id;
    private String name;
    private ImageResponse icon;
    private int status;
    private List<RangesBean> ranges;
    private String examPaperName;
    private long examPaperId;
    private long duration;
    private boolean hasRefs;
    private String obtain;
    private String desc;
    private long nextExamTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Never null.
     */
    public ImageResponse getIcon() {
        // When icon is null, a fresh ImageResponse is built on each call, and its getDefaultX
        // returns "", so callers get an empty address.
        return icon == null ? new ImageResponse() : icon;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 考试范围，never null
     */
    public List<RangesBean> getRanges() {
        return ranges == null ? new ArrayList<RangesBean>() : ranges;
    }

    public String getExamPaperName() {
        return examPaperName;
    }

    public long getExamPaperId() {
        return examPaperId;
    }

    /**
     * 考试时长（毫秒）
     */
    public long getDuration() {
        // For example, a 30-minute exam is 1800000 here.
        return duration;
    }

    /**
     * 是否有参考资料
     */
    public boolean isHasRefs() {
        return hasRefs;
    }

    /**
     * 获取方式
     */
    public String getObtain() {
        return obtain == null ? "" : obtain;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public long getNextExamTime() {
        return nextExamTime;
    }

    public static class RangesBean {

        private String desc;

        /**
         * 范围，JSON 文本，由 ExamUtil.getScope 解析
         */
        public String getDesc() {
            return desc;
        }
    }
}
