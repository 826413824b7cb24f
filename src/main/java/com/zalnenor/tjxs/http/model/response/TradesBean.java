/*
 * One reward transaction with read-only values. The amount and the running totals are doubles, and
 * only the type name is guarded against null.
 */
package com.zalnenor.tjxs.http.model.response;

/**
 * 一笔奖励流水；monthIncomeAmount/totalIncomeAmount 为该笔所在月份及累计的奖励总额（元）
 */
public class TradesBean {

    private long tradeNo;
    private long ctime;
    private String tradeTypeName;
    private double amount;
    private double monthIncomeAmount;
    private double totalIncomeAmount;

    public long getTradeNo() {
        return tradeNo;
    }

    public long getCtime() {
        return ctime;
    }

    public String getTradeTypeName() {
        return tradeTypeName == null ? "" : tradeTypeName;
    }

    /**
     * Stored as a double, so sums can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getAmount() {
        return amount;
    }

    public double getMonthIncomeAmount() {
        return monthIncomeAmount;
    }

    public double getTotalIncomeAmount() {
        return totalIncomeAmount;
    }
}
