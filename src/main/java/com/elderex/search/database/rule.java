/*
 * A LitePal model of one rule that is also Serializable, so a whole instance can be put in an
 * Intent or Bundle. It carries display fields, request settings such as user agent, cookie,
 * referer and header strings, group and author identifiers, an update time and a sort value. Every
 * string field starts empty, so hasCookie, hasReferer and hasHeader report false on a new rule.
 */
package com.elderex.search.database;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class rule extends LitePalSupport implements Serializable  {


    private  String title="",author=""; //资源名称 作者名称
    /**
     * These must stay non-null, because hasCookie, hasReferer and hasHeader call isEmpty on them;
     * giving a setter null would make those checks throw.
     */
    private  String ua="",url="",cookie="",ruleID="",groupID="",referer="",header="";

    private long id; //id

    private long updatetime=0;

    private String groupTitle="";//分组名称
    private String authorID="";//作者ID
    /**
     * Stored as a long here, while ruleGroup keeps its sort as an int.
     */
    private long sort=0;//排序
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public rule() {
    }

    public rule(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * This form takes the group id first, ahead of title and url; author and the other fields keep
     * their empty defaults.
     */
    public rule(String groupid, String title, String url) {
        this.title = title;
        this.groupID = groupid;
        this.url = url;
    }


    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }


    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getCookie() {
        return cookie;
    }

    public boolean hasCookie() {
        return !cookie.isEmpty();
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getRuleID() {
        return ruleID;
    }

    public void setRuleID(String ruleID) {
        this.ruleID = ruleID;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }


    public boolean hasReferer() {
        return !referer.isEmpty();
    }


    public boolean hasHeader() {
        return !header.isEmpty();
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public String getAuthorID() {
        return authorID;
    }

    public void setAuthorID(String authorID) {
        this.authorID = authorID;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }
}
