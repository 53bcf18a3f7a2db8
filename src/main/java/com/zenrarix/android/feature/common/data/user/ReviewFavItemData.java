/*
 * Holds one review favourite entry as nine strings covering a type, the strVUID and strVRID
 * identifiers, user and restaurant names and images, and two dates. Each field starts empty, so
 * getters return "" rather than null until set, and accessor names drop the str prefix.
 */
package com.zenrarix.android.feature.common.data.user;

public class ReviewFavItemData {
    String strType = "", strVUID = "", strUserName = "", strVRID = "", strRestName = "", strUserImgURL = "",
            strRestImg = "", strRegDate = "", strOrderDate = "";

    public String getOrderDate() {
        return strOrderDate;
    }

    public String getRegDate() {
        return strRegDate;
    }

    public String getRestImg() {
        return strRestImg;
    }

    public String getRestName() {
        return strRestName;
    }

    public String getType() {
        return strType;
    }

    public String getUserImgURL() {
        return strUserImgURL;
    }

    public String getUserName() {
        return strUserName;
    }

    public String getVRID() {
        return strVRID;
    }

    public String getVUID() {
        return strVUID;
    }

    public void setOrderDate(String strOrderDate) {
        this.strOrderDate = strOrderDate;
    }

    public void setRegDate(String strRegDate) {
        this.strRegDate = strRegDate;
    }

    public void setRestImg(String strRestImg) {
        this.strRestImg = strRestImg;
    }

    public void setRestName(String strRestName) {
        this.strRestName = strRestName;
    }

    public void setType(String strType) {
        this.strType = strType;
    }

    public void setUserImgURL(String strUserImgURL) {
        this.strUserImgURL = strUserImgURL;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier; it
     * behaves like the other setters.
     */
    public void setUserName(String userName) {
        strUserName = userName;
    }

    public void setVRID(String strVRID) {
        this.strVRID = strVRID;
    }

    public void setVUID(String strVUID) {
        this.strVUID = strVUID;
    }
}
