/*
 * Carries a list of TrainCertsResponse items, stored by reference. getDatas returns a new empty
 * ArrayList whenever the field is null, so callers need no null check.
 */
package com.zalnenor.tjxs.event;

import com.zalnenor.tjxs.http.model.response.TrainCertsResponse;

import java.util.ArrayList;
import java.util.List;

public class RefreshCertsEvent {
    private List<TrainCertsResponse> datas;

    public RefreshCertsEvent(List<TrainCertsResponse> datas) {
        this.datas = datas;
    }

    public List<TrainCertsResponse> getDatas() {
        return datas == null ? new ArrayList<TrainCertsResponse>() : datas;
    }

    public void setDatas(List<TrainCertsResponse> datas) {
        this.datas = datas;
    }
}
