/*
 * Holds a scheme and a query as two strings, both empty until set, and serves as the base through
 * which restaurant entries gain these fields.
 */
package com.zenrarix.android.feature.common.base.data;

public class UriInfo {
    String scheme = "";
    String query = "";

    public String getQuery() {
        return query;
    }

    public String getScheme() {
        return scheme;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
