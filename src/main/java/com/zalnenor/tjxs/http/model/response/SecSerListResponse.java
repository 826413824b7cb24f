/*
 * A total and one page of second-visit requests. Each request carries a status, tags, text, place
 * names, a creation time, images and, once handled, a HandleBean with the outcome and the handler.
 * Most getters replace absent strings and lists with empty ones, while getStatusObj and getHandle
 * return their fields as is.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 二次上门申请记录
 */
public class SecSerListResponse {

    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public static class DataBean {

        private long id;
        private StatusObjBean statusObj;
        private List<TagsBean> tags;
        private String desc;
        private HandleBean handle;
        private String cityName;
        private String countyName;
        private long ctime;
        private ArrayList<String> images;

        public long getId() {
            return id;
        }

        public StatusObjBean getStatusObj() {
            // Returned as is; unlike the string and list getters, it can be null if the status is
            // absent.
            return statusObj;
        }

        public List<TagsBean> getTags() {
            // When absent, a new empty list is returned on each call and is not stored, so tags
            // added to it are lost.
            return tags == null ? new ArrayList<TagsBean>() : tags;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        /**
         * 未处理时为 null
         */
        public HandleBean getHandle() {
            return handle;
        }

        public String getCityName() {
            return cityName == null ? "" : cityName;
        }

        public String getCountyName() {
            return countyName == null ? "" : countyName;
        }

        public long getCtime() {
            return ctime;
        }

        public ArrayList<String> getImages() {
            // Same as getTags: the empty list for absent images is new on each call and is not
            // kept.
            return images == null ? new ArrayList<String>() : images;
        }

        public static class StatusObjBean {

            private String text;

            public String getText() {
                return text == null ? "" : text;
            }
        }

        public static class TagsBean {

            private String tagName;

            public String getTagName() {
                return tagName == null ? "" : tagName;
            }
        }

        /**
         * 处理结果
         */
        public static class HandleBean {

            private String reasonName;
            private String reason;
            /**
             * This is the handling time and is separate from the request's own ctime.
             */
            private long ctime;
            private String userName;
            private String phone;

            public String getReasonName() {
                return reasonName == null ? "" : reasonName;
            }

            public String getReason() {
                return reason == null ? "" : reason;
            }

            public long getCtime() {
                return ctime;
            }

            public String getUserName() {
                return userName == null ? "" : userName;
            }

            public String getPhone() {
                return phone == null ? "" : phone;
            }
        }
    }
}
