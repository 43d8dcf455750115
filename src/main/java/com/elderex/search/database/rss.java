/*
 * Holds one stored subscription for LitePal: its description, the source URL and version it was
 * last stored from, and a flag that opts it in or out of syncing. The fields start empty or zero,
 * so an object built without setters has no source.
 */
package com.elderex.search.database;

import org.litepal.crud.LitePalSupport;

/**
 * An imported subscription: where it came from, which version is stored and whether the
 * background sync keeps it up to date (check).
 */
public class rss extends LitePalSupport {
    private String title = "";
    private String author = "";
    private String authorID = "";
    private String url = "";
    private int version = 0;
    /**
     * Zero until a caller sets it; nothing in this class writes it.
     */
    private long updatetime = 0;
    /**
     * Defaults to true, so a subscription is included in syncing unless something turns it off.
     */
    private boolean check = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorID() {
        return authorID;
    }

    public void setAuthorID(String authorID) {
        this.authorID = authorID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The default "" gives false, as does null. There is no trim, so a URL of one space still
     * counts: " " gives true.
     */
    public boolean hasUrl() {
        return url != null && !url.isEmpty();
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
