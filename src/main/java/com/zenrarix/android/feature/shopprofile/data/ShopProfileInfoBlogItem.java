/*
 * Plain holder for one blog entry's fields, all strings that start empty. The blog adapter reads
 * the title, content, nickname, date, site and image to fill a row, and treats an empty content or
 * image string as absent. It calls equals on the content, site and image values, so those must not
 * be set to null.
 */
package com.zenrarix.android.feature.shopprofile.data;

public class ShopProfileInfoBlogItem {

    private String strRowNum = "";
    private String strLinkUrl = "";
    private String strTitle = "";
    private String strNickName = "";
    private String strDate = "";
    private String strImage = "";
    /**
     * The site value picks the row icon in the blog adapter; unrecognized values get the default
     * icon.
     */
    private String strSite = "";
    private String strPID = "";
    private String strBlogID = "";
    /**
     * An empty string hides the content line in the blog row.
     */
    private String strContext = "";


    public String getBlogContext() {
        return strContext;
    }

    public String getBlogID() {
        return strBlogID;
    }

    public String getBlogImage() {
        return strImage;
    }

    public String getBlogTitle() {
        return strTitle;
    }

    public String getLinkUrl() {
        return strLinkUrl;
    }

    public String getNickName() {
        return strNickName;
    }

    public String getPID() {
        return strPID;
    }

    public String getRowNum() {
        return strRowNum;
    }

    public String getSite() {
        return strSite;
    }

    public String getWriteDate() {
        return strDate;
    }

    public void setBlogContext(String strContext) {
        this.strContext = strContext;
    }

    public void setBlogID(String strBlogID) {
        this.strBlogID = strBlogID;
    }

    public void setBlogImage(String strImage) {
        this.strImage = strImage;
    }

    public void setBlogTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void setLinkUrl(String strLinkUrl) {
        this.strLinkUrl = strLinkUrl;
    }

    public void setNickName(String strNickName) {
        this.strNickName = strNickName;
    }

    public void setPID(String strPID) {
        this.strPID = strPID;
    }

    public void setRowNum(String strRowNum) {
        this.strRowNum = strRowNum;
    }

    public void setSite(String strSite) {
        this.strSite = strSite;
    }

    public void setWriteDate(String strDate) {
        this.strDate = strDate;
    }
}
