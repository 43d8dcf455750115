/*
 * Plain holder for one synced text record: an id, a JSON payload, a platform, a title and a time
 * value, read and written through getters and setters.
 */
package com.elderex.search.user;

/**
 * 用于保存同步文本数据类
 */
public class SycnData {
    private String id;
    private String json;
    private String platform;
    private String title;


    private long time;

    /**
     * Starts with empty strings and 0, so the getters return non-null values until a setter stores
     * something else.
     */
    public SycnData() {
        this.id = "";
        this.json = "";
        this.platform = "";
        this.title = "";
        this.time = 0L;
    }

    /**
     * The arguments come in the order id, json, platform, title, time, even though the fields are
     * assigned in a different order.
     */
    public SycnData(String id, String json, String platform, String title, long time) {
        this.id = id;
        this.json = json;
        this.time = time;
        this.platform = platform;
        this.title = title;

    }

    public String getPlatform() {
        return this.platform;
    }

    public String getJson() {
        return this.json;
    }

    public String getId() {
        return this.id;
    }

    public long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String value) {
        this.title = value;
    }

}
