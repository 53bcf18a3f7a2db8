/*
 * Serializable key and text pair for one filter choice; both fields start as empty strings, so the
 * getters return non-null until a setter stores null.
 */
package com.zenrarix.android.feature.popup.sort;

import java.io.Serializable;

public class FilterItem implements Serializable {

    private String key = "";
    private String text = "";

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }
}
