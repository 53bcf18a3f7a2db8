/*
 * Holds a shop's menu entries, their image data and a total count as plain mutable state. Setters
 * store the given list reference itself, so later edits to that list show through the getters.
 * Both lists stay null until set.
 */
package com.zenrarix.android.feature.shopprofile.data;

import app.image.ImageInfoData;

import java.util.ArrayList;

public class ShopProfileInfoMenu {
    /**
     * The count is kept as text, not a number, so callers parse it before doing arithmetic; it
     * reads as an empty string until set.
     */
    private String strTotalCount = "";
    private ArrayList<ShopProfileInfoMenuItem> arrMenus = null;
    private ArrayList<ImageInfoData> arrImageList = null;

    public ArrayList<ShopProfileInfoMenuItem> getArrMenus() {
        return arrMenus;
    }

    public ArrayList<ImageInfoData> getImageDataList() {
        return arrImageList;
    }

    public String getTotalCount() {
        return strTotalCount;
    }

    public void setArrMenus(ArrayList<ShopProfileInfoMenuItem> arrMenus) {
        this.arrMenus = arrMenus;
    }

    public void setImageDataList(ArrayList<ImageInfoData> arrImageList) {
        this.arrImageList = arrImageList;
    }

    public void setTotalCount(String strTotalCount) {
        this.strTotalCount = strTotalCount;
    }
}
