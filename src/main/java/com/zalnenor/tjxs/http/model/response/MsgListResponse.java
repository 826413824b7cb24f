/*
 * Holds one page of articles plus a more flag; each article has an id, a time, a description and a
 * read status.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表的一页
 */
public class MsgListResponse {

    private List<ArticlesBean> articles;
    private boolean more;

    /**
     * Never null.
     */
    public List<ArticlesBean> getArticles() {
        // When articles is null, each call returns a new empty list that is not stored.
        return articles == null ? new ArrayList<ArticlesBean>() : articles;
    }

    public boolean isMore() {
        return more;
    }

    /**
     * 一篇文章
     */
    public static class ArticlesBean {

        private long id;
        private long ctime;
        private String desc;
        private int readStatus;

        public long getId() {
            return id;
        }

        public long getCtime() {
            return ctime;
        }

        public String getDesc() {
            // Unlike the list getter, this one has no null fallback, so desc may be null.
            return desc;
        }

        public int getReadStatus() {
            return readStatus;
        }
    }
}
