/*
 * Plain data holder for one list entry: four text fields and a count. They start as empty strings
 * and zero, so each getter returns those defaults until its setter runs.
 */
package com.zenrarix.android.feature.mydaco.data;

public class MyDacoEntry {

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly, bypassing the setters.
     */
    String title = "", scheme = "", query = "", vuid = "";
    int count = 0;

    public int getCount() {
        return count;
    }
    public String getQuery() {
        return query;
    }
    public String getScheme() {
        return scheme;
    }
    public String getTitle() {
        return title;
    }
    public String getVuid() {
        return vuid;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setQuery(String query) {
        this.query = query;
    }
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setVuid(String vuid) {
        this.vuid = vuid;
    }
}
