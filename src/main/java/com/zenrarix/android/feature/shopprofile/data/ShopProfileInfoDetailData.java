/*
 * Holds a shop's detail section: two address strings, distance, phone number, tag and facility
 * text, plus a list of business-hours entries of the same element type that
 * ShopProfileDetailItemAdapter binds row by row. Strings start empty and the list starts null.
 */
package com.zenrarix.android.feature.shopprofile.data;

import java.util.ArrayList;

public class ShopProfileInfoDetailData {
    private String strAddress = "";
    private String strRoadAddress = "";
    /**
     * Kept as the string it was set to; no unit handling happens here.
     */
    private String strDistance = "";
    private String strPhoneNum = "";
    private String strTag = "";
    private String strFacility = "";
    /**
     * Null until set, unlike the string fields; a null list given to ShopProfileDetailItemAdapter
     * shows no rows.
     */
    private ArrayList<ShopProfileInfoDetail_BHOur> arrBHOur = null;

    public String getAddress() {
        return strAddress;
    }

    public ArrayList<ShopProfileInfoDetail_BHOur> getArrBHOur() {
        return arrBHOur;
    }

    public String getDistance() {
        return strDistance;
    }

    public String getFacility() {
        return strFacility;
    }

    public String getPhoneNum() {
        return strPhoneNum;
    }

    public String getRoadAddress() {
        return strRoadAddress;
    }

    public String getTag() {
        return strTag;
    }

    public void setAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public void setArrBHOur(ArrayList<ShopProfileInfoDetail_BHOur> arrBHOur) {
        this.arrBHOur = arrBHOur;
    }

    public void setDistance(String strDistance) {
        this.strDistance = strDistance;
    }

    public void setFacility(String strFacility) {
        this.strFacility = strFacility;
    }

    public void setPhoneNum(String strPhoneNum) {
        this.strPhoneNum = strPhoneNum;
    }

    public void setRoadAddress(String strRoadAddress) {
        this.strRoadAddress = strRoadAddress;
    }

    public void setTag(String strTag) {
        this.strTag = strTag;
    }
}
