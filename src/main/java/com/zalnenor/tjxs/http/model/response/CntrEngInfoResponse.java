/*
 * Describes the company an engineer has joined, a status label and a tips line. Every field is
 * private and has no setter, so from outside the class the fields can only be filled by
 * reflection. The nested CntrBean carries the company details and StatusObjBean carries the status
 * text and color. Most string getters turn null into "", but the logo, the contact phone and both
 * nested objects may be null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 工程师加盟公司的信息
 */
public class CntrEngInfoResponse {

    private CntrBean cntr;
    private StatusObjBean statusObj;
    private String tips;

    /**
     * May return null before the engineer joins a company.
     */
    public CntrBean getCntr() {
        return cntr;
    }

    /**
     * May return null; the status block is then hidden.
     */
    public StatusObjBean getStatusObj() {
        return statusObj;
    }

    public String getTips() {
        return tips == null ? "" : tips;
    }

    /**
     * 加盟的公司
     */
    public static class CntrBean {

        private String name;
        private String logo;
        private String joinedTimeStr;
        private int orderCount;
        private double finDeposit;
        private String address;
        private String desc;
        private String ctctPhone;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getLogo() {
            return logo;
        }

        /**
         * 加入时长，如 "2年"
         */
        public String getJoinedTimeStr() {
            return joinedTimeStr == null ? "" : joinedTimeStr;
        }

        public int getOrderCount() {
            return orderCount;
        }

        /**
         * 保证金（元）
         */
        public double getFinDeposit() {
            return finDeposit;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        /**
         * 联系电话
         */
        public String getCtctPhone() {
            // Unlike most strings here, null is passed through, so callers must check it before
            // use.
            return ctctPhone;
        }
    }

    public static class StatusObjBean {

        private String text;
        private String color;

        public String getText() {
            return text == null ? "" : text;
        }

        public String getColor() {
            // Returns "" when color is null, so code that parses this as a color has to handle the
            // empty string first.
            return color == null ? "" : color;
        }
    }
}
