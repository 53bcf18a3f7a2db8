/*
 * Plain holder for one widget list entry: six string fields, each read and written through its own
 * getter and setter. The constructor sets every field to an empty string, so a getter returns null
 * only after its setter was given null.
 */
package com.zenrarix.android.common.service.model;

public class WidgetItemData {
    /**
     * Fields have package access, so classes in this package can read and write them without the
     * accessors.
     */
    String strVRID;
    String strName;
    String strArea;
    String strCategory;
    String strImageUrl;
    String strDistance;

    public WidgetItemData() {
        strVRID = "";
        strName = "";
        strArea = "";
        strCategory = "";
        strImageUrl = "";
        strDistance = "";
    }

    public String getArea() {
        return strArea;
    }

    public String getCategory() {
        return strCategory;
    }

    public String getDistance() {
        return strDistance;
    }

    public String getImageUrl() {
        return strImageUrl;
    }

    public String getName() {
        return strName;
    }

    public String getVRID() {
        return strVRID;
    }

    public void setArea(String strArea) {
        this.strArea = strArea;
    }

    public void setCategory(String strCategory) {
        this.strCategory = strCategory;
    }

    public void setDistance(String strDistance) {
        this.strDistance = strDistance;
    }

    public void setImageUrl(String strImageUrl) {
        this.strImageUrl = strImageUrl;
    }

    public void setName(String strName) {
        this.strName = strName;
    }

    public void setVRID(String strVRID) {
        this.strVRID = strVRID;
    }
}
