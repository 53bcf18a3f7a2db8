/*
 * Restaurant record for the my-page lists: RestaurantInfo plus an optional MyDacoInfo, a date
 * string, and price, menu and like-count fields. MyDacoSmallViewHolder shows the date on
 * LATEST_SHOW_REST rows, and shows a right-hand button only when info is non-null.
 */
package com.zenrarix.android.feature.mydaco.data;

import com.zenrarix.android.feature.common.base.data.RestaurantInfo;

public class MyDacoRestaurant extends RestaurantInfo {

    MyDacoInfo info = null;
    String date = "";
    // The recently-viewed table keeps no price, menu or like count, so these stay empty.
    String price = "";
    String menu = "";
    int likeCount = 0;

    public MyDacoRestaurant() {}

    public MyDacoInfo getInfo() {
        return info;
    }
    public String getDate() {
        return date;
    }
    public String getPrice() {
        return price;
    }
    public String getMenu() {
        return menu;
    }
    public int getLikeCount() {
        return likeCount;
    }
    public void setInfo(MyDacoInfo info) {
        this.info = info;
    }
    public void setDate(String date) {
        this.date = date;
    }
}
