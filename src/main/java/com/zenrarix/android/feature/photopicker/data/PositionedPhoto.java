/*
 * Pairs a photo path and its order number with a separate position index. All three are set in the
 * constructor and can be replaced through setters, and no code here ties order to position.
 */
package com.zenrarix.android.feature.photopicker.data;

public class PositionedPhoto {
    int order;
    String path;
    int position;

    public PositionedPhoto(int order, String path, int position) {
        this.order = order;
        this.path = path;
        this.position = position;
    }

    public int getOrder() {
        return order;
    }

    public String getPath() {
        return path;
    }

    public int getPosition() {
        return position;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
