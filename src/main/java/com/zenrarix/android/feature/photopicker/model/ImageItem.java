/*
 * Mutable holder of an image path and order number plus an isInit flag that starts false and
 * changes only through setIsInit; the constructor sets path and order without checking either.
 */
package com.zenrarix.android.feature.photopicker.model;

/**
 * 사진 아이템 정보
 */
public class ImageItem {

    int imgOrder;
    String imgPath;
    boolean isInit = false;

    public ImageItem(int imgOrder, String imgPath) {
        this.imgOrder = imgOrder;
        this.imgPath = imgPath;
    }

    public int getImgOrder() {
        return imgOrder;
    }

    public String getImgPath() {
        return imgPath;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setImgOrder(int imgOrder) {
        this.imgOrder = imgOrder;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIsInit(boolean isInit) {
        this.isInit = isInit;
    }
}
