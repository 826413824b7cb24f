/*
 * Describes a shipment's tracking state and its list of trace entries, each with an accept time
 * and a station text.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流轨迹
 */
public class LogisticTraceResponse {

    private String state;
    private String stateName;
    private List<TracesBean> traces;

    /**
     * 物流状态，"3" 为已签收
     */
    public String getState() {
        // state is a String, so test it with "3".equals(state), which also copes with a null
        // state.
        return state;
    }

    public String getStateName() {
        return stateName == null ? "" : stateName;
    }

    /**
     * Never null.
     */
    public List<TracesBean> getTraces() {
        // A null list yields a new empty list on each call, and that list is not stored.
        return traces == null ? new ArrayList<TracesBean>() : traces;
    }

    /**
     * 一条物流轨迹
     */
    public static class TracesBean {

        private String acceptTime;
        private String acceptStation;

        /**
         * yyyy-MM-dd HH:mm:ss
         */
        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }
}
