/*
 * Holds what one medal detail page needs: description rows, the status that picks the button
 * label, exam parameters and a next exam time. All of them are plain getters and setters.
 */
package com.zalnenor.tjxs.biz.mine.adapter;

import android.support.annotation.DrawableRes;

import com.zalnenor.tjxs.http.model.requestparam.BeginExamParam;

import java.util.List;

/**
 * 勋章详情页：说明条目、状态（0 未考试，1 已获得，3 审核未通过）及考试参数
 */
public class MedalInfoBean {

    private BeginExamParam beginExamParam;
    private List<DescBean> descBeans;
    /**
     * CertificateDtlAdapter reads this to choose the button text. Values other than 0, 1 and 3
     * share its default label.
     */
    private int status;
    private long nextExamTime;

    public BeginExamParam getBeginExamParam() {
        return beginExamParam;
    }

    public void setBeginExamParam(BeginExamParam beginExamParam) {
        this.beginExamParam = beginExamParam;
    }

    public List<DescBean> getDescBeans() {
        return descBeans;
    }

    public void setDescBeans(List<DescBean> descBeans) {
        this.descBeans = descBeans;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getNextExamTime() {
        return nextExamTime;
    }

    public void setNextExamTime(long nextExamTime) {
        this.nextExamTime = nextExamTime;
    }

    /**
     * 一条说明：图标、标题、内容
     */
    public static class DescBean {

        private String title;
        private String desc;
        private int icon;

        public String getTitle() {
            // A null title or desc comes back as an empty string, so the TextViews in
            // CertificateDtlAdapter never receive null.
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getIcon() {
            return icon;
        }

        /**
         * Expects a drawable resource id, which CertificateDtlAdapter passes straight to
         * setImageResource. An icon that was never set stays 0.
         */
        public void setIcon(@DrawableRes int icon) {
            this.icon = icon;
        }
    }
}
