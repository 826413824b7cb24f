/*
 * Wraps a viewOnly flag and a list of RepairListResponse groups, and getGroups returns an empty
 * list when none were set.
 */
package com.zalnenor.tjxs.http.model.response;

import java.util.ArrayList;

public class RepairListWrapper {
    private boolean viewOnly;
    private ArrayList<RepairListResponse> groups;

    public boolean isViewOnly() {
        return viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    public ArrayList<RepairListResponse> getGroups() {
        // The empty fallback list is built on each call and is never saved to the field.
        return groups == null ? new ArrayList<RepairListResponse>() : groups;
    }

    public void setGroups(ArrayList<RepairListResponse> groups) {
        this.groups = groups;
    }
}
