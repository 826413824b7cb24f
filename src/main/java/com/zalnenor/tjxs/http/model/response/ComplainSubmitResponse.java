/*
 * Carries a single complaint number from a response, which stays zero if never set.
 */
package com.zalnenor.tjxs.http.model.response;

public class ComplainSubmitResponse {

    private long complainNo;

    public long getComplainNo() {
        return complainNo;
    }

    public void setComplainNo(long complainNo) {
        this.complainNo = complainNo;
    }
}
