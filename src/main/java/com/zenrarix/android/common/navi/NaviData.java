/*
 * Holds one navigation destination: a name, coordinates as strings, an address, a status code and
 * optional shop location data. NaviUtil reads it to build map launches, navigation launches and
 * clipboard copies.
 */
package com.zenrarix.android.common.navi;

import com.zenrarix.android.feature.shopprofile.data.ShopProfileInfoLocation;

public class NaviData {

    /**
     * Status codes. The int status starts at 0, which is STATUS_ALL, until setStatus is called.
     */
    public static final int STATUS_ALL = 0;
    public static final int STATUS_ADDRESS = 1;
    public static final int STATUS_TMAP = 2;
    public static final int STATUS_PROFILE = 3;

    /**
     * The string fields start empty rather than null, so getters return "" until a setter stores
     * another value.
     */
    private String szDestName = "";

    /**
     * NaviUtil sends fX as Naver's dlat and fY as dlng, and passes fY first to Kakao Navi and
     * TMap, so fX is used as latitude and fY as longitude.
     */
    private String fX = "";

    private String fY = "";

    private String address = "";

    private int status;

    private ShopProfileInfoLocation data = null;

    public String getAddress() {
        return address;
    }

    public ShopProfileInfoLocation getMapData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getSzDestName() {
        return szDestName;
    }

    public String getfX() {
        return fX;
    }

    public String getfY() {
        return fY;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMapData(final ShopProfileInfoLocation data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSzDestName(String szDestName) {
        this.szDestName = szDestName;
    }

    public void setfX(String fX) {
        this.fX = fX;
    }

    public void setfY(String fY) {
        this.fY = fY;
    }

    /**
     * Leaves out status and map data. fX and fY are printed without quotes.
     */
    @Override
    public String toString() {
        return "NaviData{" +
                "address='" + address + '\'' +
                ", szDestName='" + szDestName + '\'' +
                ", fX=" + fX +
                ", fY=" + fY +
                '}';
    }
}
