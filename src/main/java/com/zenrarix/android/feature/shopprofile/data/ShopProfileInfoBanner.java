/*
 * Holds one banner's id, title, contents, image, mode and link as strings, each defaulting to
 * empty, and lets the banner travel inside an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, because strings are read back by position rather
 * than by name. CREATOR is the static hook the platform uses to rebuild instances and arrays.
 */
package com.zenrarix.android.feature.shopprofile.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopProfileInfoBanner implements Parcelable {

    String strID = "";
    String strTitle = "";
    String strContents = "";
    String strImage = "";
    String strMode = "";
    String strLink = "";

    /**
     * Leaves every field as an empty string until a setter runs.
     */
    public ShopProfileInfoBanner() {
    }

    public String getBannerID() {
        return strID;
    }

    public String getBannerImage() {
        return strImage;
    }

    public String getBannerLink() {
        return strLink;
    }

    public String getBannerMode() {
        return strMode;
    }

    public String getBannerTitle() {
        return strTitle;
    }

    public String getContents() {
        return strContents;
    }

    public void setBannerID(String strID) {
        this.strID = strID;
    }

    public void setBannerImage(String strImage) {
        this.strImage = strImage;
    }

    public void setBannerLink(String strLink) {
        this.strLink = strLink;
    }

    public void setBannerMode(String strMode) {
        this.strMode = strMode;
    }

    public void setBannerTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void setContents(String strContents) {
        this.strContents = strContents;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: id, title, contents, image, mode, link. A new field has
        // to be appended at the same position here and in the Parcel constructor.
        dest.writeString(this.strID);
        dest.writeString(this.strTitle);
        dest.writeString(this.strContents);
        dest.writeString(this.strImage);
        dest.writeString(this.strMode);
        dest.writeString(this.strLink);
    }


    /**
     * Reads the strings back in exactly the write order; a null that was written comes back as
     * null and replaces the empty default.
     */
    protected ShopProfileInfoBanner(Parcel in) {
        this.strID = in.readString();
        this.strTitle = in.readString();
        this.strContents = in.readString();
        this.strImage = in.readString();
        this.strMode = in.readString();
        this.strLink = in.readString();
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR; newArray supports
     * unparceling arrays of banners.
     */
    public static final Parcelable.Creator<ShopProfileInfoBanner> CREATOR = new Parcelable.Creator<ShopProfileInfoBanner>() {
        @Override
        public ShopProfileInfoBanner createFromParcel(Parcel source) {
            return new ShopProfileInfoBanner(source);
        }

        @Override
        public ShopProfileInfoBanner[] newArray(int size) {
            return new ShopProfileInfoBanner[size];
        }
    };
}
