/*
 * A LitePal model of a named rule group, identified by groupID, with an author id and a sort
 * order. It can also carry its rules in memory, but that list is not stored with the group.
 */
package com.elderex.search.database;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class ruleGroup extends LitePalSupport implements Serializable {
    private String authorID="";
    private String groupID = "";
    private String title = "";
    private int sort = 0;//排序

    /**
     * ignore = true keeps LitePal from mapping this list to a column, so it is neither saved nor
     * loaded with the group.
     */
    @Column(ignore = true)
    private ArrayList<rule> ruleArrayList = new ArrayList<>();


    public ruleGroup() {
    }

    public ruleGroup(String groupID, String title) {
        this.groupID = groupID;
        this.title = title;
    }



    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
    public List<rule> getRuleArrayList() {
        return ruleArrayList;
    }

    public void setRuleArrayList(List<rule> ruleArrayList) {
        // The list is cast, not copied, so callers must pass an ArrayList, and later changes to it
        // show through getRuleArrayList.
        this.ruleArrayList = (ArrayList<rule>) ruleArrayList;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }




    public String getAuthorID() {
        return authorID;
    }

    public void setAuthorID(String authorID) {
        this.authorID = authorID;
    }
}
