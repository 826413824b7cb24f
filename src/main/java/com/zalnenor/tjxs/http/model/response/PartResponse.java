/*
 * Holds a paged list of part-request forms plus a list of operation flags. The outer getters can
 * return null. The nested page and form getters turn null lists, objects and strings into fresh
 * empty values, so once a caller holds a page it can read status text and form lists without null
 * checks.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件申请记录
 */
public class PartResponse {

    private DataBeanX data;
    private List<OpsBean> ops;

    /**
     * May return null.
     */
    public DataBeanX getData() {
        return data;
    }

    /**
     * May return null.
     */
    public List<OpsBean> getOps() {
        return ops;
    }

    /**
     * 配件申请单的一页
     */
    public static class DataBeanX {

        private int total;
        private int totalPage;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Never null.
         */
        public List<DataBean> getData() {
            // A new empty list is built on each call while data is null, so items added to the
            // returned list are not kept.
            return data == null ? new ArrayList<DataBean>() : data;
        }

        /**
         * 一张配件申请单
         */
        public static class DataBean {

            private long id;
            private StatusObjBean statusObj;
            private String desc;
            private int num;
            private long ctime;

            public long getId() {
                return id;
            }

            /**
             * Never null.
             */
            public StatusObjBean getStatusObj() {
                // Same kind of fallback: a fresh empty status whose text reads as an empty string
                // and whose colour stays null.
                return statusObj == null ? new StatusObjBean() : statusObj;
            }

            public String getDesc() {
                return desc == null ? "" : desc;
            }

            public int getNum() {
                return num;
            }

            public long getCtime() {
                return ctime;
            }

            public static class StatusObjBean {

                private String text;
                private String color;

                public String getText() {
                    return text == null ? "" : text;
                }

                /**
                 * "#RRGGBB"
                 */
                public String getColor() {
                    // Unlike the text, this has no fallback, and a null colour passes through to
                    // the caller.
                    return color;
                }
            }
        }
    }

    public static class OpsBean {

        private int enable;

        /**
         * 1 可以新增申请
         */
        public int getEnable() {
            return enable;
        }
    }
}
