/*
 * Mutable holder pairing an image path with two integers, an order and a position, all set in the
 * constructor and changeable through setters; nothing is checked, so a null path or any integer is
 * stored as given.
 */
package com.zenrarix.android.feature.photopicker.model;

/**
 * 사진 아이템 정보
 */
public class ImageInfo {

    int imgOrder;
    String imgPath;
    int imgPosition;

    public ImageInfo(int imgOrder, String imgPath, int imgPosition) {
        this.imgOrder = imgOrder;
        this.imgPath = imgPath;
        this.imgPosition = imgPosition;
    }

    public int getImgOrder() {
        return imgOrder;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getImgPosition() {
        return imgPosition;
    }

    public void setImgOrder(int imgOrder) {
        this.imgOrder = imgOrder;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgPosition(int imgPosition) {
        this.imgPosition = imgPosition;
    }
}
