/*
 * Plain holder for one saved bookmark row: its text, its row id, and its page number, which is
 * kept as a string.
 */
package com.example.sultanateusmainabook;

public class Bookmark {

    String bookmark;
    int  id;
    String pageNumber;


    public String getBookmark() {
        return bookmark;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }
}
