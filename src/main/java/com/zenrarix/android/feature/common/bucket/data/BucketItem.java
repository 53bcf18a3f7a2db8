/*
 * Holds one bucket list entry: id, title, description, image, date, a link given as scheme plus
 * query, a count and a position. All text starts empty and both numbers start at zero.
 */
package com.zenrarix.android.feature.common.bucket.data;

public class BucketItem {
    String id = "";
    String title = "";
    String desc = "";
    String image = "";
    String date = "";
    /**
     * Scheme and query mirror the link holder's two fields but are stored directly, since this
     * class does not extend it.
     */
    String scheme = "";
    String query = "";
    int count = 0;
    /**
     * Defaults to 0, so an item never given a position looks like the first one.
     */
    int position = 0;

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getQuery() {
        return query;
    }

    public String getScheme() {
        return scheme;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
