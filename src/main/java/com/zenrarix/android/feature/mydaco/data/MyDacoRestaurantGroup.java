/*
 * List response holding one section's restaurants in items3, which stays null until setItems runs.
 * MyDacoSmallViewHolder treats a null list the same as an empty one.
 */
package com.zenrarix.android.feature.mydaco.data;

import com.zenrarix.android.feature.common.base.data.ListResponse;

import java.util.ArrayList;

public class MyDacoRestaurantGroup extends ListResponse {

    ArrayList<MyDacoRestaurant> items3 = null;

    public MyDacoRestaurantGroup() {}

    public ArrayList<MyDacoRestaurant> getItems3() {
        return items3;
    }
    public void setItems(ArrayList<MyDacoRestaurant> items3) {
        this.items3 = items3;
    }
}
