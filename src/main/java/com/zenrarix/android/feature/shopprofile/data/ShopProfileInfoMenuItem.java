/*
 * Holds one menu entry: a title, a price and two further text values, each defaulting to an empty
 * string and replaced whole by its setter.
 */
package com.zenrarix.android.feature.shopprofile.data;

import java.io.Serializable;

public class ShopProfileInfoMenuItem implements Serializable {
    /**
     * These fields are package-private, so other classes in this package can read or write them
     * directly without going through the accessors. The price is text, so it needs parsing before
     * any arithmetic.
     */
    String strMenuTitle = "";
    String strMenuPrice = "";
    String strBest = "";
    String strFavorite = "";

    public String getBest() {
        return strBest;
    }

    public String getFavorite() {
        return strFavorite;
    }

    public String getMenuPrice() {
        return strMenuPrice;
    }

    public String getMenuTitle() {
        return strMenuTitle;
    }

    public void setBest(String strBest) {
        this.strBest = strBest;
    }

    public void setFavorite(String strFavorite) {
        this.strFavorite = strFavorite;
    }

    public void setMenuPrice(String strMenuPrice) {
        this.strMenuPrice = strMenuPrice;
    }

    public void setMenuTitle(String strMenuTitle) {
        this.strMenuTitle = strMenuTitle;
    }
}
