/*
 * UriInfo with an added title and type, both empty strings by default. MyDacoSmallViewHolder puts
 * the title on a row's right-hand button and stores the whole object as that button's tag.
 */
package com.zenrarix.android.feature.mydaco.data;

import com.zenrarix.android.feature.common.base.data.UriInfo;

public class MyDacoInfo extends UriInfo {

    String title = "", type = "";

    public String getTitle() {
        return title;
    }
    public String getType() {
        return type;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(String type) {
        this.type = type;
    }
}
