/*
 * Request wrapping a list of ids along with the current user's ids, and the list has no getter.
 */
package com.zalnenor.tjxs.http.model.requestparam;

import com.zalnenor.tjxs.http.model.BaseParam;

import java.util.List;

public class TimeRangeSaveParam extends BaseParam {

    private List<Long> ids;

    public TimeRangeSaveParam(List<Long> ids) {
        this.ids = ids;
    }
}
