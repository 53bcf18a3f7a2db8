/*
 * Holds one photo's path with its order number and an init flag that starts false and changes only
 * through setInit; the fields are package-visible as well as exposed by accessors.
 */
package com.zenrarix.android.feature.photopicker.data;

public class PhotoItem {
    int order;
    String path;
    boolean init = false;

    public PhotoItem(int order, String path) {
        this.order = order;
        this.path = path;
    }

    public int getOrder() {
        return order;
    }

    public String getPath() {
        return path;
    }

    public boolean isInit() {
        return init;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setInit(boolean init) {
        this.init = init;
    }
}
