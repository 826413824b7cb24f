/*
 * Carries the bill summary: a parent block with the cumulative income, and a page of per-month
 * bill rows with income, expenses, order counts and a status label. Amounts are long counts of the
 * smallest currency unit, so 12345 stands for 123.45. There are only getters. List and text
 * getters replace null with an empty value, while getParent, getPage and getStatusObj may hand
 * back null.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账单：总收入和按月分页的账单。金额单位为分。
 */
public class MyBillResponse {

    private ParentBean parent;
    private PageBean page;

    public ParentBean getParent() {
        return parent;
    }

    public PageBean getPage() {
        return page;
    }

    public static class ParentBean {

        private long totalAmount;

        /**
         * 累计收入（分）
         */
        public long getTotalAmount() {
            return totalAmount;
        }
    }

    public static class PageBean {

        private List<DataBean> data;
        private int total;

        /**
         * Never null.
         */
        public List<DataBean> getData() {
            // The fallback list is created fresh on each call and is not stored, so adding to it
            // never changes this page.
            return data == null ? new ArrayList<DataBean>() : data;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * 一个月的账单
     */
    public static class DataBean {

        private long id;
        private String dateStr;
        private long totalIncomeAmount;
        private long totalExpensesAmount;
        private StatusObjBean statusObj;
        private int orderCount;
        private int checkQualified;

        public long getId() {
            return id;
        }

        /**
         * yyyyMM
         */
        public String getDateStr() {
            return dateStr;
        }

        public long getTotalIncomeAmount() {
            return totalIncomeAmount;
        }

        public long getTotalExpensesAmount() {
            return totalExpensesAmount;
        }

        /**
         * There is no null fallback here, so callers must check the result before calling getText.
         */
        public StatusObjBean getStatusObj() {
            return statusObj;
        }

        public int getOrderCount() {
            return orderCount;
        }

        /**
         * 合格工单数
         */
        public int getCheckQualified() {
            return checkQualified;
        }
    }

    public static class StatusObjBean {

        private String text;

        public String getText() {
            return text == null ? "" : text;
        }
    }
}
