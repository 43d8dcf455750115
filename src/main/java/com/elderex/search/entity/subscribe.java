package com.elderex.search.entity;

import com.elderex.search.database.ruleGroup;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable so it can travel as an Intent extra and be read back with getSerializableExtra.
 * Every field must serialize too, including each ruleGroup in groups.
 */
public class subscribe implements Serializable {
    private String author;
    private String authorID;
    private ArrayList<ruleGroup> groups = new ArrayList<>();

    public String getAuthor() {
        return author;
    }

    public String getAuthorID() {
        return authorID;
    }

    public ArrayList<ruleGroup> getGroups() {
        return groups;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorID(String authorID) {
        this.authorID = authorID;
    }

    public void setGroups(ArrayList<ruleGroup> groups) {
        this.groups = groups;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    private String title;
    private int version;

    /**
     * Defaults are empty strings rather than null, version 1 and updatetime 0, so a fresh instance
     * returns non-null text from every getter.
     */
    public subscribe() {
        this.author = "";
        this.authorID = "";
        this.title = "";
        this.version = 1;
        updatetime = 0;
        url = "";
    }

    private long updatetime;
    private String url;

}
