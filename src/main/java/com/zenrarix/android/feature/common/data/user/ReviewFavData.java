/*
 * Wraps a list of review favourite items with a total count and a total page count; accessor names
 * differ from the fields, so getTotalCount reads intTotalCnt and getItemList reads list.
 */
package com.zenrarix.android.feature.common.data.user;

import java.util.ArrayList;

public class ReviewFavData {
    int intTotalCnt = 0, intTotalPage = 0;
    ArrayList<ReviewFavItemData> list = null;

    public ArrayList<ReviewFavItemData> getItemList() {
        return list;
    }

    public int getTotalCount() {
        return intTotalCnt;
    }

    public int getTotalPage() {
        return intTotalPage;
    }

    public void setItemList(ArrayList<ReviewFavItemData> list) {
        this.list = list;
    }

    public void setTotalCount(int intTotalCnt) {
        this.intTotalCnt = intTotalCnt;
    }

    public void setTotalPage(int intTotalPage) {
        this.intTotalPage = intTotalPage;
    }
}
