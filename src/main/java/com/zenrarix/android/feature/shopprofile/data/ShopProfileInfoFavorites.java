/*
 * Holds a favorites summary: the total as a string, starting empty, and a list of user image
 * strings that stays null until set.
 */
package com.zenrarix.android.feature.shopprofile.data;

import java.util.ArrayList;

public class ShopProfileInfoFavorites {
    private String strTotal = "";
    private ArrayList<String> arrUserImage = null;

    public ArrayList<String> getArrUserImage() {
        return arrUserImage;
    }

    public String getTotal() {
        return strTotal;
    }

    public void setArrUserImage(ArrayList<String> arrUserImage) {
        this.arrUserImage = arrUserImage;
    }

    public void setTotal(String strTotal) {
        this.strTotal = strTotal;
    }
}
