/*
 * Plain holder for saving steps against a service template. Unlike the request classes that extend
 * BaseParam, it carries no uid or bid.
 */
package com.zalnenor.tjxs.http.model;

import com.zalnenor.tjxs.model.StepBean;

import java.util.ArrayList;
import java.util.List;

public class StepSaveParam {

    private long id;
    private long serviceTemplateId;
    private List<StepBean> steps;
    private int orderItemId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getServiceTemplateId() {
        return serviceTemplateId;
    }

    public void setServiceTemplateId(long serviceTemplateId) {
        this.serviceTemplateId = serviceTemplateId;
    }

    public List<StepBean> getSteps() {
        // A null list yields a fresh empty list, so changes made to it are lost until setSteps is
        // called.
        return steps == null ? new ArrayList<StepBean>() : steps;
    }

    public void setSteps(List<StepBean> steps) {
        this.steps = steps;
    }

    public int getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }
}
