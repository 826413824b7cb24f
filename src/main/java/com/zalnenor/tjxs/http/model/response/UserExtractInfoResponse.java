/*
 * Holds three amount totals as longs, each 0 when unset. This class applies no unit or conversion
 * to them and does not check that availableAmount agrees with the totals, so callers format and
 * compare the values themselves.
 */
package com.zalnenor.tjxs.http.model.response;

public class UserExtractInfoResponse {

    private long availableAmount;
    private long totalOnMonth;
    private long totalWithdrawalAmount;

    public long getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(long availableAmount) {
        this.availableAmount = availableAmount;
    }

    public long getTotalOnMonth() {
        return totalOnMonth;
    }

    public void setTotalOnMonth(long totalOnMonth) {
        this.totalOnMonth = totalOnMonth;
    }

    public long getTotalWithdrawalAmount() {
        return totalWithdrawalAmount;
    }

    public void setTotalWithdrawalAmount(long totalWithdrawalAmount) {
        this.totalWithdrawalAmount = totalWithdrawalAmount;
    }
}
