/*
 * Holds an error_type integer and a Date, both given to the constructor and replaceable through
 * setters. No defaults apply, so the date may be null.
 */
package com.zalnenor.tjxs.model;

import java.util.Date;

public class BillEmptyBean{
    private int error_type;
    private Date date;

    public BillEmptyBean(int type, Date date){
        this.error_type=type;
        this.date=date;
    }

    public int getError_type() {
        return error_type;
    }

    public void setError_type(int error_type) {
        this.error_type = error_type;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
