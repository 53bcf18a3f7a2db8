package com.zenrarix.android.feature.mydaco.data;

import com.zenrarix.android.feature.common.base.data.RestaurantInfo;

public class MyDacoRestaurant extends RestaurantInfo {

    /**
     * Stays null unless set; MyDacoSmallViewHolder fills its row button only when info is
     * non-null.
     */
    MyDacoInfo info = null;
    String date = "";

    public MyDacoRestaurant() {}

    public MyDacoInfo getInfo() {
        return info;
    }
    public String getDate() {
        return date;
    }
    public void setInfo(MyDacoInfo info) {
        this.info = info;
    }
    public void setDate(String date) {
        this.date = date;
    }
}
