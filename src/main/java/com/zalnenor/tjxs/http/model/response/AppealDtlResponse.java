/*
 * Holds an appeal's details for display: its numbers, creation time and text, a list of GroupsBean
 * sub-appeals and a list of OpersBean actions. Most getters replace null with an empty string, an
 * empty list or a new object, so display code can read them without null checks. getGroups and
 * getOpers are the exceptions and return null as stored. Each GroupsBean nests a status, a user
 * and its content lines, each as a small bean of its own.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉详情
 */
public class AppealDtlResponse {

    /**
     * complainNo, orderNo and ctime are primitive longs, so a value that is never set reads as 0.
     */
    private long complainNo;
    private long orderNo;
    private long ctime;
    private String content;
    private List<GroupsBean> groups;
    private List<OpersBean> opers;

    public long getComplainNo() {
        return complainNo;
    }

    public void setComplainNo(long complainNo) {
        this.complainNo = complainNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * May return null when the response has no groups.
     */
    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * May return null; the screen then keeps its buttons as they were.
     */
    public List<OpersBean> getOpers() {
        return opers;
    }

    public void setOpers(List<OpersBean> opers) {
        this.opers = opers;
    }

    /**
     * 一条子投诉
     */
    public static class GroupsBean {

        private String name;
        private StatusObjBean statusObj;
        private long utime;
        private long complainChildNo;
        private UserBean user;
        private List<ContentsBean> contents;
        private String dutyDecisionDesc;
        private String dutyJobDesc;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public StatusObjBean getStatusObj() {
            // When statusObj is null, a new empty bean is built on every call, so calling setText
            // on the result changes nothing stored; use setStatusObj to keep a status.
            return statusObj == null ? new StatusObjBean() : statusObj;
        }

        public void setStatusObj(StatusObjBean statusObj) {
            this.statusObj = statusObj;
        }

        public long getUtime() {
            return utime;
        }

        public void setUtime(long utime) {
            this.utime = utime;
        }

        public long getComplainChildNo() {
            return complainChildNo;
        }

        public void setComplainChildNo(long complainChildNo) {
            this.complainChildNo = complainChildNo;
        }

        public UserBean getUser() {
            // As with getStatusObj, a missing user yields a fresh empty UserBean each time, whose
            // name and phone read as empty strings.
            return user == null ? new UserBean() : user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<ContentsBean> getContents() {
            // Returns a new empty list on each call when contents is null, so adding to that list
            // does not fill this group.
            return contents == null ? new ArrayList<ContentsBean>() : contents;
        }

        public void setContents(List<ContentsBean> contents) {
            this.contents = contents;
        }

        public String getDutyDecisionDesc() {
            return dutyDecisionDesc == null ? "" : dutyDecisionDesc;
        }

        public void setDutyDecisionDesc(String dutyDecisionDesc) {
            this.dutyDecisionDesc = dutyDecisionDesc;
        }

        public String getDutyJobDesc() {
            return dutyJobDesc == null ? "" : dutyJobDesc;
        }

        public void setDutyJobDesc(String dutyJobDesc) {
            this.dutyJobDesc = dutyJobDesc;
        }

        public static class StatusObjBean {

            private String text;

            public String getText() {
                return text == null ? "" : text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class UserBean {

            private String name;
            private String phone;

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone == null ? "" : phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        public static class ContentsBean {

            private String content;

            public String getContent() {
                return content == null ? "" : content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

    /**
     * 可执行的操作：operName 按钮文字，oper 操作码
     */
    public static class OpersBean {

        private String operName;
        /**
         * Stays 0 until setOper is called, so a missing operation code and a code of 0 look the
         * same.
         */
        private int oper;

        public String getOperName() {
            return operName == null ? "" : operName;
        }

        public void setOperName(String operName) {
            this.operName = operName;
        }

        public int getOper() {
            return oper;
        }

        public void setOper(int oper) {
            this.oper = oper;
        }
    }
}
