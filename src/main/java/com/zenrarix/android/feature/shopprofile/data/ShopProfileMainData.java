/*
 * Pairs a string key with an untyped payload, so one collection can carry mixed kinds of data.
 * Readers must cast the result of getObjData, which stays null until set.
 */
package com.zenrarix.android.feature.shopprofile.data;

public class ShopProfileMainData {
    private String strKey = "";
    private Object objData = null;

    public String getKey() {
        return strKey;
    }

    public Object getObjData() {
        return objData;
    }

    public void setKey(String strKey) {
        this.strKey = strKey;
    }

    public void setObjData(Object objData) {
        this.objData = objData;
    }
}
