/*
 * Holds one page of a paged list reply: the records on that page plus counters for total items,
 * page size, current page number and page count. Values are only stored and returned by the
 * accessors; nothing checks that the counters agree with each other or with the records.
 */
package com.ralbevex.eConnect.module.repository.local.bean.api;

import java.util.List;

/**
 * 分页数据 {"records":[],"total":0,"size":20,"current":1,"pages":0}，current 从 1 开始
 */
public class PageResponse<T> {

    /**
     * Stays null until setRecords is called, so readers must allow for a missing list.
     */
    private List<T> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
