/*
 * Stores one browsing record for LitePal, either a visited page or a favourite. The two flags
 * share one table and are told apart only by isFavor. The time is taken when the object is built,
 * and getCharText turns it into display text.
 */
package com.elderex.search.database;

import org.litepal.crud.LitePalSupport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A visited page (isFavor false) or a favourite (isFavor true), with the time it was stored.
 */
public class history extends LitePalSupport {
    private String url = "";
    private boolean isFavor;
    private String title = "";
    /**
     * Every new object carries the moment it was built, whichever constructor made it; no setter
     * exists, so nothing in this class changes it later.
     */
    private long time = System.currentTimeMillis();

    public history() {
    }

    public history(boolean isFavor, String title, String url) {
        this.isFavor = isFavor;
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFavor() {
        return isFavor;
    }

    public void setFavor(boolean favor) {
        this.isFavor = favor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    /**
     * The stored time for display, e.g. "2024-05-01 13:45".
     */
    public String getCharText() {
        // A new formatter is built on every call, so no formatter state is shared between threads;
        // the text follows the device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
