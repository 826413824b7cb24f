/*
 * One fetch of training documents with a more flag. Each KnowledgesBean holds a document's text,
 * link, publisher and counters. The counters and the praise flag have setters, so a document can
 * be updated in place without being fetched again.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训资料列表
 */
public class TrainDocBean {

    private boolean more;
    private List<KnowledgesBean> knowledges;

    public boolean isMore() {
        return more;
    }

    public List<KnowledgesBean> getKnowledges() {
        // When absent, a new empty list is returned on each call and is not kept.
        return knowledges == null ? new ArrayList<KnowledgesBean>() : knowledges;
    }

    /**
     * 一篇资料；praise 1 表示我已点赞，计数在本地操作后随之更新
     */
    public static class KnowledgesBean {

        private long id;
        private String name;
        private String icon;
        private String desc;
        private String url;
        private long ctime;
        private PublisherBean publisher;
        private int viewCount;
        private int praiseCount;
        private int shareCount;
        private int commenetCount;
        /**
         * An int flag, not a boolean; the class comment names 1 as already praised.
         */
        private int praise;

        public long getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public long getCtime() {
            return ctime;
        }

        /**
         * 可能为 null
         */
        public PublisherBean getPublisher() {
            return publisher;
        }

        public int getViewCount() {
            return viewCount;
        }

        /**
         * These setters change only this object and do nothing else.
         */
        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public int getCommenetCount() {
            return commenetCount;
        }

        public int getPraise() {
            return praise;
        }

        /**
         * praise and praiseCount are separate fields, and changing one leaves the other as it was:
         * after setPraise(1), a count of 5 stays at 5.
         */
        public void setPraise(int praise) {
            this.praise = praise;
        }

        public static class PublisherBean {

            private String avatar;
            private String nickname;

            /**
             * The publisher itself may be null, so check getPublisher before reading these values.
             */
            public String getAvatar() {
                return avatar == null ? "" : avatar;
            }

            public String getNickname() {
                return nickname == null ? "" : nickname;
            }
        }
    }
}
