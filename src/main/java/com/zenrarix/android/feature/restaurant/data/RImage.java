/*
 * A serializable bean holding one image entry's string fields: ids, paths, URLs, nickname and
 * order. Each getter returns its field as set, except the nickname getter, which cleans the text
 * before returning it.
 */
package com.zenrarix.android.feature.restaurant.data;

import java.io.Serializable;

public class RImage implements Serializable {
    private String blogger_id;
    private String image_path;
    private String org_image_path;
    private String post_url;
    private String b_nickname;
    private String source_url;
    /**
     * Kept as a string; nothing here parses it as a number.
     */
    private String iorder;
    private String thumb_path;

    /**
     * Never returns null: a null nickname is replaced by an empty string, and that empty string is
     * stored in the field, so later calls and a serialized copy see "" rather than null.
     */
    public String getB_nickname() {
        if (b_nickname == null) {
            b_nickname = "";
        }
        // Every match of any alternative is deleted wherever it occurs. The result is not stored,
        // so this runs on every call. Example: "a&amp;b" loses "&amp" and then ";", giving "ab".
        return b_nickname.replaceAll("\r|\t|\n|&#8203;|&gt;|3&lt|&#|&nbsp;|&amp|&lt|;|\\s\\s|&quot|39|65279|160|38149|&#65279|hearts;", "");
    }

    public String getBlogger_id() {
        return blogger_id;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getIorder() {
        return iorder;
    }

    public String getOrg_image_path() {
        return org_image_path;
    }

    public String getPost_url() {
        return post_url;
    }

    public String getSource_url() {
        return source_url;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public void setBlogger_id(String blogger_id) {
        this.blogger_id = blogger_id;
    }

    public void setB_nickname(String b_nickname) {
        this.b_nickname = b_nickname;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setIorder(String iorder) {
        this.iorder = iorder;
    }

    public void setOrg_image_path(String org_image_path) {
        this.org_image_path = org_image_path;
    }

    public void setPost_url(String post_url) {
        this.post_url = post_url;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }

    public void setThumb_path(String thumb_path) {
        this.thumb_path = thumb_path;
    }
}
