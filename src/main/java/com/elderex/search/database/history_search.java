/*
 * A LitePal model of one search-history entry: the keyword, which defaults to empty, and a long
 * time value, both set by the two-argument constructor or by the setters.
 */
package com.elderex.search.database;

import org.litepal.crud.LitePalSupport;

public class history_search extends LitePalSupport  {


    private String keyword="";
    private long time;



    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return this.time;
    }

    public history_search(){}
    public history_search(String keyword, long time){
        this.keyword = keyword;
        this.time = time;
    }



}
