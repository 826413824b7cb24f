/*
 * Pairs a string key with a list of image strings. Null values read back as "" or a new empty
 * list. That list is not stored, so additions to it are lost.
 */
package com.zalnenor.tjxs.model;

import java.util.ArrayList;

public class OrderDetChildImgBean {
    private String key;
    private ArrayList<String> imgs;

    public OrderDetChildImgBean(String key, ArrayList<String> imgs){
        this.key = key;
        this.imgs = imgs;
    }

    public String getKey() {
        return key==null?"":key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ArrayList<String> getImgs() {
        return imgs==null?new ArrayList<String>():imgs;
    }

    public void setImgs(ArrayList<String> imgs) {
        this.imgs = imgs;
    }
}
