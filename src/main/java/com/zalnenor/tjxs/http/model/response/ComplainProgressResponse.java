/*
 * Describes one sub-complaint's progress as a name and a list of trace entries. Each entry has
 * text, a long timestamp and image addresses, and the text getters turn null into "".
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条子投诉的处理进度
 */
public class ComplainProgressResponse {

    private String name;
    private List<TracesBean> traces;

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * May return null.
     */
    public List<TracesBean> getTraces() {
        return traces;
    }

    /**
     * 一条处理记录
     */
    public static class TracesBean {

        private String content;
        private long ctime;
        private ArrayList<String> attach;

        public String getContent() {
            return content == null ? "" : content;
        }

        public long getCtime() {
            return ctime;
        }

        /**
         * 图片地址，never null
         */
        public ArrayList<String> getAttach() {
            // When attach is null, each call returns a new ArrayList that is not kept, so changes
            // made to it do not reach the trace.
            return attach == null ? new ArrayList<String>() : attach;
        }
    }
}
