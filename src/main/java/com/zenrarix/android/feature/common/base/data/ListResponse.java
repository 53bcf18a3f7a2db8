/*
 * Carries the shared header of a paged list result: title, type, counts, page position, a link
 * target and a map of dialog entries keyed by string. Fields start as empty strings, zeros and
 * nulls, so a reader sees page 0 and a null map until the setters run.
 */
package com.zenrarix.android.feature.common.base.data;

import com.zenrarix.android.feature.common.DialogInfo;

import java.util.HashMap;

public class ListResponse {
    String title = "", type = "";
    int totalCount = 0, page = 0, totalPage = 0, limit = 0;
    UriInfo uri = null;
    /**
     * Null until setItems is called, so callers must check before iterating; getItems hands out
     * this same map, so changes made through it alter this response.
     */
    HashMap<String, DialogInfo> items = null;

    public int getTotalCount() {
        return totalCount;
    }

    /** The most entries the list shows ("max_cnt"). */
    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public HashMap<String, DialogInfo> getItems() {
        return items;
    }

    public UriInfo getUri() {
        return uri;
    }

    public int getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getType() {
        return type;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setItems(HashMap<String, DialogInfo> items) {
        this.items = items;
    }

    public void setUri(UriInfo uri) {
        this.uri = uri;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
