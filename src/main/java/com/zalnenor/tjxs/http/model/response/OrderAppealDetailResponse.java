/*
 * Models the detail of an order appeal: a list of trace entries, an int button type and a flag for
 * whether the record may be written. Each trace entry carries an appeal reason and remark, two
 * long timestamps, deduct and reward amounts as ints, a result code, image strings, a settle flag
 * and a list of named result items. All list and string getters here return empty values instead
 * of null, while numbers and flags default to zero and false.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

public class OrderAppealDetailResponse {

    private List<TraceBean> trace;
    private int buttonType;
    private boolean recordWritable;


    public List<TraceBean> getTrace() {
        // A missing trace list gives a new empty list that is not kept, so adding to it does not
        // change this response; setTrace stores one.
        return trace == null ? new ArrayList<TraceBean>() : trace;
    }

    public void setTrace(List<TraceBean> trace) {
        this.trace = trace;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }

    public boolean isRecordWritable() {
        return recordWritable;
    }

    public void setRecordWritable(boolean recordWritable) {
        this.recordWritable = recordWritable;
    }

    /**
     * One entry of the appeal trace.
     */
    public static class TraceBean {
        /**
         * appealReason : 一地一地
         * appealTime : 1520817638876
         * ctime : 1520513550000
         * deductAmount : 1234
         * id : 123
         * remark : 撒旦法沙发斯蒂芬
         * result : 0
         * rewardAmount : 0
         */

        private String appealReason;
        /**
         * Both times are longs because the sample values have 13 digits, more than an int can
         * hold.
         */
        private long appealTime;
        private long ctime;
        /**
         * Amounts are plain ints with no unit conversion here; the sample deduct amount 1234 is
         * stored as is.
         */
        private int deductAmount;
        private long id;
        private String remark;
        private int result;
        private int rewardAmount;
        private ArrayList<String> appealImgList;
        private boolean allowSettle;
        private List<ItemListBean> itemList;

        public boolean isAllowSettle() {
            return allowSettle;
        }

        public void setAllowSettle(boolean allowSettle) {
            this.allowSettle = allowSettle;
        }

        public String getAppealReason() {
            return appealReason == null ? "" : appealReason;
        }

        public void setAppealReason(String appealReason) {
            this.appealReason = appealReason;
        }

        public long getAppealTime() {
            return appealTime;
        }

        public void setAppealTime(long appealTime) {
            this.appealTime = appealTime;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public int getDeductAmount() {
            return deductAmount;
        }

        public void setDeductAmount(int deductAmount) {
            this.deductAmount = deductAmount;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public ArrayList<String> getAppealImgList() {
            // Returns the stored ArrayList itself when present, so edits through it change this
            // entry; when it is null, a throwaway empty list comes back.
            return appealImgList == null ? new ArrayList<String>() : appealImgList;
        }

        public void setAppealImgList(ArrayList<String> appealImgList) {
            this.appealImgList = appealImgList;
        }


        public List<ItemListBean> getItemList() {
            // The same rule holds here: a null item list yields an empty list that is not stored.
            return itemList == null ? new ArrayList<ItemListBean>() : itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * A named result item of a trace entry, pairing a display name with an int resultId;
         * getName turns null into an empty string.
         */
        public static class ItemListBean {

            /**
             * name : 三个字
             * resultId : 1
             */

            private String name;
            private int resultId;

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getResultId() {
                return resultId;
            }

            public void setResultId(int resultId) {
                this.resultId = resultId;
            }
        }
    }
}
