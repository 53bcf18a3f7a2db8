/*
 * Holds one page of blog results: the entry list, the current page number as an int and the total
 * page count as a string, the same string-plus-int pair the blog adapter's constructor takes.
 */
package com.zenrarix.android.feature.shopprofile.data;

import java.util.ArrayList;

public class ShopProfileInfoBlog {

    private String strTotalPage = "";
    private int intCurrentPage = 0;
    /**
     * Null until set; the blog adapter shows zero rows, and no footer, for a null list.
     */
    private ArrayList<ShopProfileInfoBlogItem> list = null;


    public ArrayList<ShopProfileInfoBlogItem> getArrBlogList() {
        return list;
    }

    public int getCurrentPage() {
        return intCurrentPage;
    }

    public String getTotalPage() {
        return strTotalPage;
    }

    public void setArrBlogList(ArrayList<ShopProfileInfoBlogItem> list) {
        this.list = list;
    }

    public void setCurrentpage(int intCurrentpage) {
        this.intCurrentPage = intCurrentpage;
    }

    public void setTotalPage(String strTotalPage) {
        this.strTotalPage = strTotalPage;
    }
}
