/*
 * Builds share content for the UMeng social SDK: a link URL, title, description, an id and a
 * thumbnail UMImage made from either an image string or a drawable resource id. getUmWeb assembles
 * these into a UMWeb. Every thumbnail is created with the held Activity and uses SCALE
 * compression.
 */
package com.zalnenor.tjxs.model;

import android.app.Activity;
import android.text.TextUtils;

import com.zalnenor.tjxs.R;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享BEAN
 */

public class ShareBean {
    private String url;
    private UMImage thumb;
    private String title;
    private String description;
    /**
     * Needed to create any UMImage; while it is null, both setThumb overloads leave thumb
     * unchanged.
     */
    private Activity mContext;
    private long id;
    public ShareBean(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * The int id is widened to the long field.
     */
    public ShareBean(Activity mContext, String url, String thumb, String title, String description, int id) {
        this.mContext = mContext;
        this.url = url;
        this.thumb = new UMImage(mContext, thumb);
        this.thumb.compressStyle = UMImage.CompressStyle.SCALE;
        this.title = title;
        this.description = description;
        this.id = id;
    }

    /**
     * This constructor sets no id, so it stays 0.
     */
    public ShareBean(Activity mContext, String url, int thumb, String title, String description) {
        this.mContext = mContext;
        this.url = url;
        this.thumb = new UMImage(mContext, thumb);
        this.thumb.compressStyle = UMImage.CompressStyle.SCALE;
        this.title = title;
        this.description = description;
    }

    /**
     * Reads the raw fields rather than the getters, so a null title or description reaches UMWeb
     * as null, and thumb is null unless a constructor or setThumb created it.
     */
    public UMWeb getUmWeb(){
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(thumb);
        umWeb.setDescription(description);
        return umWeb;
    }
    public String getUrl() {
        return url==null?"":url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        // A null or empty string falls back to the default share drawable by way of setThumb(int).
        if(TextUtils.isEmpty(thumb)){
            setThumb(R.drawable.share_icon_default);
        }else {
            if(mContext!=null){
                this.thumb = new UMImage(mContext, thumb);
                this.thumb.compressStyle = UMImage.CompressStyle.SCALE;
            }
        }

    }
    public void setThumb(int thumb) {
        if(mContext!=null){
            this.thumb = new UMImage(mContext, thumb);
            this.thumb.compressStyle = UMImage.CompressStyle.SCALE;
        }
    }
    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description==null?"":description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
