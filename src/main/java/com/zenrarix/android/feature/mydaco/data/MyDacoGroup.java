/*
 * List response that adds a list of MyDacoEntry items. items2 stays null until setItems is called,
 * so anyone reading it must handle null.
 */
package com.zenrarix.android.feature.mydaco.data;

import com.zenrarix.android.feature.common.base.data.ListResponse;

import java.util.ArrayList;

public class MyDacoGroup extends ListResponse {
    ArrayList<MyDacoEntry> items2 = null;


    public ArrayList<MyDacoEntry> getItems2() {
        return items2;
    }
    public void setItems(ArrayList<MyDacoEntry> items2) {
        this.items2 = items2;
    }
}
