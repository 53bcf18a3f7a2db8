/*
 * Holds a map location for a shop: latitude and longitude as strings, the restaurant name and the
 * address. It implements Parcelable so it can be passed in a Bundle or Intent. writeToParcel and
 * the Parcel constructor share one fixed order, lat, lng, name, address, which must stay in step.
 */
package com.zenrarix.android.feature.shopprofile.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopProfileInfoLocation implements Parcelable {
    /**
     * Coordinates stay strings here; any numeric parsing is up to the code that reads them.
     */
    private String strLat = "";
    private String strLng = "";
    private String strRestaurantName = "";
    private String strAddress = "";

    public ShopProfileInfoLocation() {
    }

    public String getAddress() {
        return strAddress;
    }

    public String getLat() {
        return strLat;
    }

    public String getLng() {
        return strLng;
    }

    public String getRestaurantName() {
        return strRestaurantName;
    }

    public void setAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public void setLat(String strLat) {
        this.strLat = strLat;
    }

    public void setLng(String strLng) {
        this.strLng = strLng;
    }

    public void setRestaurantName(String strRestaurantName) {
        this.strRestaurantName = strRestaurantName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout; the Parcel constructor must read the strings in
        // the same sequence.
        dest.writeString(this.strLat);
        dest.writeString(this.strLng);
        dest.writeString(this.strRestaurantName);
        dest.writeString(this.strAddress);
    }

    /**
     * Public, unlike the protected Parcel constructor in ShopProfileInfoBanner, so other code can
     * rebuild a location from a Parcel directly; it reads the fields in write order.
     */
    public ShopProfileInfoLocation(Parcel in) {
        this.strLat = in.readString();
        this.strLng = in.readString();
        this.strRestaurantName = in.readString();
        this.strAddress = in.readString();
    }

    public static final Parcelable.Creator<ShopProfileInfoLocation> CREATOR = new Parcelable.Creator<ShopProfileInfoLocation>() {
        @Override
        public ShopProfileInfoLocation createFromParcel(Parcel source) {
            return new ShopProfileInfoLocation(source);
        }

        @Override
        public ShopProfileInfoLocation[] newArray(int size) {
            return new ShopProfileInfoLocation[size];
        }
    };
}
