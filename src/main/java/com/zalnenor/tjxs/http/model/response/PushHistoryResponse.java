/*
 * Lists push messages with a total count. Each message has content, a read status, a creation
 * time, and link data given as href, hrefType and params. Its string getters return empty text for
 * null.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送历史
 */
public class PushHistoryResponse {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        // A fresh empty list is returned on each call while data is null, so it cannot be used to
        // add messages.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public static class DataBean {

        private long id;
        private long ctime;
        private String content;
        private int status; // 2 已读
        private String href;
        private int hrefType;
        private String params;

        public long getId() {
            return id;
        }

        public long getCtime() {
            return ctime;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public int getStatus() {
            return status;
        }

        public String getHref() {
            return href == null ? "" : href;
        }

        public int getHrefType() {
            return hrefType;
        }

        public String getParams() {
            return params == null ? "" : params;
        }
    }
}
