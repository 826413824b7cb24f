/*
 * Carries the single apply ID from a response; it stays zero when the field is absent.
 */
package com.zalnenor.tjxs.http.model.response;

public class AppealPartSuccessResponse {

    private long applyId;

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }
}
