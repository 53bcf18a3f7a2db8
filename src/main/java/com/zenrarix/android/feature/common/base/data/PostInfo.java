/*
 * Pairs a title and content text with an optional address record; title and content start empty,
 * while data stays null until setData supplies one.
 */
package com.zenrarix.android.feature.common.base.data;

public class PostInfo {
    String title = "";
    String content = "";
    AddressInfo data = null;

    public String getContent() {
        return content;
    }

    public AddressInfo getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(AddressInfo data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
