/*
 * A flat message row built from either push-history entries or article entries. Both static
 * formatters take a shared title and read/unread icon pair. They create one bean per input
 * element, in input order, and stamp every bean with the same title and icons. Getters replace
 * null strings with "", so fields a formatter leaves unset read as "" or 0.
 */
package com.zalnenor.tjxs.model;

import com.zalnenor.tjxs.http.model.response.MsgListResponse;
import com.zalnenor.tjxs.http.model.response.PushHistoryResponse;

import java.util.ArrayList;
import java.util.List;

public class MsgSecDataBean {

    private int status;
    private long id;
    private String name;
    private String iconUnRead;
    private String iconReaded;
    private long ctime;
    private String content;
    private String href;
    private int hrefType;
    private String params;

    /**
     * Copies id, time, content, status, link, link type and params from each push entry. An empty
     * list gives an empty result, and a null list throws NullPointerException in the loop.
     */
    public static List<MsgSecDataBean> formatPush(String title,String iconUnread,String iconRead,List<PushHistoryResponse.DataBean> datas){
        List<MsgSecDataBean> list=new ArrayList<>();
        for (PushHistoryResponse.DataBean pushBean:datas){
            MsgSecDataBean bean=new MsgSecDataBean();
            bean.setId(pushBean.getId());
            bean.setName(title);
            bean.setIconUnRead(iconUnread);
            bean.setIconReaded(iconRead);
            bean.setCtime(pushBean.getCtime());
            bean.setContent(pushBean.getContent());
            bean.setStatus(pushBean.getStatus());
            bean.setHref(pushBean.getHref());
            bean.setHrefType(pushBean.getHrefType());
            bean.setParams(pushBean.getParams());
            list.add(bean);
        }

        return list;
    }

    /**
     * The article's desc becomes content and its readStatus becomes status. href, hrefType and
     * params are never set, so for article rows they read as "", 0 and "".
     */
    public static List<MsgSecDataBean> formatArticle(String title, String iconUnread, String iconRead, List<MsgListResponse.ArticlesBean> datas){
        List<MsgSecDataBean> list=new ArrayList<>();
        for (MsgListResponse.ArticlesBean articlesBean:datas){
            MsgSecDataBean bean=new MsgSecDataBean();
            bean.setId(articlesBean.getId());
            // Title and icons come from the arguments, so every row in one list shows the same
            // name and icons.
            bean.setName(title);
            bean.setIconUnRead(iconUnread);
            bean.setIconReaded(iconRead);
            bean.setCtime(articlesBean.getCtime());
            bean.setContent(articlesBean.getDesc());
            bean.setStatus(articlesBean.getReadStatus());
            list.add(bean);
        }

        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The unread and read icons are kept separately, and status (push status or article read
     * status) is what a reader of this bean can use to choose between them.
     */
    public String getIconUnRead() {
        return iconUnRead==null?"":iconUnRead;
    }

    public void setIconUnRead(String iconUnRead) {
        this.iconUnRead = iconUnRead;
    }

    public String getIconReaded() {
        return iconReaded==null?"":iconReaded;
    }

    public void setIconReaded(String iconReaded) {
        this.iconReaded = iconReaded;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHref() {
        return href==null?"":href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public int getHrefType() {
        return hrefType;
    }

    public void setHrefType(int hrefType) {
        this.hrefType = hrefType;
    }

    public String getParams() {
        return params==null?"":params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
