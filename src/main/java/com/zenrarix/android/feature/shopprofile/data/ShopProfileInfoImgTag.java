/*
 * Holds three image URL strings for one tag, a plain URL and the two suffixed variants as they
 * stand, each defaulting to empty until set.
 */
package com.zenrarix.android.feature.shopprofile.data;

public class ShopProfileInfoImgTag {
    private String strImageUrl = "";
    private String strImageUrlM = "";
    private String strImageUrlW = "";

    public String getImageUrl() {
        return strImageUrl;
    }

    public String getImageUrlM() {
        return strImageUrlM;
    }

    public String getImageUrlW() {
        return strImageUrlW;
    }

    public void setImageUrl(String strImageUrl) {
        this.strImageUrl = strImageUrl;
    }

    public void setImageUrlM(String strImageUrlM) {
        this.strImageUrlM = strImageUrlM;
    }

    public void setImageUrlW(String strImageUrlW) {
        this.strImageUrlW = strImageUrlW;
    }
}
